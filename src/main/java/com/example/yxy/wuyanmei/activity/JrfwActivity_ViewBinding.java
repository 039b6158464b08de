/*
 * Looks up the views of a JrfwActivity's layout by resource id, stores them in the activity's
 * fields, and sends clicks on five of them to the activity's single onViewClicked handler. The
 * two-argument constructor does every lookup at once and throws if any required view is missing or
 * has the wrong type. Each clickable view is also kept in a field of this object, so unbind can
 * still reach it after the activity's own references are nulled. unbind clears every field and
 * removes those five listeners, and may be called only once per binding.
 */
package com.example.yxy.wuyanmei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yxy.wuyanmei.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JrfwActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null in unbind, which is how a second unbind call is
   * detected.
   */
  private JrfwActivity target;

  /**
   * Each of these five fields holds one clickable view so that its listener can be detached in
   * unbind.
   */
  private View view2131230937;

  private View view2131230957;

  private View view2131230947;

  private View view2131230952;

  private View view2131231043;

  @UiThread
  public JrfwActivity_ViewBinding(JrfwActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JrfwActivity_ViewBinding(final JrfwActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131230937 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this handler, and the activity tells them apart by the view
        // passed in, for example ll_leibie versus ll_jiage.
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
    // These views get a typed lookup with no listener, so this object keeps no reference to them.
    target.rvJinrongfuwu = Utils.findRequiredViewAsType(source, R.id.rv_jinrongfuwu, "field 'rvJinrongfuwu'", RecyclerView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.tvLeibie = Utils.findRequiredViewAsType(source, R.id.tv_leibie, "field 'tvLeibie'", TextView.class);
    target.ivLeibiexia = Utils.findRequiredViewAsType(source, R.id.iv_leibiexia, "field 'ivLeibiexia'", ImageView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    target.ivGuigexia = Utils.findRequiredViewAsType(source, R.id.iv_guigexia, "field 'ivGuigexia'", ImageView.class);
    target.tvJiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tvJiage'", TextView.class);
    target.ivJiagexia = Utils.findRequiredViewAsType(source, R.id.iv_jiagexia, "field 'ivJiagexia'", ImageView.class);
    target.llMeishuju = Utils.findRequiredViewAsType(source, R.id.ll_meishuju, "field 'llMeishuju'", LinearLayout.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.rvJinrongTitle = Utils.findRequiredViewAsType(source, R.id.rv_jinrong_title, "field 'rvJinrongTitle'", RecyclerView.class);
    // rl_xiaolei follows the same find, cast, keep and listen pattern as the four views above, and
    // fills the fifth kept reference.
    view = Utils.findRequiredView(source, R.id.rl_xiaolei, "field 'rlXiaolei' and method 'onViewClicked'");
    target.rlXiaolei = Utils.castView(view, R.id.rl_xiaolei, "field 'rlXiaolei'", RelativeLayout.class);
    view2131231043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXiaolei = Utils.findRequiredViewAsType(source, R.id.tv_xiaolei, "field 'tvXiaolei'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JrfwActivity target = this.target;
    // Because target is cleared before anything else, a second call fails here instead of working
    // on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.llLeibie = null;
    target.llGuige = null;
    target.llJiage = null;
    target.rvJinrongfuwu = null;
    target.llAll = null;
    target.tvLeibie = null;
    target.ivLeibiexia = null;
    target.tvGuige = null;
    target.ivGuigexia = null;
    target.tvJiage = null;
    target.ivJiagexia = null;
    target.llMeishuju = null;
    target.smart = null;
    target.rvJinrongTitle = null;
    target.rlXiaolei = null;
    target.tvXiaolei = null;

    // Removing the listeners drops the anonymous handlers' captured reference to the activity,
    // which would otherwise stay reachable through these views.
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131230957.setOnClickListener(null);
    view2131230957 = null;
    view2131230947.setOnClickListener(null);
    view2131230947 = null;
    view2131230952.setOnClickListener(null);
    view2131230952 = null;
    view2131231043.setOnClickListener(null);
    view2131231043 = null;
  }
}
