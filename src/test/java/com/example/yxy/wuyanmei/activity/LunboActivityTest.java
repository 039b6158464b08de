/*
 * Starts LunboActivity with a link in the "dizhis" extra, checks through Robolectric's WebView
 * shadow that the page loaded that address, and checks that ll_back finishes it.
 */
package com.example.yxy.wuyanmei.activity;

import android.content.Intent;

import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.ServerTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The banner's link page: it opens the address it is given and ll_back closes it. */
public class LunboActivityTest extends ServerTest {

    @Test
    public void opensTheLinkAndBackCloses() {
        // The link points at the test server's own static page on the loopback address.
        String link = "http://127.0.0.1:" + server.port() + "/static/banner2.html";
        LunboActivity page = start(LunboActivity.class,
                new Intent(context(), LunboActivity.class).putExtra("dizhis", link));
        assertEquals(link, shadowOf(page.web).getLastLoadedUrl());
        page.findViewById(R.id.ll_back).performClick();
        assertTrue(page.isFinishing());
    }
}
