/*
 * Binds JbxxActivity's back view, avatar image and nickname text. The back view gets a debounced
 * listener that calls the no-argument onViewClicked. unbind nulls the three fields, detaches the
 * listener, and throws if it is called again.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class JbxxActivity_ViewBinding implements Unbinder {
  private JbxxActivity target;

  /**
   * Held apart from the activity's llBack field so its listener can still be removed after that
   * field is nulled.
   */
  private View llBackView;

  @UiThread
  public JbxxActivity_ViewBinding(JbxxActivity target) {
    // The lookup root is the decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JbxxActivity_ViewBinding(final JbxxActivity target, View source) {
    this.target = target;

    View view;
    // Throws if ll_back is missing; the message names the field and the click method that rely on
    // it.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Throws if the view is missing or is not a CircleImageView, so the layout must use that class
    // for iv_touxiang.
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", CircleImageView.class);
    target.tvNicheng = Utils.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tvNicheng'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JbxxActivity target = this.target;
    // Stops a second unbind, which would otherwise touch the already-cleared listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.ivTouxiang = null;
    target.tvNicheng = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds the
    // activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
