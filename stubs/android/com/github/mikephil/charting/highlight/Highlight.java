/*
 * Stand-in for MPAndroidChart's Highlight (com.github.mikephil.charting), which no registry here
 * serves. Which data set holds the point a tap selected.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final int dataSetIndex;

    public Highlight(int dataSetIndex) {
        this.dataSetIndex = dataSetIndex;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
