/*
 * Stand-in for MPAndroidChart's ColorTemplate (com.github.mikephil.charting), which no registry
 * here serves. Only the colour the app asks for.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    /** The light "holo" blue. */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
