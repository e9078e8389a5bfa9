// Stand-in for the spreadsheet library's font settings, written from its callers in this project.
// It records the changes; Workbook and DataLabels apply them to Apache POI.
package com.aspose.cells;

public class Font {

    Boolean m_Bold;
    Color m_Color;
    Integer m_Size;

    public void setBold(boolean bold) {
        m_Bold = bold;
    }

    public void setColor(Color color) {
        m_Color = color;
    }

    public void setSize(int size) {
        m_Size = size;
    }
}
