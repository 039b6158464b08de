package com.example.yxy.wuyanmei.activity.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

/**
 * A single-choice list dialog with a title and an OK button. A row tap is reported to the item
 * listener with the row index and leaves the dialog open; OK calls the confirm listener and closes it.
 * Row 0 starts checked and is reported to the item listener when the dialog is built, so a caller
 * that keeps the last reported index reads a row of this list even when OK is pressed without a tap.
 */
public class SingleChoiceDialogFragment extends DialogFragment {

    private String title;
    private String[] items;
    private DialogInterface.OnClickListener onItemClickListener;
    private DialogInterface.OnClickListener onConfirmListener;

    public void show(String title, String[] items, DialogInterface.OnClickListener onItemClickListener,
                     DialogInterface.OnClickListener onConfirmListener, FragmentManager fragmentManager) {
        this.title = title;
        this.items = items;
        this.onItemClickListener = onItemClickListener;
        this.onConfirmListener = onConfirmListener;
        show(fragmentManager, "SingleChoiceDialogFragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setSingleChoiceItems(items, 0, onItemClickListener)
                .setPositiveButton("确定", onConfirmListener)
                .setNegativeButton("取消", null)
                .create();
        onItemClickListener.onClick(dialog, 0);
        return dialog;
    }
}
