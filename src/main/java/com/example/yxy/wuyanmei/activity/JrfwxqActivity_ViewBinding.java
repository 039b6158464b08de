/*
 * Binds the detail screen's views into the fields of a JrfwxqActivity and wires its five clickable
 * views to that activity's click handler, using ButterKnife helpers. The constructor looks up each
 * required id under a root view, casts it to the field's type and assigns it. Only the clickable
 * views are also kept here, so that unbind can later clear both the activity's fields and those
 * listeners. Bind once after the layout is set, then call unbind once; a second unbind throws.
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

public class JrfwxqActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. Unbind sets it to null, and that null is what marks
   * the bindings as cleared.
   */
  private JrfwxqActivity target;

  /**
   * References are kept only for views that got a click listener, so unbind can detach those
   * listeners. Views that are only assigned to fields are not stored here.
   */
  private View llBackView;

  private View tvShoucangView;

  private View llCallView;

  private View llQqView;

  private View btnQiatanView;

  @UiThread
  public JrfwxqActivity_ViewBinding(JrfwxqActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    // The layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JrfwxqActivity_ViewBinding(final JrfwxqActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the message names
    // the field and method. castView throws when the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops rapid repeat clicks. Every clickable view forwards to the same
    // onViewClicked(View) and passes the clicked view, so the activity has to tell the views apart
    // by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shoucang, "field 'tvShoucang' and method 'onViewClicked'");
    target.tvShoucang = Utils.castView(view, R.id.tv_shoucang, "field 'tvShoucang'", TextView.class);
    tvShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. It is used for views with
    // no click handler, so no extra reference to them is kept.
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tvProductName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLeibie = Utils.findRequiredViewAsType(source, R.id.tv_leibie, "field 'tvLeibie'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvManufacturer = Utils.findRequiredViewAsType(source, R.id.tv_manufacturer, "field 'tvManufacturer'", TextView.class);
    target.tvSupply = Utils.findRequiredViewAsType(source, R.id.tv_supply, "field 'tvSupply'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_deliveryTime, "field 'tvDeliveryTime'", TextView.class);
    target.tvReliang = Utils.findRequiredViewAsType(source, R.id.tv_reliang, "field 'tvReliang'", TextView.class);
    target.tvQuanshuifen = Utils.findRequiredViewAsType(source, R.id.tv_quanshuifen, "field 'tvQuanshuifen'", TextView.class);
    target.tvQuanliu = Utils.findRequiredViewAsType(source, R.id.tv_quanliu, "field 'tvQuanliu'", TextView.class);
    target.tvHuifaxing = Utils.findRequiredViewAsType(source, R.id.tv_huifaxing, "field 'tvHuifaxing'", TextView.class);
    target.tvHuifen = Utils.findRequiredViewAsType(source, R.id.tv_huifen, "field 'tvHuifen'", TextView.class);
    target.tvGudingtan = Utils.findRequiredViewAsType(source, R.id.tv_gudingtan, "field 'tvGudingtan'", TextView.class);
    target.kemozhishu = Utils.findRequiredViewAsType(source, R.id.kemozhishu, "field 'kemozhishu'", TextView.class);
    target.tvHuirong = Utils.findRequiredViewAsType(source, R.id.tv_huirong, "field 'tvHuirong'", TextView.class);
    target.tvLengya = Utils.findRequiredViewAsType(source, R.id.tv_lengya, "field 'tvLengya'", TextView.class);
    target.tvLuoxia = Utils.findRequiredViewAsType(source, R.id.tv_luoxia, "field 'tvLuoxia'", TextView.class);
    target.tvKongjing = Utils.findRequiredViewAsType(source, R.id.tv_kongjing, "field 'tvKongjing'", TextView.class);
    target.goumaixuzhi = Utils.findRequiredViewAsType(source, R.id.goumaixuzhi, "field 'goumaixuzhi'", TextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tv_contactNumber, "field 'tvContactNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onViewClicked'");
    target.llCall = Utils.castView(view, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    llCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tv_QQ, "field 'tvQQ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onViewClicked'");
    target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    llQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etShuliang = Utils.findRequiredViewAsType(source, R.id.et_shuliang, "field 'etShuliang'", EditText.class);
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'etBeizhu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_qiatan, "field 'btnQiatan' and method 'onViewClicked'");
    // The view is cast to TextView, so any TextView subclass in the layout, such as a Button,
    // satisfies the binding.
    target.btnQiatan = Utils.castView(view, R.id.btn_qiatan, "field 'btnQiatan'", TextView.class);
    btnQiatanView = view;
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
    // The target is copied to a local and the field is cleared first, so a second call sees null
    // and throws instead of clearing twice.
    JrfwxqActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity holding no view references after unbinding.
    target.llBack = null;
    target.tvShoucang = null;
    target.rl1 = null;
    target.tvProductName = null;
    target.tvTime = null;
    target.tvLeibie = null;
    target.tvSpecifications = null;
    target.tvPrice = null;
    target.tv1 = null;
    target.tvManufacturer = null;
    target.tvSupply = null;
    target.tvDeliveryTime = null;
    target.tvReliang = null;
    target.tvQuanshuifen = null;
    target.tvQuanliu = null;
    target.tvHuifaxing = null;
    target.tvHuifen = null;
    target.tvGudingtan = null;
    target.kemozhishu = null;
    target.tvHuirong = null;
    target.tvLengya = null;
    target.tvLuoxia = null;
    target.tvKongjing = null;
    target.goumaixuzhi = null;
    target.tvContacts = null;
    target.tvContactNumber = null;
    target.llCall = null;
    target.tvQQ = null;
    target.llQq = null;
    target.etShuliang = null;
    target.etBeizhu = null;
    target.btnQiatan = null;

    // Each anonymous listener captures the final target parameter. Clearing the listeners through
    // the kept views releases that reference to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvShoucangView.setOnClickListener(null);
    tvShoucangView = null;
    llCallView.setOnClickListener(null);
    llCallView = null;
    llQqView.setOnClickListener(null);
    llQqView = null;
    btnQiatanView.setOnClickListener(null);
    btnQiatanView = null;
  }
}
