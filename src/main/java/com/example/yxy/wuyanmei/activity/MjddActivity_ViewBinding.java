/*
 * Binds MjddActivity's back button, list, empty and data panes, and refresh layout by id using the
 * ButterKnife binding pattern, and routes back-button clicks to onViewClicked. unbind clears those
 * fields and the listener, and a second call throws because the target is already null.
 */
package com.example.yxy.wuyanmei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yxy.wuyanmei.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MjddActivity_ViewBinding implements Unbinder {
    private MjddActivity target;

    /**
     * Held only so unbind can remove the click listener.
     */
    private View llBackView;

    @UiThread
    public MjddActivity_ViewBinding(MjddActivity target) {
        // Looks up views under the window's decor view, so setContentView must run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MjddActivity_ViewBinding(final MjddActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the view is missing or is not a LinearLayout; the text names the field and
        // method in that message.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rvMaijiadingdan = Utils.findRequiredViewAsType(source, R.id.rv_maijiadingdan, "field 'rvMaijiadingdan'", RecyclerView.class);
        target.rlMeishuju = Utils.findRequiredViewAsType(source, R.id.rl_meishuju, "field 'rlMeishuju'", RelativeLayout.class);
        target.rlShuju = Utils.findRequiredViewAsType(source, R.id.rl_shuju, "field 'rlShuju'", RelativeLayout.class);
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MjddActivity target = this.target;
        // A repeated unbind fails here rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.rvMaijiadingdan = null;
        target.rlMeishuju = null;
        target.rlShuju = null;
        target.smart = null;

        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
