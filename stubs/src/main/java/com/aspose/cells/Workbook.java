// Stand-in for the spreadsheet library's workbook, written from its callers in this project.
// Apache POI (XSSF) holds the workbook; save writes .xlsx in full, .xls and .pdf as the cells' values.
package com.aspose.cells;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.FontFactory;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringJoiner;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellUtil;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class Workbook {

    final XSSFWorkbook m_Poi;
    private final WorksheetCollection m_Worksheets;
    // Styles are cloned or derived once per source style and change, to stay under POI's style limit.
    private final Map<List<Object>, XSSFCellStyle> m_ImportedStyles = new HashMap<>();
    private final Map<List<Object>, XSSFCellStyle> m_DerivedStyles = new HashMap<>();

    public Workbook() {
        this(new XSSFWorkbook());
    }

    public Workbook(InputStream stream) throws IOException {
        this(new XSSFWorkbook(stream));
    }

    private Workbook(XSSFWorkbook poi) {
        m_Poi = poi;
        m_Worksheets = new WorksheetCollection(this);
    }

    public WorksheetCollection getWorksheets() {
        return m_Worksheets;
    }

    public void save(String fileName) throws IOException {
        String name = fileName.toLowerCase(Locale.ROOT);
        try (OutputStream out = new FileOutputStream(fileName)) {
            if (name.endsWith(".pdf")) {
                savePdf(out);
            } else if (name.endsWith(".xls")) {
                saveXls(out);
            } else {
                // Any other extension, such as .csv or .ods, still gets .xlsx content, whereas
                // Aspose.Cells chooses the save format from the extension.
                m_Poi.write(out);
            }
        }
    }

    private void saveXls(OutputStream out) throws IOException {
        try (HSSFWorkbook xls = new HSSFWorkbook()) {
            for (Sheet sheet : m_Poi) {
                Sheet to = xls.createSheet(sheet.getSheetName());
                for (Row row : sheet) {
                    CellUtil.getRow(row.getRowNum(), to).setZeroHeight(row.getZeroHeight());
                    for (org.apache.poi.ss.usermodel.Cell cell : row) {
                        org.apache.poi.ss.usermodel.Cell copy = CellUtil.getCell(CellUtil.getRow(row.getRowNum(), to), cell.getColumnIndex());
                        // Formula, boolean and error cells stay empty in the .xls copy, even where
                        // a cached result exists, and no styles, merged regions or column widths
                        // are carried over, unlike an Aspose.Cells save.
                        if (cell.getCellType() == CellType.NUMERIC) {
                            copy.setCellValue(cell.getNumericCellValue());
                        } else if (cell.getCellType() == CellType.STRING) {
                            copy.setCellValue(cell.getStringCellValue());
                        }
                    }
                }
            }
            xls.write(out);
        }
    }

    // One line per non-empty visible row, its values separated by " | ".
    private void savePdf(OutputStream out) throws IOException {
        Document document = new Document(PageSize.A4.rotate(), 20, 20, 20, 20);
        DataFormatter formatter = new DataFormatter();
        try {
            PdfWriter.getInstance(document, out);
            document.open();
            for (Sheet sheet : m_Poi) {
                for (Row row : sheet) {
                    StringJoiner line = new StringJoiner(" | ");
                    for (org.apache.poi.ss.usermodel.Cell cell : row) {
                        String value = formatter.formatCellValue(cell);
                        if (!value.isBlank()) {
                            line.add(value);
                        }
                    }
                    if (line.length() > 0 && !row.getZeroHeight()) {
                        document.add(new Paragraph(line.toString(), FontFactory.getFont(FontFactory.HELVETICA, 7)));
                    }
                }
            }
            document.close();
        } catch (DocumentException ex) {
            throw new IOException(ex);
        }
    }

    XSSFCellStyle importStyle(Workbook source, XSSFCellStyle style) {
        if (source == this) {
            return style;
        }
        return m_ImportedStyles.computeIfAbsent(List.of(source, style.getIndex()), k -> {
            XSSFCellStyle copy = m_Poi.createCellStyle();
            copy.cloneStyleFrom(style);
            return copy;
        });
    }

    XSSFCellStyle deriveStyle(Style style) {
        return m_DerivedStyles.computeIfAbsent(style.key(), k -> {
            XSSFCellStyle derived = m_Poi.createCellStyle();
            derived.cloneStyleFrom(style.m_Base);
            if (style.m_Foreground != null) {
                derived.setFillForegroundColor(style.m_Foreground.toPoi());
            }
            if (style.m_Pattern != null) {
                derived.setFillPattern(FillPatternType.forInt(style.m_Pattern));
            }
            Font font = style.getFont();
            if (font.m_Bold != null || font.m_Color != null || font.m_Size != null) {
                XSSFFont poiFont = m_Poi.createFont();
                poiFont.getCTFont().set(style.m_Base.getFont().getCTFont());
                if (font.m_Bold != null) {
                    poiFont.setBold(font.m_Bold);
                }
                if (font.m_Color != null) {
                    poiFont.setColor(font.m_Color.toPoi());
                }
                if (font.m_Size != null) {
                    poiFont.setFontHeightInPoints(font.m_Size.shortValue());
                }
                derived.setFont(poiFont);
            }
            return derived;
        });
    }
}
