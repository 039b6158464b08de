/*
 * Drives the purchase-request list screen (SdqgActivity) and its detail screen (SdqgxqActivity)
 * against the HTTP server that ServerTest holds in `server`, and checks what each screen shows and
 * which "dingdan" extra a tapped row passes on. Most list tests start through openList, read rows
 * through rows, row and holder, and tap through openRow, which reads the intent the tap started.
 * Some tests post orders or favourites straight to the server, so the screen's next request sees
 * that data. The failure tests stop the server and call restartServer, which replaces the shared
 * `server` field and points the client at the new port.
 */
package com.example.yxy.wuyanmei.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.ServerTest;
import com.example.yxy.wuyanmei.activity.util.SPUtils;
import com.example.yxy.wuyanmei.activity.util.TimeUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;

import wuyanmei.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Purchase requests: the list (SdqgActivity) and the detail (SdqgxqActivity). */
public class SdqgActivityTest extends ServerTest {


    /**
     * Stores the classification before starting, because the category and spec popups are built
     * from it (the error-classification test below gets no popup at all); "shibie" is passed as
     * "0", the value the home grid's tile sends.
     */
    private SdqgActivity openList() throws Exception {
        storeClassification();
        SdqgActivity list = start(SdqgActivity.class,
                new Intent(context(), SdqgActivity.class).putExtra("shibie", "0"));
        // Ten rows means the first page has been bound, and every position the callers assert on
        // lies within it.
        waitUntil(() -> rows(list) == 10);
        return list;
    }

    @Test
    public void listShowsFirstPageAndRowOpensDetail() throws Exception {
        SdqgActivity list = openList();
        View first = row(list, 0);
        assertEquals("洗中块", text(first, R.id.tv_product_name));
        assertEquals("25-50mm", text(first, R.id.tv_specifications));
        assertEquals("1450", text(first, R.id.tv_price));
        assertEquals("2000吨", text(first, R.id.tv_category));
        // Reads the id from the intent rather than the row, so the check proves the tap follows
        // the bound data: the fourth row must open O7008.
        assertEquals("O7008", openRow(list, 3));
    }

    @Test
    public void categoryFilterShowsOnlyThatSubclass() throws Exception {
        SdqgActivity list = openList();
        click(list.findViewById(R.id.ll_leibie));
        View popup = popup();
        // Position 0 in the left list picks a top category, then position 2 in the right list
        // picks a subclass within it; the filtered reply holds exactly one row.
        click(popup.findViewById(R.id.left_rv), 0);
        click(popup.findViewById(R.id.right_rv), 2);
        waitUntil(() -> rows(list) == 1);
        assertEquals("洗小块", text(row(list, 0), R.id.tv_product_name));
        assertEquals("O7003", openRow(list, 0));
    }

    @Test
    public void specFilterSendsTheSpecName() throws Exception {
        SdqgActivity list = openList();
        click(list.findViewById(R.id.ll_guige));
        click(popup().findViewById(R.id.rv_guige), 0);
        waitUntil(() -> rows(list) == 1);
        assertEquals("50-100mm", text(row(list, 0), R.id.tv_specifications));
        // Checks that the empty-state view stays hidden while the spec-filtered result still has
        // one row.
        assertEquals(View.GONE, list.findViewById(R.id.ll_meishuju).getVisibility());
    }

    @Test
    public void loadMoreContinuesTheSameListWhenLoggedIn() throws Exception {
        // Logging in and adding one order gives eleven orders in total, so a pull-up should append
        // exactly one row, 10 + 1 = 11.
        login(SEED_USER);
        addOrder("K31");
        SdqgActivity list = openList();
        pullUp(list.findViewById(R.id.smart));
        waitUntil(() -> rows(list) == 11);
        // The appended row at position 10 must open O7006, which shows the second page continues
        // the same query instead of restarting it.
        assertEquals("O7006", openRow(list, 10));
    }

    @Test
    public void rowTapAfterRefreshOrSortOpensTheShownItem() throws Exception {
        SdqgActivity list = openList();
        addOrder("K31");
        // Asks the server directly for a one-row first page to learn the id of the order just
        // added, so the refreshed top row can be matched to it.
        String newest = JSON.parseObject(post("/app_order/orderList", "page", "1", "limit", "1"))
                .getJSONArray("orderList").getJSONObject(0).getString("id");
        pullDown(list.findViewById(R.id.smart));
        // The list is only considered refreshed once the top row shows the product name expected
        // for subclass K31.
        waitUntil(() -> "洗粒煤".equals(text(row(list, 0), R.id.tv_product_name)));
        assertEquals(newest, openRow(list, 0));

        // Opens the price popup and picks the rl_gongyingjiang entry; the re-sorted top row must
        // then open O7010, not whatever held that position before the sort.
        click(list.findViewById(R.id.ll_jiage));
        popup().findViewById(R.id.rl_gongyingjiang).performClick();
        waitUntil(() -> "10000吨".equals(text(row(list, 0), R.id.tv_category)));
        assertEquals("O7010", openRow(list, 0));
    }

    @Test
    public void failedRequestsCloseTheDialogAndPagingGoesOn() throws Exception {
        // With the server down from the start, the first load fails; the loading dialog must still
        // close, or the wait below never ends.
        server.stop();
        SdqgActivity list = start(SdqgActivity.class, new Intent(context(), SdqgActivity.class));
        waitUntil(() -> !loading());
        drag(list.findViewById(R.id.smart), -300); // no page has arrived yet
        idle();
        restartServer();
        // After the restart a pull-down must load the full first page, so the failed start must
        // not have left the refresh layout stuck.
        pullDown(list.findViewById(R.id.smart));
        waitUntil(() -> rows(list) == 10);
        assertFalse(loading());

        // 2100 ms is just over the 2000 ms after which the header closes, leaving a small margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100)); // the refresh header closes
        server.stop();
        pullUp(list.findViewById(R.id.smart));
        restartServer();
        // The pull-up is repeated on every poll, because one that arrives while the failed
        // load-more is still closing is ignored; eleven rows means the retried page was appended.
        waitUntil(() -> {
            pullUp(list.findViewById(R.id.smart));
            return rows(list) == 11;
        });
        assertEquals("O7006", openRow(list, 10));
    }

    @Test
    public void filterPopupsOpenNothingWhenTheStoredClassificationIsAnError() {
        // Stores a reply carrying code "1" under "shangpingfenlei", the key under which the home
        // tab saves the classification, so both filter taps below must decline to build a popup.
        SPUtils.putString(context(), "shangpingfenlei", "{\"code\":\"1\"}");
        SdqgActivity list = start(SdqgActivity.class, new Intent(context(), SdqgActivity.class));
        waitUntil(() -> rows(list) == 10);
        click(list.findViewById(R.id.ll_leibie));
        click(list.findViewById(R.id.ll_guige));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void detailShowsTheOrderWithMaskedPhone() throws Exception {
        SdqgxqActivity detail = openDetail("O7004");
        assertEquals("喷吹煤", text(detail, R.id.tv_productSubclassUserid));
        // The expected creation time is built with TimeUtil.getTimeFormatText from the parsed seed
        // timestamp, so the assertion follows that formatter's output rather than a fixed string.
        assertEquals(TimeUtil.getTimeFormatText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2025-06-17 08:45:00")),
                text(detail, R.id.tv_creatTime));
        assertEquals("3000吨", text(detail, R.id.tv_purchaseQuantity));
        assertEquals("0-6mm", text(detail, R.id.tv_specifications));
        assertEquals("1100", text(detail, R.id.tv_expectedPrice));
        assertEquals("华阳新材料阳泉煤业集团", text(detail, R.id.tv_manufacturer));
        // The quality views and expected values are paired by index, so both arrays must keep the
        // same length and order.
        int[] quality = {R.id.tv_reliang, R.id.tv_quanshuifen, R.id.tv_quanliu, R.id.tv_huifaxing, R.id.tv_huifen,
                R.id.tv_gudingtan, R.id.tv_huirong};
        String[] values = {"6800", "6", "0.5", "7", "10", "78", "1350"};
        for (int i = 0; i < quality.length; i++) {
            assertEquals(values[i], text(detail, quality[i]));
        }
        assertEquals("钢厂喷吹用。", text(detail, R.id.remarks));
        assertEquals("张建国", text(detail, R.id.tv_contacts));
        // The contact number keeps its first three and last four digits, and the middle four
        // become asterisks: 3 + 4 + 4 = 11 characters.
        assertEquals("139****0002", text(detail, R.id.tv_contactNumber));
        click(detail.findViewById(R.id.ll_back));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void collectThenUncollectWhenLoggedIn() throws Exception {
        login(SEED_USER);
        SdqgxqActivity detail = openDetail("O7007");
        // The button text switches between the collect and cancel labels, and collected() confirms
        // each state against the server's favourites list.
        assertEquals("收藏", text(detail, R.id.tv_shoucang));
        click(detail.findViewById(R.id.tv_shoucang));
        waitUntil(() -> "收藏成功".equals(lastToast()));
        assertEquals("取消收藏", text(detail, R.id.tv_shoucang));
        assertTrue(collected().contains("O7007"));

        click(detail.findViewById(R.id.tv_shoucang));
        waitUntil(() -> "取消收藏成功".equals(lastToast()));
        assertEquals("收藏", text(detail, R.id.tv_shoucang));
        assertFalse(collected().contains("O7007"));

        // An order collected before this screen opened is cancelled by its own collection.
        post("/app_order/myCollection", "id", "", "collection_id", "O7004", "collection_type", "0",
                "user_userId", SEED_USER);
        // The screen must pick up the favourite posted before it opened, so it starts in the
        // cancel state, and a tap removes O7004 from the server's list.
        SdqgxqActivity other = openDetail("O7004");
        assertEquals("取消收藏", text(other, R.id.tv_shoucang));
        click(other.findViewById(R.id.tv_shoucang));
        waitUntil(() -> "收藏".equals(text(other, R.id.tv_shoucang)));
        assertFalse(collected().contains("O7004"));
    }

    @Test
    public void failedDetailOrCollectClosesTheDialogAndCollectWaitsForTheOrder() {
        login(SEED_USER);
        SdqgxqActivity detail = openDetail("O7007");
        // The detail has loaded, so tapping collect issues a request; with the server stopped it
        // fails, and the loading dialog must close.
        server.stop();
        click(detail.findViewById(R.id.tv_shoucang));
        waitUntil(() -> !loading());

        // This detail never loads because the server is still down; tapping collect must then not
        // start a request, which the assertion below checks as no loading dialog.
        SdqgxqActivity failed = start(SdqgxqActivity.class,
                new Intent(context(), SdqgxqActivity.class).putExtra("dingdan", "O7004"));
        waitUntil(() -> !loading());
        click(failed.findViewById(R.id.tv_shoucang));
        assertFalse(loading());
    }


    private SdqgxqActivity openDetail(String id) {
        SdqgxqActivity detail = start(SdqgxqActivity.class,
                new Intent(context(), SdqgxqActivity.class).putExtra("dingdan", id));
        // A non-empty contact number is taken as the sign that the detail reply has been bound to
        // the views.
        waitUntil(() -> !text(detail, R.id.tv_contactNumber).isEmpty());
        return detail;
    }

    private void restartServer() throws Exception {
        // Port 0 lets the system choose a free port, so serveFrom must repoint the client; K31 is
        // added again because the failure test waits for 11 rows after the restart.
        server = StubServer.start(0);
        serveFrom(server.port());
        addOrder("K31");
    }

    private String collected() throws Exception {
        // Returns the raw reply body, so the contains checks above are plain substring matches on
        // the order id.
        return post("/app_order/myOrderList", "collection_type", "0", "user_userId", SEED_USER);
    }

    private void addOrder(String subclass) throws Exception {
        // The order is created by U1002 with a fixed quantity, price, spec and contact, and only
        // the subclass varies; "id" is sent empty.
        post("/app_order/orderOperation", "id", "", "creat_people", "U1002", "product_subclass_userId", subclass,
                "purchase_quantity", "100", "expected_price", "1000", "specifications", "6-13mm",
                "contact_number", "13934560002");
    }

    /** Taps a row and returns the "dingdan" extra of the detail screen it starts. */
    private static String openRow(SdqgActivity list, int position) {
        row(list, position).performClick();
        // getNextStartedActivity also takes the intent out of Robolectric's queue, so each call
        // sees only what the latest tap started; it is null if the tap started nothing, and the
        // next line then fails.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(SdqgxqActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("dingdan");
    }

    private static int rows(Activity list) {
        RecyclerView rv = list.findViewById(R.id.rv_shidanqiugou);
        // A missing adapter counts as zero rows, so waitUntil can poll before the first reply sets
        // one.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static View row(Activity list, int position) {
        return holder(list.findViewById(R.id.rv_shidanqiugou), position);
    }

    private static View holder(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // the list is first scrolled there and the main looper idled for 100 ms.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }


    /**
     * Taps the row at a position in any RecyclerView; the filter tests use it on popup lists.
     */
    private static void click(View list, int position) {
        holder(list, position).performClick();
    }

    private static View popup() {
        // Takes the popup opened most recently; if none has been shown the window is null and
        // getContentView throws.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView();
    }
}
