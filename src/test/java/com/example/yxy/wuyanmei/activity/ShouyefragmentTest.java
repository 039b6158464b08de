/*
 * Drives the home tab inside MainActivity, whose RecyclerView holds a banner-and-index row at
 * position 0, a grid of entry tiles at 1, and supply rows paged ten at a time from position 2.
 * openHome must run first: it sets the shared `main` field that rows, row and open read. row
 * scrolls a position into view before returning it, and open clicks a view and returns the intent
 * it started after checking which screen that intent targets. settle waits out the footer close
 * delay so the next pull is not ignored.
 */
package com.example.yxy.wuyanmei.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.ServerTest;
import com.example.yxy.wuyanmei.activity.util.SPUtils;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab (Shouyefragment with ShouyeAdapter) inside MainActivity. */
public class ShouyefragmentTest extends ServerTest {

    private MainActivity main;

    private void openHome() {
        main = start(MainActivity.class);
        waitUntil(() -> rows() == 12); // banner, grid and the first 10 supply rows
    }

    @Test
    public void homeShowsIndexesAndSupplyRowsStoresClassificationAndRowOpensDetail() throws Exception {
        openHome();
        // The stored "shangpingfenlei" value must equal the server's classification reply
        // character for character, so the home screen saves the body unchanged.
        assertEquals(post("/app_index/classification"), SPUtils.getString(context(), "shangpingfenlei"));
        assertEquals("1325", text(row(0), R.id.tv_kuaimeizhishu));
        assertEquals("968", text(row(0), R.id.tv_momeizhishu));
        View first = row(2);
        assertEquals("阳泉喷吹煤", text(first, R.id.tv_product_name));
        assertEquals("2025-06-21 10:45:00", text(first, R.id.tv_time));
        // Position 3 is the second supply row; its ll_all opens the supply detail with the id
        // under "xianhuoziyuan".
        assertEquals("S6001", open(row(3).findViewById(R.id.ll_all), XhzyxqActivity.class).getStringExtra("xianhuoziyuan"));
    }

    @Test
    public void loadMoreAppendsUntilTheLastPageAndRefreshStartsAgain() throws Exception {
        openHome();
        View smart = main.findViewById(R.id.smart);
        // The first pull-up gives 15 items: 2 header rows + 13 supply rows, so the second page
        // held 3, fewer than 10, which marks the end of the data.
        pullUp(smart);
        waitUntil(() -> rows() == 15);
        assertEquals("焦作无烟洗小块", text(row(13), R.id.tv_product_name));
        settle();
        pullUp(smart); // the last page was short: no more
        settle();
        assertEquals(15, rows());

        // Publishes a new source after the list has reached its end; the pull-down below must show
        // it and reset the end-of-data state.
        post("/app_source/releaseSource", "publisher", "U1002", "serviceType", "0", "productName", "新到无烟块煤",
                "price", "1200", "supply", "300");
        // Scrolls back to the top, where a pull-down can begin the refresh.
        row(0);
        pullDown(smart);
        waitUntil(() -> rows() == 12 && "新到无烟块煤".equals(text(row(2), R.id.tv_product_name)));
        settle();
        pullUp(smart);
        // 16 = 2 headers + 14 supply rows, the 13 from before plus the new one, which proves
        // load-more works again after the refresh.
        waitUntil(() -> rows() == 16);
    }

    @Test
    public void bannerShowsTheImagesTurnsEveryTwoSecondsAndTapOpensThePageLink() throws Exception {
        // The link of the second banner entry is read before opening, because the banner will have
        // turned to that page when it is tapped.
        String link = JSON.parseObject(post("/app_index/homepage")).getJSONArray("lunbo").getJSONObject(1).getString("pictureJump");
        openHome();
        View banner = row(0).findViewById(R.id.banner);
        // The banner's first child holds one view per page; each is an ImageView, and loaded
        // checks its drawable.
        ViewGroup pages = (ViewGroup) ((ViewGroup) banner).getChildAt(0);
        assertEquals(3, pages.getChildCount());
        waitUntil(() -> loaded(pages, 0) && loaded(pages, 1) && loaded(pages, 2));
        assertEquals(View.VISIBLE, pages.getChildAt(0).getVisibility());
        // After 2000 ms the banner must have moved to page 1 and hidden page 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.VISIBLE, pages.getChildAt(1).getVisibility());
        assertEquals(View.INVISIBLE, pages.getChildAt(0).getVisibility());

        tapCentre(banner);
        // open gets null because tapCentre has already made the tap; it only reads the intent,
        // whose "dizhis" extra must be page 1's link.
        assertEquals(link, open(null, LunboActivity.class).getStringExtra("dizhis"));
    }

    @Test
    public void indexTilesAndGridTilesOpenTheirScreens() {
        openHome();
        // The two index tiles open the same screen and differ only in the "1" extra, "0" or "1".
        assertEquals("0", open(row(0).findViewById(R.id.ll_kuaimei), MtzsActivity.class).getStringExtra("1"));
        assertEquals("1", open(row(0).findViewById(R.id.ll_momei), MtzsActivity.class).getStringExtra("1"));
        View grid = row(1);
        open(grid.findViewById(R.id.ll_xhzy), XhzyActivity.class);
        assertEquals("0", open(grid.findViewById(R.id.ll_sdqg), SdqgActivity.class).getStringExtra("shibie"));
        open(grid.findViewById(R.id.ll_hqzx), HqzxActivity.class);
        open(grid.findViewById(R.id.ll_fhwl), FhwlActivity.class);
        open(grid.findViewById(R.id.ll_jrfw), JrfwActivity.class);
        // rl_more leads to the same supply list as the ll_xhzy tile.
        open(grid.findViewById(R.id.rl_more), XhzyActivity.class);
    }

    @Test
    public void entrustButtonShowsTheStoredUsersEntrust() {
        login("U1002"); // the seed has U1002's entrust on S6001, the second row
        openHome();
        assertEquals("委托洽谈", text(row(2), R.id.btn_weituo));
        View entrusted = row(3).findViewById(R.id.btn_weituo);
        assertEquals("已委托", text(row(3), R.id.btn_weituo));
        // An entrusted row shows its label on a disabled button, so it cannot be entrusted twice.
        assertFalse(entrusted.isEnabled());
    }

    private int rows() {
        RecyclerView list = main.findViewById(R.id.rv_shouye);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private View row(int position) {
        RecyclerView list = main.findViewById(R.id.rv_shouye);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the view (or nothing, if null) and returns the intent it started, of the given screen. */
    private Intent open(View view, Class<?> screen) {
        // A null view means the click has already happened and only the started intent is wanted.
        if (view != null) {
            view.performClick();
        }
        Intent next = shadowOf(main).getNextStartedActivity();
        // getNextStartedActivity returns null when nothing was started, and the next line then
        // fails with an exception rather than an assertion message.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static boolean loaded(ViewGroup pages, int page) {
        // A page counts as loaded once its ImageView has a drawable; before that the drawable is
        // null.
        return ((ImageView) pages.getChildAt(page)).getDrawable() != null;
    }

    private static void tapCentre(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        // Sends a down and, 50 ms later, an up at the view's centre, so the banner receives a real
        // touch sequence; idle then runs the work the tap posted.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Lets the refresh / load-more footers finish (they close 2000 ms after a request). */
    private static void settle() {
        // 2100 ms is just over the 2000 ms close delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }
}
