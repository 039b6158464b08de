/*
 * Stand-in for MPAndroidChart's LineDataSet (com.github.mikephil.charting), which no registry
 * here serves. The points of one line, in drawing order, and how LineChart draws them.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

public class LineDataSet {
    private List<Entry> values;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private int color = Color.BLACK;
    private int circleColor = Color.BLACK;
    private int highLightColor = Color.BLACK;
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private boolean drawCircleHole = true;

    /** The label would name the line in a legend; LineChart draws no legend. */
    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
    }

    /** LineData.notifyDataChanged() must follow for the chart to take in the new x range. */
    public void setValues(List<Entry> values) {
        this.values = values;
    }

    public List<Entry> getValues() {
        return values;
    }

    public void setAxisDependency(YAxis.AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setHighLightColor(int highLightColor) {
        this.highLightColor = highLightColor;
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    /** In dp. */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** In dp. */
    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setDrawCircleHole(boolean drawCircleHole) {
        this.drawCircleHole = drawCircleHole;
    }

    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    /** The area under the line is never filled here (filling is off unless turned on). */
    public void setFillAlpha(int alpha) {
    }

    public void setFillColor(int color) {
    }
}
