// Stand-in for the host's report base class, written from its callers in this project.
package de.janitza.dataexport.common.core;

import com.aspose.cells.Workbook;
import com.aspose.cells.Worksheet;

import de.janitza.pasw.configurationitems.spi.FileAction;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import org.netbeans.api.project.Project;

public abstract class AsposeCellsReport {

    private static volatile String s_LastWrittenFile;

    protected final Project m_Project;
    protected Workbook m_Workbook;
    protected Workbook m_Template;
    private final String m_OutputFilename;
    private final FileAction m_FileAction;

    protected AsposeCellsReport(Project project, String outputFilename, FileAction fileAction) {
        m_Project = project;
        m_OutputFilename = outputFilename;
        m_FileAction = fileAction;
    }

    // The path of the file the last report wrote, for the host to show.
    public static String getLastWrittenFile() {
        return s_LastWrittenFile;
    }

    // Loads the template from the classpath and starts an empty workbook for the report.
    protected void openWorkbook(String resourcePath) throws IOException {
        try (InputStream in = getClass().getResourceAsStream(resourcePath)) {
            if (in == null) {
                throw new FileNotFoundException(resourcePath);
            }
            m_Template = new Workbook(in);
        }
        m_Workbook = new Workbook();
    }

    // Writes the report by the file's extension (.xlsx, .xls, .pdf); AppendDate puts a date stamp
    // before the extension, Override replaces an existing file.
    protected void closeWorkbook() throws IOException {
        String file = m_OutputFilename;
        if (m_FileAction == FileAction.AppendDate) {
            Path path = Path.of(file);
            String name = path.getFileName().toString();
            int dot = name.lastIndexOf('.');
            String stamp = new SimpleDateFormat("_yyyyMMdd_HHmmss").format(new Date());
            file = path.resolveSibling(dot < 0 ? name + stamp : name.substring(0, dot) + stamp + name.substring(dot)).toString();
        }
        m_Workbook.save(file);
        s_LastWrittenFile = file;
    }

    // Draws the Base64 image (optionally a data: URL) at the cell, width x height pixels.
    protected void addBase64DataImageToWorksheet(Worksheet worksheet, int row, int column, String base64, int width, int height) throws IOException {
        String data = base64.startsWith("data:") ? base64.substring(base64.indexOf(',') + 1) : base64;
        worksheet.getPictures().add(row, column, new ByteArrayInputStream(Base64.getMimeDecoder().decode(data)), width, height);
    }
}
