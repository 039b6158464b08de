/*
 * Robolectric tests of the seller-order list against the test server. Each test seeds entrusts
 * through the HTTP API, starts the screen and waits for the RecyclerView adapter to reach an
 * expected row count. Only then does it check rows, the data panel or the empty panel. The list
 * loads ten rows per page, so counts of ten, eleven and twelve tell the first page from a
 * load-more.
 */
package com.example.yxy.wuyanmei.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.ServerTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Seller orders (MjddActivity): the entrusts others placed on the user's own supply. */
public class MjddActivityTest extends ServerTest {


    /** Eight entrusts on the seed user's supply, eleven with the seed's three. */
    private void entrusts() throws Exception {
        login(SEED_USER);
        // Four sources with two posts each give eight new entrusts. With the seed's three, the
        // list holds eleven, one more than the first page.
        for (String source : new String[]{"S6002", "S6003", "S6004", "S6014"}) {
            post("/app_source/entrust", "id", source, "userId", "U1002", "number", "50");
            // For S6014 the second entrust goes to S6001 instead, so U1003's entrusts land on
            // S6002, S6003, S6004 and S6001.
            post("/app_source/entrust", "id", source.equals("S6014") ? "S6001" : source, "userId", "U1003", "number", "60");
        }
    }

    @Test
    public void listsEntrustsOnOwnSupplyAndLoadsMore() throws Exception {
        entrusts();
        MjddActivity activity = start(MjddActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rv_maijiadingdan);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_shuju).getVisibility());

        // The pull-up fetches the next page. It holds only the eleventh entrust, the oldest one,
        // which shows at row index 10.
        pullUp(activity.findViewById(R.id.smart));
        waitUntil(() -> rv.getAdapter().getItemCount() == 11);
        View oldest = row(rv, 10);
        assertEquals("阳泉市万通煤炭经销有限公司", text(oldest, R.id.tv_product_name));
        assertEquals("洗中块", text(oldest, R.id.tv_category));
        assertEquals("1000吨", text(oldest, R.id.tv_goumaishuliang));
    }

    @Test
    public void emptyViewWhenNobodyOrderedFromTheUser() throws Exception {
        // A phone number is logged in with the code taken from the login_code reply, and the first
        // anthraciteUser of the login reply gives the user id. That user owns no supply, so nobody
        // has ordered from them.
        String code = JSONObject.parseObject(post("/app_login/login_code", "phone", "13900000098")).getString("registered_test");
        login(JSONObject.parseObject(post("/app_login/login", "phone", "13900000098", "code", code))
                .getJSONArray("anthraciteUser").getJSONObject(0).getString("userUuid"));
        MjddActivity activity = start(MjddActivity.class);
        waitUntil(() -> activity.findViewById(R.id.rl_meishuju).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.rl_shuju).getVisibility());
    }

    @Test
    public void failedFirstLoadClosesTheDialogAndPullUpOnlyFinishes() {
        failFirstLoadThenPullUp(MjddActivity.class);
    }

    @Test
    public void failedLoadMoreAsksThatPageAgainAndAnnouncesEveryRow() throws Exception {
        entrusts();
        // A ninth new entrust makes twelve in all: ten on the first page and two left for the
        // load-more.
        post("/app_source/entrust", "id", "S6003", "userId", "U1004", "number", "70");
        MjddActivity activity = start(MjddActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rv_maijiadingdan);
        View smart = activity.findViewById(R.id.smart);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10);
        int[] announced = countInserted(rv);
        // serveFrom(1) is in force only for the first pull-up, so that page request fails as the
        // test name says. The pull-ups repeated inside waitUntil then reach the server's port
        // again.
        serveFrom(1);
        pullUp(smart);
        serveFrom(server.port());
        waitUntil(() -> {
            pullUp(smart);
            return rv.getAdapter().getItemCount() == 12;
        });
        // Two equals twelve minus ten: each row of the second page was announced once, and nothing
        // was announced for the failed attempt.
        assertEquals(2, announced[0]);
    }
}
