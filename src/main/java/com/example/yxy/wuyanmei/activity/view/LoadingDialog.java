/*
 * Builds a title-less dialog around a vertical layout with a spinner above the message, and shows
 * or hides it on request.
 */
package com.example.yxy.wuyanmei.activity.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A modal "loading" dialog with a spinner and a message; close() may be called more than once.
 */
public class LoadingDialog {

    private final Dialog dialog;

    public LoadingDialog(Context context, String message) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 24 dp in pixels, for example 72 px at density 3.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        layout.addView(text);
        dialog = new Dialog(context);
        // This must come before setContentView, since Android throws when a window feature is
        // requested after the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // Back and outside taps can't dismiss it; only close() does.
        dialog.setCancelable(false);
    }

    public void show() {
        dialog.show();
    }

    public void close() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
