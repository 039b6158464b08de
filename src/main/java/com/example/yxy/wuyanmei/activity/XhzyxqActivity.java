/*
 * Shows one spot-supply source and hosts the static helpers that JrfwxqActivity shares: loading a
 * source's detail, toggling its collection, dialing, opening a QQ chat and entrusting a
 * negotiation. onCreate takes the id from the "xianhuoziyuan" extra, and loadDetail posts it with
 * the stored userUuid. The productDetails map then goes to show, which fills the views and records
 * the collection cid. Clicks feed id and cid into the helpers, whose OkGo callbacks change views
 * only when the reply's code is "0" and otherwise toast the server's msg. The cid field is the
 * state shared by show, the collect toggle and its callbacks.
 */
package com.example.yxy.wuyanmei.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.adapter.XianhuoziyuanAdapter;
import com.example.yxy.wuyanmei.activity.util.SPUtils;
import com.example.yxy.wuyanmei.activity.util.StatusBarUtil;
import com.example.yxy.wuyanmei.activity.util.TimeUtil;
import com.example.yxy.wuyanmei.activity.util.ToastUtils;
import com.example.yxy.wuyanmei.activity.view.LoadingDialog;
import com.litesuits.orm.db.impl.CascadeSQLiteImpl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.ParseException;
import java.util.Date;
import java.util.Map;

/**
 * 现货资源详情: one spot-supply source (extra "xianhuoziyuan" = source id), with collect, call,
 * QQ and entrust (委托洽谈).
 */
public class XhzyxqActivity extends AppCompatActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_shoucang)
    TextView tvShoucang;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.tv_productName)
    TextView tvProductName;
    @BindView(R.id.tv_deliveryTime)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_goumaishuliang)
    TextView tvGoumaishuliang;
    @BindView(R.id.tv_specifications)
    TextView tvSpecifications;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_manufacturer)
    TextView tvManufacturer;
    @BindView(R.id.tv_reliang)
    TextView tvReliang;
    @BindView(R.id.tv_quanshuifen)
    TextView tvQuanshuifen;
    @BindView(R.id.tv_quanliu)
    TextView tvQuanliu;
    @BindView(R.id.tv_huifaxing)
    TextView tvHuifaxing;
    @BindView(R.id.tv_huifen)
    TextView tvHuifen;
    @BindView(R.id.tv_gudingtan)
    TextView tvGudingtan;
    @BindView(R.id.kemozhishu)
    TextView kemozhishu;
    @BindView(R.id.tv_huirong)
    TextView tvHuirong;
    @BindView(R.id.tv_lengya)
    TextView tvLengya;
    @BindView(R.id.tv_luoxia)
    TextView tvLuoxia;
    @BindView(R.id.tv_kongjing)
    TextView tvKongjing;
    @BindView(R.id.tv_yaoqiu)
    TextView tvYaoqiu;
    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    @BindView(R.id.tv_contactNumber)
    TextView tvContactNumber;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.tv_QQ)
    TextView tvQQ;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.btn_weituo)
    Button btnWeituo;

    /**
     * Source id from the "xianhuoziyuan" extra, used by the detail, collection and entrust
     * requests.
     */
    private String id;
    /** The cid of this user's collection of the source, or "0" when it is not collected. */
    private String cid = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must precede setContentView, since window features cannot be requested after the
        // content is installed.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_xhzyxq);
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        // Shouyefragment passes the source id under this key, which differs from the "id" key
        // JrfwxqActivity reads.
        id = getIntent().getStringExtra("xianhuoziyuan");
        loadDetail(this, id, new DetailListener() {
            @Override
            public void onDetail(Map<Object, String> map) {
                show(map);
            }
        });
    }

    private void show(Map<Object, String> map) {
        tvProductName.setText(map.get("productName"));
        // The creation time, not a delivery date, fills tvDeliveryTime in TimeUtil's relative
        // form. A missing value leaves the view as it is, and a parse failure only prints a stack
        // trace.
        String createTime = map.get("createTime");
        if (createTime != null) {
            try {
                Date date = XianhuoziyuanAdapter.stringToDate(createTime, "yyyy-MM-dd HH:mm:ss");
                tvDeliveryTime.setText(TimeUtil.getTimeFormatText(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The quantity shows supply with 吨 appended, e.g. "30" becomes "30吨".
        tvGoumaishuliang.setText(map.get("supply") + "吨");
        tvSpecifications.setText(map.get("specifications"));
        tvPrice.setText(map.get("price"));
        tvManufacturer.setText(map.get("manufacturer"));
        tvReliang.setText(map.get("caloriePosition"));
        tvQuanshuifen.setText(map.get("moisture"));
        tvQuanliu.setText(map.get("totalSulphur"));
        tvHuifaxing.setText(map.get("volatiles"));
        tvHuifen.setText(map.get("ash"));
        tvGudingtan.setText(map.get("fixedCarbon"));
        kemozhishu.setText(map.get("grindabilityIndex"));
        tvHuirong.setText(map.get("ashFusibility"));
        tvLengya.setText(map.get("pressureStrength"));
        tvLuoxia.setText(map.get("fallingStrength"));
        tvKongjing.setText(map.get("apertureLimit"));
        tvYaoqiu.setText(map.get("notice"));
        tvContacts.setText(map.get("sys_username"));
        tvContactNumber.setText(map.get("sys_mobile"));
        tvQQ.setText(map.get("sys_qq"));
        // "0" means not collected and shows 收藏. Any other value is the id of the user's
        // collection, which a later removal sends back, and shows 取消收藏.
        cid = map.get("collection");
        tvShoucang.setText("0".equals(cid) ? "收藏" : "取消收藏");
        // A source reported as already entrusted gets its button disabled as soon as the detail is
        // shown.
        if ("1".equals(map.get("is_entrust"))) {
            showEntrusted(btnWeituo);
        }
    }

    /** Marks the entrust button as done, in the lists' colours. */
    static void showEntrusted(TextView button) {
        button.setText("已委托");
        // parseColor reads the #RRGGBB string as an opaque colour.
        button.setBackgroundColor(Color.parseColor("#BE1F2E"));
        // Disabling the button stops a second entrust request from this screen, whether after a
        // successful entrust or when the detail reports one.
        button.setEnabled(false);
    }

    /** Whether a QQ client is installed, asked of the package manager. */
    public static boolean isQQClientAvailable(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // that exception is the only path to false.
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_shoucang, R.id.ll_call, R.id.ll_qq, R.id.btn_weituo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_shoucang:
                // shoucang decides add or remove from the cid passed here. Its callbacks then set
                // cid to "0" or to the new id, so the next click goes the other way.
                shoucang(this, id, cid, new Runnable() {
                    @Override
                    public void run() {
                        cid = "0";
                        tvShoucang.setText("收藏");
                    }
                }, new CidListener() {
                    @Override
                    public void onCid(String newCid) {
                        cid = newCid;
                        tvShoucang.setText("取消收藏");
                    }
                });
                break;
            case R.id.ll_call:
                // The number comes from the label filled by show, not from the detail map.
                call(this, tvContactNumber.getText().toString());
                break;
            case R.id.ll_qq:
                showQQDialog(this, tvQQ.getText().toString());
                break;
            case R.id.btn_weituo:
                // The typed quantity and remark are read at click time, and btnWeituo is disabled
                // once the server accepts.
                weituo(this, id, etNumber, etBeizhu, btnWeituo);
                break;
        }
    }

    /**
     * Receives the productDetails object of a successful detail reply, read as a map from field
     * name to string.
     */
    interface DetailListener {
        void onDetail(Map<Object, String> map);
    }

    /**
     * Loads a source's details (app_source/sourceDetaile) for the logged-in user and hands them to
     * the listener, or toasts the server's reason.
     */
    static void loadDetail(final Context context, String sourceId, final DetailListener listener) {
        // The dialog is created before the request and is closed only inside onSuccess, after a
        // non-null response has been handled.
        final LoadingDialog dialog = new LoadingDialog(context, "玩命加载中...");
        // The source id and the stored userUuid are posted as form parameters.
        OkGo.<String>post("http://203.0.113.10/app_source/sourceDetaile")
                .params("id", sourceId)
                .params("userId", SPUtils.getString(context, "userUuid"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            String body = response.body();
                            Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body);
                            JSONObject jsonObject = JSONObject.parseObject(body);
                            // Only code "0" reaches the listener, with productDetails cast to a
                            // map of strings; any other code toasts msg.
                            if (jsonObject.get("code").toString().equals("0")) {
                                listener.onDetail((Map<Object, String>) jsonObject.get("productDetails"));
                            } else {
                                ToastUtils.showToast(context, jsonObject.getString("msg"));
                            }
                            // The dialog is dismissed for both outcomes, after the listener has
                            // already filled the views.
                            dialog.close();
                        }
                    }
                });
        // Shown while the request is pending; onSuccess closes it.
        dialog.show();
    }

    /**
     * Receives the cid the server assigns to a newly added collection.
     */
    interface CidListener {
        void onCid(String cid);
    }

    /**
     * Collects the source (collection_type "1") when cid is "0", otherwise removes this user's
     * collection of it; the matching callback runs on success.
     */
    static void shoucang(final Context context, String sourceId, final String cid,
                         final Runnable removed, final CidListener added) {
        // The direction is fixed from the cid given at call time. For example, cid "0" sends an
        // empty id and adds, while cid "15" sends id "15" and removes that collection.
        final boolean remove = !"0".equals(cid);
        OkGo.<String>post("http://203.0.113.10/app_order/myCollection")
                .params("collection_id", sourceId)
                .params("collection_type", "1")
                .params("user_userId", SPUtils.getString(context, "userUuid"))
                .params("id", remove ? cid : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            JSONObject jsonObject = JSONObject.parseObject(response.body());
                            // On code "0" exactly one callback runs, chosen by remove. The add
                            // path reads the new collection's cid from the reply.
                            if (jsonObject.get("code").toString().equals("0")) {
                                if (remove) {
                                    removed.run();
                                    ToastUtils.showToast(context, "取消收藏成功");
                                } else {
                                    added.onCid(jsonObject.get("cid").toString());
                                    ToastUtils.showToast(context, "收藏成功");
                                }
                            } else {
                                ToastUtils.showToast(context, jsonObject.getString("msg"));
                            }
                        }
                    }
                });
    }

    /** Opens the dialer with the contact number. */
    static void call(Context context, String number) {
        // ACTION_DIAL only fills the dialer with the tel: URI and leaves placing the call to the
        // user, so no call permission is needed.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    /** Asks, then opens a QQ chat with the number: in the QQ client if installed, else on the web. */
    static void showQQDialog(final Context context, final String qq) {
        new AlertDialog.Builder(context)
                .setTitle("是否要联系" + qq + "？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The app scheme link is used only when the client package is found.
                        // Otherwise a web chat link opens in whatever app handles it.
                        String qqUrl;
                        if (isQQClientAvailable(context)) {
                            qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1&src_type=web&web_src=oicqzone.com";
                        } else {
                            qqUrl = "http://wpa.qq.com/msgrd?v=3&uin=" + qq + "&site=qq&menu=yes";
                        }
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)));
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * Entrusts a negotiation on the source with the typed quantity and remark. Logged out, it asks
     * the user to log in first, as the publish screens do.
     */
    static void weituo(final Context context, String sourceId, EditText number, EditText beizhu,
                       final TextView button) {
        // When logging_status is false, the user is sent to LoaginActivity and no entrust request
        // is made.
        if (!SPUtils.getBoolean(context, "logging_status")) {
            ToastUtils.showToast(context, "请先登录");
            Intent intent = new Intent(context, LoaginActivity.class);
            intent.putExtra("aaa", "1");
            context.startActivity(intent);
            return;
        }
        // The quantity and remark are sent exactly as typed, including empty text, and the
        // server's code decides whether the entrust succeeded.
        OkGo.<String>post("http://203.0.113.10/app_source/entrust")
                .params("id", sourceId)
                .params("userId", SPUtils.getString(context, "userUuid"))
                .params("number", number.getText().toString())
                .params("remarks", beizhu.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            JSONObject jsonObject = JSONObject.parseObject(response.body());
                            if (jsonObject.get("code").toString().equals("0")) {
                                // Success leaves the button in the same state the detail shows
                                // when is_entrust is "1".
                                showEntrusted(button);
                                ToastUtils.showToast(context, "委托成功");
                            } else {
                                ToastUtils.showToast(context, jsonObject.getString("msg"));
                            }
                        }
                    }
                });
    }
}
