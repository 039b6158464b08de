/*
 * Connects the views of an FbjrfwActivity layout to that activity's fields and routes clicks on
 * eight of them to its onViewClicked method. The constructor looks up each view by resource id
 * under a source view and casts it to the field's declared type. For the clickable ones it also
 * stores the view in a private field and attaches a debouncing listener. unbind reverses this: it
 * nulls every activity field, detaches each listener through the stored views, and drops its own
 * reference to the activity. The constructor runs once, after the layout exists, and unbind at
 * most once afterwards.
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

public class FbjrfwActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set by the constructor and cleared by unbind, whose null check turns a
   * second unbind into an exception.
   */
  private FbjrfwActivity target;

  /**
   * Each view that gets a click listener is kept here as well as in the activity, since unbind
   * nulls the activity fields first and still needs these references to remove the listeners.
   */
  private View view2131230937;

  private View view2131231188;

  private View view2131231235;

  private View view2131231174;

  private View view2131230775;

  private View view2131230969;

  private View view2131230944;

  private View view2131231225;

  @UiThread
  public FbjrfwActivity_ViewBinding(FbjrfwActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be present in the
    // activity's content; this constructor only works after setContentView, otherwise the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FbjrfwActivity_ViewBinding(final FbjrfwActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views take two steps, the untyped lookup into the shared local view and then the
    // cast, so that the same View object can be stored in its private field and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131230937 = view;
    // All eight listeners forward to the same onViewClicked, so that method has to tell the
    // sources apart by the clicked view, for example by its id; DebouncingOnClickListener drops a
    // click that arrives while an earlier debounced click is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views use the single-step typed lookup and get no private field, because
    // unbind has no listener to remove from them.
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_leixing, "field 'tvLeixing' and method 'onViewClicked'");
    target.tvLeixing = Utils.castView(view, R.id.tv_leixing, "field 'tvLeixing'", TextView.class);
    view2131231188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llChanpinleixing = Utils.findRequiredViewAsType(source, R.id.ll_chanpinleixing, "field 'llChanpinleixing'", LinearLayout.class);
    // Declared as EditText although the id begins with tv_, so the layout element must be an
    // EditText or the cast fails.
    target.tvGongyingliang = Utils.findRequiredViewAsType(source, R.id.tv_gongyingliang, "field 'tvGongyingliang'", EditText.class);
    target.jiage = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'jiage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view2131231235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTihuoshijian = Utils.findRequiredViewAsType(source, R.id.ll_tihuoshijian, "field 'llTihuoshijian'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_guige, "field 'tvGuige' and method 'onViewClicked'");
    target.tvGuige = Utils.castView(view, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    view2131231174 = view;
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
    view = Utils.findRequiredView(source, R.id.btn_fabu, "field 'btnFabu' and method 'onViewClicked'");
    target.btnFabu = Utils.castView(view, R.id.btn_fabu, "field 'btnFabu'", Button.class);
    view2131230775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etChanpinmingcheng = Utils.findRequiredViewAsType(source, R.id.et_chanpinmingcheng, "field 'etChanpinmingcheng'", EditText.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    // Here the LinearLayout itself, not a text view inside it, carries the listener.
    view = Utils.findRequiredView(source, R.id.ll_tihuoshijians, "field 'llTihuoshijians' and method 'onViewClicked'");
    target.llTihuoshijians = Utils.castView(view, R.id.ll_tihuoshijians, "field 'llTihuoshijians'", LinearLayout.class);
    view2131230969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFeilei = Utils.findRequiredViewAsType(source, R.id.tv_feilei, "field 'tvFeilei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fenlei, "field 'llFenlei' and method 'onViewClicked'");
    target.llFenlei = Utils.castView(view, R.id.ll_fenlei, "field 'llFenlei'", LinearLayout.class);
    view2131230944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the eight listener attachments; adding another clickable view means adding a
    // matching private field and clearing it in unbind.
    view = Utils.findRequiredView(source, R.id.tv_shengchanshang, "field 'tvShengchanshang' and method 'onViewClicked'");
    target.tvShengchanshang = Utils.castView(view, R.id.tv_shengchanshang, "field 'tvShengchanshang'", TextView.class);
    view2131231225 = view;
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
    // Reads and clears target before anything else, so a second call sees null and throws instead
    // of touching released views.
    FbjrfwActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields stops the activity from holding the views after unbind; reading
    // any of them afterwards gives null.
    target.llBack = null;
    target.rl1 = null;
    target.tvLeixing = null;
    target.llChanpinleixing = null;
    target.tvGongyingliang = null;
    target.jiage = null;
    target.tvTime = null;
    target.llTihuoshijian = null;
    target.tvGuige = null;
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
    target.tvTimes = null;
    target.llTihuoshijians = null;
    target.tvFeilei = null;
    target.llFenlei = null;
    target.tvShengchanshang = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which
    // captures the activity as target; every stored view field is non-null here because a
    // constructed binding has set all eight.
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131231188.setOnClickListener(null);
    view2131231188 = null;
    view2131231235.setOnClickListener(null);
    view2131231235 = null;
    view2131231174.setOnClickListener(null);
    view2131231174 = null;
    view2131230775.setOnClickListener(null);
    view2131230775 = null;
    view2131230969.setOnClickListener(null);
    view2131230969 = null;
    view2131230944.setOnClickListener(null);
    view2131230944 = null;
    view2131231225.setOnClickListener(null);
    view2131231225 = null;
  }
}
