/*
 * Binds the login screen's phone field, code field, code button, login button and back button into
 * a LoaginActivity. The back, code and login views are wired to its onViewClicked(View) through
 * ButterKnife's debouncing listener. Those three views are kept so that unbind can clear the
 * listeners as well as the activity's fields.
 */
package com.example.yxy.wuyanmei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yxy.wuyanmei.R;

public class LoaginActivity_ViewBinding implements Unbinder {
  private LoaginActivity target;

  private View llBackView;

  /**
   * Only clickable views are stored, so their listeners can be detached in unbind.
   */
  private View tvYanzhengmaView;

  private View rlLoaginView;

  @UiThread
  public LoaginActivity_ViewBinding(LoaginActivity target) {
    // Looks up views under the window's decor view, which requires the layout to be set already. A
    // missing id or a wrong view type throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoaginActivity_ViewBinding(final LoaginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two input fields are only assigned, with no listener, so no reference to them is kept
    // here.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etYanzhengma = Utils.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'etYanzhengma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_yanzhengma, "field 'tvYanzhengma' and method 'onViewClicked'");
    target.tvYanzhengma = Utils.castView(view, R.id.tv_yanzhengma, "field 'tvYanzhengma'", TextView.class);
    tvYanzhengmaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_loagin, "field 'rlLoagin' and method 'onViewClicked'");
    target.rlLoagin = Utils.castView(view, R.id.rl_loagin, "field 'rlLoagin'", RelativeLayout.class);
    rlLoaginView = view;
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
    LoaginActivity target = this.target;
    // Clearing the target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.etPhone = null;
    target.etYanzhengma = null;
    target.tvYanzhengma = null;
    target.rlLoagin = null;

    // Removing the listeners drops the anonymous instances that capture the target activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvYanzhengmaView.setOnClickListener(null);
    tvYanzhengmaView = null;
    rlLoaginView.setOnClickListener(null);
    rlLoaginView = null;
  }
}
