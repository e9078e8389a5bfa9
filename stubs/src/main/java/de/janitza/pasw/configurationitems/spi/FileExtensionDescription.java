// Stand-in for the host's API type FileExtensionDescription, written from its callers in this project.
package de.janitza.pasw.configurationitems.spi;

/** An output format: its file extension (with dot) and a description. */
public final class FileExtensionDescription {

    private final String m_Extension;
    private final String m_Description;

    private FileExtensionDescription(String extension, String description) {
        m_Extension = extension;
        m_Description = description;
    }

    public static FileExtensionDescription createExcel2007() {
        return new FileExtensionDescription(".xlsx", "Excel 2007 (*.xlsx)");
    }

    public static FileExtensionDescription createExcel97_2003() {
        return new FileExtensionDescription(".xls", "Excel 97-2003 (*.xls)");
    }

    public static FileExtensionDescription createPDF() {
        return new FileExtensionDescription(".pdf", "PDF (*.pdf)");
    }

    public String getExtension() {
        return m_Extension;
    }

    public String getDescription() {
        return m_Description;
    }
}
