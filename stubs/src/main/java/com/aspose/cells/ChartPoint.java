// Stand-in for the spreadsheet library's chart data point, written from its callers in this project.
package com.aspose.cells;

public class ChartPoint {

    private final Area m_Area = new Area();

    public Area getArea() {
        return m_Area;
    }
}
