package com.example.yxy.wuyanmei;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yxy.wuyanmei.activity.util.SPUtils;
import com.lzy.okgo.OkGo;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import wuyanmei.server.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh stand-in server on a free local port for each test, with the
 * OkGo setting pointed at it, and helpers to wait for replies that arrive on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    /** The seed user of the stand-in's seed data. */
    protected static final String SEED_USER = "U1001";

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife blocks clicks until a task on the main looper re-enables them; a test that
        // ends before that task runs would leave every later click of the run ignored.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = StubServer.start(0);
        System.setProperty(OkGo.SERVER_PROPERTY, "http://127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() {
        System.clearProperty(OkGo.SERVER_PROPERTY);
        server.stop();
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs the given user in the way LoaginActivity stores it. */
    protected void login(String userUuid) {
        SPUtils.putBoolean(context(), "logging_status", true);
        SPUtils.putString(context(), "userUuid", userUuid);
    }

    /** Posts to the stand-in directly, as the app would, and returns the body. */
    protected String post(String path, String... keyValues) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + server.port() + path).post(form.build()).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /** Stores the classification body where the home screen puts it. */
    protected void storeClassification() throws IOException {
        SPUtils.putString(context(), "shangpingfenlei", post("/app_index/classification"));
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(context(), type));
    }

    /** Runs the main looper until the condition holds (replies arrive from OkHttp's threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in time");
    }

    /** Drags a finger down the view (pull to refresh), or up with a negative distance. */
    protected static void drag(View view, float distance) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = distance > 0 ? 10 : 400;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + distance / 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + distance, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + distance, 0));
    }

    protected static void pullDown(View smart) {
        drag(smart, 300);
    }

    /** Scrolls a list inside the layout to its end, then pulls up (load more). */
    protected static void pullUp(View smart) {
        if (smart instanceof ViewGroup && ((ViewGroup) smart).getChildAt(0) instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) ((ViewGroup) smart).getChildAt(0);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        drag(smart, -300);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks, then runs the main looper so that ButterKnife lets the next click through. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The view of a list's row, scrolled into view and laid out. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Points the app at a port of this machine; nothing listens on port 1, so requests fail. */
    protected static void serveFrom(int port) {
        System.setProperty(OkGo.SERVER_PROPERTY, "http://127.0.0.1:" + port);
    }

    /**
     * Starts the list screen with every request failing, waits for its loading dialog to close,
     * then pulls up, which must only end the load-more (there is no list yet).
     */
    protected void failFirstLoadThenPullUp(Class<? extends Activity> screen) {
        login(SEED_USER);
        serveFrom(1);
        Activity activity = start(screen);
        waitUntil(() -> !loading());
        drag(activity.findViewById(R.id.smart), -300);
        idle();
    }

    /** Whether the latest dialog, such as a screen's loading dialog, is still up. */
    protected static boolean loading() {
        return ShadowDialog.getLatestDialog().isShowing();
    }

    /** Counts the rows that the list's adapter announces as inserted from now on. */
    protected static int[] countInserted(RecyclerView list) {
        int[] inserted = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] += itemCount;
            }
        });
        return inserted;
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
