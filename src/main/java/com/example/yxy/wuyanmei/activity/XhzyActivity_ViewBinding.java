/*
 * Connects XhzyActivity's annotated fields to views in its layout. Four LinearLayouts (llBack,
 * llLeibie, llGuige, llJiage) forward clicks to the activity's single onViewClicked. The
 * RecyclerView, two more LinearLayouts and the SmartRefreshLayout are only looked up. Each
 * clickable view is kept in a field so unbind can remove its listener after nulling the activity's
 * references.
 */
package com.example.yxy.wuyanmei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yxy.wuyanmei.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XhzyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null target marks the bindings as gone.
   */
  private XhzyActivity target;

  private View view2131230937;

  private View view2131230957;

  private View view2131230947;

  private View view2131230952;

  @UiThread
  public XhzyActivity_ViewBinding(XhzyActivity target) {
    // Uses the window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XhzyActivity_ViewBinding(final XhzyActivity target, View source) {
    this.target = target;

    View view;
    // All four click targets share one handler, so onViewClicked must tell them apart by view id.
    // Each lookup throws at bind time if the id is missing or the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131230937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_leibie, "field 'llLeibie' and method 'onViewClicked'");
    target.llLeibie = Utils.castView(view, R.id.ll_leibie, "field 'llLeibie'", LinearLayout.class);
    view2131230957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guige, "field 'llGuige' and method 'onViewClicked'");
    target.llGuige = Utils.castView(view, R.id.ll_guige, "field 'llGuige'", LinearLayout.class);
    view2131230947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiage, "field 'llJiage' and method 'onViewClicked'");
    target.llJiage = Utils.castView(view, R.id.ll_jiage, "field 'llJiage'", LinearLayout.class);
    view2131230952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views get typed lookups only, with no listener and no stored reference.
    target.rvXianhuoziyuan = Utils.findRequiredViewAsType(source, R.id.rv_xianhuoziyuan, "field 'rvXianhuoziyuan'", RecyclerView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.llMeishuju = Utils.findRequiredViewAsType(source, R.id.ll_meishuju, "field 'llMeishuju'", LinearLayout.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XhzyActivity target = this.target;
    // A second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.llLeibie = null;
    target.llGuige = null;
    target.llJiage = null;
    target.rvXianhuoziyuan = null;
    target.llAll = null;
    target.llMeishuju = null;
    target.smart = null;

    // Removing the four listeners ends their hold on the activity, since each captured it when
    // bound.
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131230957.setOnClickListener(null);
    view2131230957 = null;
    view2131230947.setOnClickListener(null);
    view2131230947 = null;
    view2131230952.setOnClickListener(null);
    view2131230952 = null;
  }
}
