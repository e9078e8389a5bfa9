// Stand-in for the spreadsheet library's cell grid, written from its callers in this project.
// Rows are zero-based; copies work across workbooks and carry the cells' styles.
package com.aspose.cells;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.CellReference;
import org.apache.poi.ss.util.CellUtil;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;

public class Cells {

    private final Worksheet m_Worksheet;

    Cells(Worksheet worksheet) {
        m_Worksheet = worksheet;
    }

    public Cell get(String cellName) {
        CellReference ref = new CellReference(cellName);
        return get(ref.getRow(), ref.getCol());
    }

    public Cell get(int row, int column) {
        XSSFSheet sheet = m_Worksheet.m_Sheet;
        return new Cell(m_Worksheet.m_Workbook, (XSSFCell) CellUtil.getCell(CellUtil.getRow(row, sheet), column));
    }

    public void copyRow(Cells source, int sourceRowIndex, int destinationRowIndex) {
        copyRows(source, sourceRowIndex, destinationRowIndex, 1);
    }

    // Replaces the destination rows by the source rows, including the merged regions lying within them.
    public void copyRows(Cells source, int sourceRowIndex, int destinationRowIndex, int rowNumber) {
        XSSFSheet from = source.m_Worksheet.m_Sheet;
        XSSFSheet to = m_Worksheet.m_Sheet;
        if (destinationRowIndex <= to.getLastRowNum()) {
            removeMergedRegions(destinationRowIndex, destinationRowIndex + rowNumber - 1);
        }
        for (int i = 0; i < rowNumber; i++) {
            XSSFRow old = to.getRow(destinationRowIndex + i);
            if (old != null) {
                to.removeRow(old);
            }
            XSSFRow sourceRow = from.getRow(sourceRowIndex + i);
            if (sourceRow == null) {
                continue;
            }
            XSSFRow row = to.createRow(destinationRowIndex + i);
            row.setHeight(sourceRow.getHeight());
            for (org.apache.poi.ss.usermodel.Cell cell : sourceRow) {
                XSSFCell copy = row.createCell(cell.getColumnIndex());
                copy.setCellStyle(m_Worksheet.m_Workbook.importStyle(source.m_Worksheet.m_Workbook, ((XSSFCell) cell).getCellStyle()));
                // Formula and error cells are copied with their style only here, unlike
                // Aspose.Cells, which copies formulas too.
                switch (cell.getCellType()) {
                    case STRING -> copy.setCellValue(cell.getStringCellValue());
                    case NUMERIC -> copy.setCellValue(cell.getNumericCellValue());
                    case BOOLEAN -> copy.setCellValue(cell.getBooleanCellValue());
                    default -> { }
                }
            }
        }
        int shift = destinationRowIndex - sourceRowIndex;
        for (CellRangeAddress region : from.getMergedRegions()) {
            if (region.getFirstRow() >= sourceRowIndex && region.getLastRow() < sourceRowIndex + rowNumber) {
                to.addMergedRegionUnsafe(new CellRangeAddress(region.getFirstRow() + shift, region.getLastRow() + shift,
                        region.getFirstColumn(), region.getLastColumn()));
            }
        }
    }

    // Removes the rows and their merged regions and moves the rows below up.
    public void deleteRows(int rowIndex, int totalRows) {
        XSSFSheet sheet = m_Worksheet.m_Sheet;
        int end = rowIndex + totalRows;
        int last = sheet.getLastRowNum();
        removeMergedRegions(rowIndex, end - 1);
        for (int r = rowIndex; r < end && r <= last; r++) {
            Row row = sheet.getRow(r);
            if (row != null) {
                sheet.removeRow(row);
            }
        }
        if (end <= last) {
            sheet.shiftRows(end, last, -totalRows);
        }
    }

    public void hideRows(int row, int totalRows) {
        for (int r = row; r < row + totalRows; r++) {
            CellUtil.getRow(r, m_Worksheet.m_Sheet).setZeroHeight(true);
        }
    }

    private void removeMergedRegions(int firstRow, int lastRow) {
        XSSFSheet sheet = m_Worksheet.m_Sheet;
        for (int i = sheet.getNumMergedRegions() - 1; i >= 0; i--) {
            CellRangeAddress region = sheet.getMergedRegion(i);
            if (region.getFirstRow() <= lastRow && region.getLastRow() >= firstRow) {
                sheet.removeMergedRegion(i);
            }
        }
    }
}
