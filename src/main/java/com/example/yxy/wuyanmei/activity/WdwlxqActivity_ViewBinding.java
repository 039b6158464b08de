/*
 * Binds the views of a WdwlxqActivity layout to that activity's fields, and sends clicks on its
 * back area and its btn_xiajia button to the activity's onViewClicked(View). The constructor finds
 * each view under a source view and casts it to the field's type. It also keeps the two clickable
 * views in its own fields. unbind nulls the activity's fields and detaches those two listeners,
 * and it may run only once.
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

public class WdwlxqActivity_ViewBinding implements Unbinder {
  private WdwlxqActivity target;

  private View view2131230937;

  private View view2131230782;

  @UiThread
  public WdwlxqActivity_ViewBinding(WdwlxqActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WdwlxqActivity_ViewBinding(final WdwlxqActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, naming the field and method in its
    // message; the view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131230937 = view;
    // The debouncing listener ignores repeat clicks that come too quickly. The clicked view is
    // passed on because this view and btnXiajia share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup throws if the id is absent or the view is not a TextView.
    target.tvStartEnd = Utils.findRequiredViewAsType(source, R.id.tv_start_end, "field 'tvStartEnd'", TextView.class);
    target.tvCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_creat_time, "field 'tvCreatTime'", TextView.class);
    target.tvCarLength = Utils.findRequiredViewAsType(source, R.id.tv_car_length, "field 'tvCarLength'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvProductTypeName = Utils.findRequiredViewAsType(source, R.id.tv_product_type_name, "field 'tvProductTypeName'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_load_time, "field 'tvLoadTime'", TextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tv_contact_number, "field 'tvContactNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_xiajia, "field 'btnXiajia' and method 'onViewClicked'");
    target.btnXiajia = Utils.castView(view, R.id.btn_xiajia, "field 'btnXiajia'", Button.class);
    view2131230782 = view;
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
    WdwlxqActivity target = this.target;
    // Rejects a second unbind; target is cleared first, so any later call fails this check.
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
    target.btnXiajia = null;

    // The listeners hold the activity through the captured target, so they are removed before the
    // view references are dropped.
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
  }
}
