/*
 * Robolectric tests of the purchase-order list and its detail screen against the test server. The
 * list test posts orders through orderOperation, pages with pull-up and refreshes with pull-down.
 * It checks status labels and that a row tap starts the detail screen with the order id in the
 * extra "qiugoudan". The detail tests open seeded orders in different states and check which
 * panels show and that the contact panels open a QQ chat after a confirm dialog. They also check
 * that signing updates both the screen and the stored audit status.
 */
package com.example.yxy.wuyanmei.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.ServerTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My purchase orders (QgddActivity) and the order detail (QgddxqActivity). */
public class QgddActivityTest extends ServerTest {


    /**
     * Logs in the seed user, then waits until the order-number field shows the requested id, which
     * marks the detail reply as displayed.
     */
    private QgddxqActivity detail(String id) {
        login(SEED_USER);
        QgddxqActivity activity = start(QgddxqActivity.class,
                new Intent(context(), QgddxqActivity.class).putExtra("qiugoudan", id));
        waitUntil(() -> text(activity, R.id.tv_dingdanbianhao).equals(id));
        return activity;
    }

    private static int visibility(QgddxqActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** Taps the contact view, confirms the QQ dialog and returns the chat intent. */
    private static Intent confirmQQ(QgddxqActivity activity, int contactView) {
        activity.findViewById(contactView).performClick();
        // The latest dialog is the confirm dialog the click just opened, and its positive button
        // starts the chat activity read back here.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsOwnOrdersWithStatusPagesAndOpensDetail() throws Exception {
        login(SEED_USER);
        // Five new orders plus the seed user's six make eleven: ten on the first page and one more
        // after the pull-up.
        for (int i = 0; i < 5; i++) {
            post("/app_order/orderOperation", "creat_people", SEED_USER, "product_subclass_userId", "K11",
                    "purchase_quantity", "100", "expected_price", "1200", "contact_number", "13800000001");
        }
        QgddActivity activity = start(QgddActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rv_qiugoudingdan);
        View smart = activity.findViewById(R.id.smart);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10);
        // Rows 5 to 9 are seed orders, each showing its own status label.
        String[] labels = {"提交中", "已提交", "筛选中", "洽谈中", "签订合同中"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], text(row(rv, 5 + i), R.id.tv_zhuangtai));
        }
        // Row 5 shows a seed order's quantity, not the 100 asked for by the new orders.
        assertEquals("2000吨", text(row(rv, 5), R.id.tv_category));

        pullUp(smart);
        waitUntil(() -> rv.getAdapter().getItemCount() == 11);
        assertEquals("签订成功", text(row(rv, 10), R.id.tv_zhuangtai));
        // Tapping a row's ll_all starts the detail screen with that row's order id.
        row(rv, 10).findViewById(R.id.ll_all).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QgddxqActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("O7006", next.getStringExtra("qiugoudan"));

        row(rv, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // The pull-down reloads only the first page, so the count drops from eleven back to ten
        // and row 9 now opens O7005.
        pullDown(smart);
        waitUntil(() -> rv.getAdapter().getItemCount() == 10);
        row(rv, 9).findViewById(R.id.ll_all).performClick();
        assertEquals("O7005", shadowOf(activity).getNextStartedActivity().getStringExtra("qiugoudan"));
    }

    @Test
    public void submittedOrderShowsItsQualityFigures() {
        QgddxqActivity activity = detail("O7001");
        // In the submitted state only the submitted panel shows; the negotiation panel and the
        // sign button stay hidden.
        assertEquals("提交中", text(activity, R.id.tv_yitijiao));
        assertEquals(View.VISIBLE, visibility(activity, R.id.ll_yitijiao));
        assertEquals(View.GONE, visibility(activity, R.id.ll_qiatan));
        assertEquals(View.GONE, visibility(activity, R.id.btn_qianyue));
        assertEquals("2000吨", text(activity, R.id.tv_goumaishuliang));
        // total moisture is the moisture, not the aperture limit; total sulphur comes from totalSulphur
        assertEquals("6", text(activity, R.id.tv_quanshuifen));
        assertEquals("0.5", text(activity, R.id.tv_quanliu));
        assertEquals("65", text(activity, R.id.kemozhishu));
    }

    @Test
    public void negotiatingAndSignedOrdersOpenQQChat() {
        QgddxqActivity negotiating = detail("O7004");
        assertEquals("洽谈中", text(negotiating, R.id.tv_qiatanzhong));
        assertEquals(View.VISIBLE, visibility(negotiating, R.id.ll_qiatan));
        assertEquals("阳泉市万通煤炭经销有限公司", text(negotiating, R.id.tv_qiatan_gonghuoshanggongsi));
        assertEquals("3000", text(negotiating, R.id.tv_qiatan_gongyngliang));
        // The chat is an ACTION_VIEW intent whose data carries the supplier's uin.
        Intent chat = confirmQQ(negotiating, R.id.ll_qiatan);
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertTrue(chat.getDataString().contains("uin=519082736"));

        QgddxqActivity signed = detail("O7006");
        assertEquals("已签约", text(signed, R.id.tv_yiqianyue));
        assertEquals(View.VISIBLE, visibility(signed, R.id.ll_yiqianyue));
        assertEquals("2500", text(signed, R.id.tv_gongyingliang));
        // A signed order opens the same chat from its own contact panel.
        assertTrue(confirmQQ(signed, R.id.ll_qiatan_jiaotan).getDataString().contains("uin=519082736"));
    }

    @Test
    public void toBeSignedOrderOpensContractAndSigns() throws Exception {
        QgddxqActivity activity = detail("O7005");
        assertEquals("待签约", text(activity, R.id.tv_daiqianyue));
        assertEquals("1000", text(activity, R.id.daiqian_gongyingliang));

        // The contract button starts the contract screen with a url ending in this order's
        // contract page.
        activity.findViewById(R.id.btn_dianzihetong).performClick();
        Intent contract = shadowOf(activity).getNextStartedActivity();
        assertEquals(DianzihetongActivity.class.getName(), contract.getComponent().getClassName());
        assertTrue(contract.getStringExtra("url").endsWith("/static/contract_O7005.html"));

        idle();
        activity.findViewById(R.id.btn_qianyue).performClick();
        // A successful sign request switches the screen to the signed panel, hides the sign button
        // and shows a toast.
        waitUntil(() -> visibility(activity, R.id.ll_yiqianyue) == View.VISIBLE);
        assertEquals("已签约", text(activity, R.id.tv_yiqianyue));
        assertEquals(View.GONE, visibility(activity, R.id.btn_qianyue));
        assertEquals("签约成功", lastToast());
        // The server then stores auditStatus 5 for the order.
        assertEquals("5", JSONObject.parseObject(post("/app_order/orderDetails", "id", "O7005"))
                .getJSONArray("purchaseOrder").getJSONObject(0).getString("auditStatus"));
    }

    @Test
    public void failedFirstLoadClosesTheDialogAndPullUpOnlyFinishes() {
        failFirstLoadThenPullUp(QgddActivity.class);
    }

    @Test
    public void failedLoadMoreIsAskedAgainAndATapDuringRefreshOpensItsRow() throws Exception {
        login(SEED_USER);
        // Six new orders plus the seed user's six make twelve: ten on the first page and two for
        // the load-more.
        for (int i = 0; i < 6; i++) {
            post("/app_order/orderOperation", "creat_people", SEED_USER, "product_subclass_userId", "K11",
                    "purchase_quantity", "100", "expected_price", "1200", "contact_number", "13800000001");
        }
        QgddActivity activity = start(QgddActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rv_qiugoudingdan);
        View smart = activity.findViewById(R.id.smart);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10);
        int[] announced = countInserted(rv);
        // Only the first pull-up runs while serveFrom(1) is in force, so that page fails. The
        // pull-ups repeated in waitUntil reach the server's port again.
        serveFrom(1);
        pullUp(smart);
        serveFrom(server.port());
        waitUntil(() -> {
            pullUp(smart);
            return rv.getAdapter().getItemCount() == 12;
        });
        // Two rows came in, each announced once, and nothing was announced for the failed attempt.
        assertEquals(2, announced[0]);

        row(rv, 0).findViewById(R.id.ll_all).performClick();
        String newest = shadowOf(activity).getNextStartedActivity().getStringExtra("qiugoudan");
        // Row 0's order id is read first. After 2100 ms of looper time the pull-down starts, and
        // row 0 is tapped without waiting for the refresh reply, yet it must still open the same
        // order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        pullDown(smart);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_all).performClick();
        assertEquals(newest, shadowOf(activity).getNextStartedActivity().getStringExtra("qiugoudan"));
    }

    @Test
    public void detailErrorReplyOrFailedRequestClosesTheDialog() {
        login(SEED_USER);
        // O9999 matches no order, so the detail reply is an error, and the loading dialog must
        // still close. The next request, made while serveFrom(1) is in force, must close it too.
        start(QgddxqActivity.class, new Intent(context(), QgddxqActivity.class).putExtra("qiugoudan", "O9999"));
        waitUntil(() -> !loading());
        serveFrom(1);
        start(QgddxqActivity.class, new Intent(context(), QgddxqActivity.class).putExtra("qiugoudan", "O7001"));
        waitUntil(() -> !loading());
    }
}
