// Stand-in for the spreadsheet library's data labels, written from its callers in this project.
package com.aspose.cells;

import org.openxmlformats.schemas.drawingml.x2006.chart.CTDLbls;
import org.openxmlformats.schemas.drawingml.x2006.chart.STDLblPos;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextBody;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextCharacterProperties;

public class DataLabels {

    // The stand-in's own numbering: positions 0 centre, 1 inside end, 2 best fit, 3 outside end;
    // separators 0 space, 1 comma, 2 semicolon, 3 period, 4 and 5 new line.
    private static final STDLblPos.Enum[] POSITIONS = {STDLblPos.CTR, STDLblPos.IN_END, STDLblPos.BEST_FIT, STDLblPos.OUT_END};
    private static final String[] SEPARATORS = {" ", ", ", "; ", ". ", "\n", "\n"};

    private final Font m_Font = new Font();
    private boolean m_ShowCategoryName;
    private boolean m_ShowValue;
    private int m_Position = 2;
    private int m_Separator;

    public Font getFont() {
        return m_Font;
    }

    public void setShowCategoryName(boolean show) {
        m_ShowCategoryName = show;
    }

    public void setShowValue(boolean show) {
        m_ShowValue = show;
    }

    public void setPosition(int position) {
        m_Position = position;
    }

    public void setSeparatorType(int separator) {
        m_Separator = separator;
    }

    void applyTo(CTDLbls labels) {
        if (m_Font.m_Size != null || m_Font.m_Bold != null || m_Font.m_Color != null) {
            CTTextBody text = labels.addNewTxPr();
            text.addNewBodyPr();
            text.addNewLstStyle();
            CTTextCharacterProperties font = text.addNewP().addNewPPr().addNewDefRPr();
            if (m_Font.m_Size != null) {
                font.setSz(m_Font.m_Size * 100);
            }
            if (m_Font.m_Bold != null) {
                font.setB(m_Font.m_Bold);
            }
            if (m_Font.m_Color != null) {
                font.addNewSolidFill().addNewSrgbClr().setVal(m_Font.m_Color.rgb());
            }
        }
        labels.addNewDLblPos().setVal(POSITIONS[m_Position]);
        // Legend key, series name, percentage and bubble size are always switched off, because
        // this stub has no setters for them, unlike Aspose.Cells' DataLabels.
        labels.addNewShowLegendKey().setVal(false);
        labels.addNewShowVal().setVal(m_ShowValue);
        labels.addNewShowCatName().setVal(m_ShowCategoryName);
        labels.addNewShowSerName().setVal(false);
        labels.addNewShowPercent().setVal(false);
        labels.addNewShowBubbleSize().setVal(false);
        labels.setSeparator(SEPARATORS[m_Separator]);
    }
}
