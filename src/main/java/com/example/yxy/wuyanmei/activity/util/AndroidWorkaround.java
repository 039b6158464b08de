/*
 * Resizes a content view to the visible window area whenever a layout pass changes that area, and
 * reads whether the system is set to show a navigation bar.
 */
package com.example.yxy.wuyanmei.activity.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps an activity's content above the soft keyboard and the navigation bar.
 */
public class AndroidWorkaround {

    private final View content;
    private final ViewGroup.LayoutParams params;
    private int usableHeight;

    private AndroidWorkaround(View content) {
        this.content = content;
        this.params = content.getLayoutParams();
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resize();
            }
        });
    }

    public static void assistActivity(View content) {
        if (content != null) {
            new AndroidWorkaround(content);
        }
    }

    /** Sizes the content to the visible part of the window whenever that part changes. */
    private void resize() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        // This is the frame's bottom edge, not its height, so the size counts from the window top:
        // a keyboard that lifts the bottom from 1920 to 1100 sets the view to 1100 px.
        int height = visible.bottom;
        // Comparing with the last applied height stops the layout pass that requestLayout itself
        // causes from resizing again.
        if (height > 0 && height != usableHeight && params != null) {
            params.height = height;
            content.requestLayout();
            usableHeight = height;
        }
    }

    public static boolean checkDeviceHasNavigationBar(Context context) {
        int id = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        // An id of 0 means the resource is absent, which reads as no navigation bar.
        return id > 0 && context.getResources().getBoolean(id);
    }
}
