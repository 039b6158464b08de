/*
 * Binds the four annotated view fields of Meijiahangqingfragment from the inflated layout and
 * forwards clicks on rl_jituan to onViewClicked. unbind reverses this, and it can run only once
 * per binding.
 */
package com.example.yxy.wuyanmei.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yxy.wuyanmei.R;

public class Meijiahangqingfragment_ViewBinding implements Unbinder {
  private Meijiahangqingfragment target;

  /**
   * Kept so that unbind can detach the click listener after the target's own field has been
   * nulled.
   */
  private View rlJituanView;

  @UiThread
  public Meijiahangqingfragment_ViewBinding(final Meijiahangqingfragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type. The
    // string only names the field in that error.
    target.rvMeijia = Utils.findRequiredViewAsType(source, R.id.rv_meijia, "field 'rvMeijia'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_jituan, "field 'rlJituan' and method 'onViewClicked'");
    target.rlJituan = Utils.castView(view, R.id.rl_jituan, "field 'rlJituan'", RelativeLayout.class);
    rlJituanView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so onViewClicked cannot open two popups from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvJituan = Utils.findRequiredViewAsType(source, R.id.tv_jituan, "field 'tvJituan'", TextView.class);
    target.llMeishuju = Utils.findRequiredViewAsType(source, R.id.ll_meishuju, "field 'llMeishuju'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Meijiahangqingfragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMeijia = null;
    target.rlJituan = null;
    target.tvJituan = null;
    target.llMeishuju = null;

    // Removing the listener means a later click on a retained view can no longer reach a fragment
    // whose fields are null.
    rlJituanView.setOnClickListener(null);
    rlJituanView = null;
  }
}
