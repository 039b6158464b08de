/*
 * Binds GsrzActivity's back view and company RecyclerView; the back view gets a debounced listener
 * that calls the no-argument onViewClicked. unbind nulls both activity fields, detaches that
 * listener, and throws if it is called a second time.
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

public class GsrzActivity_ViewBinding implements Unbinder {
  private GsrzActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's llBack field has been
   * nulled.
   */
  private View llBackView;

  @UiThread
  public GsrzActivity_ViewBinding(GsrzActivity target) {
    // The decor view is the lookup root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GsrzActivity_ViewBinding(final GsrzActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Debounced, so repeated taps before the main thread re-enables clicks reach onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvGongsi = Utils.findRequiredViewAsType(source, R.id.rv_gongsi, "field 'rvGongsi'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GsrzActivity target = this.target;
    // A null target means unbind already ran; throwing here keeps the listener view from being
    // touched twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.rvGongsi = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
