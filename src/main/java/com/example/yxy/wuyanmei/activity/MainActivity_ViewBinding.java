/*
 * Binds MainActivity's views by id and wires three of them to its onViewClicked, following the
 * ButterKnife binding pattern. The constructor looks up every required view under a root, casts it
 * and writes it straight into the activity's package-private fields. unbind reverses this: it
 * drops the target, clears those fields and detaches the three click listeners. A second unbind
 * throws because the target is already gone.
 */
package com.example.yxy.wuyanmei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yxy.wuyanmei.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Kept so unbind can detach the click listeners set in the constructor.
     */
    private View llShouyeView;
    private View ivFabu1View;
    private View llWodeView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or one of the wrong type makes the lookup throw; the text names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.ll_shouye, "field 'llShouye' and method 'onViewClicked'");
        target.llShouye = Utils.castView(view, R.id.ll_shouye, "field 'llShouye'", LinearLayout.class);
        llShouyeView = view;
        // The debouncing listener forwards the click to onViewClicked, which switches on the view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fabu1, "field 'ivFabu1' and method 'onViewClicked'");
        target.ivFabu1 = Utils.castView(view, R.id.iv_fabu1, "field 'ivFabu1'", ImageView.class);
        ivFabu1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wode, "field 'llWode' and method 'onViewClicked'");
        target.llWode = Utils.castView(view, R.id.ll_wode, "field 'llWode'", LinearLayout.class);
        llWodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.fl1 = Utils.findRequiredViewAsType(source, R.id.fl_1, "field 'fl1'", FrameLayout.class);
        target.ivShouye = Utils.findRequiredViewAsType(source, R.id.iv_shouye, "field 'ivShouye'", ImageView.class);
        target.tvShouye = Utils.findRequiredViewAsType(source, R.id.tv_shouye, "field 'tvShouye'", TextView.class);
        target.ivWode = Utils.findRequiredViewAsType(source, R.id.iv_wode, "field 'ivWode'", ImageView.class);
        target.tvWode = Utils.findRequiredViewAsType(source, R.id.tv_wode, "field 'tvWode'", TextView.class);
        target.tvChongshi = Utils.findRequiredViewAsType(source, R.id.tv_chongshi, "field 'tvChongshi'", TextView.class);
        target.rlWuwangluo = Utils.findRequiredViewAsType(source, R.id.rl_wuwangluo, "field 'rlWuwangluo'", RelativeLayout.class);
        target.rlYouwangluo = Utils.findRequiredViewAsType(source, R.id.rl_youwangluo, "field 'rlYouwangluo'", RelativeLayout.class);
        target.llKongbai = Utils.findRequiredViewAsType(source, R.id.ll_kongbai, "field 'llKongbai'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // target is cleared before the fields, so a repeated call hits this check instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llShouye = null;
        target.ivFabu1 = null;
        target.llWode = null;
        target.fl1 = null;
        target.ivShouye = null;
        target.tvShouye = null;
        target.ivWode = null;
        target.tvWode = null;
        target.tvChongshi = null;
        target.rlWuwangluo = null;
        target.rlYouwangluo = null;
        target.llKongbai = null;

        llShouyeView.setOnClickListener(null);
        llShouyeView = null;
        ivFabu1View.setOnClickListener(null);
        ivFabu1View = null;
        llWodeView.setOnClickListener(null);
        llWodeView = null;
    }
}
