/*
 * Stand-in for MPAndroidChart's IAxisValueFormatter (com.github.mikephil.charting), which no
 * registry here serves. Turns a value on an axis into the label drawn there.
 */
package com.github.mikephil.charting.formatter;

public interface IAxisValueFormatter {

    String getFormattedValue(float value);
}
