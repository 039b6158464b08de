/*
 * Opens the page a home banner links to. onCreate reads the address from the "dizhis" extra and
 * loads it in a WebView with JavaScript enabled, and the back row closes the screen.
 */
package com.example.yxy.wuyanmei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.util.StatusBarUtil;
import com.example.yxy.wuyanmei.activity.view.AppWebViewClients;

/**
 * The page a home banner links to: the address comes as extra "dizhis" and opens in the WebView.
 */
public class LunboActivity extends AppCompatActivity {

    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because window features cannot be requested once
        // the content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_lunbo);
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }

        Intent intent = getIntent();
        String dizhis = intent.getStringExtra("dizhis");

        // The client is set before loadUrl, so the very first load is already handled by
        // AppWebViewClients.
        web.setWebViewClient(new AppWebViewClients());
        web.getSettings().setJavaScriptEnabled(true);
        web.loadUrl(dizhis);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
