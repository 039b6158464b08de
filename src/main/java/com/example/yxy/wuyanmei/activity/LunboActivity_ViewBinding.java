/*
 * Binds a LunboActivity's WebView and back button, and routes back-button clicks to the activity's
 * no-argument onViewClicked(). Unbind clears both fields and detaches the listener, and it throws
 * if called a second time.
 */
package com.example.yxy.wuyanmei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yxy.wuyanmei.R;

public class LunboActivity_ViewBinding implements Unbinder {
  private LunboActivity target;

  /**
   * Only the back button is kept, because it is the one view with a listener to detach.
   */
  private View llBackView;

  @UiThread
  public LunboActivity_ViewBinding(LunboActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LunboActivity_ViewBinding(final LunboActivity target, View source) {
    this.target = target;

    View view;
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LunboActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
    target.llBack = null;

    // Detaching the listener releases the captured activity reference.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
