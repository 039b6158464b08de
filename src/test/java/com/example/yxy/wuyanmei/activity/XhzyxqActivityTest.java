/*
 * Checks the supply-source detail screen opened by the "xianhuoziyuan" extra. open waits until the
 * product name is filled and returns the activity. The tests read its fields, collect and
 * uncollect, dial the contact, and open the QQ chat through qq. They also entrust as a logged-in
 * or logged-out user and show the server's reason for an unknown id. Server state is checked
 * through post calls such as collections() and sellerOrderList.
 */
package com.example.yxy.wuyanmei.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.ServerTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class XhzyxqActivityTest extends ServerTest {

    @Test
    public void showsTheSupplyAndBackCloses() {
        // U1002 has already entrusted S6001 and not collected it, so the buttons read "已委托" and
        // "收藏".
        login("U1002");
        Activity a = open("S6001");
        assertEquals("晋城无烟洗中块", text(a, R.id.tv_productName));
        assertEquals("5000吨", text(a, R.id.tv_goumaishuliang));
        assertEquals("25-50mm", text(a, R.id.tv_specifications));
        assertEquals("1460", text(a, R.id.tv_price));
        assertEquals("晋能控股晋城无烟煤集团", text(a, R.id.tv_manufacturer));
        assertEquals("7000", text(a, R.id.tv_reliang));
        assertEquals("0.40", text(a, R.id.tv_quanliu));
        assertEquals("现货充足，汽运自提，款到发货。", text(a, R.id.tv_yaoqiu));
        assertEquals("张建国", text(a, R.id.tv_contacts));
        assertEquals("13800000001", text(a, R.id.tv_contactNumber));
        assertEquals("283746501", text(a, R.id.tv_QQ));
        assertEquals("收藏", text(a, R.id.tv_shoucang));
        assertEquals("已委托", text(a, R.id.btn_weituo));
        click(a, R.id.ll_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void collectsAndUncollectsWithTheDetailsCollection() throws Exception {
        login(SEED_USER);
        // S6005 starts outside SEED_USER's collections.
        Activity a = open("S6005");
        click(a, R.id.tv_shoucang);
        waitUntil(() -> text(a, R.id.tv_shoucang).equals("取消收藏"));
        assertEquals("收藏成功", lastToast());
        assertTrue(collections().contains("\"orderId\":\"S6005\""));
        // A fresh screen reads the collected state from the server and shows "取消收藏".
        Activity again = open("S6005");
        assertEquals("取消收藏", text(again, R.id.tv_shoucang));
        click(again, R.id.tv_shoucang);
        waitUntil(() -> text(again, R.id.tv_shoucang).equals("收藏"));
        assertEquals("取消收藏成功", lastToast());
        assertFalse(collections().contains("S6005"));
    }

    @Test
    public void callDialsTheContactNumber() {
        Activity a = open("S6001");
        click(a, R.id.ll_call);
        // ACTION_DIAL only fills in the number in the dialer and places no call.
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
    }

    @Test
    public void qqOpensTheWebChatOrTheInstalledClient() {
        Activity a = open("S6001");
        // Without the client, the web chat address is opened; once the com.tencent.mobileqq
        // package is installed in the shadow package manager, the app chat URI with the same uin
        // is opened instead.
        assertEquals("http://wpa.qq.com/msgrd?v=3&uin=283746501&site=qq&menu=yes", qq(a));
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(a.getPackageManager()).installPackage(qq);
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=283746501&version=1&src_type=web&web_src=oicqzone.com", qq(a));
    }

    @Test
    public void entrustSendsQuantityAndRemarkAndTheListShowsIt() throws Exception {
        login("U1002");
        Activity a = open("S6002");
        // U1002 has not yet entrusted S6002.
        assertEquals("委托洽谈", text(a, R.id.btn_weituo));
        ((EditText) a.findViewById(R.id.et_number)).setText("300");
        ((EditText) a.findViewById(R.id.et_beizhu)).setText("尽快发货");
        click(a, R.id.btn_weituo);
        waitUntil(() -> text(a, R.id.btn_weituo).equals("已委托"));
        // The order appears in the seller's list, SEED_USER's, with the 300 typed into et_number.
        assertTrue(post("/app_order/sellerOrderList", "userId", SEED_USER).contains("\"purchase_quantity\":\"300\""));
        XhzyActivity list = start(XhzyActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_xianhuoziyuan);
        waitUntil(() -> rows.getAdapter() != null);
        // Row 3 of the source list is S6002, now shown as entrusted.
        assertEquals("晋城无烟洗小块", text(row(rows, 3), R.id.tv_product_name));
        assertEquals("已委托", text(row(rows, 3), R.id.btn_weituo));
    }

    @Test
    public void entrustWhenLoggedOutAsksToLogIn() {
        Activity a = open("S6002");
        click(a, R.id.btn_weituo);
        assertEquals("请先登录", lastToast());
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals("com.example.yxy.wuyanmei.activity.LoaginActivity", login.getComponent().getClassName());
        // The screen passes "1" in "aaa", unlike the Mine tab's "0".
        assertEquals("1", login.getStringExtra("aaa"));
    }

    @Test
    public void unknownSourceShowsTheServersReason() {
        // S0 is no seeded id, so the toast carries the server's own message.
        start(XhzyxqActivity.class, new Intent(context(), XhzyxqActivity.class).putExtra("xianhuoziyuan", "S0"));
        waitUntil(() -> "货源不存在".equals(lastToast()));
    }


    private Activity open(String id) {
        Activity a = start(XhzyxqActivity.class,
                new Intent(context(), XhzyxqActivity.class).putExtra("xianhuoziyuan", id));
        // A filled product name marks that the detail reply has been applied.
        waitUntil(() -> !text(a, R.id.tv_productName).isEmpty());
        return a;
    }

    private String collections() throws Exception {
        // collection_type "1" asks for collections; orderList is turned back into a string for
        // contains checks.
        String body = post("/app_order/myOrderList", "collection_type", "1", "user_userId", SEED_USER);
        return JSONObject.parseObject(body).getJSONArray("orderList").toJSONString();
    }

    /** Taps ll_qq, confirms the dialog and returns the address of the chat it opened. */
    static String qq(Activity a) {
        click(a, R.id.ll_qq);
        // The confirm dialog comes first; only its positive button starts the ACTION_VIEW chat
        // intent.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        return chat.getDataString();
    }
}
