package com.example.yxy.wuyanmei.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the chart screens: gives them a light typeface for axis labels.
 */
public class DemoBase extends AppCompatActivity {

    protected Typeface mTfLight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTfLight = Typeface.create("sans-serif-light", Typeface.NORMAL);
    }
}
