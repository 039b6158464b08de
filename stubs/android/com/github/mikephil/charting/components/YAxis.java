/*
 * Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting), which no registry here
 * serves. A data set names the side of the axis its values are measured on.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }
}
