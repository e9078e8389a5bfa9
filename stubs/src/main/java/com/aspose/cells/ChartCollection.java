// Stand-in for the spreadsheet library's chart list, written from its callers in this project.
package com.aspose.cells;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.xssf.usermodel.XSSFDrawing;

public class ChartCollection {

    private static final int PIE = 45;

    private final Worksheet m_Worksheet;
    private final List<Chart> m_Charts = new ArrayList<>();

    ChartCollection(Worksheet worksheet) {
        m_Worksheet = worksheet;
    }

    // Only the pie chart is drawn; rows and columns are zero-based cell corners.
    public int add(int type, int upperLeftRow, int upperLeftColumn, int lowerRightRow, int lowerRightColumn) {
        // Any other chart type throws here, whereas Aspose.Cells' ChartCollection.add accepts all
        // of its chart types.
        if (type != PIE) {
            throw new IllegalArgumentException("Only the pie chart (" + PIE + ") is supported: " + type);
        }
        XSSFDrawing drawing = m_Worksheet.m_Sheet.createDrawingPatriarch();
        m_Charts.add(new Chart(m_Worksheet.m_Sheet, drawing.createChart(
                drawing.createAnchor(0, 0, 0, 0, upperLeftColumn, upperLeftRow, lowerRightColumn, lowerRightRow))));
        return m_Charts.size() - 1;
    }

    public Chart get(int index) {
        return m_Charts.get(index);
    }
}
