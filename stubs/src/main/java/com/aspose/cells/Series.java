// Stand-in for the spreadsheet library's chart series, written from its callers in this project.
package com.aspose.cells;

import java.util.Map;

import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xddf.usermodel.chart.XDDFPieChartData;

public class Series {

    final CellRangeAddress m_Values;
    private final ChartPointCollection m_Points = new ChartPointCollection();
    private final DataLabels m_DataLabels = new DataLabels();
    private boolean m_HasLeaderLines;

    Series(CellRangeAddress values) {
        m_Values = values;
    }

    public ChartPointCollection getPoints() {
        return m_Points;
    }

    public DataLabels getDataLabels() {
        return m_DataLabels;
    }

    public void setHasLeaderLines(boolean hasLeaderLines) {
        m_HasLeaderLines = hasLeaderLines;
    }

    /**
     * This stub writes only pie series to Apache POI: point fill colours within the value range,
     * leader lines and data labels. The library's series is not tied to one chart type.
     */
    void applyTo(XDDFPieChartData.Series series) {
        for (Map.Entry<Integer, ChartPoint> point : m_Points.m_Points.entrySet()) {
            Color color = point.getValue().getArea().m_Foreground;
            if (point.getKey() < m_Values.getNumberOfCells() && color != null) {
                series.getDataPoint(point.getKey()).setFillProperties(color.toFill());
            }
        }
        series.setShowLeaderLines(m_HasLeaderLines);
        m_DataLabels.applyTo(series.getCTPieSer().getDLbls());
    }
}
