// Stand-in for the spreadsheet library's chart border, written from its callers in this project.
package com.aspose.cells;

public class Border {

    Color m_Color;

    public void setColor(Color color) {
        m_Color = color;
    }
}
