/*
 * Robolectric tests of the index chart screen. It opens on the series chosen by the extra "1" ("0"
 * or "1") and is filled from the test server. Most checks read what the chart really drew: dots()
 * renders the LineChart onto a bitmap canvas and pairs each circle in the Robolectric canvas
 * history with the numeric text drawn at the same x. labels() asks the x axis for the label of
 * each plotted entry. Tabs switch the series, and three buttons choose how many of the newest
 * points are plotted.
 */
package com.example.yxy.wuyanmei.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.ServerTest;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.Test;
import org.robolectric.shadows.ShadowCanvas;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MtzsActivityTest extends ServerTest {

    /** The values of the seed's block series, newest first. */
    private static final String[] BLOCK = {"1325", "1318", "1310", "1306", "1297", "1291", "1288",
            "1279", "1275", "1268", "1262", "1255"};

    /** A point as the chart draws it: its x on screen and the value over it. */
    private static class Dot {
        /**
         * value stays null when no numeric text was drawn at exactly this x.
         */
        float x;
        String value;
    }

    private MtzsActivity open(String series) {
        Intent intent = new Intent(context(), MtzsActivity.class).putExtra("1", series);
        MtzsActivity activity = start(MtzsActivity.class, intent);
        // The index text is empty until the series reply has been shown, so a non-empty value
        // marks the end of the first load.
        waitUntil(() -> !text(activity, R.id.zhishu).isEmpty());
        return activity;
    }

    /** Draws the chart and reads its points from left to right. */
    private static List<Dot> dots(MtzsActivity activity) {
        LineChart chart = activity.findViewById(R.id.chart);
        // The canvas is backed by a bitmap of the chart's current size, and its shadow records
        // every circle and text drawn into it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        List<Dot> dots = new ArrayList<>();
        for (int i = 0; i < drawn.getCirclePaintHistoryCount(); i++) {
            Dot dot = new Dot();
            dot.x = drawn.getDrawnCircle(i).centerX;
            dots.add(dot);
        }
        // Texts are matched to circles by exact float equality of x, and only texts made of digits
        // and dots count. If two such texts share one x, the later one wins.
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            ShadowCanvas.TextHistoryEvent text = drawn.getDrawnTextEvent(i);
            for (Dot dot : dots) {
                if (dot.x == text.x && text.text.matches("[0-9.]+")) {
                    dot.value = text.text;
                }
            }
        }
        return dots;
    }

    /** The x axis label of each plotted point, from left to right (the chart may leave some out). */
    private static List<String> labels(MtzsActivity activity) {
        LineChart chart = activity.findViewById(R.id.chart);
        List<String> labels = new ArrayList<>();
        // Reads the entries of the first data set, so there is one label per plotted point even
        // where the axis draws fewer.
        for (Entry entry : chart.getData().getDataSetByIndex(0).getValues()) {
            labels.add(chart.getXAxis().getLabel(entry.getX()));
        }
        return labels;
    }

    private static List<String> values(List<Dot> dots) {
        List<String> values = new ArrayList<>();
        for (Dot dot : dots) {
            values.add(dot.value);
        }
        return values;
    }

    @Test
    public void opensOnBlockWithNewestValueAndMonthChart() {
        MtzsActivity activity = open("0");

        assertEquals("1325", text(activity, R.id.zhishu));
        assertEquals("1325", text(activity, R.id.tv_benqizhishu));
        assertEquals("2025-06-30 00:00:00", text(activity, R.id.time));
        // +7 is the newest value minus the one before it: 1325 − 1318.
        assertEquals("+7", text(activity, R.id.tv_contact_number));
        assertEquals("块煤指数", text(activity, R.id.kuaimei1));
        // The default range plots the newest four values, oldest on the left, so BLOCK[3] down to
        // BLOCK[0] read left to right.
        assertEquals(Arrays.asList("1306", "1310", "1318", "1325"), values(dots(activity)));

        click(activity, R.id.ll_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tabsSwitchSeries() {
        MtzsActivity activity = open("1");
        assertEquals("968", text(activity, R.id.zhishu));
        // Series 1's newest value is 968, and its change from the previous value is negative.
        assertEquals("-7", text(activity, R.id.tv_contact_number));
        assertEquals("末煤指数", text(activity, R.id.kuaimei));

        // The tab switches the figures, the title and the plot together. The fourth dot is the
        // newest value.
        click(activity, R.id.ll_kuaimei);
        assertEquals("1325", text(activity, R.id.zhishu));
        assertEquals("+7", text(activity, R.id.tv_contact_number));
        assertEquals("块煤指数", text(activity, R.id.kuaimei));
        assertEquals("1325", dots(activity).get(3).value);

        click(activity, R.id.ll_momei);
        assertEquals("968", text(activity, R.id.tv_benqizhishu));
        assertEquals("968", dots(activity).get(3).value);
    }

    @Test
    public void buttonsPlotNewestFourEightOrAll() {
        MtzsActivity activity = open("0");

        // btn_anyue plots eight points, btn_bannian plots all twelve with the oldest at the left,
        // and btn_yiyue goes back to four.
        click(activity, R.id.btn_anyue);
        assertEquals(Arrays.asList(BLOCK[7], BLOCK[6], BLOCK[5], BLOCK[4], BLOCK[3], BLOCK[2], BLOCK[1], BLOCK[0]),
                values(dots(activity)));
        click(activity, R.id.btn_bannian);
        assertEquals(12, dots(activity).size());
        assertEquals(BLOCK[11], dots(activity).get(0).value);
        click(activity, R.id.btn_yiyue);
        assertEquals(Arrays.asList(BLOCK[3], BLOCK[2], BLOCK[1], BLOCK[0]), values(dots(activity)));
    }

    /** The mended slip: each point's x label is its own date, the newest point's included. */
    @Test
    public void everyPointIsLabelledWithItsOwnDate() {
        MtzsActivity activity = open("0");
        // Each plotted point carries its own date, and the rightmost label equals the date shown
        // in the time field.
        assertEquals(Arrays.asList("2025-06-09 00:00:00", "2025-06-16 00:00:00", "2025-06-23 00:00:00",
                "2025-06-30 00:00:00"), labels(activity));

        click(activity, R.id.ll_momei);
        // With series 1 and all points plotted, the twelve labels run from the oldest date at
        // index 0 to the newest at index 11.
        click(activity, R.id.btn_bannian);
        List<String> all = labels(activity);
        assertEquals("2025-04-14 00:00:00", all.get(0));
        assertEquals("2025-06-30 00:00:00", all.get(11));
    }

    @Test
    public void tappingAPointCentresTheChartOnIt() {
        MtzsActivity activity = open("0");
        LineChart chart = activity.findViewById(R.id.chart);
        List<Dot> before = dots(activity);
        // The expected x after the tap is the midpoint of the first and fourth dots, which is the
        // centre of the four plotted points.
        float middle = (before.get(0).x + before.get(3).x) / 2;

        float x = before.get(0).x;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the leftmost dot, 50 ms apart, make a tap. The 600 ms of main-looper
        // time lets the chart finish moving.
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 50, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 50, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        List<Dot> after = dots(activity);
        // The tapped point, the oldest plotted value 1306, now sits at that centre within one
        // pixel.
        assertEquals(middle, after.get(0).x, 1f);
        assertEquals("1306", after.get(0).value);
    }

    /** A failed request closes the loading dialog; the tabs and buttons then switch titles and plot nothing. */
    @Test
    public void failedRequestClosesTheDialogAndTabsStillWork() {
        // The server is stopped before the screen starts, so its first request fails. The test
        // then waits until the loading dialog is gone.
        server.stop();
        MtzsActivity activity = start(MtzsActivity.class, new Intent(context(), MtzsActivity.class).putExtra("1", "0"));
        waitUntil(() -> !loading());
        click(activity, R.id.ll_momei);
        click(activity, R.id.btn_anyue);
        assertEquals("末煤指数", text(activity, R.id.kuaimei));
        click(activity, R.id.ll_kuaimei);
        click(activity, R.id.btn_bannian);
        assertEquals("块煤指数", text(activity, R.id.kuaimei));
        // Nothing was filled in from the server, so the index text stays empty while the tabs
        // still change titles and the screen stays open.
        assertEquals("", text(activity, R.id.zhishu));
        assertFalse(activity.isFinishing());
    }
}
