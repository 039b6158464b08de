/*
 * Tests two screens for the logged-in seed user: JbxxActivity showing the nickname and a loaded
 * avatar, and GsrzActivity listing companies with their review status and letting an approved one
 * become the default. row() lays the company list out again before each lookup so rebinds after a
 * click show, ticked() reads a row's iv_moren mark, and firstCompany() asks the server directly
 * which company it lists first, the check for the saved default.
 */
package com.example.yxy.wuyanmei.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.ServerTest;

import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Basic information (JbxxActivity) and company certification (GsrzActivity), opened from the Mine tab. */
public class MineScreensTest extends ServerTest {



    /** Row `pos` of the company list, laid out afresh so rebinds show. */
    private static View row(GsrzActivity activity, int pos) {
        // findViewHolderForAdapterPosition finds holders only for laid-out rows, so an exact 480
        // by 800 measure and layout runs before each lookup.
        RecyclerView list = activity.findViewById(R.id.rv_gongsi);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static boolean ticked(GsrzActivity activity, int pos) {
        return row(activity, pos).findViewById(R.id.iv_moren).getVisibility() == View.VISIBLE;
    }

    private String firstCompany() throws IOException {
        JSONArray list = JSONObject.parseObject(post("/app_company/companylist", "userId", SEED_USER))
                .getJSONArray("companyList");
        // company_userId of the first entry in the server's list.
        return list.getJSONObject(0).getString("company_userId");
    }

    @Test
    public void basicInformationShowsTheUsersAvatarAndNickname() {
        login(SEED_USER);
        JbxxActivity activity = start(JbxxActivity.class);
        waitUntil(() -> "晋城老张".equals(text(activity, R.id.tv_nicheng)));
        ImageView avatar = activity.findViewById(R.id.iv_touxiang);
        // The avatar counts as loaded once its drawable is something other than the touxiangs
        // placeholder.
        waitUntil(() -> avatar.getDrawable() != null
                && shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.drawable.touxiangs);

        click(activity.findViewById(R.id.ll_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void companiesListWithStatusAndAnApprovedOneBecomesTheDefault() throws IOException {
        login(SEED_USER);
        GsrzActivity activity = start(GsrzActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_gongsi);
        // The seed user has four companies; the wait ends once all have arrived.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        assertEquals("晋城市泽州县宏达煤炭贸易有限公司", text(row(activity, 0), R.id.tv_name));
        assertEquals("2025-03-02 09:15:00", text(row(activity, 0), R.id.tv_shijian));
        // the default company first, then the newest
        String[] status = {"审核成功", "审核失败", "审核中", "审核成功"};
        for (int i = 0; i < 4; i++) {
            assertEquals(status[i], text(row(activity, i), R.id.tv_renzheng));
            assertEquals(i == 0, ticked(activity, i));
        }

        // Row 3 is approved, so tapping it moves the mark there and the server then lists C2002
        // first.
        click(row(activity, 3));
        waitUntil(() -> ticked(activity, 3));
        assertFalse(ticked(activity, 0));
        assertEquals("C2002", firstCompany());

        click(activity.findViewById(R.id.ll_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unapprovedCompaniesOnlyToast() throws IOException {
        login(SEED_USER);
        GsrzActivity activity = start(GsrzActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_gongsi);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        // Rows 1 and 2 are not approved: tapping each only shows a toast, and the mark and the
        // server's first company (C2001) stay unchanged.
        for (int pos : new int[]{1, 2}) {
            click(row(activity, pos));
            assertEquals("该公司审核未完成", lastToast());
        }
        assertTrue(ticked(activity, 0));
        assertEquals("C2001", firstCompany());
    }
}
