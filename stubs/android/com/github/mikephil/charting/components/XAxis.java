/*
 * Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting), which no registry here
 * serves. Adds the label position and the formatter that names each x step.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class XAxis extends AxisBase {

    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;
    private IAxisValueFormatter valueFormatter;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void setValueFormatter(IAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /** The formatter's label for x, or x itself when no formatter is set. */
    public String getLabel(float x) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(x);
        }
        return x == (int) x ? String.valueOf((int) x) : String.valueOf(x);
    }
}
