/*
 * Checks the own-logistics list screen and its detail screen against the server that ServerTest
 * runs. The list tests post records through releaseLogistics and wait for a first page of ten
 * rows. They then pull up for the next page, tap a row to check the intent it starts, and pull
 * down to start over from page one. The detail tests open a record by its "feihuwuliu" extra,
 * check its fields and toggle its sale state. The failure tests make requests fail and wait for
 * the loading dialog to close.
 */
package com.example.yxy.wuyanmei.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.ServerTest;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My logistics (WdwlActivity) and its detail (WdwlxqActivity). */
public class WdwlActivityTest extends ServerTest {


    @Test
    public void listsOwnLogisticsPagesAndOpensDetail() throws Exception {
        login(SEED_USER);
        // Nine posted records plus the user's seeded ones come to eleven rows: ten on the first
        // page and one on the second, which is why the counts below are 10 and then 11.
        for (int i = 0; i < 9; i++) {
            post("/app_logistics/releaseLogistics", "creat_people", SEED_USER, "departure", "晋城",
                    "destination", "安阳" + i, "weight", "30", "load_time", "2025-07-10 08:00:00");
        }
        WdwlActivity activity = start(WdwlActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rv_wodewliu);
        View smart = activity.findViewById(R.id.smart);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10);
        // Row 9 holds seeded values, since its route is none of the posted 安阳 ones.
        assertEquals("山西晋城-河北邯郸", text(row(rv, 9), R.id.tv_product_name));
        assertEquals("13米", text(row(rv, 9), R.id.tv_category));
        assertEquals("货物重量：32吨", text(row(rv, 9), R.id.tv_weight));
        assertEquals("85", text(row(rv, 9), R.id.tv_price));

        pullUp(smart);
        waitUntil(() -> rv.getAdapter().getItemCount() == 11);
        // The eleventh row, added by the pull-up, is the seeded record L8002, and tapping its
        // ll_all passes that id on as "feihuwuliu".
        row(rv, 10).findViewById(R.id.ll_all).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WdwlxqActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("L8002", next.getStringExtra("feihuwuliu"));

        // Scrolls back to the top and runs the main looper for 2.1 seconds so the load-more footer
        // finishes before the pull-down gesture.
        row(rv, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // The new record is posted without a weight; after the pull-down the list holds one page
        // of ten again, with this record at row 0.
        post("/app_logistics/releaseLogistics", "creat_people", SEED_USER, "departure", "长治", "destination", "济南",
                "load_time", "2025-07-12 08:00:00");
        pullDown(smart);
        waitUntil(() -> rv.getAdapter().getItemCount() == 10 && text(row(rv, 0), R.id.tv_product_name).equals("长治-济南"));
    }

    @Test
    public void detailShowsRecordAndTogglesSale() throws Exception {
        login(SEED_USER);
        // L8002 starts off sale, so the button first reads "已下架"; one click puts it on sale, after
        // which the server reports state "0".
        Intent intent = new Intent(context(), WdwlxqActivity.class).putExtra("feihuwuliu", "L8002");
        WdwlxqActivity activity = start(WdwlxqActivity.class, intent);
        waitUntil(() -> text(activity, R.id.btn_xiajia).equals("已下架"));
        assertEquals("山西晋城-河南郑州", text(activity, R.id.tv_start_end));
        assertEquals("17.5米", text(activity, R.id.tv_car_length));
        assertEquals("无烟洗小块", text(activity, R.id.tv_product_type_name));
        assertEquals("34", text(activity, R.id.tv_weight));
        assertEquals("110", text(activity, R.id.tv_freight));
        assertEquals("张建国", text(activity, R.id.tv_contacts));
        assertEquals("13800000001", text(activity, R.id.tv_contact_number));

        activity.findViewById(R.id.btn_xiajia).performClick();
        waitUntil(() -> text(activity, R.id.btn_xiajia).equals("已上架"));
        assertEquals("上架成功", lastToast());
        assertEquals("0", JSONObject.parseObject(post("/app_logistics/logisticsDetails", "id", "L8002"))
                .getJSONArray("logistics").getJSONObject(0).getString("state"));
    }

    @Test
    public void failedFirstLoadClosesTheDialogAndPullUpOnlyFinishes() {
        // failFirstLoadThenPullUp is the inherited check that the supply list test also runs.
        failFirstLoadThenPullUp(WdwlActivity.class);
    }

    @Test
    public void failedLoadMoreAsksThatPageAgainAndAnnouncesEveryRow() throws Exception {
        login(SEED_USER);
        // Ten posted records plus the two seeded ones make twelve, so the second page holds two
        // rows.
        for (int i = 0; i < 10; i++) {
            post("/app_logistics/releaseLogistics", "creat_people", SEED_USER, "departure", "晋城",
                    "destination", "安阳" + i, "weight", "30", "load_time", "2025-07-10 08:00:00");
        }
        WdwlActivity activity = start(WdwlActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rv_wodewliu);
        View smart = activity.findViewById(R.id.smart);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10);
        // countInserted hands back a one-slot counter that is read once the list is complete.
        int[] announced = countInserted(rv);
        // Port 1 takes no requests, so this pull-up fails; the server's own port is restored
        // before the retries.
        serveFrom(1);
        pullUp(smart);
        serveFrom(server.port());
        // Pulls up on every poll until the second page, asked for again, brings the count to
        // twelve.
        waitUntil(() -> {
            pullUp(smart);
            return rv.getAdapter().getItemCount() == 12;
        });
        // Two means each row of the second page was announced once, so the failed attempt added
        // nothing.
        assertEquals(2, announced[0]);
    }

    @Test
    public void detailErrorReplyOrFailedRequestClosesTheDialog() {
        login(SEED_USER);
        // L9999 is not a seeded id, so the server sends an error reply; the second start instead
        // fails at the connection, and both cases must end with the dialog closed.
        start(WdwlxqActivity.class, new Intent(context(), WdwlxqActivity.class).putExtra("feihuwuliu", "L9999"));
        waitUntil(() -> !loading());
        serveFrom(1);
        start(WdwlxqActivity.class, new Intent(context(), WdwlxqActivity.class).putExtra("feihuwuliu", "L8002"));
        waitUntil(() -> !loading());
    }
}
