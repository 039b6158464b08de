/*
 * Shows the detail of one listed resource named by the "xianhuoziyuan" intent extra and lets the
 * user put it on or take it off the shelf. onCreate posts that id and the stored user id to the
 * sourceDetaile endpoint, then shows a loading dialog. The success callback copies the fields of
 * the returned productDetails map into the bound text views and closes the dialog. The state in
 * that reply seeds isshangjia. onViewClicked reads isshangjia to choose which state to post to
 * productShelf, and flips it after a reply with code "0". ButterKnife binds the views in onCreate
 * before any request is sent, so the callbacks can write to them.
 */
package com.example.yxy.wuyanmei.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.example.yxy.wuyanmei.activity.view.LoadingDialog;
import com.litesuits.orm.db.impl.CascadeSQLiteImpl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.ParseException;
import java.util.Date;
import java.util.Map;

public class WdxhxqActivity extends AppCompatActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @BindView(R.id.tv_productName)
    TextView tvProductName;
    @BindView(R.id.tv_deliveryTime)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_specifications)
    TextView tvSpecifications;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_manufacturer)
    TextView tvManufacturer;
    @BindView(R.id.tv_supply)
    TextView tvSupply;
    @BindView(R.id.tv_caloriePosition)
    TextView tvCaloriePosition;
    @BindView(R.id.tv_moisture)
    TextView tvMoisture;
    @BindView(R.id.tv_totalSulphur)
    TextView tvTotalSulphur;
    @BindView(R.id.tv_volatiles)
    TextView tvVolatiles;
    @BindView(R.id.tv_ash)
    TextView tvAsh;
    @BindView(R.id.tv_fixedCarbon)
    TextView tvFixedCarbon;
    @BindView(R.id.tv_grindabilityIndex)
    TextView tvGrindabilityIndex;
    @BindView(R.id.tv_ashFusibility)
    TextView tvAshFusibility;
    @BindView(R.id.tv_pressureStrength)
    TextView tvPressureStrength;
    @BindView(R.id.tv_fallingStrength)
    TextView tvFallingStrength;
    @BindView(R.id.tv_apertureLimit)
    TextView tvApertureLimit;
    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    @BindView(R.id.tv_contactNumber)
    TextView tvContactNumber;
    @BindView(R.id.tv_QQ)
    TextView tvQQ;
    @BindView(R.id.btn_xiajia)
    Button btnXiajia;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    /**
     * Resource id from the launching intent, sent both to load the detail and to change its shelf
     * state.
     */
    private String id;
    /**
     * Created after the detail request is enqueued. The error callback, a non-"0" code and a
     * finished render each close it.
     */
    private LoadingDialog dialog;

    /**
     * The productDetails object of the detail reply, read as key to string. It is assigned on each
     * successful reply, before the code is checked.
     */
    private Map<Object, String> huoyuanxiangqing;
    /**
     * User id stored in SPUtils under "userUuid", sent with the detail request.
     */
    private String userUuid;
    /**
     * True while the item is shown as off the shelf ("已下架"). It is set from the detail state and
     * by successful toggle replies, and it decides which state the button posts next.
     */
    private boolean isshangjia=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because window features must be set before content is
        // added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_wdxhxq);
        // Binds the annotated fields and the click handler. The request callbacks below depend on
        // these views already being bound.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        // If setStatusBarDarkTheme reports failure, the status bar colour is set directly instead.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }


        Intent intent = getIntent();
        id = intent.getStringExtra("xianhuoziyuan");
        userUuid = SPUtils.getString(this, "userUuid");

        // The request is enqueued before the dialog is created. The callbacks close dialog later,
        // when the reply arrives.
        OkGo.<String>post("http://203.0.113.10/app_source/sourceDetaile")
                .params("id", id)
                .params("userId", userUuid)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        if (response != null) {

                            String body = response.body();
                            Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");
                            JSONObject jsonObject = JSONObject.parseObject(body);
                            // The code decides whether anything is rendered. Any value other than
                            // "0" closes the dialog and leaves every view unchanged.
                            String code = jsonObject.get("code").toString();
                            huoyuanxiangqing = (Map<Object, String>) jsonObject.get("productDetails");
                            if (!code.equals("0")){
                                dialog.close();
                                return;
                            }

                            // Contact name and phone come from sys_username and sys_mobile in the
                            // same map. An absent key gives null, which TextView shows as empty
                            // text.
                            tvContactNumber.setText(huoyuanxiangqing.get("sys_mobile"));
                            tvContacts.setText(huoyuanxiangqing.get("sys_username"));


                            // createTime is parsed with the pattern yyyy-MM-dd HH:mm:ss and shown
                            // through TimeUtil.getTimeFormatText. A missing value clears the
                            // field. A value that fails to parse only prints the stack trace and
                            // leaves the previous text.
                            String createTime = huoyuanxiangqing.get("createTime");
                            if (createTime!=null){
                                try {
                                    Date date = ShidanqiugouAdapter.stringToDate(createTime, "yyyy-MM-dd HH:mm:ss");
                                    tvDeliveryTime.setText(TimeUtil.getTimeFormatText(date));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                            }else {
                                tvDeliveryTime.setText("");

                            }

                            tvManufacturer.setText(huoyuanxiangqing.get("manufacturer"));
                            tvSpecifications.setText(huoyuanxiangqing.get("specifications"));
                            // Supply is shown as the raw string with the unit 吨 (tonnes) appended.
                            String supply = huoyuanxiangqing.get("supply");
                            tvSupply.setText(supply+"吨");
                            tvPrice.setText(huoyuanxiangqing.get("price"));
                            // The product-name view shows the category field of the reply.
                            tvProductName.setText(huoyuanxiangqing.get("category"));
                            tvApertureLimit.setText(huoyuanxiangqing.get("apertureLimit"));
                            tvAsh.setText(huoyuanxiangqing.get("ash"));
                            tvAshFusibility.setText(huoyuanxiangqing.get("ashFusibility"));
                            tvCaloriePosition.setText(huoyuanxiangqing.get("caloriePosition"));
                            tvFallingStrength.setText(huoyuanxiangqing.get("fallingStrength"));
                            tvFixedCarbon.setText(huoyuanxiangqing.get("fixedCarbon"));
                            tvGrindabilityIndex.setText(huoyuanxiangqing.get("grindabilityIndex"));
                            tvMoisture.setText(huoyuanxiangqing.get("moisture"));
                            tvPressureStrength.setText(huoyuanxiangqing.get("pressureStrength"));
                            tvQQ.setText(huoyuanxiangqing.get("sys_qq"));
                            tvTotalSulphur.setText(huoyuanxiangqing.get("totalSulphur"));
                            tvVolatiles.setText(huoyuanxiangqing.get("volatiles"));
                            tvMark.setText(huoyuanxiangqing.get("notice"));

                            // A state of "0" means listed and shows "已上架". Any other value,
                            // including a missing one, shows "已下架" and marks the item off the
                            // shelf, so the next click re-lists it.
                            String state = huoyuanxiangqing.get("state");
                            if (code.equals("0")){
                                if ("0".equals(state)){
                                    btnXiajia.setText("已上架");
                                    isshangjia=false;
                                }else {
                                    btnXiajia.setText("已下架");
                                    isshangjia=true;
                                }
                            }

                            // The dialog is closed only after all views have been filled.
                            dialog.close();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request leaves the views unfilled and only removes the loading
                        // dialog.
                        dialog.close();
                    }
                });

        //显示玩命加载
        dialog = new LoadingDialog(this, "玩命加载中...");
        dialog.show();


    }

    /**
     * Shared handler for the back view and the shelf button, wired up by the binding class. Back
     * finishes the activity; the button posts the opposite of the current shelf state.
     */
    @OnClick({R.id.ll_back, R.id.btn_xiajia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_xiajia:
                // Off the shelf: posts state "0" to re-list. A reply code of "0" changes the label
                // to "已上架" and sets isshangjia to false. Any other code leaves the label and the
                // flag as they were, so the user can press again.
                if (isshangjia){
                    //如果是下架状态
                    OkGo.<String>post("http://203.0.113.10//app_source/productShelf")
                            .params("id",id)
                            .params("state","0")
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (response != null) {

                                        String body = response.body();
                                        Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");
                                        JSONObject jsonObject = JSONObject.parseObject(body);
                                        String code = jsonObject.get("code").toString();
                                        if (code.equals("0")){
                                            btnXiajia.setText("已上架");
                                            Toast.makeText(WdxhxqActivity.this, "上架成功", Toast.LENGTH_SHORT).show();
                                            isshangjia=false;
                                        }
                                    }

                                }
                            });
                }else {
                    //点击下架
                    OkGo.<String>post("http://203.0.113.10/app_source/productShelf")
                            .params("id",id)
                            .params("state","1")
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (response != null) {

                                        String body = response.body();
                                        Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");
                                        JSONObject jsonObject = JSONObject.parseObject(body);
                                        String code = jsonObject.get("code").toString();
                                        // Listed: state "1" was posted to take the item down. Only
                                        // a code of "0" switches the label to "已下架" and sets
                                        // isshangjia, so the next press re-lists the item.
                                        if (code.equals("0")){
                                            btnXiajia.setText("已下架");
                                            Toast.makeText(WdxhxqActivity.this, "下架成功", Toast.LENGTH_SHORT).show();
                                            isshangjia=true;
                                        }
                                    }
                                }
                            });
                }

                break;
        }
    }
}
