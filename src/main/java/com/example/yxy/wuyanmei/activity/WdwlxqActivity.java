/*
 * Shows one logistics record and lets the user put it on or take it off the shelf. onCreate reads
 * the record id from the "feihuwuliu" extra, posts it to the details endpoint, and fills the text
 * views from the first element of the returned "logistics" array. The record's state sets the
 * button label and isshangjia. Each button click posts the opposite state to the shelf endpoint,
 * and changes the label and flag only when the reply has code "0".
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

//物流详情
public class WdwlxqActivity extends AppCompatActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_start_end)
    TextView tvStartEnd;
    @BindView(R.id.tv_car_length)
    TextView tvCarLength;
    @BindView(R.id.tv_product_type_name)
    TextView tvProductTypeName;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_load_time)
    TextView tvLoadTime;
    @BindView(R.id.tv_creat_time)
    TextView tvCreatTime;
    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    @BindView(R.id.tv_contact_number)
    TextView tvContactNumber;
    @BindView(R.id.btn_xiajia)
    Button btnXiajia;
    /**
     * Record id from the launching intent, sent both to the details request and to every shelf
     * request.
     */
    private String id;
    private List<Map<Object, String>> wuliuxiangqing;
    private LoadingDialog dialog;
    /**
     * True when the record is off the shelf (state other than "0"). A click then sends state "0";
     * otherwise it sends "1". The flag stays false until the details load, so an early click sends
     * "1".
     */
    private boolean isshangjia = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_wdwlxq);
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        //一般的手机的状态栏文字和图标都是白色的, 可如果你的应用也是纯白色的, 或导致状态栏文字看不清
        //所以如果你是这种情况,请使用以下代码, 设置状态使用深色文字图标风格, 否则你可以选择性注释掉这个if内容
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        //接受废货ID
        Intent intent = getIntent();
        // Null if the extra is absent; it is passed to the request unchanged.
        id = intent.getStringExtra("feihuwuliu");
        OkGo.<String>post("http://203.0.113.10/app_logistics/logisticsDetails")
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            String body = response.body();
                            Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");
                            JSONObject jsonObject = JSONObject.parseObject(body);
                            String code = jsonObject.get("code").toString();
                            wuliuxiangqing = (List<Map<Object, String>>) jsonObject.get("logistics");
                            // Stops on a non-zero code or a missing or empty array. Only the
                            // dialog is closed, and every view keeps its layout text.
                            if (!code.equals("0") || wuliuxiangqing == null || wuliuxiangqing.size() == 0) {
                                dialog.close();
                                return;
                            }
                            // Only the first element is displayed, even if more come back.
                            Map<Object, String> wuliu = wuliuxiangqing.get(0);
                            String departure = wuliu.get("departure");
                            String destination = wuliu.get("destination");
                            // String concatenation turns a missing end point into the text "null",
                            // as in "null-somewhere".
                            tvStartEnd.setText(departure + "-" + destination);
                            String car_length = wuliu.get("car_length");
                            // Null, the literal text "null" and an empty string all show as blank.
                            // Any other value gets the metre suffix, so "9.6" becomes "9.6米".
                            if (car_length == null || "null".equals(car_length) || "".equals(car_length)) {
                                tvCarLength.setText("");
                            } else {
                                tvCarLength.setText(car_length + "米");
                            }
                            tvProductTypeName.setText(wuliu.get("product_type_name"));
                            tvWeight.setText(wuliu.get("weight"));
                            tvFreight.setText(wuliu.get("freight"));
                            String load_time = wuliu.get("load_time");
                            // A null time blanks the view. A value that fails the yyyy-MM-dd
                            // HH:mm:ss pattern leaves the view's previous text and only prints the
                            // stack trace.
                            if (load_time == null) {
                                tvLoadTime.setText("");
                            } else {
                                try {
                                    Date date = ShidanqiugouAdapter.stringToDate(load_time, "yyyy-MM-dd HH:mm:ss");
                                    tvLoadTime.setText(TimeUtil.getTimeFormatText(date));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            String creat_time = wuliu.get("creat_time");
                            if (creat_time == null) {
                                tvCreatTime.setText("");
                            } else {
                                try {
                                    Date date = ShidanqiugouAdapter.stringToDate(creat_time, "yyyy-MM-dd HH:mm:ss");
                                    tvCreatTime.setText(TimeUtil.getTimeFormatText(date));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            tvContacts.setText(wuliu.get("contacts"));
                            tvContactNumber.setText(wuliu.get("contact_number"));
                            String state = wuliu.get("state");
                            // "0" means listed: label 已上架 and isshangjia false. Any other value,
                            // such as "1", means unlisted: label 已下架 and isshangjia true.
                            if (state.equals("0")) {
                                btnXiajia.setText("已上架");
                                isshangjia = false;
                            } else {
                                btnXiajia.setText("已下架");
                                isshangjia = true;
                            }
                            // Reached only after every field is filled; the early-return path
                            // above closes the dialog on its own.
                            dialog.close();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dialog.close();
                    }
                });
        // Assigned after the request is enqueued; the async callbacks that close it run only after
        // onCreate has finished.
        dialog = new LoadingDialog(this, "玩命加载中...");
        dialog.show();
    }

    /**
     * One handler serves both the back row and the shelf button, told apart by view id.
     */
    @OnClick({R.id.ll_back, R.id.btn_xiajia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_xiajia:
                // Record is currently unlisted, so this asks for state "0" to list it. There is no
                // onError handler, so on a failure or a non-zero code the label and flag stay as
                // they were.
                if (isshangjia) {
                    OkGo.<String>post("http://203.0.113.10/app_logistics/logisticsShelf")
                            .params("id", id)
                            .params("state", "0")
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (response != null) {
                                        String body = response.body();
                                        Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");
                                        JSONObject jsonObject = JSONObject.parseObject(body);
                                        String code = jsonObject.get("code").toString();
                                        if (code.equals("0")) {
                                            btnXiajia.setText("已上架");
                                            Toast.makeText(WdwlxqActivity.this,"上架成功",Toast.LENGTH_SHORT).show();
                                            isshangjia = false;
                                        }
                                    }
                                }
                            });
                } else {
                    // Record is currently listed, so this asks for state "1" to unlist it; the
                    // label and flag change only on code "0".
                    OkGo.<String>post("http://203.0.113.10/app_logistics/logisticsShelf")
                            .params("id", id)
                            .params("state", "1")
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (response != null) {
                                        String body = response.body();
                                        Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");
                                        JSONObject jsonObject = JSONObject.parseObject(body);
                                        String code = jsonObject.get("code").toString();
                                        if (code.equals("0")) {
                                            btnXiajia.setText("已下架");
                                            Toast.makeText(WdwlxqActivity.this,"下架成功",Toast.LENGTH_SHORT).show();
                                            isshangjia = true;
                                        }
                                    }
                                }
                            });
                }
                break;
        }
    }
}
