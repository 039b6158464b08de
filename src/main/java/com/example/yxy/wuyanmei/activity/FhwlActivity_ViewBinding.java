/*
 * Connects FhwlActivity's annotated fields to views found by id and routes clicks on the back and
 * search views to its onViewClicked. The constructor fills every field or fails if a view is
 * absent; unbind nulls them, removes both click listeners, and may run only once.
 */
package com.example.yxy.wuyanmei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yxy.wuyanmei.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FhwlActivity_ViewBinding implements Unbinder {
  private FhwlActivity target;

  private View llBackView;

  private View btnSousuoView;

  @UiThread
  public FhwlActivity_ViewBinding(FhwlActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FhwlActivity_ViewBinding(final FhwlActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // Kept so unbind can detach the listener later.
    llBackView = view;
    // The debouncing listener ignores a click that arrives right after another, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvFeihuwuliu = Utils.findRequiredViewAsType(source, R.id.rv_feihuwuliu, "field 'rvFeihuwuliu'", RecyclerView.class);
    target.llMeishuju = Utils.findRequiredViewAsType(source, R.id.ll_meishuju, "field 'llMeishuju'", LinearLayout.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.etIntput = Utils.findRequiredViewAsType(source, R.id.et_intput, "field 'etIntput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sousuo, "field 'btnSousuo' and method 'onViewClicked'");
    target.btnSousuo = Utils.castView(view, R.id.btn_sousuo, "field 'btnSousuo'", Button.class);
    btnSousuoView = view;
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
    FhwlActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.rvFeihuwuliu = null;
    target.llMeishuju = null;
    target.smart = null;
    target.etIntput = null;
    target.btnSousuo = null;

    // Removing the listeners stops the views holding the activity through the anonymous handlers.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnSousuoView.setOnClickListener(null);
    btnSousuoView = null;
  }
}
