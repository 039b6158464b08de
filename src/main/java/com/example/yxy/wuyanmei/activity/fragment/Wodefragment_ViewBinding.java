/*
 * Connects Wodefragment's annotated fields to views in an inflated layout and sends clicks on nine
 * of them to its onViewClicked. The constructor looks up each id in source, checks it against the
 * field's type and assigns it. The clickable views are also kept in private fields so unbind can
 * detach their listeners after the fragment's fields are cleared. unbind works once per binding
 * and throws on a second call.
 */
package com.example.yxy.wuyanmei.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yxy.wuyanmei.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Wodefragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private Wodefragment target;

  /**
   * Saved copies of the clickable views, needed because unbind nulls the fragment's own fields
   * before it detaches the listeners.
   */
  private View llClickloaginClick;
  private View llJbxxClick;
  private View llWdscClick;
  private View llQgxxClick;
  private View llMjddClick;
  private View llWdxhClick;
  private View llWdwlClick;
  private View llGsrzClick;
  private View btnExitClick;

  @UiThread
  public Wodefragment_ViewBinding(final Wodefragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_clickloagin, "field 'llClickloagin' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout before the field is assigned.
    target.llClickloagin = Utils.castView(view, R.id.ll_clickloagin, "field 'llClickloagin'", LinearLayout.class);
    llClickloaginClick = view;
    // The debouncing listener ignores clicks that follow one another before the main thread
    // re-enables it, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining row repeats the same steps: look up, cast, assign, save and attach a
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_jbxx, "field 'llJbxx' and method 'onViewClicked'");
    target.llJbxx = Utils.castView(view, R.id.ll_jbxx, "field 'llJbxx'", LinearLayout.class);
    llJbxxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdsc, "field 'llWdsc' and method 'onViewClicked'");
    target.llWdsc = Utils.castView(view, R.id.ll_wdsc, "field 'llWdsc'", LinearLayout.class);
    llWdscClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qgxx, "field 'llQgxx' and method 'onViewClicked'");
    target.llQgxx = Utils.castView(view, R.id.ll_qgxx, "field 'llQgxx'", LinearLayout.class);
    llQgxxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mjdd, "field 'llMjdd' and method 'onViewClicked'");
    target.llMjdd = Utils.castView(view, R.id.ll_mjdd, "field 'llMjdd'", LinearLayout.class);
    llMjddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdxh, "field 'llWdxh' and method 'onViewClicked'");
    target.llWdxh = Utils.castView(view, R.id.ll_wdxh, "field 'llWdxh'", LinearLayout.class);
    llWdxhClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdwl, "field 'llWdwl' and method 'onViewClicked'");
    target.llWdwl = Utils.castView(view, R.id.ll_wdwl, "field 'llWdwl'", LinearLayout.class);
    llWdwlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gsrz, "field 'llGsrz' and method 'onViewClicked'");
    target.llGsrz = Utils.castView(view, R.id.ll_gsrz, "field 'llGsrz'", LinearLayout.class);
    llGsrzClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which looks up and casts in one
    // call, and keep no saved copy.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", CircleImageView.class);
    // The exit button is bound like the rows, with its own saved copy for unbind.
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
    btnExitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBackground = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rlBackground'", RelativeLayout.class);
    target.tvWode = Utils.findRequiredViewAsType(source, R.id.tv_wode, "field 'tvWode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Wodefragment target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the fragment.
    this.target = null;

    // After this, any read of these fragment fields gets null until the fragment is bound again.
    target.llClickloagin = null;
    target.llJbxx = null;
    target.llWdsc = null;
    target.llQgxx = null;
    target.llMjdd = null;
    target.llWdxh = null;
    target.llWdwl = null;
    target.llGsrz = null;
    target.tvUsername = null;
    target.ivTouxiang = null;
    target.btnExit = null;
    target.rlBackground = null;
    target.tvWode = null;

    // Removing the listeners stops the old views from calling back into the fragment.
    llClickloaginClick.setOnClickListener(null);
    llClickloaginClick = null;
    llJbxxClick.setOnClickListener(null);
    llJbxxClick = null;
    llWdscClick.setOnClickListener(null);
    llWdscClick = null;
    llQgxxClick.setOnClickListener(null);
    llQgxxClick = null;
    llMjddClick.setOnClickListener(null);
    llMjddClick = null;
    llWdxhClick.setOnClickListener(null);
    llWdxhClick = null;
    llWdwlClick.setOnClickListener(null);
    llWdwlClick = null;
    llGsrzClick.setOnClickListener(null);
    llGsrzClick = null;
    btnExitClick.setOnClickListener(null);
    btnExitClick = null;
  }
}
