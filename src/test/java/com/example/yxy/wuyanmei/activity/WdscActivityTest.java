/*
 * Drives the favourites screen, WdscActivity, whose two tab fragments list supply favourites
 * (huoyuanshoucangfragment, collection type "1") and purchase favourites (qiugoushoucangfragment,
 * type "0"). Tests first post favourites with collect, then call open, which logs in and starts
 * the screen. list waits for a tab's RecyclerView to reach an exact row count, and the static open
 * taps a row's ll_all and returns the extra the detail screen receives. The tests cover deletion,
 * paging, the entrust button and failed loads, and holdReplies builds a server that holds every
 * reply until a latch opens.
 */
package com.example.yxy.wuyanmei.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.ServerTest;
import com.lzy.okgo.OkGo;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import wuyanmei.server.StubServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My favourites (WdscActivity): supply and purchase-request tabs. */
public class WdscActivityTest extends ServerTest {

    /**
     * Sends one request per id, in argument order, all for SEED_USER.
     */
    private void collect(String type, String... ids) throws Exception {
        for (String id : ids) {
            post("/app_order/myCollection", "collection_id", id, "collection_type", type, "user_userId", SEED_USER);
        }
    }

    private WdscActivity open() {
        login(SEED_USER);
        return start(WdscActivity.class);
    }

    /**
     * The fragment's view must already exist; the wait requires the exact count, so a tab that
     * loads more rows than expected never satisfies it.
     */
    private static RecyclerView list(Fragment tab, int id, int rows) {
        RecyclerView rv = tab.getView().findViewById(id);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        return rv;
    }


    /** Taps a row and returns the extra the started detail screen gets. */
    private static String open(WdscActivity activity, RecyclerView rv, int position, String detail, String key) {
        row(rv, position).findViewById(R.id.ll_all).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The expected class name is built from this package plus the simple name passed in.
        assertEquals("com.example.yxy.wuyanmei.activity." + detail, next.getComponent().getClassName());
        return next.getStringExtra(key);
    }

    @Test
    public void tabsListFavouritesAndOpenTheItem() throws Exception {
        collect("1", "S6001", "S6002");
        WdscActivity activity = open();
        TabLayout tabs = activity.findViewById(R.id.tb_content);
        assertEquals("货源收藏", tabs.getTabAt(0).getText().toString());
        assertEquals("求购收藏", tabs.getTabAt(1).getText().toString());

        RecyclerView supply = list(activity.huoyuanshoucangfragment, R.id.rv_huoyuan, 2);
        assertEquals("晋城无烟洗小块", text(row(supply, 0), R.id.tv_product_name));
        // Of the two supply favourites, the first row opens S6002, the one collected last.
        assertEquals("S6002", open(activity, supply, 0, "XhzyxqActivity", "xianhuoziyuan"));

        // The purchase tab has no favourites, so its ll_meishuju view must become visible.
        View empty = activity.qiugoushoucangfragment.getView().findViewById(R.id.ll_meishuju);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void deleteKeepsRowTapsInStep() throws Exception {
        collect("1", "S6001", "S6002", "S6003");
        collect("0", "O7001", "O7002", "O7003");
        WdscActivity activity = open();

        RecyclerView supply = list(activity.huoyuanshoucangfragment, R.id.rv_huoyuan, 3);
        row(supply, 0).findViewById(R.id.btnDelete).performClick();
        waitUntil(() -> supply.getAdapter().getItemCount() == 2);
        // Three favourites were collected, so row 0 was S6003; once it is deleted, row 0 must open
        // S6002, which shows the tap follows the shortened list.
        assertEquals("S6002", open(activity, supply, 0, "XhzyxqActivity", "xianhuoziyuan"));

        RecyclerView purchase = list(activity.qiugoushoucangfragment, R.id.rv_qiugou, 3);
        row(purchase, 0).findViewById(R.id.btnDelete).performClick();
        waitUntil(() -> purchase.getAdapter().getItemCount() == 2);
        assertEquals("O7002", open(activity, purchase, 0, "SdqgxqActivity", "dingdan"));
    }

    @Test
    public void emptyLoadMorePageFinishesSoRefreshStillWorks() throws Exception {
        // Ten purchase favourites fill exactly one page, so the pull-up below asks for a second
        // page that comes back empty.
        collect("0", "O7001", "O7002", "O7003", "O7004", "O7005", "O7006", "O7007", "O7008", "O7009", "O7010");
        WdscActivity activity = open();
        View smart = activity.qiugoushoucangfragment.getView().findViewById(R.id.smart);
        RecyclerView purchase = list(activity.qiugoushoucangfragment, R.id.rv_qiugou, 10);

        pullUp(smart);
        // Posting with a non-empty "id" for O7001 takes it out of the favourites, so a working
        // refresh shows 10 - 1 = 9 rows.
        post("/app_order/myCollection", "id", "x", "collection_id", "O7001", "collection_type", "0", "user_userId", SEED_USER);
        // Scrolls the list back to the top so the pull-down can start.
        row(purchase, 0);
        // the empty second page must end the load-more, or the pull-down below is ignored
        waitUntil(() -> {
            // Each attempt first lets the 2000 ms footer close, then pulls down again, until the
            // refresh has run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
            pullDown(smart);
            return purchase.getAdapter().getItemCount() == 9;
        });
    }

    @Test
    public void deletingTwoRowsBeforeTheRepliesRemovesThoseTwo() throws Exception {
        collect("1", "S6001", "S6002", "S6003");
        collect("0", "O7001", "O7002", "O7003");
        WdscActivity activity = open();
        RecyclerView supply = list(activity.huoyuanshoucangfragment, R.id.rv_huoyuan, 3);
        RecyclerView purchase = list(activity.qiugoushoucangfragment, R.id.rv_qiugou, 3);

        for (RecyclerView rv : new RecyclerView[]{supply, purchase}) {
            View first = row(rv, 0).findViewById(R.id.btnDelete);
            View second = row(rv, 1).findViewById(R.id.btnDelete);
            // both taps before any reply is handled; the replies then arrive in tap order
            first.performClick();
            Thread.sleep(500);
            second.performClick();
            Thread.sleep(500);
        }
        // One row remains in each tab, and it must be the first one collected: the two deletes
        // removed rows 0 and 1 (S6003 and S6002, O7003 and O7002) rather than shifting onto other
        // rows.
        waitUntil(() -> supply.getAdapter().getItemCount() == 1 && purchase.getAdapter().getItemCount() == 1);
        assertEquals("S6001", open(activity, supply, 0, "XhzyxqActivity", "xianhuoziyuan"));
        assertEquals("O7001", open(activity, purchase, 0, "SdqgxqActivity", "dingdan"));
    }

    @Test
    public void aNotEntrustedRowDrawnInAnEntrustedRowsViewCanBeEntrusted() throws Exception {
        collect("1", "S6001", "S6002", "S6003", "S6004", "S6005", "S6006", "S6007", "S6008", "S6009", "S6010");
        // Entrusts the three sources collected last, which are shown at rows 0 to 2.
        for (String id : new String[]{"S6010", "S6009", "S6008"}) {
            post("/app_source/entrust", "id", id, "userId", SEED_USER);
        }
        WdscActivity activity = open();
        RecyclerView supply = list(activity.huoyuanshoucangfragment, R.id.rv_huoyuan, 10);
        assertEquals("已委托", text(row(supply, 0), R.id.btn_qiatan));

        // Rows 3 to 9 are not entrusted, and some may be drawn in views that last showed an
        // entrusted row, so each must again show the default label, be enabled and carry the
        // background colour 0xFF1187DA.
        for (int i = 3; i < 10; i++) {
            Button button = row(supply, i).findViewById(R.id.btn_qiatan);
            assertEquals("委托洽谈", button.getText().toString());
            assertTrue(button.isEnabled());
            assertEquals(0xFF1187DA, ((ColorDrawable) button.getBackground()).getColor());
        }
    }

    @Test
    public void aFailedFirstLoadClosesTheDialogAndAPullUpOnlyEndsIt() {
        // With the server down, both first loads fail; the test then only needs their dialogs to
        // close and a pull-up on each tab to finish without an exception.
        server.stop();
        WdscActivity activity = open();
        waitUntil(WdscActivityTest::noDialogShowing);
        drag(activity.huoyuanshoucangfragment.getView().findViewById(R.id.smart), -300);
        drag(activity.qiugoushoucangfragment.getView().findViewById(R.id.smart), -300);
        idle();
    }

    @Test
    public void aFailedLoadMoreEndsAndItsPageIsAskedAgain() throws Exception {
        // Eleven supply favourites make a second page of one row; the purchase tab has ten.
        String[] sources = {"S6001", "S6002", "S6003", "S6004", "S6005", "S6006", "S6007", "S6008", "S6009",
                "S6010", "S6011"};
        collect("1", sources);
        collect("0", "O7001", "O7002", "O7003", "O7004", "O7005", "O7006", "O7007", "O7008", "O7009", "O7010");
        WdscActivity activity = open();
        RecyclerView supply = list(activity.huoyuanshoucangfragment, R.id.rv_huoyuan, 10);
        RecyclerView purchase = list(activity.qiugoushoucangfragment, R.id.rv_qiugou, 10);

        int port = server.port();
        // The port is kept so the server can be restarted on it without repointing the client.
        server.stop();
        pullUp((View) supply.getParent());
        pullUp((View) purchase.getParent());
        Thread.sleep(500);
        idle();
        server = StubServer.start(port);
        // The restarted server needs its favourites posted again; purchase gets only nine, so a
        // refresh that runs shows 9 rows.
        collect("1", sources);
        collect("0", "O7001", "O7002", "O7003", "O7004", "O7005", "O7006", "O7007", "O7008", "O7009");
        // the same second page again once the failed load-more has ended; a pull-down no longer ignored
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
            pullUp((View) supply.getParent());
            pullDown((View) purchase.getParent());
            return supply.getAdapter().getItemCount() == 11 && purchase.getAdapter().getItemCount() == 9;
        });
        // Position 10 must open S6001, the first collected, so the retried load-more asked for the
        // same second page the failed one had asked for.
        assertEquals("S6001", open(activity, supply, 10, "XhzyxqActivity", "xianhuoziyuan"));
    }

    private static boolean noDialogShowing() {
        // getShownDialogs can include dialogs already dismissed, so each one's isShowing is
        // checked.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                return false;
            }
        }
        return true;
    }

    /** Serves every request with the body, but only once release is counted down. */
    static HttpServer holdReplies(String body, CountDownLatch release) throws IOException {
        // Port 0 lets the system pick a free port on the loopback address.
        HttpServer held = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool gives each held request its own thread, so several can wait on the latch
        // at the same time.
        held.setExecutor(Executors.newCachedThreadPool());
        held.createContext("/", exchange -> {
            try {
                release.await();
            } catch (InterruptedException e) {
                // An interrupted wait ends the exchange without sending any reply.
                return;
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The content length is the UTF-8 byte count, not the character count.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        held.start();
        // Sets OkGo.SERVER_PROPERTY to the held server's address, so requests made after this go
        // there.
        System.setProperty(OkGo.SERVER_PROPERTY, "http://127.0.0.1:" + held.getAddress().getPort());
        return held;
    }

    @Test
    public void leavingBeforeTheListsArriveDoesNotCrash() throws Exception {
        login(SEED_USER);
        CountDownLatch release = new CountDownLatch(1);
        HttpServer held = holdReplies("{\"code\":\"0\",\"orderList\":[]}", release);
        // The screen is started, paused, stopped and destroyed while its list requests are still
        // held.
        Robolectric.buildActivity(WdscActivity.class).setup().pause().stop().destroy();
        release.countDown();
        // Releases the replies, waits a second for them to arrive, then idles so their callbacks
        // run against the destroyed screen; the test passes if none of them throws.
        Thread.sleep(1000);
        idle();
        // A delay of 0 stops the held server at once.
        held.stop(0);
    }
}
