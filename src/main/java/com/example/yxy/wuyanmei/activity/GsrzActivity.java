/*
 * Shows the user's companies in a vertical list. onCreate styles the status bar, gives the
 * RecyclerView a LinearLayoutManager, and posts the stored userUuid to the company-list endpoint.
 * When the reply has code 0, its companyList array is wrapped in a GongsiliebiaoAdapter and
 * attached; until then the list has no adapter. The back view finishes the screen.
 */
package com.example.yxy.wuyanmei.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.adapter.GongsiliebiaoAdapter;
import com.example.yxy.wuyanmei.activity.util.SPUtils;
import com.example.yxy.wuyanmei.activity.util.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Map;

//公司认证(公司列表,点击已审核的公司设为默认公司)
public class GsrzActivity extends AppCompatActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rv_gongsi)
    RecyclerView rvGongsi;
    /**
     * Null until the first successful reply; each successful reply builds a new adapter.
     */
    private GongsiliebiaoAdapter gongsiliebiaoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested after content
        // is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_gsrz);
        ButterKnife.bind(this);
        //状态栏
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //不支持深色风格时设置半透明状态栏, 状态栏的文字才能看得清
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        // The layout manager is set before any adapter exists, so the list can draw as soon as the
        // reply brings one.
        rvGongsi.setLayoutManager(new LinearLayoutManager(this));
        // The stored id is sent under the parameter name userId.
        String uesrid = SPUtils.getString(this, "userUuid");
        //默认公司排在第一位
        OkGo.<String>post("http://203.0.113.10/app_company/companylist")
                .params("userId", uesrid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            JSONObject jsonObject = JSONObject.parseObject(response.body());
                            // Any code other than "0" leaves the list empty and shows no message.
                            String code = jsonObject.get("code").toString();
                            if (code.equals("0")) {
                                // Unchecked cast: fastjson parses a JSON array as a List and each
                                // JSON object in it as a Map, so the cast holds only when
                                // companyList is an array of objects.
                                List<Map<Object, String>> companyList = (List<Map<Object, String>>) jsonObject.get("companyList");
                                gongsiliebiaoAdapter = new GongsiliebiaoAdapter(GsrzActivity.this, companyList);
                                rvGongsi.setAdapter(gongsiliebiaoAdapter);
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
