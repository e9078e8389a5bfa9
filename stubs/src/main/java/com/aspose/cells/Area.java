// Stand-in for the spreadsheet library's chart area fill, written from its callers in this project.
package com.aspose.cells;

public class Area {

    Color m_Foreground;

    public void setForegroundColor(Color color) {
        m_Foreground = color;
    }
}
