package com.example.yxy.wuyanmei.activity.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps every page navigation inside the WebView instead of handing it to a browser.
 */
public class AppWebViewClients extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
