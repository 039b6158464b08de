/*
 * Collects a cargo listing (departure, destination, car length, weight, freight, cargo type,
 * loading time, contact, phone, remarks) and posts it to the server under the stored user id.
 * Login state and user id come from SPUtils in onCreate and again in onResume, so a login finished
 * on another screen is picked up on return. Clicks on back, the loading-time text and the publish
 * button all reach onViewClicked, which switches on the view id. The time text opens a
 * TimeSelector that writes the pick back into it; publish checks login and required fields, shows
 * a LoadingDialog, and finishes the screen when the server answers code 0.
 */
package com.example.yxy.wuyanmei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.util.SPUtils;
import com.example.yxy.wuyanmei.activity.util.StatusBarUtil;
import com.example.yxy.wuyanmei.activity.util.ToastUtils;
import com.example.yxy.wuyanmei.activity.view.LoadingDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.feezu.liuli.timeselector.TimeSelector;

import java.text.SimpleDateFormat;
import java.util.Date;

//发布物流(找车)界面
public class FbwlActivity extends AppCompatActivity {

    private static final String TAG = "FbwlActivity";
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_chufadi)
    EditText etChufadi;
    @BindView(R.id.et_mudidi)
    EditText etMudidi;
    @BindView(R.id.et_chechang)
    EditText etChechang;
    @BindView(R.id.et_zhongliang)
    EditText etZhongliang;
    @BindView(R.id.et_yunfei)
    EditText etYunfei;
    @BindView(R.id.et_huowuleixing)
    EditText etHuowuleixing;
    @BindView(R.id.tv_zhuanghuoshijian)
    TextView tvZhuanghuoshijian;
    @BindView(R.id.et_lianxiren)
    EditText etLianxiren;
    @BindView(R.id.et_dianhua)
    EditText etDianhua;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.btn_fabu)
    Button btnFabu;
    /**
     * Boxed flag read from SPUtils; onViewClicked unboxes it, so it must be loaded before a
     * publish click can be handled.
     */
    private Boolean logging_status;
    /**
     * Stored user id, sent as creat_people with the listing.
     */
    private String uesrid;
    /**
     * Shown while a publish request runs and closed in its success callback.
     */
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, because window features cannot be requested once
        // content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_fbwl);
        // Fills the @BindView fields and wires the click handler; those fields are null before
        // this call.
        ButterKnife.bind(this);
        //状态栏
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //不支持深色风格时设置半透明状态栏, 状态栏的文字才能看得清
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        uesrid = SPUtils.getString(this, "userUuid");
        logging_status = SPUtils.getBoolean(this, "logging_status");
    }

    @OnClick({R.id.ll_back, R.id.tv_zhuanghuoshijian, R.id.btn_fabu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_zhuanghuoshijian:
                //装货时间
                String startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
                TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        // The chosen string is kept in the view as is; the publish branch reads it
                        // back unchanged as load_time.
                        tvZhuanghuoshijian.setText(time);
                    }
                }, startTime, "2050-1-1 24:00");
                timeSelector.show();
                break;
            case R.id.btn_fabu:
                String departure = etChufadi.getText().toString();//出发地
                String destination = etMudidi.getText().toString();//目的地
                String carLength = etChechang.getText().toString();//车长(米)
                String weight = etZhongliang.getText().toString();//货物重量(吨)
                String freight = etYunfei.getText().toString();//运费
                String productTypeName = etHuowuleixing.getText().toString();//货物类型
                String loadTime = tvZhuanghuoshijian.getText().toString();//装货时间
                String contacts = etLianxiren.getText().toString();//联系人
                String contactNumber = etDianhua.getText().toString();//联系电话
                String remarks = etBeizhu.getText().toString();//备注
                // If not logged in, validation is skipped and the login screen opens instead.
                if (logging_status) {
                    // Departure, destination, weight, freight, contact and phone must be
                    // non-empty. The loading time counts as chosen only when its text differs from
                    // the placeholder 请选择时间. Car length, cargo type and remarks may be empty and
                    // are sent as empty strings.
                    if (!departure.equals("") && !destination.equals("") && !weight.equals("") && !freight.equals("") && !loadTime.equals("请选择时间") && !contacts.equals("") && !contactNumber.equals("")) {
                        // All values go as form parameters of one POST. Only onSuccess is handled
                        // here.
                        OkGo.<String>post("http://203.0.113.10/app_logistics/releaseLogistics")
                                .params("departure", departure)
                                .params("destination", destination)
                                .params("car_length", carLength)
                                .params("weight", weight)
                                .params("freight", freight)
                                .params("product_type_name", productTypeName)
                                .params("load_time", loadTime)
                                .params("contacts", contacts)
                                .params("contact_number", contactNumber)
                                .params("remarks", remarks)
                                .params("creat_people", uesrid)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        if (response != null) {
                                            String body = response.body();
                                            Log.e(TAG, "onSuccess: " + body);
                                            JSONObject object = JSONObject.parseObject(body);
                                            // Code "0" means the listing was accepted: a toast
                                            // appears and the screen closes. Any other code shows
                                            // the server's msg and leaves the form filled for
                                            // another try.
                                            if (object.get("code").toString().equals("0")) {
                                                Toast.makeText(FbwlActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                                                finish();
                                            } else {
                                                ToastUtils.showToast(FbwlActivity.this, object.get("msg").toString());
                                            }
                                            // Runs after either outcome, but only inside the
                                            // non-null response check.
                                            dialog.close();
                                        }
                                    }
                                });
                        // The dialog is created and shown right after the request is started;
                        // onSuccess closes it through this field.
                        dialog = new LoadingDialog(this, "玩命加载中...");
                        dialog.show();
                    } else {
                        ToastUtils.showToast(this, "带星号为必填项，请核实");
                    }
                } else {
                    // The form stays on the back stack behind the login screen, and onResume
                    // reloads the login state when the user comes back.
                    ToastUtils.showToast(this, "请先登录");
                    Intent intent = new Intent(this, LoaginActivity.class);
                    intent.putExtra("aaa", "1");
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so returning from LoaginActivity after logging in lets the next
        // publish click go through without recreating this screen.
        logging_status = SPUtils.getBoolean(this, "logging_status");
        uesrid = SPUtils.getString(this, "userUuid");
    }
}
