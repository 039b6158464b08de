/*
 * Tests JrfwActivity, a list of finance services under type tabs, with popups that filter by
 * subclass, category and spec or sort by price, and pull-to-refresh paging. storeClassification
 * runs before each test, and the activity field is set by open() or start. reload() wraps any
 * action that sends a new request and waits until the list holds a different adapter object, which
 * is how the tests know a reply was applied. tap() clicks a row and returns the "id" extra of the
 * JrfwxqActivity it starts, so rows are checked by the service they open.
 */
package com.example.yxy.wuyanmei.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.ServerTest;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;

import static com.example.yxy.wuyanmei.activity.XhzyActivityTest.clickRow;
import static com.example.yxy.wuyanmei.activity.XhzyActivityTest.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class JrfwActivityTest extends ServerTest {

    /**
     * Set by open() or start(); view(), titles(), list() and count() all read from it.
     */
    private JrfwActivity activity;

    @Before
    public void classification() throws Exception {
        // Runs before every test, ahead of starting any activity.
        storeClassification();
    }

    @Test
    public void firstTypeIsSelectedAndRowOpensItsDetail() {
        open();
        TextView first = (TextView) row(titles(), 0);
        assertEquals("供应链融资", first.getText().toString());
        // The first tab starts selected, shown by its white text.
        assertEquals(Color.WHITE, first.getCurrentTextColor());
        assertEquals(3, count());
        assertEquals("S6015", tap(1));
    }

    @Test
    public void tabSwitchListsThatTypeAndRowsOpenTheirOwnItems() {
        open();
        // Clicking the second tab reloads the list with that type's single service.
        reload(() -> clickRow(titles(), 1));
        assertEquals(1, count());
        assertEquals("S6016", tap(0));
    }

    @Test
    public void xiaoleiPopupFiltersByClassAndQuanbuClears() {
        open();
        click(R.id.rl_xiaolei);
        // Row 1 of the subclass popup's left list filters to one service and sets the tv_xiaolei
        // label.
        reload(() -> clickRow(popup().findViewById(R.id.left_rv), 1));
        assertEquals("预付款融资", text(activity, R.id.tv_xiaolei));
        assertEquals(1, count());
        assertEquals("S6015", tap(0));
        click(R.id.rl_xiaolei);
        // tv_quanbu clears the subclass filter: the label goes back to the all text and all three
        // services return.
        reload(() -> popup().findViewById(R.id.tv_quanbu).performClick());
        assertEquals("全部", text(activity, R.id.tv_xiaolei));
        assertEquals(3, count());
    }

    @Test
    public void categorySpecAndSortPopupsFilterWithinTheType() {
        open();
        click(R.id.ll_leibie);
        View leibie = popup();
        // Picking a category in left_rv only fills right_rv; the reload follows the right-hand
        // pick, so only that click is wrapped.
        clickRow(leibie.findViewById(R.id.left_rv), 0);
        reload(() -> clickRow(leibie.findViewById(R.id.right_rv), 0));
        assertEquals(1, count());
        assertEquals("S6014", tap(0));
        click(R.id.ll_guige);
        reload(() -> clickRow(popup().findViewById(R.id.rv_guige), 0));
        assertEquals("S6017", tap(0));
        click(R.id.ll_jiage);
        // rl_jiagesheng sorts by price; all three services stay, with S6015 first.
        reload(() -> popup().findViewById(R.id.rl_jiagesheng).performClick());
        assertEquals(3, count());
        assertEquals("S6015", tap(0));
    }

    @Test
    public void pullRefreshesAndPullUpLoadsTheNextPage() throws Exception {
        open();
        // Eight new services of type Y1 bring the total to eleven (3 + 8), more than the ten rows
        // of one page.
        for (int i = 0; i < 8; i++) {
            post("/app_source/releaseSource", "publisher", SEED_USER, "serviceType", "1",
                    "productSubclassUserid", "K11", "productName", "新融资" + i, "finance_type_uid", "Y1");
        }
        reload(() -> pullDown(view(R.id.smart)));
        assertEquals(10, count());
        // Advancing the main looper three seconds lets the refresh finish so the following pull-up
        // is accepted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        pullUp(view(R.id.smart));
        waitUntil(() -> count() == 11);
        // Position 10 is the only row on the second page.
        assertEquals("S6017", tap(10));
    }

    @Test
    public void failedFirstPageClosesTheDialogAndPullUpWaitsForAPage() {
        server.stop();
        activity = start(JrfwActivity.class);
        waitUntil(() -> !loading());
        drag(view(R.id.smart), -300);
        idle();
        // The failed first page leaves the list without an adapter, and the pull-up does not add
        // one.
        assertNull(list().getAdapter());
    }

    @Test
    public void failedLoadMoreIsAskedAgainAndOnlyTheEntrustedRowsButtonIsDisabled() throws Exception {
        // Twelve new services make fifteen rows in all; U1003's entrustment decides which row's
        // button is disabled.
        login("U1003");
        open();
        for (int i = 0; i < 12; i++) {
            post("/app_source/releaseSource", "publisher", SEED_USER, "serviceType", "1",
                    "productSubclassUserid", "K11", "productName", "新融资" + i, "finance_type_uid", "Y1");
        }
        reload(() -> pullDown(view(R.id.smart)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Port 1 makes the load-more fail; the real port is restored right after so later pulls
        // succeed.
        serveFrom(1);
        pullUp(view(R.id.smart));
        serveFrom(server.port());
        // Each round lets a finished load-more end (2 s) and pulls up again.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            pullUp(view(R.id.smart));
            return count() == 15;
        });
        // Down the list and back up, so rows are bound on reused holders too.
        for (int i = 0; i < 30; i++) {
            // i runs 0 to 14 going down, then 29 - i runs 14 back to 0 (i = 15 gives 14, i = 29
            // gives 0).
            View row = row(list(), i < 15 ? i : 29 - i);
            TextView button = (TextView) row.findViewById(R.id.btn_weituo);
            // Only the row with this product name is entrusted: its button shows the entrusted
            // text and is disabled, and every other row stays enabled.
            boolean entrusted = text(row, R.id.tv_product_name).equals("晋城洗中块仓单质押融资");
            assertEquals(entrusted ? "已委托" : "委托洽谈", button.getText().toString());
            assertEquals(!entrusted, button.isEnabled());
        }
    }

    private void open() {
        activity = start(JrfwActivity.class);
        // Waiting for an adapter means count() can call getAdapter() without a null check.
        waitUntil(() -> list().getAdapter() != null);
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private RecyclerView titles() {
        return (RecyclerView) view(R.id.rv_jinrong_title);
    }

    private RecyclerView list() {
        return (RecyclerView) view(R.id.rv_jinrongfuwu);
    }

    private int count() {
        return list().getAdapter().getItemCount();
    }

    private void click(int id) {
        ServerTest.click(activity, id);
    }

    /**
     * The old adapter is captured before the action runs, so a reply that arrives during the
     * action still counts as a change.
     */
    private void reload(Runnable action) {
        RecyclerView.Adapter<?> old = list().getAdapter();
        action.run();
        waitUntil(() -> list().getAdapter() != old);
    }

    private String tap(int position) {
        row(list(), position).performClick();
        // Also asserts the row opens JrfwxqActivity before returning its id.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JrfwxqActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("id");
    }
}
