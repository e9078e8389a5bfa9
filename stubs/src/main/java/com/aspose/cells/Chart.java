// Stand-in for the spreadsheet library's chart, written from its callers in this project.
// The settings are recorded; calculate() draws the pie chart with Apache POI's XDDF.
package com.aspose.cells;

import javax.xml.namespace.QName;

import org.apache.poi.xddf.usermodel.XDDFLineProperties;
import org.apache.poi.xddf.usermodel.XDDFShapeProperties;
import org.apache.poi.xddf.usermodel.chart.ChartTypes;
import org.apache.poi.xddf.usermodel.chart.DisplayBlanks;
import org.apache.poi.xddf.usermodel.chart.XDDFDataSourcesFactory;
import org.apache.poi.xddf.usermodel.chart.XDDFPieChartData;
import org.apache.poi.xssf.usermodel.XSSFChart;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.xmlbeans.XmlCursor;

public class Chart {

    // The stand-in's own numbering: 0 gap, 1 zero, 2 connect the points.
    private static final DisplayBlanks[] EMPTY_CELLS = {DisplayBlanks.GAP, DisplayBlanks.ZERO, DisplayBlanks.SPAN};

    private final XSSFSheet m_Sheet;
    private final XSSFChart m_Chart;
    private final ChartArea m_ChartArea = new ChartArea();
    private final SeriesCollection m_Series = new SeriesCollection();
    private int m_RotationAngle;

    Chart(XSSFSheet sheet, XSSFChart chart) {
        m_Sheet = sheet;
        m_Chart = chart;
    }

    public void setPlotEmptyCellsType(int type) {
        m_Chart.displayBlanksAs(EMPTY_CELLS[type]);
    }

    public void setPlotVisibleCells(boolean visibleOnly) {
        m_Chart.setPlotOnlyVisibleCells(visibleOnly);
    }

    public void setElevation(int elevation) {
        // Elevation only tilts 3-D charts; the pie drawn here is flat.
    }

    public void setRotationAngle(int angle) {
        m_RotationAngle = angle;
    }

    public void setShowLegend(boolean show) {
        if (show) {
            m_Chart.getOrAddLegend();
        } else {
            m_Chart.deleteLegend();
        }
    }

    public ChartArea getChartArea() {
        return m_ChartArea;
    }

    public SeriesCollection getNSeries() {
        return m_Series;
    }

    /**
     * In this stub the area, series and rotation settings reach the sheet only here, so later
     * changes are lost; Aspose.Cells applies settings when made.
     */
    public void calculate() {
        XDDFShapeProperties shape = new XDDFShapeProperties(m_Chart.getCTChartSpace().addNewSpPr());
        if (m_ChartArea.getArea().m_Foreground != null) {
            shape.setFillProperties(m_ChartArea.getArea().m_Foreground.toFill());
        }
        if (m_ChartArea.getBorder().m_Color != null) {
            shape.setLineProperties(new XDDFLineProperties(m_ChartArea.getBorder().m_Color.toFill()));
        }
        XDDFPieChartData data = (XDDFPieChartData) m_Chart.createData(ChartTypes.PIE, null, null);
        data.setVaryColors(true);
        for (Series series : m_Series.m_Series) {
            series.applyTo((XDDFPieChartData.Series) data.addSeries(
                    XDDFDataSourcesFactory.fromStringCellRange(m_Sheet, m_Series.m_Categories),
                    XDDFDataSourcesFactory.fromNumericCellRange(m_Sheet, series.m_Values)));
        }
        m_Chart.plot(data);
        // Written as plain XML: POI's slim schema jar lacks the angle's typed setter.
        try (XmlCursor cursor = m_Chart.getCTChart().getPlotArea().getPieChartArray(0).addNewFirstSliceAng().newCursor()) {
            cursor.setAttributeText(new QName("val"), String.valueOf(m_RotationAngle));
        }
    }
}
