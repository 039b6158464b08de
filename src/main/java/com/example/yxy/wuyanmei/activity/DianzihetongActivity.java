/*
 * Shows a document in a full-screen WebView. The activity styles the status bar, reads a "url"
 * extra from the Intent that launched it, and loads that value as the src parameter of an online
 * document viewer page, so the file is shown as a web page.
 */
package com.example.yxy.wuyanmei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.util.StatusBarUtil;
import com.example.yxy.wuyanmei.activity.view.AppWebViewClients;

public class DianzihetongActivity extends AppCompatActivity {

    @BindView(R.id.web)
    WebView web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dianzihetong);
        ButterKnife.bind(this);
        //状态栏
        StatusBarUtil.setRootViewFitsSystemWindows(this,true);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtil.setStatusBarColor(this,0x55000000);
        }

        Intent intent = getIntent();
        String url = intent.getStringExtra("url");


        // JavaScript and wide-viewport mode are set before loadUrl so the viewer page loads with
        // them; page callbacks go to AppWebViewClients.
        web.setWebViewClient(new AppWebViewClients());
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setUseWideViewPort(true);
        // The extra is appended as-is after "src=", with no encoding step in this code.
        web.loadUrl("https://view.officeapps.live.com/op/view.aspx?src="+url);
    }
}
