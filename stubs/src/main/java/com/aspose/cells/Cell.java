// Stand-in for the spreadsheet library's cell, written from its callers in this project.
package com.aspose.cells;

import org.apache.poi.xssf.usermodel.XSSFCell;

public class Cell {

    private final Workbook m_Workbook;
    private final XSSFCell m_Cell;

    Cell(Workbook workbook, XSSFCell cell) {
        m_Workbook = workbook;
        m_Cell = cell;
    }

    public void setValue(Object value) {
        if (value == null) {
            m_Cell.setBlank();
        } else if (value instanceof Number) {
            m_Cell.setCellValue(((Number) value).doubleValue());
        } else {
            // A Boolean or date becomes text here, unlike Aspose.Cells, which stores typed values.
            m_Cell.setCellValue(value.toString());
        }
    }

    public Style getStyle() {
        return new Style(m_Cell.getCellStyle());
    }

    public void setStyle(Style style, boolean explicitFlag) {
        m_Cell.setCellStyle(m_Workbook.deriveStyle(style));
    }
}
