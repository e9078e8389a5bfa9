// Stand-in for the spreadsheet library's chart data points, written from its callers in this project.
// Points may be set beyond the series' length; those are left out when the chart is drawn.
package com.aspose.cells;

import java.util.Map;
import java.util.TreeMap;

public class ChartPointCollection {

    final Map<Integer, ChartPoint> m_Points = new TreeMap<>();

    public ChartPoint get(int index) {
        return m_Points.computeIfAbsent(index, i -> new ChartPoint());
    }
}
