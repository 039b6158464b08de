/*
 * Checks the supply-sources list screen against the seeded sources. open starts it with an
 * optional search word and waits for the first adapter. reload runs a pull, filter or sort action
 * and waits for a new adapter, while pullUp appends pages of ten to the same adapter until a short
 * page. The tests read product names and the id a tapped row passes on, and cover the category,
 * spec and sort popups, failed loads, the entrusted button state while scrolling, and the no-data
 * view.
 */
package com.example.yxy.wuyanmei.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.ServerTest;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

public class XhzyActivityTest extends ServerTest {

    /**
     * Set by open or start in each test and read by every view helper.
     */
    private XhzyActivity activity;

    @Before
    public void classification() throws Exception {
        // Runs before every test, so each one starts with the classification data stored.
        storeClassification();
    }

    @Test
    public void firstPageLoadsAndRowOpensItsDetail() {
        open(null);
        assertEquals(10, count());
        assertEquals("阳泉喷吹煤", name(0));
        // Row 3 is S6002.
        assertEquals("S6002", tap(3));
    }

    @Test
    public void pullRefreshesAndPullUpLoadsTenAPageUntilAShortPage() {
        open(null);
        // Thirteen sources fit in ten rows plus a short page of three.
        pullUp(view(R.id.smart));
        waitUntil(() -> count() == 13);
        assertEquals("阳泉无烟洗粒煤", name(12));
        // Three seconds let the load-more finish before the latest dialog is recorded. Three rows
        // is under ten, so the next pull-up must open no new loading dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Dialog last = ShadowDialog.getLatestDialog();
        pullUp(view(R.id.smart));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame("no request after a short page", last, ShadowDialog.getLatestDialog());
        // Scrolls back to the top so the pull-down can run; reload waits for the fresh page one.
        row(list(), 0);
        reload(() -> pullDown(view(R.id.smart)));
        assertEquals(10, count());
    }

    @Test
    public void categoryFilterListsTheSubclassAndRowsOpenTheirOwnItems() {
        open(null);
        click(R.id.ll_leibie);
        View popup = popup();
        // Left row 0 chooses a class and right row 0 one of its subclasses, which lists three
        // sources starting at S6001.
        clickRow(popup.findViewById(R.id.left_rv), 0);
        reload(() -> clickRow(popup.findViewById(R.id.right_rv), 0));
        assertEquals(3, count());
        assertEquals("S6001", tap(0));
        click(R.id.ll_leibie);
        // tv_all drops the category filter, bringing back ten rows starting at S6005.
        reload(() -> popup().findViewById(R.id.tv_all).performClick());
        assertEquals(10, count());
        assertEquals("S6005", tap(0));
    }

    @Test
    public void specFilterListsThatSpecAndQuanbuClearsIt() {
        open(null);
        click(R.id.ll_guige);
        // Spec row 4 narrows the list to three sources, the third being S6011; rl_quanbu then
        // restores ten rows.
        reload(() -> clickRow(popup().findViewById(R.id.rv_guige), 4));
        assertEquals(3, count());
        assertEquals("S6011", tap(2));
        click(R.id.ll_guige);
        reload(() -> popup().findViewById(R.id.rl_quanbu).performClick());
        assertEquals(10, count());
    }

    @Test
    public void sortsByPriceTimeAndTonnageBothWaysOrDefault() {
        open(null);
        // rows[i] is paired with first[i], the name expected at row 0 after that choice; for
        // example, rl_moren brings back 阳泉喷吹煤, the first row of the unfiltered list.
        int[] rows = {R.id.rl_jiagesheng, R.id.rl_jiagejiang, R.id.rl_shijiansheng, R.id.rl_shijianjiang,
                R.id.rl_gongyingsheng, R.id.rl_moren, R.id.rl_gongyingjiang};
        String[] first = {"阳泉原煤末", "晋城无烟洗大块", "阳泉无烟洗粒煤", "阳泉喷吹煤", "晋城无烟洗大块", "阳泉喷吹煤",
                "阳泉原煤末"};
        for (int i = 0; i < rows.length; i++) {
            click(R.id.ll_jiage);
            // Copied into a local variable because the lambda below can only capture effectively
            // final values.
            int row = rows[i];
            reload(() -> popup().findViewById(row).performClick());
            assertEquals(first[i], name(0));
        }
        // The last choice is rl_gongyingjiang, whose top row is S6007.
        assertEquals("S6007", tap(0));
    }

    @Test
    public void searchWordFiltersEveryPage() {
        // Eleven sources match the word: ten on the first page, and the eleventh arrives with the
        // pull-up.
        open("无烟");
        assertEquals(10, count());
        pullUp(view(R.id.smart));
        waitUntil(() -> count() > 10);
        assertEquals(11, count());
        assertEquals("阳泉无烟洗粒煤", name(10));
    }

    @Test
    public void failedFirstPageClosesTheDialogAndPullUpWaitsForAPage() {
        // With the server stopped the first page fails; the upward drag of 300 must then load
        // nothing, so the list never gets an adapter.
        server.stop();
        activity = start(XhzyActivity.class, intent(null));
        waitUntil(() -> !loading());
        drag(view(R.id.smart), -300);
        idle();
        assertNull(list().getAdapter());
    }

    @Test
    public void failedLoadMoreClosesTheDialogAndThatPageIsAskedAgain() {
        open(null);
        // Port 1 takes no requests, so this pull-up fails; the restored port and three idle
        // seconds let the next pull-up ask for the same page.
        serveFrom(1);
        pullUp(view(R.id.smart));
        waitUntil(() -> !loading());
        serveFrom(server.port());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        pullUp(view(R.id.smart));
        waitUntil(() -> count() == 13);
        assertEquals("阳泉无烟洗粒煤", name(12));
    }

    @Test
    public void loggedInOnlyTheEntrustedRowsButtonIsDisabledWhileScrolling() {
        login("U1002");
        open(null);
        // Down the list and back up, so rows are bound on reused holders too.
        for (int i = 0; i < 20; i++) {
            // i from 0 to 9 gives positions 0 to 9, and i from 10 to 19 gives 9 back down to 0 (i
            // = 12 gives 7), so the upward pass binds rows on recycled holders.
            int position = i < 10 ? i : 19 - i;
            TextView button = (TextView) row(list(), position).findViewById(R.id.btn_weituo);
            // For U1002 only 晋城无烟洗中块 is entrusted: its button reads "已委托" and is disabled, while
            // every other row reads "委托洽谈" and is enabled.
            boolean entrusted = name(position).equals("晋城无烟洗中块");
            assertEquals(entrusted ? "已委托" : "委托洽谈", button.getText().toString());
            assertEquals(!entrusted, button.isEnabled());
        }
    }

    @Test
    public void emptyResultShowsTheNoDataView() {
        // No source matches this word, so the no-data view shows and the smart list is hidden.
        activity = start(XhzyActivity.class, intent("无此煤种"));
        waitUntil(() -> view(R.id.ll_meishuju).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.smart).getVisibility());
    }

    /** Points the app at the given local port; a closed one makes every request fail. */
    private Intent intent(String word) {
        // A null word leaves the list unfiltered.
        return new Intent(context(), XhzyActivity.class).putExtra("shengchanshang", word);
    }

    private void open(String word) {
        activity = start(XhzyActivity.class, intent(word));
        waitUntil(() -> list().getAdapter() != null);
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private RecyclerView list() {
        return (RecyclerView) view(R.id.rv_xianhuoziyuan);
    }

    private int count() {
        return list().getAdapter().getItemCount();
    }

    private void click(int id) {
        ServerTest.click(activity, id);
    }

    /** Runs the action and waits until the list has a new adapter (a new first page). */
    private void reload(Runnable action) {
        // Load-more keeps the same adapter, so only a changed instance marks a new first page.
        RecyclerView.Adapter<?> old = list().getAdapter();
        action.run();
        waitUntil(() -> list().getAdapter() != old);
    }

    private String name(int position) {
        return text(row(list(), position), R.id.tv_product_name);
    }

    /** Taps a row and returns the source id the detail screen was started with. */
    private String tap(int position) {
        row(list(), position).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(XhzyxqActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("xianhuoziyuan");
    }


    static View popup() {
        // Robolectric's shadow of the application records the most recent popup; the filter and
        // sort tests read their rows from its content view.
        PopupWindow window = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView();
    }


    static void clickRow(RecyclerView list, int position) {
        // Clicks the item view at that position of a popup's list.
        row(list, position).performClick();
    }
}
