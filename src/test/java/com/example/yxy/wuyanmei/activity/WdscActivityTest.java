package com.example.yxy.wuyanmei.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.ServerTest;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My favourites (WdscActivity): supply and purchase-request tabs. */
public class WdscActivityTest extends ServerTest {

    private void collect(String type, String... ids) throws Exception {
        for (String id : ids) {
            post("/app_order/myCollection", "collection_id", id, "collection_type", type, "user_userId", SEED_USER);
        }
    }

    private WdscActivity open() {
        login(SEED_USER);
        return start(WdscActivity.class);
    }

    private static RecyclerView list(Fragment tab, int id, int rows) {
        RecyclerView rv = tab.getView().findViewById(id);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        return rv;
    }


    /** Taps a row and returns the extra the started detail screen gets. */
    private static String open(WdscActivity activity, RecyclerView rv, int position, String detail, String key) {
        row(rv, position).findViewById(R.id.ll_all).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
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
        assertEquals("S6002", open(activity, supply, 0, "XhzyxqActivity", "xianhuoziyuan"));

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
        assertEquals("S6002", open(activity, supply, 0, "XhzyxqActivity", "xianhuoziyuan"));

        RecyclerView purchase = list(activity.qiugoushoucangfragment, R.id.rv_qiugou, 3);
        row(purchase, 0).findViewById(R.id.btnDelete).performClick();
        waitUntil(() -> purchase.getAdapter().getItemCount() == 2);
        assertEquals("O7002", open(activity, purchase, 0, "SdqgxqActivity", "dingdan"));
    }

    @Test
    public void emptyLoadMorePageFinishesSoRefreshStillWorks() throws Exception {
        collect("0", "O7001", "O7002", "O7003", "O7004", "O7005", "O7006", "O7007", "O7008", "O7009", "O7010");
        WdscActivity activity = open();
        View smart = activity.qiugoushoucangfragment.getView().findViewById(R.id.smart);
        RecyclerView purchase = list(activity.qiugoushoucangfragment, R.id.rv_qiugou, 10);

        pullUp(smart);
        post("/app_order/myCollection", "id", "x", "collection_id", "O7001", "collection_type", "0", "user_userId", SEED_USER);
        row(purchase, 0);
        // the empty second page must end the load-more, or the pull-down below is ignored
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
            pullDown(smart);
            return purchase.getAdapter().getItemCount() == 9;
        });
    }
}
