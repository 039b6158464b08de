/*
 * Connects an MtzsActivity to its layout. The constructor looks up each required view by id in the
 * source view, casts it and stores it in the activity's fields. The back row, the two selector
 * rows and the three buttons each get a debouncing click listener that passes the clicked view on
 * to target.onViewClicked. Those six clickable views are also kept in this object's own fields so
 * unbind can detach their listeners. unbind clears everything once; a second call throws because
 * target is already null.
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
import com.github.mikephil.charting.charts.LineChart;

public class MtzsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared by unbind, which uses null
   * to detect a repeated call.
   */
  private MtzsActivity target;

  /**
   * Keeps the back row so unbind can remove the listener set on it; the next five fields do the
   * same for the other clickable views.
   */
  private View view2131230937;

  private View view2131230956;

  private View view2131230960;

  private View view2131230783;

  private View view2131230770;

  private View view2131230772;

  @UiThread
  public MtzsActivity_ViewBinding(MtzsActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity window;
    // the content view must already be set or the required lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MtzsActivity_ViewBinding(final MtzsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with the description string naming the field
    // and method, so a layout missing any of these ids stops binding here.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131230937 = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call the same method with the clicked view, so onViewClicked
        // must tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener, so no copy is kept here and unbind only nulls the
    // activity's reference.
    target.tvKuaimei = Utils.findRequiredViewAsType(source, R.id.tv_kuaimei, "field 'tvKuaimei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_kuaimei, "field 'llKuaimei' and method 'onViewClicked'");
    target.llKuaimei = Utils.castView(view, R.id.ll_kuaimei, "field 'llKuaimei'", LinearLayout.class);
    view2131230956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMomei = Utils.findRequiredViewAsType(source, R.id.tv_momei, "field 'tvMomei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_momei, "field 'llMomei' and method 'onViewClicked'");
    target.llMomei = Utils.castView(view, R.id.ll_momei, "field 'llMomei'", LinearLayout.class);
    view2131230960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kuaimei = Utils.findRequiredViewAsType(source, R.id.kuaimei, "field 'kuaimei'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.zhishu = Utils.findRequiredViewAsType(source, R.id.zhishu, "field 'zhishu'", TextView.class);
    target.zhangfu = Utils.findRequiredViewAsType(source, R.id.zhangfu, "field 'zhangfu'", TextView.class);
    target.llHong = Utils.findRequiredViewAsType(source, R.id.ll_hong, "field 'llHong'", LinearLayout.class);
    target.kuaimei1 = Utils.findRequiredViewAsType(source, R.id.kuaimei1, "field 'kuaimei1'", TextView.class);
    target.tvShijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tvShijian'", TextView.class);
    target.tvBenqizhishu = Utils.findRequiredViewAsType(source, R.id.tv_benqizhishu, "field 'tvBenqizhishu'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tv_contact_number, "field 'tvContactNumber'", TextView.class);
    // The view under this id must be a LineChart; any other type fails in the cast with the given
    // description.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
    // The three buttons are bound like the rows: looked up, cast, stored here and given a
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.btn_yiyue, "field 'btnYiyue' and method 'onViewClicked'");
    target.btnYiyue = Utils.castView(view, R.id.btn_yiyue, "field 'btnYiyue'", Button.class);
    view2131230783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_anyue, "field 'btnAnyue' and method 'onViewClicked'");
    target.btnAnyue = Utils.castView(view, R.id.btn_anyue, "field 'btnAnyue'", Button.class);
    view2131230770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bannian, "field 'btnBannian' and method 'onViewClicked'");
    target.btnBannian = Utils.castView(view, R.id.btn_bannian, "field 'btnBannian'", Button.class);
    view2131230772 = view;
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
    MtzsActivity target = this.target;
    // Guards against a second unbind, since every field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even a failure further down leaves this binding
    // marked as cleared.
    this.target = null;

    // Nulling the activity's fields drops its references to the views once the binding ends.
    target.llBack = null;
    target.tvKuaimei = null;
    target.llKuaimei = null;
    target.tvMomei = null;
    target.llMomei = null;
    target.kuaimei = null;
    target.time = null;
    target.zhishu = null;
    target.zhangfu = null;
    target.llHong = null;
    target.kuaimei1 = null;
    target.tvShijian = null;
    target.tvBenqizhishu = null;
    target.tvContactNumber = null;
    target.mChart = null;
    target.btnYiyue = null;
    target.btnAnyue = null;
    target.btnBannian = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // holds the activity.
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131230956.setOnClickListener(null);
    view2131230956 = null;
    view2131230960.setOnClickListener(null);
    view2131230960 = null;
    view2131230783.setOnClickListener(null);
    view2131230783 = null;
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131230772.setOnClickListener(null);
    view2131230772 = null;
  }
}
