/*
 * Logs a user in by phone number and a one-time code. Tapping the code button posts the trimmed
 * phone number to the login_code endpoint. On a "0" reply it stores registered_test as the
 * expected code and starts a 60-second countdown that locks the button. Tapping login compares the
 * typed code with that stored number before posting phone and code to the login endpoint. A "0"
 * reply is parsed into InfoBean, and its first user's uuid, nickname and avatar URL are saved
 * through SPUtils with logging_status true, after which the screen closes.
 */
package com.example.yxy.wuyanmei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.been.InfoBean;
import com.example.yxy.wuyanmei.activity.util.SPUtils;
import com.example.yxy.wuyanmei.activity.util.StatusBarUtil;
import com.example.yxy.wuyanmei.activity.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;


public class LoaginActivity extends AppCompatActivity {

    private static final String TAG = "LoaginActivity";
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_yanzhengma)
    EditText etYanzhengma;
    @BindView(R.id.tv_yanzhengma)
    TextView tvYanzhengma;
    @BindView(R.id.rl_loagin)
    RelativeLayout rlLoagin;
    /**
     * A 60-second countdown ticking once per second. It keeps the code button locked and restores
     * it when it finishes.
     */
    private TimeCount mydaojishiTimer;
    /**
     * Holds registered_test from the last successful code request. It stays 0 until a request
     * succeeds.
     */
    private int yanzhengmas;
    private String aaa;
    /**
     * Captured when a code is requested and reused by the login request, so login sends that
     * number even if the field was edited afterwards.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The timer only touches tvYanzhengma once it is started, and that happens from a click
        // after ButterKnife.bind has run.
        mydaojishiTimer = new TimeCount(60000, 1000);
        super.onCreate(savedInstanceState);
        //隐藏标题栏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_loagin);
        // This must follow setContentView so the annotated ids resolve against the inflated
        // layout.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        aaa = intent.getStringExtra("aaa");
        StatusBarUtil.setTranslucentStatus(this);
    }

    @OnClick({R.id.ll_back, R.id.rl_loagin, R.id.tv_yanzhengma})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_yanzhengma:
                phone = etPhone.getText().toString().trim();
                OkGo.<String>post("http://203.0.113.10/app_login/login_code")
                        .params("phone", phone)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (response != null) {
                                    Log.e(TAG, "onSuccess: " + response);
                                    // The body is parsed with fastjson. The code field is read as
                                    // a String, and "0" means the code was sent.
                                    JSONObject jsonObject = JSONObject.parseObject(response.body());
                                    String code = (String) jsonObject.get("code");
                                    if (code.equals("0")) {
                                        // The expected code is kept for the later comparison. The
                                        // countdown starts, and the button is disabled so no
                                        // second request goes out during it.
                                        yanzhengmas = (int) jsonObject.get("registered_test");
                                        mydaojishiTimer.start();
                                        tvYanzhengma.setClickable(false);
                                        ToastUtils.showToast(getApplicationContext(), "验证码发送成功");
                                    } else {
                                        ToastUtils.showToast(getApplicationContext(), "手机号错误");
                                    }
                                }
                            }
                        });
                break;
            case R.id.rl_loagin:
                String yanzhengma = etYanzhengma.getText().toString().trim();
                // Appending "" turns the stored int into decimal text. For example, 4821 becomes
                // "4821", so the trimmed input must equal that text exactly before any login
                // request is sent.
                if (yanzhengma.equals(yanzhengmas + "")) {
                    OkGo.<String>post("http://203.0.113.10/app_login/login")
                            .params("phone", phone)
                            .params("code", yanzhengma)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (response != null) {
                                        String body = response.body();
                                        Log.e(TAG, "onSuccess: " + body + "++++++++++++++++++++++++++");
                                        // The body is parsed with Gson into InfoBean, and only the
                                        // first entry of the AnthraciteUser list is used.
                                        InfoBean infoBean = new Gson().fromJson(body, InfoBean.class);
                                        String code = infoBean.getCode();
                                        if (code.equals("0")) {
                                            InfoBean.AnthraciteUserBean anthraciteUserBean = infoBean.getAnthraciteUser().get(0);
                                            String userUuid = anthraciteUserBean.getUserUuid();
                                            String nickname = anthraciteUserBean.getNickname();
                                            // Both a null value and the literal text "null" are
                                            // turned into "", so the stored nickname and avatar
                                            // URL are never null.
                                            if ("null".equals(nickname) || nickname == null) {
                                                nickname = "";
                                            }
                                            String headimgurl = anthraciteUserBean.getHeadimgurl();
                                            if ("null".equals(headimgurl) || headimgurl == null) {
                                                headimgurl = "";
                                            }

                                            ToastUtils.showToast(getApplicationContext(), "登录成功");
                                            // Other screens can read these keys: logging_status,
                                            // userUuid, nickname and tupiandizhi, which holds the
                                            // avatar URL.
                                            SPUtils.putBoolean(LoaginActivity.this, "logging_status", true);
                                            SPUtils.putString(LoaginActivity.this, "userUuid", userUuid);
                                            SPUtils.putString(LoaginActivity.this, "nickname", nickname);
                                            SPUtils.putString(LoaginActivity.this, "tupiandizhi", headimgurl);
                                            finish();
                                        } else {
                                            ToastUtils.showToast(getApplicationContext(), "登录失败");
                                            // A login failure explicitly stores logging_status
                                            // false.
                                            SPUtils.putBoolean(LoaginActivity.this, "logging_status", false);
                                        }
                                    }
                                }
                            });
                } else {
                    ToastUtils.showToast(getApplicationContext(), "验证码错误");

                }
                break;
        }
    }

    /**
     * This is an inner, non-static class so it can reach the activity's tvYanzhengma directly.
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tvYanzhengma.setText("重新获取验证码");
            // Re-enabling the button here lets the user request another code once the 60 seconds
            // are up.
            tvYanzhengma.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tvYanzhengma.setClickable(false);
            // Integer division floors the seconds; for example, 59400 ms left shows "(59)".
            // Setting the view unclickable on every tick keeps the button locked throughout the
            // countdown.
            tvYanzhengma.setText("(" + millisUntilFinished / 1000 + ") " + "秒后可重新发送");
        }
    }
}
