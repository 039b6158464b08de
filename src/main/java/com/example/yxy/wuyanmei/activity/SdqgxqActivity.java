/*
 * Shows the details of one purchase order, whose id comes from the "dingdan" intent extra, and
 * lets the user add it to or remove it from their collection. onCreate posts that id with the
 * stored user id to orderDetails and fills the text views from the first record of "purchaseOrder"
 * when the reply code is "0". That record is kept in map and the collected state in isshoucang,
 * and onViewClicked reads both, so the collect button does nothing until the details have loaded.
 * Every request shows a LoadingDialog held in dialog, and the request's callbacks close it.
 */
package com.example.yxy.wuyanmei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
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
import com.example.yxy.wuyanmei.activity.view.LoadingDialog;
import com.litesuits.orm.db.impl.CascadeSQLiteImpl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class SdqgxqActivity extends AppCompatActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_shoucang)
    TextView tvShoucang;
    @BindView(R.id.tv_productSubclassUserid)
    TextView tvProductSubclassUserid;
    @BindView(R.id.tv_creatTime)
    TextView tvCreatTime;
    @BindView(R.id.tv_purchaseQuantity)
    TextView tvPurchaseQuantity;
    @BindView(R.id.tv_specifications)
    TextView tvSpecifications;
    @BindView(R.id.tv_expectedPrice)
    TextView tvExpectedPrice;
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
    @BindView(R.id.remarks)
    TextView remarks;
    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    @BindView(R.id.tv_contactNumber)
    TextView tvContactNumber;

    /**
     * Parsed "purchaseOrder" list from the details reply; only its first element is used.
     */
    private List<Map<Object, String>> dingdanxiangqing;
    /**
     * The loading dialog of the latest request; it is replaced on each request, and a callback
     * closes whichever dialog the field holds when the callback runs.
     */
    private LoadingDialog dialog;
    /**
     * First order record, null until details load; after a successful add its "collection" entry
     * is replaced by the returned cid so that a later cancel can send it.
     */
    private Map<Object, String> map;
    private String userUuid;
    /**
     * Boxed flag read from preferences and unboxed in the details callback.
     */
    private Boolean logging_status;
    /**
     * True when the order is in the user's collection; it decides whether a tap sends the cancel
     * request or the add request.
     */
    private boolean isshoucang = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_sdqgxq);
        // Must follow setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        //开启沉浸模式
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        // 设置状态栏深色浅色切换
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        Intent intent = getIntent();
        String dingdan = intent.getStringExtra("dingdan");
        userUuid = SPUtils.getString(SdqgxqActivity.this, "userUuid");
        logging_status = SPUtils.getBoolean(SdqgxqActivity.this, "logging_status");
        // The request is sent before the dialog below is created; the callbacks rely on dialog
        // being assigned by the time a reply arrives.
        OkGo.<String>post("http://203.0.113.10/app_order/orderDetails").params("id", dingdan).params("userId", userUuid).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    String body = response.body();
                    Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");
                    JSONObject jsonObject = JSONObject.parseObject(body);
                    String code = jsonObject.get("code").toString();
                    dingdanxiangqing = (List<Map<Object, String>>) jsonObject.get("purchaseOrder");
                    // Fields are filled only for code "0" with a non-empty list; any other reply
                    // just closes the dialog.
                    if (code.equals("0") && dingdanxiangqing != null && dingdanxiangqing.size() != 0) {
                        map = dingdanxiangqing.get(0);
                        String contactNumber = map.get("contactNumber");
                        // Masks the middle four digits of the first 11-digit run, e.g.
                        // "13812345678" becomes "138****5678"; numbers with fewer than 11 digits
                        // are shown unchanged.
                        String subTel = contactNumber == null ? "" : contactNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                        tvContactNumber.setText(subTel);
                        tvProductSubclassUserid.setText(map.get("category"));
                        String purchaseQuantity = map.get("purchaseQuantity");
                        // A missing value, the literal text "null" and an empty string all show as
                        // blank; any other value gets the unit 吨 appended, e.g. "500" shows as
                        // "500吨".
                        if (purchaseQuantity == null || "null".equals(purchaseQuantity) || ("".equals(purchaseQuantity))) {
                            tvPurchaseQuantity.setText("");
                        } else {
                            tvPurchaseQuantity.setText(purchaseQuantity + "吨");
                        }
                        tvContacts.setText(map.get("contacts"));
                        tvExpectedPrice.setText(map.get("expectedPrice"));
                        tvManufacturer.setText(map.get("manufacturer"));
                        tvSpecifications.setText(map.get("specifications"));
                        tvKongjing.setText(map.get("apertureLimit"));
                        tvHuifen.setText(map.get("ash"));
                        remarks.setText(map.get("remarks"));
                        String creatTime = map.get("creatTime");
                        if (creatTime != null) {
                            try {
                                // Parses with the pattern "yyyy-MM-dd HH:mm:ss"; on a
                                // ParseException the trace is printed and the label keeps its
                                // layout text.
                                Date date = ShidanqiugouAdapter.stringToDate(creatTime, "yyyy-MM-dd HH:mm:ss");
                                tvCreatTime.setText(TimeUtil.getTimeFormatText(date));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            tvCreatTime.setText("");
                        }
                        tvQuanliu.setText(map.get("totalSulphur"));
                        tvHuirong.setText(map.get("ashFusibility"));
                        tvReliang.setText(map.get("caloriePosition"));
                        tvLuoxia.setText(map.get("fallingStrength"));
                        tvGudingtan.setText(map.get("fixedCarbon"));
                        kemozhishu.setText(map.get("grindabilityIndex"));
                        tvQuanshuifen.setText(map.get("moisture"));
                        tvLengya.setText(map.get("pressureStrength"));
                        tvHuifaxing.setText(map.get("volatiles"));
                        String collection = map.get("collection");
                        if (code.equals("0")) {
                            // The label is set only for a logged-in user: "0" means not collected,
                            // and any other value is treated as the collection id that a cancel
                            // sends; a null value leaves the label unchanged and isshoucang false.
                            if (logging_status) { //登录情况下判断收藏情况
                                if (collection != null) {
                                    if (collection.equals("0")) {
                                        tvShoucang.setText("收藏");
                                        isshoucang = false;
                                    } else {
                                        tvShoucang.setText("取消收藏");
                                        isshoucang = true;
                                    }
                                }
                            }
                            dialog.close();
                        }
                    } else {
                        dialog.close();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network error no field is filled and the views keep their layout text.
                dialog.close();
            }
        });
        dialog = new LoadingDialog(SdqgxqActivity.this, "玩命加载中...");
        dialog.show();
    }

    /**
     * Handles the back row, which finishes the activity, and the collect label, which toggles the
     * collection state on the server.
     */
    @OnClick({R.id.ll_back, R.id.tv_shoucang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_shoucang:
                // Taps before the details arrive are ignored, and no dialog is shown for them.
                if (map == null) {
                    break;
                }
                // The order's "order_userId" is sent as the collection target in both the add and
                // the cancel request.
                String collection_id = map.get("order_userId");
                if (isshoucang) {
                    // Cancelling sends the stored collection id as "id".
                    String cid = map.get("collection");
                    OkGo.<String>post("http://203.0.113.10/app_order/myCollection").params("collection_id", collection_id)
                            .params("collection_type", "0")
                            .params("user_userId", userUuid)
                            .params("id", cid).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response != null) {
                                String body = response.body();
                                Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");
                                JSONObject jsonObject = JSONObject.parseObject(body);
                                String code = jsonObject.get("code").toString();
                                if (code.equals("0")) {
                                    tvShoucang.setText("收藏");
                                    // On success the label, the "cid" preference and isshoucang
                                    // return to the not-collected state; map keeps its old
                                    // "collection" value until the next add replaces it.
                                    SPUtils.putString(SdqgxqActivity.this, "cid", "");
                                    isshoucang = false;
                                    Toast.makeText(SdqgxqActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                                }
                                // The dialog is closed whatever the reply code is.
                                dialog.close();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            dialog.close();
                        }
                    });
                } else {
                    OkGo.<String>post("http://203.0.113.10/app_order/myCollection").params("collection_id", collection_id)
                            .params("collection_type", "0")
                            .params("user_userId", userUuid)
                            .params("id", "").execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response != null) {
                                String body = response.body();
                                Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");
                                JSONObject jsonObject = JSONObject.parseObject(body);
                                String code = jsonObject.get("code").toString();
                                if (code.equals("0")) {
                                    tvShoucang.setText("取消收藏");
                                    String cid = jsonObject.get("cid").toString();
                                    // Storing the new cid lets an immediate cancel tap send the
                                    // right id without reloading the details.
                                    map.put("collection", cid);
                                    isshoucang = true;
                                    Toast.makeText(SdqgxqActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                                }
                                dialog.close();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            dialog.close();
                        }
                    });
                }
                // Created after the request is sent, mirroring onCreate; the callback of that
                // request closes this dialog.
                dialog = new LoadingDialog(SdqgxqActivity.this, "玩命加载中...");
                dialog.show();
                break;
        }
    }
}
