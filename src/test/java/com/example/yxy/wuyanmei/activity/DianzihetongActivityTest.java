/*
 * Starts the contract screen with a url extra and checks how it sets up its WebView, without
 * sending a request to the test server.
 */
package com.example.yxy.wuyanmei.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.ServerTest;
import com.example.yxy.wuyanmei.activity.view.AppWebViewClients;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** E-contract (DianzihetongActivity): the contract URL goes through the office viewer. */
public class DianzihetongActivityTest extends ServerTest {

    @Test
    public void loadsContractThroughOfficeViewer() {
        String url = "http://127.0.0.1/static/contract_O7005.html";
        DianzihetongActivity activity = start(DianzihetongActivity.class,
                new Intent(context(), DianzihetongActivity.class).putExtra("url", url));
        WebView web = activity.findViewById(R.id.web);
        // The contract address is appended as is, unencoded, after the viewer's src parameter;
        // getLastLoadedUrl records what loadUrl received.
        assertEquals("https://view.officeapps.live.com/op/view.aspx?src=" + url, shadowOf(web).getLastLoadedUrl());
        // Navigations from the viewer page must stay inside this WebView.
        assertTrue(shadowOf(web).getWebViewClient() instanceof AppWebViewClients);
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }
}
