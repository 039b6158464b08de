/*
 * Tests LoaginActivity's SMS login: asking for a code, the 60-second resend countdown, logging in
 * and saving the user with SPUtils, and refusing a wrong phone or code. The server prints each
 * code it sends, so requestCode() captures System.out while the code is asked for and pulls the
 * code from that output. The last test posts to the login endpoints directly to check the server's
 * own code check.
 */
package com.example.yxy.wuyanmei.activity;

import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.ServerTest;
import com.example.yxy.wuyanmei.activity.util.SPUtils;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoaginActivityTest extends ServerTest {

    /** Asks for a code for the typed phone and returns the code the stand-in "sent" (it logs each SMS). */
    private String requestCode(LoaginActivity activity) {
        // The original stream is kept so the finally block can put it back even if the wait times
        // out.
        PrintStream out = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        System.setOut(new PrintStream(sms, true));
        try {
            activity.findViewById(R.id.tv_yanzhengma).performClick();
            waitUntil(() -> "验证码发送成功".equals(lastToast()));
        } finally {
            System.setOut(out);
        }
        // The digits after "code for <phone>: " are the code just sent.
        Matcher m = Pattern.compile("code for \\d+: (\\d+)").matcher(sms.toString());
        assertTrue(m.find());
        return m.group(1);
    }

    @Test
    public void logsInWithTheSmsCodeAndStoresTheUser() {
        LoaginActivity activity = start(LoaginActivity.class);
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000001");
        String code = requestCode(activity);
        // After a send, the button shows the remaining seconds and stops taking clicks.
        assertTrue(text(activity, R.id.tv_yanzhengma).matches("\\(\\d+\\) 秒后可重新发送"));
        assertFalse(activity.findViewById(R.id.tv_yanzhengma).isClickable());

        ((EditText) activity.findViewById(R.id.et_yanzhengma)).setText(code);
        activity.findViewById(R.id.rl_loagin).performClick();
        waitUntil(activity::isFinishing);
        assertEquals("登录成功", lastToast());
        // Logging in stores the status flag, user id, nickname and avatar address under these
        // keys.
        assertTrue(SPUtils.getBoolean(context(), "logging_status"));
        assertEquals(SEED_USER, SPUtils.getString(context(), "userUuid"));
        assertEquals("晋城老张", SPUtils.getString(context(), "nickname"));
        assertTrue(SPUtils.getString(context(), "tupiandizhi").endsWith("/static/avatar_u1001.png"));
    }

    @Test
    public void countdownEndsAfterSixtySecondsAndTheCodeCanBeAskedAgain() {
        LoaginActivity activity = start(LoaginActivity.class);
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000001");
        requestCode(activity);
        // Advancing the main looper 61 seconds passes the 60-second countdown, which restores the
        // button's text and clickability.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取验证码", text(activity, R.id.tv_yanzhengma));
        assertTrue(activity.findViewById(R.id.tv_yanzhengma).isClickable());
    }

    @Test
    public void wrongCodeOrWrongPhoneDoesNotLogIn() {
        LoaginActivity activity = start(LoaginActivity.class);
        ((EditText) activity.findViewById(R.id.et_phone)).setText("12345");
        activity.findViewById(R.id.tv_yanzhengma).performClick();
        waitUntil(() -> "手机号错误".equals(lastToast()));
        assertTrue(activity.findViewById(R.id.tv_yanzhengma).isClickable());

        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000001");
        String code = requestCode(activity);
        ((EditText) activity.findViewById(R.id.et_yanzhengma)).setText(code.equals("999999") ? "999998" : "999999");
        activity.findViewById(R.id.rl_loagin).performClick();
        idle();
        assertEquals("验证码错误", lastToast());
        assertFalse(activity.isFinishing());
        assertFalse(SPUtils.getBoolean(context(), "logging_status"));
    }

    /** The stand-in checks the code as well: a login without the phone's last requested code is refused. */
    @Test
    public void serverRefusesALoginWithoutTheRequestedCode() throws Exception {
        // A login with no code field is refused with the same message as a wrong code.
        assertEquals("验证码错误", JSONObject.parseObject(post("/app_login/login", "phone", "13800000001")).getString("msg"));
        // login_code returns the code it sent in the registered_test field.
        String code = JSONObject.parseObject(post("/app_login/login_code", "phone", "13800000001")).getString("registered_test");
        JSONObject refused = JSONObject.parseObject(post("/app_login/login", "phone", "13800000001",
                "code", code.equals("999999") ? "999998" : "999999"));
        assertEquals("1", refused.getString("code"));
        assertEquals("验证码错误", refused.getString("msg"));
        // A refused login carries code "1" and an empty anthraciteUser array.
        assertTrue(refused.getJSONArray("anthraciteUser").isEmpty());
    }
}
