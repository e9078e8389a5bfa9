// Stand-in for the spreadsheet library's worksheet, written from its callers in this project.
package com.aspose.cells;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;

public class Worksheet {

    final Workbook m_Workbook;
    final XSSFSheet m_Sheet;
    private final Cells m_Cells = new Cells(this);
    private final ChartCollection m_Charts = new ChartCollection(this);
    private final PictureCollection m_Pictures = new PictureCollection(this);

    Worksheet(Workbook workbook, XSSFSheet sheet) {
        m_Workbook = workbook;
        m_Sheet = sheet;
    }

    public Cells getCells() {
        return m_Cells;
    }

    public ChartCollection getCharts() {
        return m_Charts;
    }

    public PictureCollection getPictures() {
        return m_Pictures;
    }

    // Copies the cells with their styles, the merged regions, column widths and row heights.
    public void copy(Worksheet source) {
        XSSFSheet from = source.m_Sheet;
        m_Sheet.setDefaultColumnWidth(from.getDefaultColumnWidth());
        m_Sheet.setDefaultRowHeight(from.getDefaultRowHeight());
        int columns = 0;
        for (Row row : from) {
            columns = Math.max(columns, row.getLastCellNum());
        }
        for (int column = 0; column < columns; column++) {
            m_Sheet.setColumnWidth(column, from.getColumnWidth(column));
        }
        // The source's charts and pictures are not copied, unlike Aspose.Cells' Worksheet.copy.
        m_Cells.copyRows(source.m_Cells, 0, 0, from.getLastRowNum() + 1);
    }
}
