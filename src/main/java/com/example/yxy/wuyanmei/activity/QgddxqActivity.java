/*
 * Shows the details of one purchase order. It takes the order id from the launching intent and the
 * user id from shared preferences, posts both to the order-details endpoint, and fills the bound
 * views from the first entry of the returned purchaseOrder list. That entry's auditStatus decides
 * which status panel and which buttons are visible, and the entry is kept so later clicks can
 * reuse it. A loading dialog covers the request. In the negotiating and signed states a panel tap
 * offers a QQ chat, and the sign button posts a signing request that switches the screen to the
 * signed layout on success.
 */
package com.example.yxy.wuyanmei.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.adapter.ShidanqiugouAdapter;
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
import java.util.List;
import java.util.Map;

/**
 * Bound views split into shared order fields and per-status groups: the tvQiatan* views are filled
 * for status 3, the daiqian* views for status 4, and tvJiaoyiyuan, tvDianhua, tvQq,
 * tvGongyingshanggongsi, tvGongyingliang and tvBaojia for status 5 and after a successful signing.
 */
public class QgddxqActivity extends AppCompatActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_yitijiao)
    TextView tvYitijiao;
    @BindView(R.id.ll_yitijiao)
    LinearLayout llYitijiao;
    @BindView(R.id.tv_qiatanzhong)
    TextView tvQiatanzhong;
    @BindView(R.id.ll_qiatan)
    LinearLayout llQiatan;
    @BindView(R.id.ll_qiatan_jiaotan)
    LinearLayout llQiatanJiaotan;
    @BindView(R.id.tv_daiqianyue)
    TextView tvDaiqianyue;
    @BindView(R.id.ll_daiqianyue)
    LinearLayout llDaiqianyue;
    @BindView(R.id.daiqian_jiaotan)
    LinearLayout daiqianJiaotan;
    @BindView(R.id.tv_yiqianyue)
    TextView tvYiqianyue;
    @BindView(R.id.ll_yiqianyue)
    LinearLayout llYiqianyue;
    @BindView(R.id.yiqianyue_jiaotan)
    LinearLayout yiqianyueJiaotan;
    @BindView(R.id.btn_dianzihetong)
    Button btnDianzihetong;
    @BindView(R.id.btn_qianyue)
    Button btnQianyue;
    @BindView(R.id.tv_tijiaoshijian)
    TextView tvTijiaoshijian;
    @BindView(R.id.tv_dingdanbianhao)
    TextView tvDingdanbianhao;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.kemozhishu)
    TextView kemozhishu;
    @BindView(R.id.tv_gongingshang)
    TextView tvGongingshang;
    @BindView(R.id.tv_guige)
    TextView tvGuige;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_reliang)
    TextView tvReliang;
    @BindView(R.id.tv_huifen)
    TextView tvHuifen;
    @BindView(R.id.tv_quanliu)
    TextView tvQuanliu;
    @BindView(R.id.tv_huifaxing)
    TextView tvHuifaxing;
    @BindView(R.id.tv_lengya)
    TextView tvLengya;
    @BindView(R.id.tv_luoxia)
    TextView tvLuoxia;
    @BindView(R.id.tv_gudingtan)
    TextView tvGudingtan;
    @BindView(R.id.tv_kongjing)
    TextView tvKongjing;
    @BindView(R.id.tv_quanshuifen)
    TextView tvQuanshuifen;
    @BindView(R.id.tv_huirong)
    TextView tvHuirong;
    @BindView(R.id.tv_goumaishuliang)
    TextView tvGoumaishuliang;
    @BindView(R.id.tv_baojia)
    TextView tvBaojia;
    @BindView(R.id.tv_dianhua)
    TextView tvDianhua;
    @BindView(R.id.tv_qq)
    TextView tvQq;

    @BindView(R.id.daiqian_dianhua)
    TextView daiqianDianhua;
    @BindView(R.id.daiqian_qq)
    TextView daiqianQq;
    @BindView(R.id.daiqian_gongyingshanggongsi)
    TextView daiqianGongyingshanggongsi;
    @BindView(R.id.daiqian_gongyingliang)
    TextView daiqianGongyingliang;
    @BindView(R.id.daiqian_price)
    TextView daiqianPrice;
    /**
     * Order id from the "qiugoudan" intent extra; sent as the id parameter to both the details
     * request and the signing request.
     */
    private String id;
    /**
     * User id read through SPUtils under "userUuid"; sent as userId with both requests.
     */
    private String userUuid;
    /**
     * Raw purchaseOrder list from the details response; only its first element is ever read.
     */
    private List<Map<Object, String>> qiugoudanxiangqing;
    /**
     * First purchaseOrder entry, cached so the contract button and the signing callback can read
     * contract_url and the supplier fields again; it is assigned only when the details request
     * returns code "0", so it is null before then.
     */
    private Map<Object, String> map;
    @BindView(R.id.tv_gongyingliang)
    TextView tvGongyingliang;
    @BindView(R.id.tv_qiatan_gonghuoshanggongsi)
    TextView tvQiatanGonghuoshanggongsi;
    @BindView(R.id.tv_qiatan_gongyngliang)
    TextView tvQiatanGongyngliang;
    @BindView(R.id.tv_qiatan_jiaoyiyuan)
    TextView tvQiatanJiaoyiyuan;
    @BindView(R.id.tv_qiatan_qq)
    TextView tvQiatanQq;
    @BindView(R.id.tv_jiaoyiyuan)
    TextView tvJiaoyiyuan;
    @BindView(R.id.tv_pingtaijianjie)
    TextView tvPingtaijianjie;
    @BindView(R.id.tv_qiatan_phone)
    TextView tvQiatanPhone;
    @BindView(R.id.tv_gongyingshanggongsi)
    TextView tvGongyingshanggongsi;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_daiqian_jiaoyiyuan)
    TextView tvDaiqianJiaoyiyuan;
    /**
     * Loading dialog shown at the end of onCreate and closed from the details callbacks.
     */
    private LoadingDialog dialog;
    /**
     * Chat URI built by whichever QQ dialog was last confirmed; overwritten on each confirm.
     */
    private String qqUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the request fails once
        // content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_qgddxq);

        // Binds the @BindView fields and @OnClick handlers; it has to follow setContentView so the
        // ids resolve in the inflated layout.
        ButterKnife.bind(this);

        //通知栏防遮盖
        StatusBarUtil.setRootViewFitsSystemWindows(QgddxqActivity.this, true);
        StatusBarUtil.setTranslucentStatus(QgddxqActivity.this);
        // If dark status-bar icons can't be applied, the status bar is tinted semi-transparent
        // black instead (alpha 0x55 over black).
        if (!StatusBarUtil.setStatusBarDarkTheme(QgddxqActivity.this, true)) {
            StatusBarUtil.setStatusBarColor(QgddxqActivity.this, 0x55000000);
        }

        id = getIntent().getStringExtra("qiugoudan");
        //用户编号
        userUuid = SPUtils.getString(QgddxqActivity.this, "userUuid");

        // The request is asynchronous and its callbacks are posted back to the main thread after
        // onCreate returns, so dialog, created just below, is already set when they call close.
        OkGo.<String>post("http://203.0.113.10/app_order/orderDetails")
                .params("id", id)
                .params("userId", userUuid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            String body = response.body();
                            Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");
                            // Expects a JSON object with a code field and a purchaseOrder array;
                            // fastjson returns the array as a list of maps, which is cast
                            // unchecked here.
                            JSONObject jsonObject = JSONObject.parseObject(body);
                            // code is read through toString, so either a numeric 0 or the string
                            // "0" compares equal to "0" below.
                            String code = jsonObject.get("code").toString();
                            qiugoudanxiangqing = (List<Map<Object, String>>) jsonObject.get("purchaseOrder");
                            // Any other code only closes the loading dialog, leaving every view at
                            // its layout default.
                            if (!code.equals("0")) {
                                dialog.close();
                                return;
                            }
                            // Example: a purchaseOrder holding one entry with auditStatus "4"
                            // fills the shared fields below and then shows the awaiting-signature
                            // panel with both buttons.
                            map = qiugoudanxiangqing.get(0);
                            tvTijiaoshijian.setText(map.get("throughTime"));
                            tvGudingtan.setText(map.get("fixedCarbon"));
                            tvLuoxia.setText(map.get("fallingStrength"));
                            tvGuige.setText(map.get("specifications"));
                            tvHuirong.setText(map.get("ashFusibility"));
                            tvQuanshuifen.setText(map.get("moisture"));

                            // creatTime is parsed as "yyyy-MM-dd HH:mm:ss" and the TimeUtil text
                            // overwrites both tvTime and the throughTime already shown in
                            // tvTijiaoshijian; on a ParseException the trace is printed and both
                            // views keep their previous text.
                            String creatTime = map.get("creatTime");
                            if (creatTime == null) {
                                tvTime.setText("");
                                tvTijiaoshijian.setText("");
                            }
                            try {
                                String timeFormatText = TimeUtil.getTimeFormatText(ShidanqiugouAdapter.stringToDate(creatTime, "yyyy-MM-dd HH:mm:ss"));
                                tvTime.setText(timeFormatText);
                                tvTijiaoshijian.setText(timeFormatText);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            tvDingdanbianhao.setText(map.get("order_userId"));
                            tvGongingshang.setText(map.get("manufacturer"));
                            tvKongjing.setText(map.get("apertureLimit"));
                            tvHuifaxing.setText(map.get("volatiles"));
                            tvQuanliu.setText(map.get("totalSulphur"));
                            tvHuifen.setText(map.get("ash"));
                            kemozhishu.setText(map.get("grindabilityIndex"));
                            tvName.setText(map.get("category"));
                            tvLengya.setText(map.get("pressureStrength"));
                            // Example: purchaseQuantity "500" is shown here as "500吨" with the
                            // unit appended, while the per-status quantity views below get the
                            // bare value.
                            tvGoumaishuliang.setText(map.get("purchaseQuantity") + "吨");
                            tvPrice.setText(map.get("expectedPrice"));
                            tvReliang.setText(map.get("caloriePosition"));

                            // auditStatus picks the layout: "0", "1" and "2" show only the
                            // submitted panel with a different label each, "3" the negotiation
                            // panel, "4" the awaiting-signature panel with both buttons, "5" the
                            // signed panel with the contract button and platform text; any other
                            // value leaves visibility as the layout defines it.
                            String auditStatus = map.get("auditStatus");

                            if (auditStatus.equals("0")) {
                                tvYitijiao.setText("提交中");
                                tvYitijiao.setTextColor(Color.parseColor("#1187DA"));
                                llYitijiao.setVisibility(View.VISIBLE);
                                llYiqianyue.setVisibility(View.GONE);
                                llDaiqianyue.setVisibility(View.GONE);
                                llQiatan.setVisibility(View.GONE);

                                btnDianzihetong.setVisibility(View.GONE);
                                btnQianyue.setVisibility(View.GONE);
                                tvPingtaijianjie.setVisibility(View.GONE);

                            } else if (auditStatus.equals("1")) {
                                tvYitijiao.setText("已提交");
                                tvYitijiao.setTextColor(Color.parseColor("#1187DA"));
                                llYitijiao.setVisibility(View.VISIBLE);
                                llYiqianyue.setVisibility(View.GONE);
                                llDaiqianyue.setVisibility(View.GONE);
                                llQiatan.setVisibility(View.GONE);

                                btnDianzihetong.setVisibility(View.GONE);
                                btnQianyue.setVisibility(View.GONE);
                                tvPingtaijianjie.setVisibility(View.GONE);

                            } else if (auditStatus.equals("2")) {
                                tvYitijiao.setText("筛选中");
                                tvYitijiao.setTextColor(Color.parseColor("#1187DA"));
                                llYitijiao.setVisibility(View.VISIBLE);
                                llYiqianyue.setVisibility(View.GONE);
                                llDaiqianyue.setVisibility(View.GONE);
                                llQiatan.setVisibility(View.GONE);

                                btnDianzihetong.setVisibility(View.GONE);
                                btnQianyue.setVisibility(View.GONE);
                                tvPingtaijianjie.setVisibility(View.GONE);

                            } else if (auditStatus.equals("3")) {

                                tvQiatanzhong.setText("洽谈中");
                                tvQiatanzhong.setTextColor(Color.parseColor("#009245"));
                                tvQiatanJiaoyiyuan.setText(map.get("operatorText"));
                                tvQiatanGonghuoshanggongsi.setText(map.get("company_userName"));
                                tvQiatanPhone.setText(map.get("contactNumber"));
                                tvQiatanQq.setText(map.get("QQ"));
                                tvQiatanGongyngliang.setText(map.get("purchaseQuantity"));

                                llYitijiao.setVisibility(View.GONE);
                                llYiqianyue.setVisibility(View.GONE);
                                llDaiqianyue.setVisibility(View.GONE);
                                llQiatan.setVisibility(View.VISIBLE);
                                // A tap offers a QQ chat only when the shown QQ text is neither
                                // empty nor the literal "null"; otherwise the panel is disabled,
                                // so later taps no longer reach this listener, and a toast reports
                                // the missing number.
                                llQiatan.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        if (!tvQiatanQq.getText().toString().equals("") && !tvQiatanQq.getText().toString().equals("null")) {
                                            showQQDialog();
                                        } else {
                                            llQiatan.setEnabled(false);
                                            ToastUtils.showToast(QgddxqActivity.this, "没有QQ号码");
                                        }
                                    }
                                });

                                btnDianzihetong.setVisibility(View.GONE);
                                btnQianyue.setVisibility(View.GONE);
                                tvPingtaijianjie.setVisibility(View.GONE);
                            } else if (auditStatus.equals("4")) {
                                // Status 4 is the only state that shows the sign button; a
                                // successful signing in onViewClicked then moves the screen to the
                                // status-5 layout.
                                llYitijiao.setVisibility(View.GONE);
                                llYiqianyue.setVisibility(View.GONE);
                                llDaiqianyue.setVisibility(View.VISIBLE);
                                llQiatan.setVisibility(View.GONE);

                                btnDianzihetong.setVisibility(View.VISIBLE);
                                btnQianyue.setVisibility(View.VISIBLE);
                                tvPingtaijianjie.setVisibility(View.GONE);

                                tvDaiqianyue.setText("待签约");
                                tvDaiqianyue.setTextColor(Color.parseColor("#F9931F"));
                                tvDaiqianJiaoyiyuan.setText(map.get("operatorText"));
                                daiqianDianhua.setText(map.get("contactNumber"));
                                daiqianQq.setText(map.get("QQ"));
                                daiqianGongyingshanggongsi.setText(map.get("company_userName"));
                                daiqianGongyingliang.setText(map.get("purchaseQuantity"));
                                daiqianPrice.setText(map.get("expectedPrice"));

                            } else if (auditStatus.equals("5")) {
                                llYitijiao.setVisibility(View.GONE);
                                llYiqianyue.setVisibility(View.VISIBLE);
                                llDaiqianyue.setVisibility(View.GONE);
                                llQiatan.setVisibility(View.GONE);

                                btnDianzihetong.setVisibility(View.VISIBLE);
                                btnQianyue.setVisibility(View.GONE);
                                tvPingtaijianjie.setVisibility(View.VISIBLE);

                                tvYiqianyue.setText("已签约");
                                tvYiqianyue.setTextColor(Color.parseColor("#BE1F2E"));
                                tvJiaoyiyuan.setText(map.get("operatorText"));
                                tvDianhua.setText(map.get("contactNumber"));
                                tvQq.setText(map.get("QQ"));
                                // Replaces the click listener ButterKnife attached to
                                // ll_qiatan_jiaotan at bind time, so in status 5 a tap runs the
                                // signed-state QQ dialog with the same empty/"null" check used by
                                // the negotiation panel.
                                llQiatanJiaotan.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        if (!tvQq.getText().toString().equals("") && !tvQq.getText().toString().equals("null")) {
                                            showYiqianyueQQDialog();
                                        } else {
                                            llQiatanJiaotan.setEnabled(false);
                                            ToastUtils.showToast(QgddxqActivity.this, "没有QQ号码");
                                        }
                                    }
                                });
                                tvGongyingshanggongsi.setText(map.get("company_userName"));
                                tvGongyingliang.setText(map.get("purchaseQuantity"));
                                tvBaojia.setText(map.get("expectedPrice"));
                            }

                            // Reached for every auditStatus, including unrecognised values, so the
                            // loader is closed once the views are filled.
                            dialog.close();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Request failures only close the loader; no message is shown and the
                        // views keep their layout defaults.
                        dialog.close();
                    }
                });
        dialog = new LoadingDialog(QgddxqActivity.this, "玩命加载中...");
        dialog.show();
    }

    /**
     * Asks for confirmation with the number from the negotiation panel; on confirm it opens a QQ
     * chat with that number through an ACTION_VIEW intent, using the app scheme when
     * XhzyxqActivity reports the QQ client as available and the web chat page otherwise.
     */
    private void showQQDialog() {
        final String qq = tvQiatanQq.getText().toString();
        new AlertDialog.Builder(this)
                .setTitle("是否要联系" + qq + "？")//设置对话框的标题
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (XhzyxqActivity.isQQClientAvailable(QgddxqActivity.this)) {
                            qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1&src_type=web&web_src=oicqzone.com";
                        } else {
                            qqUrl = "http://wpa.qq.com/msgrd?v=3&uin=" + qq + "&site=qq&menu=yes";
                        }

                        Uri uri = Uri.parse(qqUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);

                        dialog.dismiss();
                    }
                }).create().show();
    }
    /**
     * Same flow as showQQDialog, but the number comes from the signed panel's tvQq.
     */
    private void showYiqianyueQQDialog() {
        final String qq = tvQq.getText().toString();
        new AlertDialog.Builder(this)
                .setTitle("是否要联系" + qq + "？")//设置对话框的标题
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (XhzyxqActivity.isQQClientAvailable(QgddxqActivity.this)) {
                            qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1&src_type=web&web_src=oicqzone.com";
                        } else {
                            qqUrl = "http://wpa.qq.com/msgrd?v=3&uin=" + qq + "&site=qq&menu=yes";
                        }

                        Uri uri = Uri.parse(qqUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);

                        dialog.dismiss();
                    }
                }).create().show();
    }

    @OnClick(R.id.daiqian_jiaotan)
    public void onViewClicked() {
    }

    /**
     * Routes back, contract and sign clicks; daiqian_jiaotan and ll_qiatan_jiaotan are bound here
     * too but have no case, so this method does nothing for them.
     */
    @OnClick({R.id.ll_back, R.id.btn_dianzihetong, R.id.btn_qianyue, R.id.daiqian_jiaotan, R.id.ll_qiatan_jiaotan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_dianzihetong:

                // Passes the order's contract_url to DianzihetongActivity under the "url" extra;
                // map is set only after a successful details load, and the code makes this button
                // visible only for status 4 or 5.
                Intent intent = new Intent(this, DianzihetongActivity.class);
                intent.putExtra("url", map.get("contract_url"));
                startActivity(intent);
                break;
            case R.id.btn_qianyue:
                // Posts the same id and userId to the signing endpoint; on code "0" the screen
                // switches to the layout status 5 produces, filling the signed fields from the
                // cached map and showing a success toast, while other codes and request errors
                // leave the screen unchanged without any message.
                OkGo.<String>post("http://203.0.113.10/app_order/signingContract")
                        .params("id", id)
                        .params("userId", userUuid)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (response != null) {
                                    String body = response.body();
                                    Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");
                                    JSONObject jsonObject = JSONObject.parseObject(body);
                                    String code = jsonObject.get("code").toString();
                                    if (code.equals("0")) {
                                        llYitijiao.setVisibility(View.GONE);
                                        llYiqianyue.setVisibility(View.VISIBLE);
                                        llDaiqianyue.setVisibility(View.GONE);
                                        llQiatan.setVisibility(View.GONE);

                                        btnDianzihetong.setVisibility(View.VISIBLE);
                                        btnQianyue.setVisibility(View.GONE);
                                        tvPingtaijianjie.setVisibility(View.VISIBLE);

                                        tvYiqianyue.setText("已签约");
                                        tvYiqianyue.setTextColor(Color.parseColor("#BE1F2E"));
                                        tvJiaoyiyuan.setText(map.get("operatorText"));
                                        tvDianhua.setText(map.get("contactNumber"));
                                        tvQq.setText(map.get("QQ"));
                                        tvGongyingshanggongsi.setText(map.get("company_userName"));
                                        tvGongyingliang.setText(map.get("purchaseQuantity"));
                                        tvBaojia.setText(map.get("expectedPrice"));
                                        Toast.makeText(QgddxqActivity.this, "签约成功", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });

                break;
        }
    }

}
