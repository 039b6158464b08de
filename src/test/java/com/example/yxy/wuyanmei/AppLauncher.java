package com.example.yxy.wuyanmei;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way a phone would, on a phone-sized screen: the stand-in server runs (set up
 * by ServerTest, with okgo.server pointed at it), the manifest's launcher activity is started, each
 * activity it starts is followed, and every screen is printed with the texts it shows.
 * Not a test of its own (surefire leaves the name out); run it with
 * {@code mvn -B -q verify -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AppLauncher extends ServerTest {

    @Test
    public void launch() throws Exception {
        System.out.println("Stand-in server: http://127.0.0.1:" + server.port());
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        while (intent != null) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            intent = settle(activity);
            System.out.println("== " + type.getSimpleName());
            for (String text : texts(activity.getWindow().getDecorView(), new ArrayList<String>())) {
                System.out.println("   " + text);
            }
        }
    }

    /**
     * Runs the main looper until the activity starts another one (returned), or until its screen
     * has not changed for 4 s (null); the splash hands over after 3 s.
     */
    private static Intent settle(Activity activity) throws InterruptedException {
        List<String> last = null;
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            List<String> now = texts(activity.getWindow().getDecorView(), new ArrayList<String>());
            if (!now.equals(last)) {
                last = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 4000) {
                return null;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** The texts of the shown views (a list holds only the rows on screen), in view order. */
    private static List<String> texts(View view, List<String> out) {
        if (!view.isShown()) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
