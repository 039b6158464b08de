/*
 * Connects FhwlxqActivity's fields to views found by id and sends clicks on the back view to its
 * no-argument onViewClicked. The constructor binds the back view and ten text views, each
 * required, so an id absent from the layout fails at bind time. unbind clears them all and the
 * click listener, and may run only once.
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

public class FhwlxqActivity_ViewBinding implements Unbinder {
  private FhwlxqActivity target;

  private View llBackView;

  @UiThread
  public FhwlxqActivity_ViewBinding(FhwlxqActivity target) {
    // Binds against the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FhwlxqActivity_ViewBinding(final FhwlxqActivity target, View source) {
    this.target = target;

    View view;
    // Found first as a plain View so it can take both the field and the click listener before
    // being cast.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // Stored so unbind can detach the listener.
    llBackView = view;
    // Debouncing drops a second click arriving right after the first, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no View, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType fails if the id is absent or the view is not a TextView.
    target.tvStartEnd = Utils.findRequiredViewAsType(source, R.id.tv_start_end, "field 'tvStartEnd'", TextView.class);
    target.tvCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_creat_time, "field 'tvCreatTime'", TextView.class);
    target.tvCarLength = Utils.findRequiredViewAsType(source, R.id.tv_car_length, "field 'tvCarLength'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvProductTypeName = Utils.findRequiredViewAsType(source, R.id.tv_product_type_name, "field 'tvProductTypeName'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_load_time, "field 'tvLoadTime'", TextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tv_contact_number, "field 'tvContactNumber'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FhwlxqActivity target = this.target;
    // Guards against a second call after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvStartEnd = null;
    target.tvCreatTime = null;
    target.tvCarLength = null;
    target.tvFreight = null;
    target.tvProductTypeName = null;
    target.tvWeight = null;
    target.tvLoadTime = null;
    target.tvContacts = null;
    target.tvContactNumber = null;
    target.tvRemark = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
