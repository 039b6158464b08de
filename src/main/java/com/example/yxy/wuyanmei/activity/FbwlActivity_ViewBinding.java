/*
 * Connects FbwlActivity to its layout. Each field is looked up under the source view and cast to
 * its declared type. The back, loading-time and publish views get debounced listeners that pass
 * the clicked view to onViewClicked, which tells them apart by id. Those three views are also kept
 * here so unbind can detach their listeners after it nulls the activity's fields.
 */
package com.example.yxy.wuyanmei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yxy.wuyanmei.R;

public class FbwlActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means this binding has already been released.
   */
  private FbwlActivity target;

  /**
   * Held separately from the activity's llBack field so its listener can still be removed after
   * that field is nulled.
   */
  private View viewLlBack;

  private View viewTvZhuanghuoshijian;

  private View viewBtnFabu;

  @UiThread
  public FbwlActivity_ViewBinding(FbwlActivity target) {
    // Uses the decor view as the lookup root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FbwlActivity_ViewBinding(final FbwlActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the message names both the field and the click method that need
    // it.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view itself; onViewClicked's switch on getId decides between back,
        // time picker and publish.
        target.onViewClicked(p0);
      }
    });
    target.etChufadi = Utils.findRequiredViewAsType(source, R.id.et_chufadi, "field 'etChufadi'", EditText.class);
    target.etMudidi = Utils.findRequiredViewAsType(source, R.id.et_mudidi, "field 'etMudidi'", EditText.class);
    target.etChechang = Utils.findRequiredViewAsType(source, R.id.et_chechang, "field 'etChechang'", EditText.class);
    target.etZhongliang = Utils.findRequiredViewAsType(source, R.id.et_zhongliang, "field 'etZhongliang'", EditText.class);
    target.etYunfei = Utils.findRequiredViewAsType(source, R.id.et_yunfei, "field 'etYunfei'", EditText.class);
    target.etHuowuleixing = Utils.findRequiredViewAsType(source, R.id.et_huowuleixing, "field 'etHuowuleixing'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_zhuanghuoshijian, "field 'tvZhuanghuoshijian' and method 'onViewClicked'");
    target.tvZhuanghuoshijian = Utils.castView(view, R.id.tv_zhuanghuoshijian, "field 'tvZhuanghuoshijian'", TextView.class);
    viewTvZhuanghuoshijian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLianxiren = Utils.findRequiredViewAsType(source, R.id.et_lianxiren, "field 'etLianxiren'", EditText.class);
    target.etDianhua = Utils.findRequiredViewAsType(source, R.id.et_dianhua, "field 'etDianhua'", EditText.class);
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'etBeizhu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_fabu, "field 'btnFabu' and method 'onViewClicked'");
    target.btnFabu = Utils.castView(view, R.id.btn_fabu, "field 'btnFabu'", Button.class);
    viewBtnFabu = view;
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
    FbwlActivity target = this.target;
    // Stops a second unbind, which would otherwise fail later on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.etChufadi = null;
    target.etMudidi = null;
    target.etChechang = null;
    target.etZhongliang = null;
    target.etYunfei = null;
    target.etHuowuleixing = null;
    target.tvZhuanghuoshijian = null;
    target.etLianxiren = null;
    target.etDianhua = null;
    target.etBeizhu = null;
    target.btnFabu = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds the
    // activity.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvZhuanghuoshijian.setOnClickListener(null);
    viewTvZhuanghuoshijian = null;
    viewBtnFabu.setOnClickListener(null);
    viewBtnFabu = null;
  }
}
