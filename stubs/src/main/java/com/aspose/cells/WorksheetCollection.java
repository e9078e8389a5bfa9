// Stand-in for the spreadsheet library's worksheet list, written from its callers in this project.
package com.aspose.cells;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFSheet;

public class WorksheetCollection {

    private final Workbook m_Workbook;
    private final List<Worksheet> m_Worksheets = new ArrayList<>();

    WorksheetCollection(Workbook workbook) {
        m_Workbook = workbook;
        for (Sheet sheet : workbook.m_Poi) {
            m_Worksheets.add(new Worksheet(workbook, (XSSFSheet) sheet));
        }
    }

    public Worksheet add(String sheetName) {
        Worksheet worksheet = new Worksheet(m_Workbook, m_Workbook.m_Poi.createSheet(sheetName));
        m_Worksheets.add(worksheet);
        return worksheet;
    }

    public Worksheet get(int index) {
        return m_Worksheets.get(index);
    }
}
