/*
 * Checks HyzxxqActivity, which loads one news item named by the "hangye" extra and shows the
 * "time" extra as given; open() builds that intent for both tests.
 */
package com.example.yxy.wuyanmei.activity;

import android.content.Intent;

import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.ServerTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HyzxxqActivityTest extends ServerTest {

    private HyzxxqActivity open(String id, String time) {
        Intent intent = new Intent(context(), HyzxxqActivity.class).putExtra("hangye", id).putExtra("time", time);
        return start(HyzxxqActivity.class, intent);
    }

    @Test
    public void showsTheItemNamedByTheExtra() {
        HyzxxqActivity activity = open("N5002", "2025-06-03 09:07:00");
        // The title stays empty until the reply is applied, so a non-empty title marks that the
        // detail has arrived.
        waitUntil(() -> !text(activity, R.id.tv_title).isEmpty());

        assertEquals("阳泉喷吹煤长协价格公布", text(activity, R.id.tv_title));
        assertEquals("山西能源报", text(activity, R.id.tv_laiyuan));
        assertEquals("2025-06-03 09:07:00", text(activity, R.id.tv_time));
        assertTrue(text(activity, R.id.tv_content).startsWith("华阳集团公布三季度喷吹煤长协价格"));
        assertFalse(loading());

        activity.findViewById(R.id.ll_back).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownItemToastsTheServerMessage() {
        // N9999 has no item; the server's message is shown as a toast, the title stays empty and
        // the loading dialog is closed.
        HyzxxqActivity activity = open("N9999", "");
        waitUntil(() -> "资讯不存在".equals(lastToast()));

        assertEquals("", text(activity, R.id.tv_title));
        assertFalse(loading());
    }
}
