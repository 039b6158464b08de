/*
 * Binds WdxhActivity's back area, RecyclerView, empty-state layout and SmartRefreshLayout to its
 * fields. Clicks on the back area go to the activity's no-argument onViewClicked. unbind nulls
 * those fields, removes the one listener, and throws if called a second time.
 */
package com.example.yxy.wuyanmei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yxy.wuyanmei.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WdxhActivity_ViewBinding implements Unbinder {
  private WdxhActivity target;

  private View view2131230937;

  @UiThread
  public WdxhActivity_ViewBinding(WdxhActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WdxhActivity_ViewBinding(final WdxhActivity target, View source) {
    this.target = target;

    View view;
    // Only the back view gets a listener, so only it is kept for unbind to detach.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131230937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvWodexianhuo = Utils.findRequiredViewAsType(source, R.id.rv_wodexianhuo, "field 'rvWodexianhuo'", RecyclerView.class);
    target.llMeishuju = Utils.findRequiredViewAsType(source, R.id.ll_meishuju, "field 'llMeishuju'", LinearLayout.class);
    // Each lookup throws if the id is missing or the view has another type.
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WdxhActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call fails the check above.
    this.target = null;

    target.llBack = null;
    target.rvWodexianhuo = null;
    target.llMeishuju = null;
    target.smart = null;

    view2131230937.setOnClickListener(null);
    view2131230937 = null;
  }
}
