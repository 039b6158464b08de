/*
 * Binds HyzxxqActivity's back view and its four text views. The back view gets a debounced
 * listener that calls the no-argument onViewClicked. unbind nulls all five fields, detaches that
 * listener, and throws if called again.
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

public class HyzxxqActivity_ViewBinding implements Unbinder {
  private HyzxxqActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's llBack field is nulled.
   */
  private View llBackView;

  @UiThread
  public HyzxxqActivity_ViewBinding(HyzxxqActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HyzxxqActivity_ViewBinding(final HyzxxqActivity target, View source) {
    this.target = target;

    View view;
    // Throws if ll_back is absent; the message names the field and the click method that need it.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Debounced, so taps that arrive before the main thread re-enables clicks do not call finish
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup throws if its id is missing or the view is not a TextView, naming the field in
    // the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLaiyuan = Utils.findRequiredViewAsType(source, R.id.tv_laiyuan, "field 'tvLaiyuan'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HyzxxqActivity target = this.target;
    // A null target means the binding was already released; throwing stops a second pass over
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.tvLaiyuan = null;
    target.tvTime = null;
    target.tvContent = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
