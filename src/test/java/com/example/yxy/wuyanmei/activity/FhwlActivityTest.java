/*
 * Drives the logistics list and detail screens against a new local server with seeded entries,
 * checking rows, route search, paging, refresh and failed requests. Replies arrive from OkHttp
 * threads, so each step uses waitUntil to run the main looper until the row count or a text
 * changes. openRow taps a row and returns the id that the detail screen is started with. Between
 * pulls, settle lets the footer close first.
 */
package com.example.yxy.wuyanmei.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.ServerTest;
import com.example.yxy.wuyanmei.activity.util.TimeUtil;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.time.Duration;

import wuyanmei.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logistics: the list with route search (FhwlActivity) and the detail (FhwlxqActivity). */
public class FhwlActivityTest extends ServerTest {


    private FhwlActivity openList() {
        FhwlActivity list = start(FhwlActivity.class);
        // The first page holds 10 rows, and the seeded list has 13, so one load-more adds 3.
        waitUntil(() -> rows(list) == 10);
        return list;
    }

    @Test
    public void listShowsFirstPageAndRowOpensDetail() {
        FhwlActivity list = openList();
        View first = row(list, 0);
        assertEquals("山西晋城-河北邯郸", text(first, R.id.tv_product_name));
        assertEquals("85", text(first, R.id.tv_price));
        assertEquals("13", text(first, R.id.tv_category));
        assertEquals("无烟洗中块", text(first, R.id.tv_specifications));
        assertEquals("货物重量：32吨", text(first, R.id.tv_weight));
        // The id comes from the started intent, not from the row's text.
        assertEquals("L8004", openRow(list, 2));
    }

    @Test
    public void searchFiltersByRouteAndShowsEmptyView() {
        FhwlActivity list = openList();
        search(list, "阳泉");
        waitUntil(() -> rows(list) == 4);
        for (int i = 0; i < 4; i++) {
            assertTrue(text(row(list, i), R.id.tv_product_name).contains("阳泉"));
        }
        assertEquals("L8009", openRow(list, 2));

        search(list, "拉萨");
        // A search with no match swaps the list for the empty view.
        waitUntil(() -> list.findViewById(R.id.ll_meishuju).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.smart).getVisibility());
    }

    @Test
    public void loadMoreAppendsThenRefreshShowsNewRowsAndTapsOpenThem() throws Exception {
        FhwlActivity list = openList();
        pullUp(list.findViewById(R.id.smart));
        waitUntil(() -> rows(list) == 13);
        assertEquals("L8013", openRow(list, 12));

        settle();
        // The new entry is posted straight to the server by another user while the screen still
        // shows the old first page.
        post("/app_logistics/releaseLogistics", "creat_people", "U1002", "departure", "山西晋城",
                "destination", "江苏南京", "car_length", "13", "weight", "30", "freight", "200",
                "product_type_name", "无烟洗中块", "load_time", "2025-07-05 08:00:00");
        // Reads the newest entry's id from a one-row first page.
        String newest = JSON.parseObject(post("/app_logistics/logisticslist", "page", "1", "limit", "1"))
                .getJSONArray("logisticsList").getJSONObject(0).getString("id");
        row(list, 0); // back to the top, where a pull refreshes
        pullDown(list.findViewById(R.id.smart));
        // Refresh replaces the list with page one instead of appending, so the count falls from 13
        // back to 10 with the new entry on top.
        waitUntil(() -> rows(list) == 10 && "山西晋城-江苏南京".equals(text(row(list, 0), R.id.tv_product_name)));
        assertEquals(newest, openRow(list, 0));
        assertEquals("L8001", openRow(list, 1));
    }

    @Test
    public void searchAfterLoadMoreStartsAtPageOneAndCanLoadMore() {
        FhwlActivity list = openList();
        pullUp(list.findViewById(R.id.smart));
        waitUntil(() -> rows(list) == 13);
        settle();
        pullUp(list.findViewById(R.id.smart)); // last page was short: no more data

        search(list, "山西");
        // Ten rows, not 13 or more, show that the search replaced the list with page one.
        waitUntil(() -> rows(list) == 10);
        assertEquals("L8001", openRow(list, 0));
        pullUp(list.findViewById(R.id.smart));
        // One more row means the load-more fetched page two of the filtered results.
        waitUntil(() -> rows(list) == 11);
        assertEquals("L8013", openRow(list, 10));
    }

    @Test
    public void detailShowsTheEntry() throws Exception {
        FhwlxqActivity detail = start(FhwlxqActivity.class,
                new Intent(context(), FhwlxqActivity.class).putExtra("feihuwuliu", "L8004"));
        waitUntil(() -> !text(detail, R.id.tv_start_end).isEmpty());
        assertEquals("山西阳泉-天津港", text(detail, R.id.tv_start_end));
        // The expected value goes through the same TimeUtil call, because the relative text
        // depends on the current clock.
        assertEquals(time("2025-06-24 14:20:00"), text(detail, R.id.tv_creat_time));
        assertEquals("17.5", text(detail, R.id.tv_car_length));
        assertEquals("160", text(detail, R.id.tv_freight));
        assertEquals("无烟洗中块", text(detail, R.id.tv_product_type_name));
        assertEquals("35", text(detail, R.id.tv_weight));
        assertEquals(time("2025-06-30 06:00:00"), text(detail, R.id.tv_load_time));
        assertEquals("李卫东", text(detail, R.id.tv_contacts));
        assertEquals("13934560002", text(detail, R.id.tv_contact_number));
        assertEquals("港口卸货，需提前预约。", text(detail, R.id.tv_remark));
        click(detail.findViewById(R.id.ll_back));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void failedRequestsCloseTheDialogAndPagingGoesOn() throws Exception {
        // With the server stopped, the first request fails and the loading dialog must still
        // close.
        server.stop();
        FhwlActivity list = start(FhwlActivity.class);
        waitUntil(() -> !loading());
        drag(list.findViewById(R.id.smart), -300); // no page has arrived yet
        idle();
        restartServer();
        pullDown(list.findViewById(R.id.smart));
        waitUntil(() -> rows(list) == 10);

        settle();
        server.stop();
        pullUp(list.findViewById(R.id.smart));
        restartServer();
        // Pulling again on each poll retries the load-more until a reply adds the three rows of
        // page two.
        waitUntil(() -> {
            pullUp(list.findViewById(R.id.smart));
            return rows(list) == 13;
        });
        // Row 10 is the first entry of page two, so the failed load did not move paging past it.
        assertEquals("L8011", openRow(list, 10));
    }

    @Test
    public void detailOfAnUnknownOrUnreachableEntryShowsNothing() {
        FhwlxqActivity unknown = start(FhwlxqActivity.class,
                new Intent(context(), FhwlxqActivity.class).putExtra("feihuwuliu", "L0000"));
        waitUntil(() -> !loading());
        assertEquals("", text(unknown, R.id.tv_start_end));

        server.stop();
        start(FhwlxqActivity.class, new Intent(context(), FhwlxqActivity.class).putExtra("feihuwuliu", "L8004"));
        // With no reply at all, the only check is that the loading dialog closes.
        waitUntil(() -> !loading());
    }


    private void restartServer() throws Exception {
        // Port 0 picks a free port, which can differ from the stopped one, so the app's address is
        // set again.
        server = StubServer.start(0);
        serveFrom(server.port());
    }

    private static String time(String value) throws Exception {
        return TimeUtil.getTimeFormatText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(value));
    }

    private static void search(FhwlActivity list, String route) {
        ((EditText) list.findViewById(R.id.et_intput)).setText(route);
        click(list.findViewById(R.id.btn_sousuo));
    }

    /** Lets the refresh / load-more footers finish (they close 2000 ms after a request). */
    private static void settle() {
        // 2000 ms plus a 100 ms margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    /** Taps a row and returns the "feihuwuliu" extra of the detail screen it starts. */
    private static String openRow(FhwlActivity list, int position) {
        row(list, position).performClick();
        // Robolectric removes the intent it returns, so each openRow reads the intent its own tap
        // started.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(FhwlxqActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("feihuwuliu");
    }

    private static int rows(Activity list) {
        RecyclerView rv = list.findViewById(R.id.rv_feihuwuliu);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static View row(Activity list, int position) {
        RecyclerView rv = list.findViewById(R.id.rv_feihuwuliu);
        rv.scrollToPosition(position);
        // Running the looper lays the row out; without it findViewHolderForAdapterPosition can
        // return null for a row just scrolled to.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

}
