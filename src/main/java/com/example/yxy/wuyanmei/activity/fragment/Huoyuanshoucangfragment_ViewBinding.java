/*
 * Connects Huoyuanshoucangfragment to its layout: the constructor finds its RecyclerView,
 * placeholder and refresh layout by id and stores them in the fragment, and unbind clears those
 * references.
 */
package com.example.yxy.wuyanmei.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yxy.wuyanmei.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Huoyuanshoucangfragment_ViewBinding implements Unbinder {
    private Huoyuanshoucangfragment target;

    @UiThread
    public Huoyuanshoucangfragment_ViewBinding(Huoyuanshoucangfragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view is not of the requested
        // class, and the message names the field.
        target.rvHuoyuan = Utils.findRequiredViewAsType(source, R.id.rv_huoyuan, "field 'rvHuoyuan'", RecyclerView.class);
        target.llMeishuju = Utils.findRequiredViewAsType(source, R.id.ll_meishuju, "field 'llMeishuju'", LinearLayout.class);
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Huoyuanshoucangfragment target = this.target;
        // A second unbind throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvHuoyuan = null;
        target.llMeishuju = null;
        target.smart = null;
    }
}
