/*
 * Binds the views of a QgddxqActivity layout into that activity's fields, connects five clickable
 * views to its onViewClicked handlers, and undoes both in unbind. The constructor looks up each id
 * under a source view and writes the typed view into the matching field on target. It also keeps
 * its own reference to each clickable view so unbind can later detach the listeners. Call the
 * constructor once on the UI thread after the layout is in place, then call unbind exactly once; a
 * second unbind throws.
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

public class QgddxqActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind. Null means the bindings are already
   * cleared, and unbind checks for that to reject a second call.
   */
  private QgddxqActivity target;

  /**
   * These five fields keep only the views that got click listeners. unbind needs them to remove
   * those listeners. Plain text and layout fields need no copy here, because clearing the target's
   * field is enough for them.
   */
  private View view2131230937;

  private View view2131230773;

  private View view2131230777;

  private View view2131230963;

  private View view2131230808;

  @UiThread
  public QgddxqActivity_ViewBinding(QgddxqActivity target) {
    // Searches the whole window by using the decor view as the source. The activity's content must
    // already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QgddxqActivity_ViewBinding(final QgddxqActivity target, View source) {
    this.target = target;

    View view;
    // The untyped find is kept apart from the cast because the same View is used three ways: as
    // the typed field, as the saved listener holder, and as the view that gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131230937 = view;
    // DebouncingOnClickListener forwards a click to doClick and debounces rapid repeat clicks.
    // target is a final parameter so this anonymous class can capture it. The listener keeps a
    // reference to the activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so a single onViewClicked(View) can tell the back, contract,
        // sign and chat views apart by their ids.
        target.onViewClicked(p0);
      }
    });
    // The lookups that follow are independent of each other, so their order has no effect. Each
    // one only fills a field and attaches no listener.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGoumaishuliang = Utils.findRequiredViewAsType(source, R.id.tv_goumaishuliang, "field 'tvGoumaishuliang'", TextView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvGongingshang = Utils.findRequiredViewAsType(source, R.id.tv_gongingshang, "field 'tvGongingshang'", TextView.class);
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
    target.tvDingdanbianhao = Utils.findRequiredViewAsType(source, R.id.tv_dingdanbianhao, "field 'tvDingdanbianhao'", TextView.class);
    target.tvTijiaoshijian = Utils.findRequiredViewAsType(source, R.id.tv_tijiaoshijian, "field 'tvTijiaoshijian'", TextView.class);
    target.tvYiqianyue = Utils.findRequiredViewAsType(source, R.id.tv_yiqianyue, "field 'tvYiqianyue'", TextView.class);
    target.tvJiaoyiyuan = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyiyuan, "field 'tvJiaoyiyuan'", TextView.class);
    target.tvDianhua = Utils.findRequiredViewAsType(source, R.id.tv_dianhua, "field 'tvDianhua'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvGongyingshanggongsi = Utils.findRequiredViewAsType(source, R.id.tv_gongyingshanggongsi, "field 'tvGongyingshanggongsi'", TextView.class);
    target.tvGongyingliang = Utils.findRequiredViewAsType(source, R.id.tv_gongyingliang, "field 'tvGongyingliang'", TextView.class);
    target.tvBaojia = Utils.findRequiredViewAsType(source, R.id.tv_baojia, "field 'tvBaojia'", TextView.class);
    target.llYiqianyue = Utils.findRequiredViewAsType(source, R.id.ll_yiqianyue, "field 'llYiqianyue'", LinearLayout.class);
    target.tvYitijiao = Utils.findRequiredViewAsType(source, R.id.tv_yitijiao, "field 'tvYitijiao'", TextView.class);
    target.tvQiatanzhong = Utils.findRequiredViewAsType(source, R.id.tv_qiatanzhong, "field 'tvQiatanzhong'", TextView.class);
    target.tvDaiqianyue = Utils.findRequiredViewAsType(source, R.id.tv_daiqianyue, "field 'tvDaiqianyue'", TextView.class);
    // Uses the same pattern as ll_back: a required find, then a cast to Button, then a saved
    // reference, then a listener that calls the shared handler.
    view = Utils.findRequiredView(source, R.id.btn_dianzihetong, "field 'btnDianzihetong' and method 'onViewClicked'");
    target.btnDianzihetong = Utils.castView(view, R.id.btn_dianzihetong, "field 'btnDianzihetong'", Button.class);
    view2131230773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qianyue, "field 'btnQianyue' and method 'onViewClicked'");
    target.btnQianyue = Utils.castView(view, R.id.btn_qianyue, "field 'btnQianyue'", Button.class);
    view2131230777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPingtaijianjie = Utils.findRequiredViewAsType(source, R.id.tv_pingtaijianjie, "field 'tvPingtaijianjie'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llYitijiao = Utils.findRequiredViewAsType(source, R.id.ll_yitijiao, "field 'llYitijiao'", LinearLayout.class);
    target.llQiatan = Utils.findRequiredViewAsType(source, R.id.ll_qiatan, "field 'llQiatan'", LinearLayout.class);
    target.llDaiqianyue = Utils.findRequiredViewAsType(source, R.id.ll_daiqianyue, "field 'llDaiqianyue'", LinearLayout.class);
    target.tvQiatanJiaoyiyuan = Utils.findRequiredViewAsType(source, R.id.tv_qiatan_jiaoyiyuan, "field 'tvQiatanJiaoyiyuan'", TextView.class);
    // This is the only clickable view in this run of lookups. The views around it are plain
    // fields.
    view = Utils.findRequiredView(source, R.id.ll_qiatan_jiaotan, "field 'llQiatanJiaotan' and method 'onViewClicked'");
    target.llQiatanJiaotan = Utils.castView(view, R.id.ll_qiatan_jiaotan, "field 'llQiatanJiaotan'", LinearLayout.class);
    view2131230963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQiatanPhone = Utils.findRequiredViewAsType(source, R.id.tv_qiatan_phone, "field 'tvQiatanPhone'", TextView.class);
    target.tvQiatanQq = Utils.findRequiredViewAsType(source, R.id.tv_qiatan_qq, "field 'tvQiatanQq'", TextView.class);
    target.tvQiatanGonghuoshanggongsi = Utils.findRequiredViewAsType(source, R.id.tv_qiatan_gonghuoshanggongsi, "field 'tvQiatanGonghuoshanggongsi'", TextView.class);
    target.tvQiatanGongyngliang = Utils.findRequiredViewAsType(source, R.id.tv_qiatan_gongyngliang, "field 'tvQiatanGongyngliang'", TextView.class);
    target.tvDaiqianJiaoyiyuan = Utils.findRequiredViewAsType(source, R.id.tv_daiqian_jiaoyiyuan, "field 'tvDaiqianJiaoyiyuan'", TextView.class);
    // The description names the method twice because two handler methods are bound to this one id.
    // The text only appears in error messages.
    view = Utils.findRequiredView(source, R.id.daiqian_jiaotan, "field 'daiqianJiaotan', method 'onViewClicked', and method 'onViewClicked'");
    target.daiqianJiaotan = Utils.castView(view, R.id.daiqian_jiaotan, "field 'daiqianJiaotan'", LinearLayout.class);
    view2131230808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One click runs both overloads, the View-taking one first and then the no-argument one.
        // Swapping these two lines changes which handler acts first.
        target.onViewClicked(p0);
        // This no-argument call receives no view, so this handler cannot tell which view was
        // clicked.
        target.onViewClicked();
      }
    });
    target.daiqianDianhua = Utils.findRequiredViewAsType(source, R.id.daiqian_dianhua, "field 'daiqianDianhua'", TextView.class);
    target.daiqianQq = Utils.findRequiredViewAsType(source, R.id.daiqian_qq, "field 'daiqianQq'", TextView.class);
    target.daiqianGongyingshanggongsi = Utils.findRequiredViewAsType(source, R.id.daiqian_gongyingshanggongsi, "field 'daiqianGongyingshanggongsi'", TextView.class);
    target.daiqianGongyingliang = Utils.findRequiredViewAsType(source, R.id.daiqian_gongyingliang, "field 'daiqianGongyingliang'", TextView.class);
    target.daiqianPrice = Utils.findRequiredViewAsType(source, R.id.daiqian_price, "field 'daiqianPrice'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    // This is the last lookup. Once the constructor returns, every field assigned above is
    // non-null, because a missing view throws instead of leaving null.
    target.yiqianyueJiaotan = Utils.findRequiredViewAsType(source, R.id.yiqianyue_jiaotan, "field 'yiqianyueJiaotan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keeps the target in a local so its fields can still be cleared after this.target is nulled.
    QgddxqActivity target = this.target;
    // A null target can only come from an earlier unbind, because both constructors dereference
    // target and would fail before storing a null one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, so they are not kept
    // alive through the activity after unbinding.
    target.llBack = null;
    target.tvTime = null;
    target.tvGoumaishuliang = null;
    target.tvGuige = null;
    target.tvPrice = null;
    target.tv1 = null;
    target.tvGongingshang = null;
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
    target.tvDingdanbianhao = null;
    target.tvTijiaoshijian = null;
    target.tvYiqianyue = null;
    target.tvJiaoyiyuan = null;
    target.tvDianhua = null;
    target.tvQq = null;
    target.tvGongyingshanggongsi = null;
    target.tvGongyingliang = null;
    target.tvBaojia = null;
    target.llYiqianyue = null;
    target.tvYitijiao = null;
    target.tvQiatanzhong = null;
    target.tvDaiqianyue = null;
    target.btnDianzihetong = null;
    target.btnQianyue = null;
    target.tvPingtaijianjie = null;
    target.tvName = null;
    target.llYitijiao = null;
    target.llQiatan = null;
    target.llDaiqianyue = null;
    target.tvQiatanJiaoyiyuan = null;
    target.llQiatanJiaotan = null;
    target.tvQiatanPhone = null;
    target.tvQiatanQq = null;
    target.tvQiatanGonghuoshanggongsi = null;
    target.tvQiatanGongyngliang = null;
    target.tvDaiqianJiaoyiyuan = null;
    target.daiqianJiaotan = null;
    target.daiqianDianhua = null;
    target.daiqianQq = null;
    target.daiqianGongyingshanggongsi = null;
    target.daiqianGongyingliang = null;
    target.daiqianPrice = null;
    target.ll1 = null;
    target.yiqianyueJiaotan = null;

    // The listener is removed before the reference is dropped, which breaks the
    // view-to-listener-to-activity chain. No null check is needed, because the constructor set all
    // five fields or threw.
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131230773.setOnClickListener(null);
    view2131230773 = null;
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
    // Clearing this listener also stops both handler calls wired to daiqian_jiaotan.
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
  }
}
