// Stand-in for the spreadsheet library's chart area, written from its callers in this project.
package com.aspose.cells;

public class ChartArea {

    private final Area m_Area = new Area();
    private final Border m_Border = new Border();

    public Area getArea() {
        return m_Area;
    }

    public Border getBorder() {
        return m_Border;
    }
}
