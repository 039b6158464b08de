/*
 * Tests the launch path and MainActivity: the launcher intent opening Splash, the offline panel
 * and retry, the two bottom tabs sharing the fl_1 container, the publish sheet's four forms, and
 * leaving on a second back press. tap() clicks a view and then idles the main looper so
 * ButterKnife's debouncer lets the next click through; openSheet() uses it to open the sheet and
 * returns the latest dialog, and assertTab() compares both tabs' icon resource ids and text
 * colours.
 */
package com.example.yxy.wuyanmei.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.ServerTest;
import com.example.yxy.wuyanmei.activity.fragment.Shouyefragment;
import com.example.yxy.wuyanmei.activity.fragment.Wodefragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: Splash, MainActivity's network check, tabs, publish sheet and back handling. */
public class MainActivityTest extends ServerTest {

    @Test
    public void launcherSplashIsFullScreenAndOpensMainAfterThreeSeconds() {
        // The package manager's launch intent must resolve to Splash, so the app opens there.
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        // Wall-clock time is measured around the wait, so the 3000 ms check shows Splash did not
        // finish before three seconds had passed.
        long started = System.currentTimeMillis();
        Splash splash = start(Splash.class, launch);
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        waitUntil(splash::isFinishing);
        assertTrue(System.currentTimeMillis() - started >= 3000);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineShowsTheNoNetworkPanelAndRetryOnlineShowsHome() {
        ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept so it can be restored for the retry; a null active network
        // makes the app treat itself as offline.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = start(MainActivity.class);
        assertEquals("网络未连接", lastToast());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_wuwangluo).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_youwangluo).getVisibility());
        assertFalse(main.findViewById(R.id.ll_shouye).isShown()); // the tab bar lives in the online content

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Retry runs the network check again; with a network back the online panel shows with
        // Shouyefragment in fl_1.
        main.findViewById(R.id.tv_chongshi).performClick();
        idle();
        assertEquals(View.GONE, main.findViewById(R.id.rl_wuwangluo).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_youwangluo).getVisibility());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_1) instanceof Shouyefragment);
    }

    @Test
    public void tabsSwitchFragmentsInFl1WithIconAndColour() {
        MainActivity main = start(MainActivity.class);
        idle();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.fl_1);
        assertTrue(home instanceof Shouyefragment);
        // Home selected: its icon is shouye1 with #1187DA text, and the Mine tab is wode2 with
        // #333333 text.
        assertTab(main, R.mipmap.shouye1, "#1187DA", R.mipmap.wode2, "#333333");

        tap(main.findViewById(R.id.ll_wode));
        Fragment mine = main.getSupportFragmentManager().findFragmentById(R.id.fl_1);
        assertTrue(mine instanceof Wodefragment);
        assertTrue(home.isHidden());
        assertTrue(mine.isVisible());
        assertTab(main, R.mipmap.shouye2, "#333333", R.mipmap.wode1, "#1187DA");

        tap(main.findViewById(R.id.ll_shouye));
        assertTrue(home.isVisible());
        assertTrue(mine.isHidden());
        // Only fragments with id fl_1 are counted; two means each tab's fragment was added once
        // and then only shown or hidden.
        assertEquals(2, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fl_1).count()); // each added once, then shown or hidden
        assertTab(main, R.mipmap.shouye1, "#1187DA", R.mipmap.wode2, "#333333");
    }

    @Test
    public void publishSheetOpensTheFourFormsAndCancelCloses() {
        MainActivity main = start(MainActivity.class);
        int[] choices = {R.id.ll_caigou, R.id.ll_guoyuan, R.id.ll_jinrong, R.id.ll_zhaoche};
        Class<?>[] forms = {FbqgActivity.class, FbhyActivity.class, FbjrfwActivity.class, FbwlActivity.class};
        for (int i = 0; i < choices.length; i++) {
            // Even indexes open the sheet with iv_fabu1 and odd ones with ll_kongbai, so both
            // openers are covered (i = 0 with iv_fabu1 for ll_caigou, i = 1 with ll_kongbai for
            // ll_guoyuan).
            Dialog sheet = openSheet(main, i % 2 == 0 ? R.id.iv_fabu1 : R.id.ll_kongbai);
            sheet.findViewById(choices[i]).performClick();
            assertFalse(sheet.isShowing());
            // choices[i] and forms[i] pair up by index, so each option must start its own form.
            assertEquals(forms[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        Dialog sheet = openSheet(main, R.id.iv_fabu1);
        sheet.findViewById(R.id.quxiao).performClick();
        assertFalse(sheet.isShowing());
        // Cancel closes the sheet and starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void backLeavesOnlyOnASecondPressWithinThreeSeconds() throws Exception {
        MainActivity main = start(MainActivity.class);
        main.onBackPressed();
        assertEquals("再按一次退出", lastToast());
        assertFalse(main.isFinishing());
        // 3.3 s is past the three-second window, so the next press counts as a first press again
        // and only the third one finishes.
        Thread.sleep(3300);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private static Dialog openSheet(MainActivity main, int opener) {
        tap(main.findViewById(opener));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    /**
     * getCreatedFromResId on the drawable's shadow gives the resource an icon was made from; hex
     * colours are parsed before comparing with the text colour.
     */
    private static void assertTab(MainActivity main, int homeIcon, String homeColour, int mineIcon, String mineColour) {
        assertEquals(homeIcon, shadowOf(((ImageView) main.findViewById(R.id.iv_shouye)).getDrawable()).getCreatedFromResId());
        assertEquals(Color.parseColor(homeColour), ((TextView) main.findViewById(R.id.tv_shouye)).getCurrentTextColor());
        assertEquals(mineIcon, shadowOf(((ImageView) main.findViewById(R.id.iv_wode)).getDrawable()).getCreatedFromResId());
        assertEquals(Color.parseColor(mineColour), ((TextView) main.findViewById(R.id.tv_wode)).getCurrentTextColor());
    }

    /** Clicks a view bound by ButterKnife and lets its debouncer re-enable clicks. */
    private static void tap(View view) {
        view.performClick();
        idle();
    }
}
