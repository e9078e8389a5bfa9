// Stand-in for the spreadsheet library's chart series list, written from its callers in this project.
// Ranges are A1 references on the chart's worksheet.
package com.aspose.cells;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.util.CellRangeAddress;

public class SeriesCollection {

    final List<Series> m_Series = new ArrayList<>();
    CellRangeAddress m_Categories;

    // One series per column of the area when isVertical, else one per row.
    public int add(String area, boolean isVertical) {
        CellRangeAddress range = CellRangeAddress.valueOf(area);
        int first = m_Series.size();
        if (isVertical) {
            for (int c = range.getFirstColumn(); c <= range.getLastColumn(); c++) {
                m_Series.add(new Series(new CellRangeAddress(range.getFirstRow(), range.getLastRow(), c, c)));
            }
        } else {
            for (int r = range.getFirstRow(); r <= range.getLastRow(); r++) {
                m_Series.add(new Series(new CellRangeAddress(r, r, range.getFirstColumn(), range.getLastColumn())));
            }
        }
        return first;
    }

    public Series get(int index) {
        return m_Series.get(index);
    }

    public void setCategoryData(String area) {
        m_Categories = CellRangeAddress.valueOf(area);
    }
}
