/*
 * Posts the item id to the industry-information details endpoint. On code 0 it fills title, source
 * and content from the industryInformation object; any other code shows the server's msg in a
 * toast. The time is set from the extra before the request, so it is visible while loading. A
 * LoadingDialog is shown once the request has started and closed when a non-null response arrives.
 */
package com.example.yxy.wuyanmei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.util.StatusBarUtil;
import com.example.yxy.wuyanmei.activity.util.ToastUtils;
import com.example.yxy.wuyanmei.activity.view.LoadingDialog;
import com.litesuits.orm.db.impl.CascadeSQLiteImpl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * One industry news item: title, source, time and content. Opened from Hangyezixunfragment with
 * extras "hangye" (the item's id, sent to the server) and "time" (the list's create_time, shown
 * as is).
 */
public class HyzxxqActivity extends AppCompatActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_laiyuan)
    TextView tvLaiyuan;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Shown right after the request starts and closed in onSuccess after either result branch.
     */
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hyzxxq);
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(HyzxxqActivity.this, true);
        StatusBarUtil.setTranslucentStatus(HyzxxqActivity.this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        Intent intent = getIntent();
        String hangye = intent.getStringExtra("hangye");
        // Displayed as passed in by the caller; the detail response does not change it.
        tvTime.setText(intent.getStringExtra("time"));
        OkGo.<String>post("http://203.0.113.1/app_industryInformation/industryInformationDetails")
                .params("id", hangye)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            String body = response.body();
                            Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");
                            JSONObject jsonObject = JSONObject.parseObject(body);
                            String code = jsonObject.get("code").toString();
                            // Code "0" fills the three views; any other value leaves them as laid
                            // out and shows msg instead.
                            if (code.equals("0")) {
                                // The detail fields sit in a nested object, not at the top level
                                // of the reply.
                                JSONObject information = jsonObject.getJSONObject("industryInformation");
                                tvTitle.setText(information.getString("title"));
                                tvLaiyuan.setText(information.getString("source"));
                                tvContent.setText(information.getString("content"));
                            } else {
                                ToastUtils.showToast(HyzxxqActivity.this, jsonObject.getString("msg"));
                            }
                            // Reached after either branch, but only when the response is non-null.
                            dialog.close();
                        }
                    }
                });
        // The dialog is assigned right after the request is started; onSuccess closes it through
        // this field.
        dialog = new LoadingDialog(HyzxxqActivity.this, "玩命加载中...");
        dialog.show();
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
