// Stand-in for the spreadsheet library's colour type, written from its callers in this project.
package com.aspose.cells;

import org.apache.poi.xddf.usermodel.XDDFColor;
import org.apache.poi.xddf.usermodel.XDDFSolidFillProperties;
import org.apache.poi.xssf.usermodel.XSSFColor;

public final class Color {

    /**
     * Only red, green and blue are kept, with no alpha channel as in Aspose.Cells' Color.
     */
    private final int m_Rgb;

    private Color(int r, int g, int b) {
        m_Rgb = (r << 16) | (g << 8) | b;
    }

    public static Color fromArgb(int r, int g, int b) {
        return new Color(r, g, b);
    }

    public static Color getWhite() {
        return new Color(255, 255, 255);
    }

    byte[] rgb() {
        return new byte[]{(byte) (m_Rgb >> 16), (byte) (m_Rgb >> 8), (byte) m_Rgb};
    }

    XSSFColor toPoi() {
        return new XSSFColor(rgb(), null);
    }

    XDDFSolidFillProperties toFill() {
        return new XDDFSolidFillProperties(XDDFColor.from(rgb()));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Color && ((Color) o).m_Rgb == m_Rgb;
    }

    @Override
    public int hashCode() {
        return m_Rgb;
    }
}
