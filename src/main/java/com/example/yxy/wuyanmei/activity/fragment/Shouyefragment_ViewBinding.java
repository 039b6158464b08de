/*
 * Connects the fragment's list and refresh-layout fields to the views with those ids inside the
 * given root, and clears both fields again on unbind.
 */
package com.example.yxy.wuyanmei.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yxy.wuyanmei.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Shouyefragment_ViewBinding implements Unbinder {
    private Shouyefragment target;

    @UiThread
    public Shouyefragment_ViewBinding(Shouyefragment target, View source) {
        this.target = target;

        // A view that is absent or of another type makes this throw, and the quoted field name
        // appears in that error.
        target.rvShouye = Utils.findRequiredViewAsType(source, R.id.rv_shouye, "field 'rvShouye'", RecyclerView.class);
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Shouyefragment target = this.target;
        // The first call nulls the target, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvShouye = null;
        target.smart = null;
    }
}
