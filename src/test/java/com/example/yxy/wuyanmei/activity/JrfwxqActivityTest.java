/*
 * Tests JrfwxqActivity, the detail screen for one finance service named by the "id" extra: its
 * fields, the collect toggle, the call and QQ intents, and entrusting with a quantity and remark.
 * open() waits until the product name is filled, which marks that the detail reply has been
 * applied.
 */
package com.example.yxy.wuyanmei.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.ServerTest;

import org.junit.Test;

import static com.example.yxy.wuyanmei.activity.XhzyxqActivityTest.qq;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JrfwxqActivityTest extends ServerTest {

    @Test
    public void showsTheServiceAndBackCloses() {
        Activity a = open("S6015");
        assertEquals("喷吹煤预付款融资", text(a, R.id.tv_productName));
        assertEquals("喷吹煤", text(a, R.id.tv_leibie));
        assertEquals("0-6mm", text(a, R.id.tv_specifications));
        assertEquals("1100", text(a, R.id.tv_price));
        assertEquals("华阳新材料阳泉煤业集团", text(a, R.id.tv_manufacturer));
        assertEquals("5000吨", text(a, R.id.tv_supply));
        // The delivery field joins start and end times with the literal separator between them.
        assertEquals("2025-07-15 08:00:00至2025-09-15 18:00:00", text(a, R.id.tv_deliveryTime));
        assertEquals("钢厂采购喷吹煤可申请预付款融资，最高七成。", text(a, R.id.goumaixuzhi));
        assertEquals("阳泉李经理", text(a, R.id.tv_contacts));
        assertEquals("13934560002", text(a, R.id.tv_contactNumber));
        assertEquals("519082736", text(a, R.id.tv_QQ));
        click(a, R.id.ll_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void collectsUncollectsCallsAndOpensQq() throws Exception {
        login(SEED_USER);
        Activity a = open("S6015");
        click(a, R.id.tv_shoucang);
        // The button text flips only after the server accepts; the order list with collection_type
        // 1 then confirms the service was saved.
        waitUntil(() -> text(a, R.id.tv_shoucang).equals("取消收藏"));
        assertTrue(post("/app_order/myOrderList", "collection_type", "1", "user_userId", SEED_USER).contains("S6015"));
        click(a, R.id.tv_shoucang);
        waitUntil(() -> text(a, R.id.tv_shoucang).equals("收藏"));
        click(a, R.id.ll_call);
        // ll_call starts a dial intent carrying the contact number as a tel: URI.
        assertEquals("tel:13934560002", shadowOf(a).getNextStartedActivity().getDataString());
        // qq() is shared with XhzyxqActivityTest and returns the chat link the button opens, built
        // from the QQ number shown.
        assertEquals("http://wpa.qq.com/msgrd?v=3&uin=519082736&site=qq&menu=yes", qq(a));
    }

    @Test
    public void qiatanEntrustsWithQuantityAndRemarkAndTheListShowsIt() throws Exception {
        login("U1002");
        Activity a = open("S6014");
        ((EditText) a.findViewById(R.id.et_shuliang)).setText("200");
        ((EditText) a.findViewById(R.id.et_beizhu)).setText("请报利率");
        click(a, R.id.btn_qiatan);
        waitUntil(() -> text(a, R.id.btn_qiatan).equals("已委托"));
        // The seller's order list holds the typed quantity, so the entrustment reached the
        // service's publisher.
        assertTrue(post("/app_order/sellerOrderList", "userId", SEED_USER).contains("\"purchase_quantity\":\"200\""));
        // storeClassification must run before JrfwActivity starts, as in JrfwActivityTest; row 0
        // then shows the entrusted button text.
        storeClassification();
        JrfwActivity list = start(JrfwActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_jinrongfuwu);
        waitUntil(() -> rows.getAdapter() != null);
        assertEquals("已委托", text(row(rows, 0), R.id.btn_weituo));
    }

    private Activity open(String id) {
        Activity a = start(JrfwxqActivity.class, new Intent(context(), JrfwxqActivity.class).putExtra("id", id));
        waitUntil(() -> !text(a, R.id.tv_productName).isEmpty());
        return a;
    }
}
