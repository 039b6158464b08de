/*
 * Exercises HqzxActivity against the running test server: its prices tab lists coal groups, each
 * with a nested table of grades, a popup narrows that list to one group or back to all, and its
 * news tab pages rows in and opens a detail screen. Most tests begin with open(), which starts the
 * activity and waits for all three groups, and reach the news tab through newsTab(), which waits
 * for a first page of ten rows. The last three tests stop or restart the server, or remove
 * fragments, to check failure paths and late replies.
 */
package com.example.yxy.wuyanmei.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.ServerTest;
import com.example.yxy.wuyanmei.activity.fragment.Meijiahangqingfragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import wuyanmei.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HqzxActivityTest extends ServerTest {

    /**
     * The wait ends only at exactly three rows, the full unfiltered list, so every test that uses
     * open() starts from the same state.
     */
    private HqzxActivity open() {
        HqzxActivity activity = start(HqzxActivity.class);
        waitUntil(() -> count(activity.findViewById(R.id.rv_meijia)) == 3);
        return activity;
    }

    /**
     * Returns 0 while the RecyclerView has no adapter yet, so waitUntil predicates can poll before
     * the first reply arrives without throwing.
     */
    private static int count(View list) {
        RecyclerView.Adapter adapter = ((RecyclerView) list).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }



    /**
     * rv_hangye exists only after the click has created the news fragment's view, hence the null
     * check; ten rows is one full first page.
     */
    private View newsTab(HqzxActivity activity) {
        click(activity.findViewById(R.id.tv_hangyezixun));
        waitUntil(() -> activity.findViewById(R.id.rv_hangye) != null
                && count(activity.findViewById(R.id.rv_hangye)) == 10);
        return activity.findViewById(R.id.rv_hangye);
    }

    @Test
    public void tabsSwitchBetweenPricesAndNews() {
        HqzxActivity activity = open();
        // The prices fragment is the first one added, so index 0 reaches it without a tag.
        Fragment prices = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(prices instanceof Meijiahangqingfragment);

        newsTab(activity);
        assertTrue(prices.isHidden());
        click(activity.findViewById(R.id.tv_meijiahangqing));
        assertFalse(prices.isHidden());
        // Still two fragments after switching back and forth shows the tabs are hidden and shown,
        // not added again on each click.
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());

        click(activity.findViewById(R.id.ll_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pricesShowEachGroupAsATable() {
        HqzxActivity activity = open();
        View group = row((RecyclerView) activity.findViewById(R.id.rv_meijia), 0);
        assertEquals("晋能控股晋城无烟煤集团", text(group, R.id.file_name));
        // rv_two is the grade table nested in each group row; the first grade's seven columns are
        // joined with spaces so a mismatch shows every column at once.
        View grade = row((RecyclerView) group.findViewById(R.id.rv_two), 0);
        assertEquals("洗中块 7000 0.40 9.5 6.8 1460 20", text(grade, R.id.meizhong) + " " + text(grade, R.id.reliang)
                + " " + text(grade, R.id.liufen) + " " + text(grade, R.id.huifen) + " " + text(grade, R.id.huifa)
                + " " + text(grade, R.id.jiage) + " " + text(grade, R.id.zhangfu));
        assertEquals(3, count(group.findViewById(R.id.rv_two)));
    }

    @Test
    public void groupPopupFiltersByOneGroupOrAll() {
        HqzxActivity activity = open();
        click(activity.findViewById(R.id.rl_jituan));
        // Robolectric's application shadow records the most recent popup; row 1 of its list is the
        // second group, which cuts the prices list to one row.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(row((RecyclerView) popup.getContentView().findViewById(R.id.rv_shengchanshang), 1));
        waitUntil(() -> count(activity.findViewById(R.id.rv_meijia)) == 1);
        assertEquals("华阳新材料阳泉煤业集团", text(activity, R.id.tv_jituan));
        assertEquals("华阳新材料阳泉煤业集团", text(row((RecyclerView) activity.findViewById(R.id.rv_meijia), 0), R.id.file_name));
        assertFalse(popup.isShowing());

        click(activity.findViewById(R.id.rl_jituan));
        // rl_quanbu clears the filter: the list returns to three groups and the label returns to
        // the all-groups text.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_quanbu));
        waitUntil(() -> count(activity.findViewById(R.id.rv_meijia)) == 3);
        assertEquals("全部", text(activity, R.id.tv_jituan));
    }

    @Test
    public void newsPagesOnAndOpensTheTappedItem() throws Exception {
        HqzxActivity activity = open();
        RecyclerView list = (RecyclerView) newsTab(activity);
        View smart = activity.findViewById(R.id.smart);

        // The first pull-up adds the last four rows (10 to 14); the second finds no more, and
        // idle() confirms the count stays at 14.
        pullUp(smart);
        waitUntil(() -> count(list) == 14);
        pullUp(smart);
        idle();
        assertEquals(14, count(list));

        // Row 12 lies in the second page; tapping it must start HyzxxqActivity with the row's time
        // in "time" and the item id in "hangye".
        View item = row(list, 12);
        String title = text(item, R.id.tv_name);
        String time = text(item, R.id.tv_time);
        click(item.findViewById(R.id.ll_all));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HyzxxqActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(time, next.getStringExtra("time"));
        // The detail is fetched straight from the server with the passed id; containing the row's
        // title proves the id matches the tapped row.
        String detail = post("/app_industryInformation/industryInformationDetails", "id", next.getStringExtra("hangye"));
        assertTrue(detail, detail.contains(title));
    }


    /** With the network down both tabs close their loading dialog; the group filter and a pull-up then do nothing. */
    @Test
    public void failedFirstRequestsCloseTheLoadingDialog() {
        // With the server stopped before start, both tabs' first requests fail; the check is that
        // the loading dialog closes each time.
        server.stop();
        HqzxActivity activity = start(HqzxActivity.class);
        waitUntil(() -> !loading());
        click(activity.findViewById(R.id.rl_jituan));
        // No popup appears because the group list never arrived.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        click(activity.findViewById(R.id.tv_hangyezixun));
        waitUntil(() -> !loading());
        drag(activity.findViewById(R.id.smart), -300); // no news page has arrived
        idle();
    }

    /** A failed load-more finishes, and the next pull-up asks the same page again; its rows are all announced. */
    @Test
    public void failedNewsPageIsAskedAgain() throws Exception {
        HqzxActivity activity = open();
        RecyclerView list = (RecyclerView) newsTab(activity);
        // countInserted is attached before paging, so announced[0] counts the rows later reported
        // as inserted into the list.
        int[] announced = countInserted(list);
        server.stop();
        pullUp(activity.findViewById(R.id.smart));
        // Port 0 lets the new server take any free port, and serveFrom points the app's requests
        // at whichever port it got.
        server = StubServer.start(0);
        serveFrom(server.port());
        // The pull-up sits inside the predicate because a failed load-more does not retry by
        // itself; each poll asks again until the page lands.
        waitUntil(() -> {
            pullUp(activity.findViewById(R.id.smart));
            return count(list) == 14;
        });
        // Four announced rows is exactly the second page (14 minus 10), and the layout manager's
        // count agrees with the adapter only if the insertions were reported.
        assertEquals(4, announced[0]);
        assertEquals(14, list.getLayoutManager().getItemCount());
    }

    /** Replies that arrive after a tab's view is gone touch no view. */
    @Test
    public void repliesAfterTheViewIsGoneTouchNoView() throws Exception {
        HqzxActivity activity = open();
        FragmentManager fm = activity.getSupportFragmentManager();
        // performClick without waiting leaves the news request in flight while the fragment is
        // removed on the next line.
        activity.findViewById(R.id.tv_hangyezixun).performClick(); // the news tab asks its first page
        fm.executePendingTransactions();
        fm.beginTransaction().remove(fm.getFragments().get(1)).commitNow();
        // The sleep lets the reply arrive and idle() delivers it; the test passes if handling it
        // after the view is gone throws nothing.
        Thread.sleep(1000);
        idle();

        click(activity.findViewById(R.id.rl_jituan));
        row((RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rv_shengchanshang), 1).performClick(); // the prices are asked again
        // Same check for the prices tab: the group filter has just sent a new request, then its
        // fragment is removed before the reply.
        fm.beginTransaction().remove(fm.getFragments().get(0)).commitNow();
        Thread.sleep(1000);
        idle();
    }
}
