/*
 * Connects a QgddActivity to its layout by looking up the back row, list, refresh layout, title
 * and empty-state view by id and storing them in the activity's fields. Only the back row gets a
 * listener, a debouncing one that calls the activity's onViewClicked with no arguments. That view
 * is kept here so unbind can remove the listener. unbind nulls the fields and detaches the
 * listener, and throws if called a second time.
 */
package com.example.yxy.wuyanmei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yxy.wuyanmei.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QgddActivity_ViewBinding implements Unbinder {
  private QgddActivity target;

  private View view2131230937;

  @UiThread
  public QgddActivity_ViewBinding(QgddActivity target) {
    // Searches the whole window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QgddActivity_ViewBinding(final QgddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131230937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The call takes no arguments to match the activity's onViewClicked, which takes no view.
        target.onViewClicked();
      }
    });
    target.rvQiugoudingdan = Utils.findRequiredViewAsType(source, R.id.rv_qiugoudingdan, "field 'rvQiugoudingdan'", RecyclerView.class);
    // The view under this id must be a SmartRefreshLayout or the cast fails with the given
    // description.
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llMeishuju = Utils.findRequiredViewAsType(source, R.id.ll_meishuju, "field 'llMeishuju'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QgddActivity target = this.target;
    // A second unbind throws here instead of nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.rvQiugoudingdan = null;
    target.smart = null;
    target.tvTitle = null;
    target.llMeishuju = null;

    // Detaches the listener so the back row no longer refers to the anonymous listener, which
    // holds the activity.
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
  }
}
