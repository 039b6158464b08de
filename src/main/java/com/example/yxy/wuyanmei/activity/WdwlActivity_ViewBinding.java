/*
 * Connects WdwlActivity's fields for the back row, list, empty-state layout and refresh layout to
 * views by id, and attaches the back-row click. unbind reverses this on the activity.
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

public class WdwlActivity_ViewBinding implements Unbinder {
  private WdwlActivity target;

  private View llBackView;

  @UiThread
  public WdwlActivity_ViewBinding(WdwlActivity target) {
    // Searches from the decor view, which only holds the layout once the activity has called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WdwlActivity_ViewBinding(final WdwlActivity target, View source) {
    this.target = target;

    View view;
    // The back row must exist and be a LinearLayout, or construction fails with a message naming
    // llBack and onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Clicks are debounced, so a burst of taps on the back row reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each remaining view is required and cast to its field type; a missing id or wrong type
    // throws at bind time.
    target.rvWodewliu = Utils.findRequiredViewAsType(source, R.id.rv_wodewliu, "field 'rvWodewliu'", RecyclerView.class);
    target.llMeishuju = Utils.findRequiredViewAsType(source, R.id.ll_meishuju, "field 'llMeishuju'", LinearLayout.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WdwlActivity target = this.target;
    // Guards against a second unbind: target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.rvWodewliu = null;
    target.llMeishuju = null;
    target.smart = null;

    // Detaching the click listener stops the retained back view from calling into an activity that
    // has been unbound.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
