/*
 * Wires an SdqgxqActivity to its layout: it finds each required view under a root view, casts it
 * to the field's type and assigns it to the activity. Two of those views, the back row and the
 * collect label, also get debounced click listeners that call the activity's onViewClicked, which
 * tells them apart by view id. These two views are also held in this object's own fields so unbind
 * can later remove their listeners. unbind nulls the activity's bound fields and detaches the
 * listeners, and throws if it is called again.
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

public class SdqgxqActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so null means the bindings were already cleared.
   */
  private SdqgxqActivity target;

  /**
   * Kept only so unbind can detach the back row's click listener.
   */
  private View view2131230937;

  /**
   * Kept only so unbind can detach the collect label's click listener.
   */
  private View view2131231229;

  @UiThread
  public SdqgxqActivity_ViewBinding(SdqgxqActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SdqgxqActivity_ViewBinding(final SdqgxqActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the hierarchy; the text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131230937 = view;
    // Debouncing filters rapid repeated clicks, so a double tap on back or collect leads to one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The collect label is both a bound field, whose text the activity changes, and a click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_shoucang, "field 'tvShoucang' and method 'onViewClicked'");
    target.tvShoucang = Utils.castView(view, R.id.tv_shoucang, "field 'tvShoucang'", TextView.class);
    view2131231229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining text views only display data, so they are found and cast in one step and no
    // reference is kept here.
    target.tvProductSubclassUserid = Utils.findRequiredViewAsType(source, R.id.tv_productSubclassUserid, "field 'tvProductSubclassUserid'", TextView.class);
    target.tvCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_creatTime, "field 'tvCreatTime'", TextView.class);
    target.tvPurchaseQuantity = Utils.findRequiredViewAsType(source, R.id.tv_purchaseQuantity, "field 'tvPurchaseQuantity'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    target.tvExpectedPrice = Utils.findRequiredViewAsType(source, R.id.tv_expectedPrice, "field 'tvExpectedPrice'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvManufacturer = Utils.findRequiredViewAsType(source, R.id.tv_manufacturer, "field 'tvManufacturer'", TextView.class);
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
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", TextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tv_contactNumber, "field 'tvContactNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SdqgxqActivity target = this.target;
    // A repeated unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    // Nulling the activity's view fields keeps the activity from holding views that are no longer
    // bound.
    target.llBack = null;
    target.tvShoucang = null;
    target.tvProductSubclassUserid = null;
    target.tvCreatTime = null;
    target.tvPurchaseQuantity = null;
    target.tvSpecifications = null;
    target.tvExpectedPrice = null;
    target.tv1 = null;
    target.tvManufacturer = null;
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
    target.remarks = null;
    target.tvContacts = null;
    target.tvContactNumber = null;

    // Detaching the listeners drops their references to the activity; the stored views are then
    // released.
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131231229.setOnClickListener(null);
    view2131231229 = null;
  }
}
