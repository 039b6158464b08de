/*
 * Wires FbqgActivity's annotated fields and click handler to views in a given root view and undoes
 * that on unbind. The constructor looks up each required view by id, casts it to the field's type
 * and assigns it to the target, and for the five clickable ids it keeps the view and sets a
 * listener that forwards to onViewClicked. unbind nulls every target field, clears those five
 * listeners and drops the target reference, so it can run only once.
 */
package com.example.yxy.wuyanmei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yxy.wuyanmei.R;

public class FbqgActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private FbqgActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View viewLlBack;

  private View viewLlChanpinleixing;

  private View viewTvGuige;

  private View viewTvShengchanshang;

  private View viewBtnFabu;

  @UiThread
  public FbqgActivity_ViewBinding(FbqgActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FbqgActivity_ViewBinding(final FbqgActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws when the id is absent, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click has
    // finished processing, so a double tap calls onViewClicked only once. This matters for the
    // submit button, which starts a request on each call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType both finds the view and checks that it is a RelativeLayout, and it
    // throws when either the lookup or the type check fails.
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.tvLeixing = Utils.findRequiredViewAsType(source, R.id.tv_leixing, "field 'tvLeixing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chanpinleixing, "field 'llChanpinleixing' and method 'onViewClicked'");
    target.llChanpinleixing = Utils.castView(view, R.id.ll_chanpinleixing, "field 'llChanpinleixing'", LinearLayout.class);
    viewLlChanpinleixing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etqiugoushuliang = Utils.findRequiredViewAsType(source, R.id.etqiugoushuliang, "field 'etqiugoushuliang'", EditText.class);
    target.etQiwangjiage = Utils.findRequiredViewAsType(source, R.id.et_qiwangjiage, "field 'etQiwangjiage'", EditText.class);
    // The specification label is bound as a plain view and then cast, because it needs both the
    // field and a click listener.
    view = Utils.findRequiredView(source, R.id.tv_guige, "field 'tvGuige' and method 'onViewClicked'");
    target.tvGuige = Utils.castView(view, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    viewTvGuige = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shengchanshang, "field 'tvShengchanshang' and method 'onViewClicked'");
    target.tvShengchanshang = Utils.castView(view, R.id.tv_shengchanshang, "field 'tvShengchanshang'", TextView.class);
    viewTvShengchanshang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etReliangdiwei = Utils.findRequiredViewAsType(source, R.id.et_reliangdiwei, "field 'etReliangdiwei'", EditText.class);
    target.etQuanshuifen = Utils.findRequiredViewAsType(source, R.id.et_quanshuifen, "field 'etQuanshuifen'", EditText.class);
    target.etQuanliu = Utils.findRequiredViewAsType(source, R.id.et_quanliu, "field 'etQuanliu'", EditText.class);
    target.etHuifafen = Utils.findRequiredViewAsType(source, R.id.et_huifafen, "field 'etHuifafen'", EditText.class);
    target.etHuifen = Utils.findRequiredViewAsType(source, R.id.et_huifen, "field 'etHuifen'", EditText.class);
    target.etGudingtan = Utils.findRequiredViewAsType(source, R.id.et_gudingtan, "field 'etGudingtan'", EditText.class);
    target.etKemozhishu = Utils.findRequiredViewAsType(source, R.id.et_kemozhishu, "field 'etKemozhishu'", EditText.class);
    target.etHuirongzhishu = Utils.findRequiredViewAsType(source, R.id.et_huirongzhishu, "field 'etHuirongzhishu'", EditText.class);
    target.etLengyaqiangdu = Utils.findRequiredViewAsType(source, R.id.et_lengyaqiangdu, "field 'etLengyaqiangdu'", EditText.class);
    target.etLuoxiaqiangdu = Utils.findRequiredViewAsType(source, R.id.et_luoxiaqiangdu, "field 'etLuoxiaqiangdu'", EditText.class);
    target.etKongqing = Utils.findRequiredViewAsType(source, R.id.et_kongqing, "field 'etKongqing'", EditText.class);
    target.etLianxiren = Utils.findRequiredViewAsType(source, R.id.et_lianxiren, "field 'etLianxiren'", EditText.class);
    target.etDianhua = Utils.findRequiredViewAsType(source, R.id.et_dianhua, "field 'etDianhua'", EditText.class);
    target.etQitayaoqiu = Utils.findRequiredViewAsType(source, R.id.et_qitayaoqiu, "field 'etQitayaoqiu'", EditText.class);
    // The submit button is wired in the same way as the other four clickable views.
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
    FbqgActivity target = this.target;
    // A second unbind throws instead of failing silently, because the target was cleared the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.llBack = null;
    target.rl1 = null;
    target.tvLeixing = null;
    target.llChanpinleixing = null;
    target.etqiugoushuliang = null;
    target.etQiwangjiage = null;
    target.tvGuige = null;
    target.tvShengchanshang = null;
    target.etReliangdiwei = null;
    target.etQuanshuifen = null;
    target.etQuanliu = null;
    target.etHuifafen = null;
    target.etHuifen = null;
    target.etGudingtan = null;
    target.etKemozhishu = null;
    target.etHuirongzhishu = null;
    target.etLengyaqiangdu = null;
    target.etLuoxiaqiangdu = null;
    target.etKongqing = null;
    target.etLianxiren = null;
    target.etDianhua = null;
    target.etQitayaoqiu = null;
    target.btnFabu = null;

    // Removing the listeners drops the anonymous listeners that hold the target activity, so the
    // views no longer keep it reachable.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewLlChanpinleixing.setOnClickListener(null);
    viewLlChanpinleixing = null;
    viewTvGuige.setOnClickListener(null);
    viewTvGuige = null;
    viewTvShengchanshang.setOnClickListener(null);
    viewTvShengchanshang = null;
    viewBtnFabu.setOnClickListener(null);
    viewBtnFabu = null;
  }
}
