/*
 * Connects WdxhxqActivity's annotated fields to views found under a root view, and routes clicks
 * on the back view and the shelf button to onViewClicked. The constructor fills every field and
 * keeps the two clickable views in their own fields. unbind later nulls the activity's references
 * and detaches exactly those two listeners. Binding and unbinding run on the UI thread, and unbind
 * may be called only once.
 */
package com.example.yxy.wuyanmei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yxy.wuyanmei.R;

public class WdxhxqActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind clears it, which is how a second unbind is detected.
   */
  private WdxhxqActivity target;

  /**
   * Back view, kept only so unbind can remove its click listener.
   */
  private View view2131230937;

  /**
   * Shelf button, kept for the same reason.
   */
  private View view2131230782;

  @UiThread
  public WdxhxqActivity_ViewBinding(WdxhxqActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WdxhxqActivity_ViewBinding(final WdxhxqActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing from the layout.
    // castView throws if the view is not a LinearLayout. Either way, a layout mismatch shows up at
    // bind time instead of as a null later.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131230937 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views need just a typed lookup, with no listener and no stored reference.
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tvProductName'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_deliveryTime, "field 'tvDeliveryTime'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvManufacturer = Utils.findRequiredViewAsType(source, R.id.tv_manufacturer, "field 'tvManufacturer'", TextView.class);
    target.tvSupply = Utils.findRequiredViewAsType(source, R.id.tv_supply, "field 'tvSupply'", TextView.class);
    target.tvCaloriePosition = Utils.findRequiredViewAsType(source, R.id.tv_caloriePosition, "field 'tvCaloriePosition'", TextView.class);
    target.tvMoisture = Utils.findRequiredViewAsType(source, R.id.tv_moisture, "field 'tvMoisture'", TextView.class);
    target.tvTotalSulphur = Utils.findRequiredViewAsType(source, R.id.tv_totalSulphur, "field 'tvTotalSulphur'", TextView.class);
    target.tvVolatiles = Utils.findRequiredViewAsType(source, R.id.tv_volatiles, "field 'tvVolatiles'", TextView.class);
    target.tvAsh = Utils.findRequiredViewAsType(source, R.id.tv_ash, "field 'tvAsh'", TextView.class);
    target.tvFixedCarbon = Utils.findRequiredViewAsType(source, R.id.tv_fixedCarbon, "field 'tvFixedCarbon'", TextView.class);
    target.tvGrindabilityIndex = Utils.findRequiredViewAsType(source, R.id.tv_grindabilityIndex, "field 'tvGrindabilityIndex'", TextView.class);
    target.tvAshFusibility = Utils.findRequiredViewAsType(source, R.id.tv_ashFusibility, "field 'tvAshFusibility'", TextView.class);
    target.tvPressureStrength = Utils.findRequiredViewAsType(source, R.id.tv_pressureStrength, "field 'tvPressureStrength'", TextView.class);
    target.tvFallingStrength = Utils.findRequiredViewAsType(source, R.id.tv_fallingStrength, "field 'tvFallingStrength'", TextView.class);
    target.tvApertureLimit = Utils.findRequiredViewAsType(source, R.id.tv_apertureLimit, "field 'tvApertureLimit'", TextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tv_contactNumber, "field 'tvContactNumber'", TextView.class);
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tv_QQ, "field 'tvQQ'", TextView.class);
    // The shelf button is bound the same way as the back view: required lookup, typed cast, stored
    // reference and a debounced listener.
    view = Utils.findRequiredView(source, R.id.btn_xiajia, "field 'btnXiajia' and method 'onViewClicked'");
    target.btnXiajia = Utils.castView(view, R.id.btn_xiajia, "field 'btnXiajia'", Button.class);
    view2131230782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WdxhxqActivity target = this.target;
    // target doubles as the bound flag. Null means the bindings were already cleared, so a second
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.llBack = null;
    target.tvProductName = null;
    target.tvDeliveryTime = null;
    target.tvSpecifications = null;
    target.tvPrice = null;
    target.tv1 = null;
    target.tvManufacturer = null;
    target.tvSupply = null;
    target.tvCaloriePosition = null;
    target.tvMoisture = null;
    target.tvTotalSulphur = null;
    target.tvVolatiles = null;
    target.tvAsh = null;
    target.tvFixedCarbon = null;
    target.tvGrindabilityIndex = null;
    target.tvAshFusibility = null;
    target.tvPressureStrength = null;
    target.tvFallingStrength = null;
    target.tvApertureLimit = null;
    target.tvContacts = null;
    target.tvContactNumber = null;
    target.tvQQ = null;
    target.btnXiajia = null;
    target.tvMark = null;

    // Each anonymous listener captures the activity, so removing the listeners stops the views
    // from holding the activity.
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
  }
}
