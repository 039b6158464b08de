/*
 * Stand-in for MPAndroidChart's Description (com.github.mikephil.charting), which no registry
 * here serves. LineChart draws no description text, so switching it off changes nothing.
 */
package com.github.mikephil.charting.components;

public class Description {

    public void setEnabled(boolean enabled) {
    }
}
