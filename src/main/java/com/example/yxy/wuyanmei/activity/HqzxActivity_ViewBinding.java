/*
 * Binds HqzxActivity's back view and both tab labels, each with a debounced listener that passes
 * the clicked view to onViewClicked, which switches on its id. The three views are kept here so
 * unbind can detach their listeners after nulling the activity's fields; a second unbind throws.
 */
package com.example.yxy.wuyanmei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yxy.wuyanmei.R;

public class HqzxActivity_ViewBinding implements Unbinder {
  private HqzxActivity target;

  /**
   * Held apart from the activity's fields so its listener can be removed after those fields are
   * nulled; the two tab views below follow the same rule.
   */
  private View llBackView;

  private View tvMeijiahangqingView;

  private View tvHangyezixunView;

  @UiThread
  public HqzxActivity_ViewBinding(HqzxActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HqzxActivity_ViewBinding(final HqzxActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the message names the field and the click method that depend on
    // it.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Debounced: extra taps before the main thread re-enables clicks are dropped, so one tap
    // starts at most one transaction in setTab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is passed on so onViewClicked can tell back and the two tabs apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_meijiahangqing, "field 'tvMeijiahangqing' and method 'onViewClicked'");
    target.tvMeijiahangqing = Utils.castView(view, R.id.tv_meijiahangqing, "field 'tvMeijiahangqing'", TextView.class);
    tvMeijiahangqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hangyezixun, "field 'tvHangyezixun' and method 'onViewClicked'");
    target.tvHangyezixun = Utils.castView(view, R.id.tv_hangyezixun, "field 'tvHangyezixun'", TextView.class);
    tvHangyezixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HqzxActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvMeijiahangqing = null;
    target.tvHangyezixun = null;

    // Detaching the listeners removes the views' references to the anonymous classes that hold the
    // activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvMeijiahangqingView.setOnClickListener(null);
    tvMeijiahangqingView = null;
    tvHangyezixunView.setOnClickListener(null);
    tvHangyezixunView = null;
  }
}
