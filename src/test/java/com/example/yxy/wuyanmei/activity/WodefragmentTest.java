/*
 * Checks the Mine tab in its logged-out and logged-in states, run inside Host. Login state lives
 * in SPUtils under "logging_status", with "nickname" for the greeting. login() or a direct put
 * sets it, and the tests expect the tab to pick it up on creation, on resume and when shown again.
 * The tests click the seven menu rows and the avatar and check the toast or the started activity.
 * They also walk both buttons of the logout dialog and destroy a host while its user request is
 * still held.
 */
package com.example.yxy.wuyanmei.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.ServerTest;
import com.example.yxy.wuyanmei.activity.fragment.Wodefragment;
import com.example.yxy.wuyanmei.activity.util.SPUtils;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab (Wodefragment), hosted in a plain activity as MainActivity hosts it. */
public class WodefragmentTest extends ServerTest {

    /** Test host: adds the Mine tab to its content view. */
    public static class Host extends AppCompatActivity {
        /**
         * Created with the host and kept in a field so a test can hide and show this instance.
         */
        final Wodefragment fragment = new Wodefragment();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate, so the fragment's views inflate under the
            // app theme.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            // commitNow adds the fragment synchronously, so its views exist once onCreate returns
            // and host.findViewById reaches them.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        }
    }

    /**
     * The seven menu rows, in the same order as the screens array of the logged-in test, so
     * ROWS[i] opens screens[i].
     */
    private static final int[] ROWS = {R.id.ll_jbxx, R.id.ll_wdsc, R.id.ll_qgxx, R.id.ll_mjdd,
            R.id.ll_wdxh, R.id.ll_wdwl, R.id.ll_gsrz};


    /** Clicks as a finger would (only a shown, enabled view), then runs the main looper. */
    private static void click(Host host, int id) {
        ShadowView.clickOn(host.findViewById(id));
        idle();
    }

    /**
     * Gives the resource a view's picture was loaded from: the drawable of an ImageView, otherwise
     * the background. This lets the avatar and header be compared with R ids.
     */
    private static int resId(View view) {
        return shadowOf(view instanceof ImageView ? ((ImageView) view).getDrawable() : view.getBackground())
                .getCreatedFromResId();
    }

    /**
     * Null when no activity was started, which the logged-out loop asserts after each row.
     */
    private static String started(Host host) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static boolean shown(Host host, int id) {
        return host.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void loggedOutShowsTheLoginRowAndTheRowsOnlyToast() {
        Host host = start(Host.class);
        assertTrue(shown(host, R.id.ll_clickloagin));
        assertFalse(shown(host, R.id.tv_username));
        // Logged out, the avatar is disabled, shows the default touxiangs drawable, and the header
        // uses blue_back.
        assertFalse(host.findViewById(R.id.iv_touxiang).isEnabled());
        assertEquals(R.drawable.touxiangs, resId(host.findViewById(R.id.iv_touxiang)));
        assertEquals(R.mipmap.blue_back, resId(host.findViewById(R.id.rl_background)));

        click(host, R.id.ll_clickloagin);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(LoaginActivity.class.getName(), intent.getComponent().getClassName());
        // The Mine tab passes "0" in "aaa", while the source detail screen passes "1" when it asks
        // the user to log in.
        assertEquals("0", intent.getStringExtra("aaa"));
        for (int row : ROWS) {
            click(host, row);
            assertEquals("请登录后查看", lastToast());
            assertNull(started(host));
        }
    }

    @Test
    public void loggedInLoadsTheUserAndTheRowsOpenTheirScreens() {
        login(SEED_USER);
        Host host = start(Host.class);
        // The greeting comes from the user fetched from the server, hence the wait; the avatar
        // address is then stored under "tupiandizhi".
        waitUntil(() -> "欢迎您，晋城老张".equals(text(host, R.id.tv_username)));
        assertTrue(shown(host, R.id.tv_username));
        assertFalse(shown(host, R.id.ll_clickloagin));
        assertEquals(R.mipmap.backgrounds, resId(host.findViewById(R.id.rl_background)));
        assertTrue(SPUtils.getString(context(), "tupiandizhi").endsWith("/static/avatar_u1001.png"));

        Class<?>[] screens = {JbxxActivity.class, WdscActivity.class, QgddActivity.class, MjddActivity.class,
                WdxhActivity.class, WdwlActivity.class, GsrzActivity.class};
        for (int i = 0; i < ROWS.length; i++) {
            click(host, ROWS[i]);
            assertEquals(screens[i].getName(), started(host));
        }
        // Once logged in, the avatar is enabled and opens basic information, as the first row
        // does.
        click(host, R.id.iv_touxiang);
        assertEquals(JbxxActivity.class.getName(), started(host));
    }

    @Test
    public void logoutAsksFirstThenShowsTheLoggedOutView() {
        login(SEED_USER);
        Host host = start(Host.class);
        waitUntil(() -> "欢迎您，晋城老张".equals(text(host, R.id.tv_username)));

        click(host, R.id.btn_exit);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否确定注销", text(dialog.getWindow().getDecorView(), R.id.alertTitle));
        // The negative button keeps the user logged in.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(SPUtils.getBoolean(context(), "logging_status"));

        click(host, R.id.btn_exit);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button clears the flag and brings back the logged-out header, background
        // and disabled avatar.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(SPUtils.getBoolean(context(), "logging_status"));
        assertTrue(shown(host, R.id.ll_clickloagin));
        assertFalse(shown(host, R.id.tv_username));
        assertEquals(R.mipmap.blue_back, resId(host.findViewById(R.id.rl_background)));
        assertFalse(host.findViewById(R.id.iv_touxiang).isEnabled());

        // Logged out, the exit button only toasts and opens no dialog.
        click(host, R.id.btn_exit);
        assertEquals("您尚未登录", lastToast());
    }

    /** The slip: logging in while the tab exists must wire the avatar, on resume and when shown again. */
    @Test
    public void afterLoggingInTheAvatarOpensBasicInformation() {
        // setup() takes the host to resumed while logged out; the login follows, and the nickname
        // is stored directly so the greeting does not wait on a server reply.
        ActivityController<Host> resumed = Robolectric.buildActivity(Host.class).setup();
        login(SEED_USER);
        SPUtils.putString(context(), "nickname", "晋城老张");
        // Pausing and resuming sends the fragment through its resume path, which must read the new
        // login.
        resumed.pause().resume();
        Host host = resumed.get();
        assertEquals("欢迎您，晋城老张", text(host, R.id.tv_username));
        click(host, R.id.iv_touxiang);
        assertEquals(JbxxActivity.class.getName(), started(host));

        // Logs out through the flag alone, so the second host starts in the logged-out view.
        SPUtils.putBoolean(context(), "logging_status", false);
        Host shownAgain = start(Host.class);
        // Hiding, logging in and showing again drives the fragment's hidden-state change rather
        // than a resume.
        shownAgain.getSupportFragmentManager().beginTransaction().hide(shownAgain.fragment).commitNow();
        login(SEED_USER);
        shownAgain.getSupportFragmentManager().beginTransaction().show(shownAgain.fragment).commitNow();
        assertTrue(shown(shownAgain, R.id.tv_username));
        click(shownAgain, R.id.iv_touxiang);
        assertEquals(JbxxActivity.class.getName(), started(shownAgain));
    }

    @Test
    public void leavingBeforeTheUserArrivesDoesNotCrash() throws Exception {
        login(SEED_USER);
        CountDownLatch release = new CountDownLatch(1);
        // The reply, a user whose headimgurl is empty, is held until release is counted down.
        HttpServer held = WdscActivityTest.holdReplies(
                "{\"code\":\"0\",\"anthraciteUser\":[{\"nickname\":\"晋城老张\",\"headimgurl\":\"\"}]}", release);
        // The host goes through setup and is then destroyed while its user request waits.
        Robolectric.buildActivity(Host.class).setup().pause().stop().destroy();
        release.countDown();
        // The sleep gives the released reply time to arrive; idle then delivers its callback to
        // the destroyed fragment, and the test passes if nothing throws.
        Thread.sleep(500);
        idle();
        // stop(0) shuts the held server without a delay.
        held.stop(0);
    }
}
