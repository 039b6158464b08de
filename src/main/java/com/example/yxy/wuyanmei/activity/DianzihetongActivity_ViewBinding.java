/*
 * Looks up the view with id web under the source view and stores it in the activity's web field,
 * and unbind clears that field. The lookup fails with an exception naming the field if the view is
 * absent or is not a WebView.
 */
package com.example.yxy.wuyanmei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yxy.wuyanmei.R;

/**
 * Binds the contract WebView of DianzihetongActivity. The screen has no click handlers.
 */
public class DianzihetongActivity_ViewBinding implements Unbinder {
  private DianzihetongActivity target;

  @UiThread
  public DianzihetongActivity_ViewBinding(DianzihetongActivity target) {
    // With only the activity given, the window's decor view is the search root, so the content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DianzihetongActivity_ViewBinding(DianzihetongActivity target, View source) {
    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DianzihetongActivity target = this.target;
    // After the first unbind target is null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
  }
}
