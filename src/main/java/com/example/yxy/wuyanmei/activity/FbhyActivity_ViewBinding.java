/*
 * Binds an FbhyActivity's views to its fields and click handlers through ButterKnife, then
 * releases them. The constructor looks up each required view by resource id under a source view,
 * casts it to its widget type and stores it on the activity. Five of those views also get a
 * debounced click listener that forwards to the activity's onViewClicked, and this class keeps
 * them so unbind can detach those listeners. unbind is meant to run once after construction, and a
 * second call throws.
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

public class FbhyActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and serves as the flag that the bindings are already cleared.
   */
  private FbhyActivity target;

  /**
   * The five clickable views are held here because unbind nulls the activity's fields before it
   * removes the listeners.
   */
  private View llBackClick;
  private View llChanpinleixingClick;
  private View tvGuigeClick;
  private View tvShengchanshangClick;
  private View btnFabuClick;

  @UiThread
  public FbhyActivity_ViewBinding(FbhyActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FbhyActivity_ViewBinding(final FbhyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field and method if the
    // id is absent under source, so a missing view fails at bind time rather than leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    // castView throws if the found view is not a LinearLayout (or subclass), again quoting the
    // field description.
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackClick = view;
    // A DebouncingOnClickListener drops further clicks on any debounced view until it re-enables
    // on the next main-thread post, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five listeners forward to the same onViewClicked, so the activity must tell the
        // views apart by the clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call with the same failure rules.
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.tvLeixing = Utils.findRequiredViewAsType(source, R.id.tv_leixing, "field 'tvLeixing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chanpinleixing, "field 'llChanpinleixing' and method 'onViewClicked'");
    target.llChanpinleixing = Utils.castView(view, R.id.ll_chanpinleixing, "field 'llChanpinleixing'", LinearLayout.class);
    llChanpinleixingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound as an EditText despite its prefix, so the layout element with this id must be an
    // EditText or a subclass.
    target.tvGongyingliang = Utils.findRequiredViewAsType(source, R.id.tv_gongyingliang, "field 'tvGongyingliang'", EditText.class);
    target.jiage = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'jiage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_guige, "field 'tvGuige' and method 'onViewClicked'");
    target.tvGuige = Utils.castView(view, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    tvGuigeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shengchanshang, "field 'tvShengchanshang' and method 'onViewClicked'");
    target.tvShengchanshang = Utils.castView(view, R.id.tv_shengchanshang, "field 'tvShengchanshang'", TextView.class);
    tvShengchanshangClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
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
    view = Utils.findRequiredView(source, R.id.btn_fabu, "field 'btnFabu' and method 'onViewClicked'");
    target.btnFabu = Utils.castView(view, R.id.btn_fabu, "field 'btnFabu'", Button.class);
    btnFabuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each lookup is independent, so binding this field after the button has no effect on the
    // result.
    target.etChanpinmingcheng = Utils.findRequiredViewAsType(source, R.id.et_chanpinmingcheng, "field 'etChanpinmingcheng'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FbhyActivity target = this.target;
    // Copying target to a local and nulling the field first means a repeated unbind throws here
    // instead of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these view fields gets null, so it must not run
    // after unbinding.
    target.llBack = null;
    target.rl1 = null;
    target.tvLeixing = null;
    target.llChanpinleixing = null;
    target.tvGongyingliang = null;
    target.jiage = null;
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
    target.etChanpinmingcheng = null;

    // Removing each listener drops the anonymous class that captured the final target, so these
    // views no longer keep the activity reachable.
    llBackClick.setOnClickListener(null);
    llBackClick = null;
    llChanpinleixingClick.setOnClickListener(null);
    llChanpinleixingClick = null;
    tvGuigeClick.setOnClickListener(null);
    tvGuigeClick = null;
    tvShengchanshangClick.setOnClickListener(null);
    tvShengchanshangClick = null;
    btnFabuClick.setOnClickListener(null);
    btnFabuClick = null;
  }
}
