/*
 * Stand-in for MPAndroidChart's LineData (com.github.mikephil.charting), which no registry here
 * serves. The data sets of one chart, the style of the value texts, and the data's bounds.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<LineDataSet> dataSets;
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 9f;
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
        notifyDataChanged();
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public LineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** Recomputes the bounds after a data set's values were replaced; all 0 without points. */
    public void notifyDataChanged() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (LineDataSet set : dataSets) {
            for (Entry e : set.getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            xMin = xMax = yMin = yMax = 0f;
        }
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    /** In dp. */
    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }
}
