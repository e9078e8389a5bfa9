// Stand-in for the spreadsheet library's cell style, written from its callers in this project.
// A detached copy of a cell's Apache POI style plus the changes made to it; Cell.setStyle applies it.
package com.aspose.cells;

import java.util.Arrays;
import java.util.List;

import org.apache.poi.xssf.usermodel.XSSFCellStyle;

public class Style {

    final XSSFCellStyle m_Base;
    Color m_Foreground;
    Integer m_Pattern;
    private final Font m_Font = new Font();

    Style(XSSFCellStyle base) {
        m_Base = base;
    }

    public void setForegroundColor(Color color) {
        m_Foreground = color;
    }

    // Pattern numbers are Excel's fill patterns: 0 none, 1 solid.
    public void setPattern(int pattern) {
        m_Pattern = pattern;
    }

    public Font getFont() {
        return m_Font;
    }

    List<Object> key() {
        return Arrays.asList(m_Base.getIndex(), m_Foreground, m_Pattern, m_Font.m_Bold, m_Font.m_Color, m_Font.m_Size);
    }
}
