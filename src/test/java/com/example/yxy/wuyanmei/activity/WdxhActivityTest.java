/*
 * Checks the own-supply list screen and its detail screen. The list tests post listings through
 * releaseSource, wait for the first page of ten, and read the row texts and the "xianhuoziyuan"
 * extra that a tapped row starts the detail screen with. They then pull up for more rows or,
 * through refresh, start over at page one. The detail test reads every field and toggles the
 * listing off and on sale, checking both the button label and the state the server returns through
 * state(id). The failure tests switch the app to a closed port and expect the loading dialog to
 * close.
 */
package com.example.yxy.wuyanmei.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.ServerTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My supply (WdxhActivity) and its detail (WdxhxqActivity). */
public class WdxhActivityTest extends ServerTest {

    private static RecyclerView list(WdxhActivity activity) {
        return activity.findViewById(R.id.rv_wodexianhuo);
    }


    /** Lets the load-more footer finish, scrolls back to the top and pulls down. */
    private static void refresh(RecyclerView rv, View smart) {
        row(rv, 0);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2100));
        pullDown(smart);
    }

    /**
     * Reads the state from the server's detail reply rather than from the screen; the toggle test
     * shows "1" after taking a listing off sale and "0" after putting it back.
     */
    private String state(String id) throws Exception {
        return JSONObject.parseObject(post("/app_source/sourceDetaile", "id", id))
                .getJSONObject("productDetails").getString("state");
    }

    @Test
    public void listsOwnSupplyWithStatusAndOpensDetail() {
        login(SEED_USER);
        WdxhActivity activity = start(WdxhActivity.class);
        RecyclerView rv = list(activity);
        // The seeded user owns five listings, which fit on one page, and rows 1 to 4 cover the
        // four status labels.
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 5);

        assertEquals("洗中块", text(row(rv, 1), R.id.tv_product_name));
        assertEquals("5000吨", text(row(rv, 1), R.id.tv_category));
        assertEquals("审核中", text(row(rv, 1), R.id.tv_zhuangtai));
        assertEquals("审核成功", text(row(rv, 2), R.id.tv_zhuangtai));
        assertEquals("审核失败", text(row(rv, 3), R.id.tv_zhuangtai));
        assertEquals("已下架", text(row(rv, 4), R.id.tv_zhuangtai));

        // Row 1 is the seeded listing S6001.
        row(rv, 1).findViewById(R.id.ll_all).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WdxhxqActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("S6001", next.getStringExtra("xianhuoziyuan"));
    }

    @Test
    public void emptyViewForUserWithoutSupply() throws Exception {
        // A phone number with no account: login_code returns a code under "registered_test", and
        // logging in with it yields the new user's userUuid.
        String code = JSONObject.parseObject(post("/app_login/login_code", "phone", "13900000099")).getString("registered_test");
        login(JSONObject.parseObject(post("/app_login/login", "phone", "13900000099", "code", code))
                .getJSONArray("anthraciteUser").getJSONObject(0).getString("userUuid"));
        WdxhActivity activity = start(WdxhActivity.class);
        // The new user owns no supply, so the no-data view shows and the smart list is hidden.
        waitUntil(() -> activity.findViewById(R.id.ll_meishuju).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.smart).getVisibility());
    }

    @Test
    public void loadMoreAppendsAndRefreshStartsOver() throws Exception {
        login(SEED_USER);
        // Eight posted plus five seeded make thirteen: ten on the first page and three on the
        // second. Rows 8 to 12 hold the seeded listings in the order of the first test, so row 12
        // is S6004 and row 9 is S6001.
        for (int i = 0; i < 8; i++) {
            post("/app_source/releaseSource", "publisher", SEED_USER, "serviceType", "0",
                    "productSubclassUserid", "K12", "supply", "10" + i, "price", "1000");
        }
        WdxhActivity activity = start(WdxhActivity.class);
        RecyclerView rv = list(activity);
        View smart = activity.findViewById(R.id.smart);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10);

        pullUp(smart);
        waitUntil(() -> rv.getAdapter().getItemCount() == 13);
        row(rv, 12).findViewById(R.id.ll_all).performClick();
        assertEquals("S6004", shadowOf(activity).getNextStartedActivity().getStringExtra("xianhuoziyuan"));

        // State "2" shows S6001 as "审核失败" instead of its seeded "审核中"; the refresh must bring back
        // a single page of ten.
        post("/app_source/productShelf", "id", "S6001", "state", "2");
        refresh(rv, smart);
        waitUntil(() -> rv.getAdapter().getItemCount() == 10 && "审核失败".equals(text(row(rv, 9), R.id.tv_zhuangtai)));
        row(rv, 9).findViewById(R.id.ll_all).performClick();
        assertEquals("S6001", shadowOf(activity).getNextStartedActivity().getStringExtra("xianhuoziyuan"));
    }

    @Test
    public void detailShowsListingAndTogglesItOffAndOnSale() throws Exception {
        login(SEED_USER);
        Intent intent = new Intent(context(), WdxhxqActivity.class).putExtra("xianhuoziyuan", "S6001");
        WdxhxqActivity activity = start(WdxhxqActivity.class, intent);
        // The wait covers the price as well as the label, so the field checks below read a filled
        // screen.
        waitUntil(() -> text(activity, R.id.btn_xiajia).equals("已上架") && !text(activity, R.id.tv_price).isEmpty());
        assertEquals("洗中块", text(activity, R.id.tv_productName));
        assertEquals("25-50mm", text(activity, R.id.tv_specifications));
        assertEquals("1460", text(activity, R.id.tv_price));
        assertEquals("5000吨", text(activity, R.id.tv_supply));
        assertEquals("晋能控股晋城无烟煤集团", text(activity, R.id.tv_manufacturer));
        assertEquals("5.5", text(activity, R.id.tv_moisture));
        assertEquals("0.40", text(activity, R.id.tv_totalSulphur));
        assertEquals("25-50mm", text(activity, R.id.tv_apertureLimit));
        assertEquals("张建国", text(activity, R.id.tv_contacts));
        assertEquals("13800000001", text(activity, R.id.tv_contactNumber));
        assertEquals("283746501", text(activity, R.id.tv_QQ));
        assertEquals("现货充足，汽运自提，款到发货。", text(activity, R.id.tv_mark));

        // taking it off sale goes to the supply endpoint, not the logistics one
        activity.findViewById(R.id.btn_xiajia).performClick();
        // Taking the listing off sale flips the label to "已下架" and the stored state to "1".
        waitUntil(() -> text(activity, R.id.btn_xiajia).equals("已下架"));
        assertEquals("下架成功", lastToast());
        assertEquals("1", state("S6001"));

        activity.findViewById(R.id.btn_xiajia).performClick();
        waitUntil(() -> text(activity, R.id.btn_xiajia).equals("已上架"));
        assertEquals("上架成功", lastToast());
        // Clicking again restores both the label and state "0", so the button toggles in both
        // directions.
        assertEquals("0", state("S6001"));
    }

    @Test
    public void failedFirstLoadClosesTheDialogAndPullUpOnlyFinishes() {
        failFirstLoadThenPullUp(WdxhActivity.class);
    }

    @Test
    public void failedLoadMoreAsksThatPageAgain() throws Exception {
        login(SEED_USER);
        // Six posted plus five seeded make eleven, leaving one row for the second page.
        for (int i = 0; i < 6; i++) {
            post("/app_source/releaseSource", "publisher", SEED_USER, "serviceType", "0",
                    "productSubclassUserid", "K12", "supply", "10" + i, "price", "1000");
        }
        WdxhActivity activity = start(WdxhActivity.class);
        RecyclerView rv = list(activity);
        View smart = activity.findViewById(R.id.smart);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10);
        // Port 1 takes no requests, so this pull-up fails; the real port is then restored.
        serveFrom(1);
        pullUp(smart);
        serveFrom(server.port());
        // Pulls up on every poll until the page that failed is asked for again and the count
        // reaches eleven.
        waitUntil(() -> {
            pullUp(smart);
            return rv.getAdapter().getItemCount() == 11;
        });
    }

    @Test
    public void detailErrorReplyOrFailedRequestClosesTheDialog() {
        login(SEED_USER);
        // S9999 gets an error reply, so the fields stay empty, as the blank tv_supply shows.
        WdxhxqActivity missing = start(WdxhxqActivity.class,
                new Intent(context(), WdxhxqActivity.class).putExtra("xianhuoziyuan", "S9999"));
        waitUntil(() -> !loading());
        assertEquals("", text(missing, R.id.tv_supply));
        // With port 1 this start fails at the connection, and the dialog must still close.
        serveFrom(1);
        start(WdxhxqActivity.class, new Intent(context(), WdxhxqActivity.class).putExtra("xianhuoziyuan", "S6001"));
        waitUntil(() -> !loading());
    }
}
