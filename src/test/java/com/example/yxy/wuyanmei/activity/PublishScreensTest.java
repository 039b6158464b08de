/*
 * Robolectric tests that drive the four publish forms as a user would. Text is typed into fields,
 * category rows are tapped in a popup's left and right lists, single-choice dialogs are answered
 * and date and time pickers are set. The form is then sent with the publish button. A successful
 * publish finishes the activity with a toast, after which the tests query the server's list and
 * detail endpoints to find the new record and check its stored fields. Other tests cover the login
 * check, the required-field toast, a stopped server and a refused cached classification.
 */
package com.example.yxy.wuyanmei.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TimePicker;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.ServerTest;
import com.example.yxy.wuyanmei.activity.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The four publish screens: supply, purchase request, finance service and logistics. */
public class PublishScreensTest extends ServerTest {



    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Taps row `pos` of the list `listId` in the popup shown last. */
    private static void tapPopupRow(int listId, int pos) {
        // The popup is the latest one the application has shown, so each call acts on the popup
        // opened by the click just before it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(listId);
        // A popup list that has never been laid out has no children and so no view holders.
        // Measuring it at 480 by 800 and laying it out binds the visible rows, so
        // findViewHolderForAdapterPosition can return them.
        if (list.getChildCount() == 0) {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
        }
        // pos must be among the rows bound by that layout; otherwise the view holder is null.
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
        idle();
    }

    private static boolean popupShowing() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing();
    }

    /** In the single-choice dialog shown last: taps row `pos` (or none when -1), then OK. */
    private static void choose(int pos) {
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // With -1 the row tap is skipped, so OK confirms whatever row the dialog starts on. After
        // a tap the dialog must still be open, because only OK applies the choice.
        if (pos >= 0) {
            dialog.getListView().performItemClick(null, pos, pos);
            idle();
            assertTrue(dialog.isShowing());
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Sets the time picker shown last and confirms. */
    private static void pickTime(int year, int month, int day, int hour, int minute) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The DatePicker is found anywhere in the dialog's view tree, and its parent holds the
        // date picker as child 0 and the time picker as child 1. month is passed counting from 1
        // and lowered by one because DatePicker counts months from zero, so 5 selects May.
        ViewGroup pickers = (ViewGroup) find(dialog.getWindow().getDecorView(), DatePicker.class).getParent();
        ((DatePicker) pickers.getChildAt(0)).updateDate(year, month - 1, day);
        ((TimePicker) pickers.getChildAt(1)).setCurrentHour(hour);
        ((TimePicker) pickers.getChildAt(1)).setCurrentMinute(minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static View find(View root, Class<?> type) {
        // Searches depth-first, parent before children, and returns the first view that is an
        // instance of type, or null when the tree holds none.
        if (type.isInstance(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private JSONArray list(String path, String key, String... params) throws Exception {
        // Parses the reply of post and returns the array under key.
        return JSONObject.parseObject(post(path, params)).getJSONArray(key);
    }

    /** The first row of `rows` whose `key` equals `value`, or null. */
    private static JSONObject row(JSONArray rows, String key, String value) {
        for (int i = 0; i < rows.size(); i++) {
            // value must not be null, and rows whose key is absent never match.
            if (value.equals(rows.getJSONObject(i).getString(key))) return rows.getJSONObject(i);
        }
        return null;
    }

    private JSONObject sourceDetails(String id) throws Exception {
        return JSONObject.parseObject(post("/app_source/sourceDetaile", "id", id)).getJSONObject("productDetails");
    }

    private <T extends Activity> T open(Class<T> type) throws Exception {
        // storeClassification runs before start so it is in place when the form opens. The
        // logistics form, which has no category popup, is started without it.
        storeClassification();
        return start(type);
    }

    /** Fills the fields the three coal forms share: contact, phone, remark and one quality value. */
    private static void fillContact(Activity a) {
        type(a, R.id.et_lianxiren, "张三");
        type(a, R.id.et_dianhua, "13800000009");
        type(a, R.id.et_reliangdiwei, "6500");
        type(a, R.id.et_qitayaoqiu, "随时看货");
    }

    private static void publishAndWait(Activity a) {
        // A publish counts as done only when the activity finishes itself and the last toast is
        // the success text. waitUntil covers the server round trip.
        click(a, R.id.btn_fabu);
        waitUntil(a::isFinishing);
        assertEquals("发布成功", lastToast());
    }

    @Test
    public void publishesSupplyWhichThenIsListed() throws Exception {
        login(SEED_USER);
        FbhyActivity a = open(FbhyActivity.class);
        type(a, R.id.et_chanpinmingcheng, "测试洗中块");
        // Row 0 on the left and then row 0 on the right pick the category whose name fills
        // tv_leixing. The popup closes after the second tap.
        click(a, R.id.ll_chanpinleixing);
        tapPopupRow(R.id.left_rv, 0);
        tapPopupRow(R.id.right_rv, 0);
        assertEquals("洗中块", text(a, R.id.tv_leixing));
        assertFalse(popupShowing());
        type(a, R.id.tv_gongyingliang, "300");
        type(a, R.id.jiage, "1250");
        // choose(1) answers the specification dialog and choose(2) the manufacturer dialog. The
        // chosen rows' texts replace the field texts.
        click(a, R.id.tv_guige);
        choose(1);
        click(a, R.id.tv_shengchanshang);
        choose(2);
        assertEquals("25-50mm", text(a, R.id.tv_guige));
        assertEquals("山西兰花煤业集团", text(a, R.id.tv_shengchanshang));
        fillContact(a);
        publishAndWait(a);

        // The supply list, filtered by serviceType 0, is searched for the unique product name, and
        // that row's id then fetches the stored details.
        JSONObject listed = row(list("/app_source/sourcelist", "sourceList", "serviceType", "0"), "product_name", "测试洗中块");
        assertNotNull(listed);
        assertEquals("洗中块", listed.getString("category"));
        JSONObject details = sourceDetails(listed.getString("id"));
        // The publisher is the logged-in user, and the typed remark and quality value come back as
        // notice and caloriePosition.
        assertEquals(SEED_USER, details.getString("publisher"));
        assertEquals("山西兰花煤业集团", details.getString("manufacturer"));
        assertEquals("随时看货", details.getString("notice"));
        assertEquals("6500", details.getString("caloriePosition"));
    }

    @Test
    public void supplyFormChecksRequiredFieldsLoginAndShowsTheServerRefusal() throws Exception {
        FbhyActivity a = open(FbhyActivity.class);
        // With nobody logged in, the form stops at the login check before any field check. It
        // shows the toast and starts the login screen with extra aaa set to "1".
        click(a, R.id.btn_fabu);
        assertEquals("请先登录", lastToast());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoaginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("aaa"));

        login("U9999");
        a = start(FbhyActivity.class);
        // The category is left unchosen, so the field check refuses the form and no screen is
        // started.
        type(a, R.id.et_chanpinmingcheng, "无类别");
        type(a, R.id.tv_gongyingliang, "300");
        type(a, R.id.jiage, "1250");
        fillContact(a);
        click(a, R.id.btn_fabu);
        assertEquals("带星号为必填项，请核实", lastToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        click(a, R.id.ll_chanpinleixing);
        tapPopupRow(R.id.left_rv, 1);
        tapPopupRow(R.id.right_rv, 1);
        click(a, R.id.btn_fabu);
        // Once every field is filled the request reaches the server, whose reply for U9999 ends in
        // the login toast. The form stays open.
        waitUntil(() -> "请先登录".equals(lastToast()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void publishesPurchaseRequestWhichThenIsListedAndMine() throws Exception {
        login(SEED_USER);
        FbqgActivity a = open(FbqgActivity.class);
        click(a, R.id.ll_chanpinleixing);
        // Left row 2 and right row 1 pick the category checked next.
        tapPopupRow(R.id.left_rv, 2);
        tapPopupRow(R.id.right_rv, 1);
        assertEquals("喷吹煤", text(a, R.id.tv_leixing));
        type(a, R.id.etqiugoushuliang, "777");
        type(a, R.id.et_qiwangjiage, "980");
        click(a, R.id.tv_shengchanshang);
        choose(3);
        fillContact(a);
        publishAndWait(a);

        // The 777 tons mark the new order in the full list. The second query, filtered by
        // creat_people, confirms the order is also listed as the user's own.
        JSONObject listed = row(list("/app_order/orderList", "orderList", "limit", "100"), "ton", "777");
        assertNotNull(listed);
        assertEquals("喷吹煤", listed.getString("category"));
        assertEquals("980", listed.getString("price"));
        assertNotNull(row(list("/app_order/orderList", "orderList", "creat_people", SEED_USER, "limit", "100"), "id", listed.getString("id")));
        JSONObject order = JSONObject.parseObject(post("/app_order/orderDetails", "id", listed.getString("id")))
                .getJSONArray("purchaseOrder").getJSONObject(0);
        assertEquals("潞安化工集团", order.getString("manufacturer"));
        assertEquals("", order.getString("specifications")); // the placeholder text is not sent
        assertEquals("随时看货", order.getString("remarks"));
    }

    @Test
    public void okWithoutATapTakesTheFirstRowNotTheRowTappedInTheOtherDialog() throws Exception {
        FbqgActivity a = open(FbqgActivity.class);
        click(a, R.id.tv_guige);
        // Row 5 of the specification dialog gives the text checked next, so that dialog has at
        // least six rows.
        choose(5);
        assertEquals("0-6mm", text(a, R.id.tv_guige));
        click(a, R.id.tv_shengchanshang); // five manufacturers: a stale index 5 would be out of range
        // OK without a tap must take row 0, not the index 5 tapped in the other dialog.
        choose(-1);
        assertEquals("晋能控股晋城无烟煤集团", text(a, R.id.tv_shengchanshang));
    }

    /** Publishing while the network is down closes the loading dialog and keeps the form, on all three coal forms. */
    @Test
    public void failedPublishClosesTheLoadingDialog() throws Exception {
        login(SEED_USER);
        // All three forms are filled, except their contact fields, while the server runs. The
        // server is stopped only afterwards, so only the publish requests fail.
        FbhyActivity hy = open(FbhyActivity.class);
        type(hy, R.id.et_chanpinmingcheng, "断网");
        click(hy, R.id.ll_chanpinleixing);
        tapPopupRow(R.id.left_rv, 0);
        tapPopupRow(R.id.right_rv, 0);
        type(hy, R.id.tv_gongyingliang, "300");
        type(hy, R.id.jiage, "1250");
        FbqgActivity qg = start(FbqgActivity.class);
        click(qg, R.id.ll_chanpinleixing);
        tapPopupRow(R.id.left_rv, 0);
        tapPopupRow(R.id.right_rv, 0);
        type(qg, R.id.etqiugoushuliang, "100");
        type(qg, R.id.et_qiwangjiage, "980");
        FbjrfwActivity jr = start(FbjrfwActivity.class);
        type(jr, R.id.et_chanpinmingcheng, "断网");
        click(jr, R.id.tv_leixing);
        tapPopupRow(R.id.left_rv, 0);
        tapPopupRow(R.id.right_rv, 0);
        click(jr, R.id.ll_fenlei);
        tapPopupRow(R.id.right_rv, 0);
        type(jr, R.id.tv_gongyingliang, "500");
        type(jr, R.id.jiage, "1100");
        click(jr, R.id.tv_time);
        pickTime(2030, 5, 6, 8, 30);
        click(jr, R.id.tv_times);
        pickTime(2030, 6, 30, 17, 0);
        server.stop();
        // Each form gets its contact fields and is sent. The loading dialog must close, and the
        // form must stay open rather than finish.
        for (Activity a : new Activity[]{hy, qg, jr}) {
            fillContact(a);
            click(a, R.id.btn_fabu);
            waitUntil(() -> !loading());
            assertFalse(a.isFinishing());
        }
    }

    /** A cached classification the server refused (code "1") opens no category popup instead of crashing. */
    @Test
    public void refusedClassificationOpensNoCategoryPopup() {
        // A reply with code "1" is cached under the classification preference key, which all four
        // category and classification clicks below rely on.
        SPUtils.putString(context(), "shangpingfenlei", "{\"code\":\"1\",\"msg\":\"失败\"}");
        click(start(FbhyActivity.class), R.id.ll_chanpinleixing);
        click(start(FbqgActivity.class), R.id.ll_chanpinleixing);
        FbjrfwActivity jr = start(FbjrfwActivity.class);
        click(jr, R.id.tv_leixing);
        click(jr, R.id.ll_fenlei);
        // Null means none of the four clicks showed a popup.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void purchaseFormChecksRequiredFields() throws Exception {
        login(SEED_USER);
        FbqgActivity a = open(FbqgActivity.class);
        click(a, R.id.ll_chanpinleixing);
        // The expected price is left empty, so the form is refused with the required-field toast.
        tapPopupRow(R.id.left_rv, 0);
        tapPopupRow(R.id.right_rv, 0);
        type(a, R.id.etqiugoushuliang, "100");
        fillContact(a);
        click(a, R.id.btn_fabu);
        assertEquals("带星号为必填项，请核实", lastToast());
        assertFalse(a.isFinishing());
    }

    /** Also the two mended slips: the time pickers open on the first tap; manufacturer and remark are sent. */
    @Test
    public void publishesFinanceServiceWhichThenIsListed() throws Exception {
        login(SEED_USER);
        FbjrfwActivity a = open(FbjrfwActivity.class);
        type(a, R.id.et_chanpinmingcheng, "测试仓单融资");
        click(a, R.id.tv_leixing);
        // The category popup and the classification popup both use the left_rv and right_rv ids.
        // The second pair of taps picks the classification shown in tv_feilei.
        tapPopupRow(R.id.left_rv, 1);
        tapPopupRow(R.id.right_rv, 0);
        assertEquals("洗末煤", text(a, R.id.tv_leixing));
        click(a, R.id.ll_fenlei);
        tapPopupRow(R.id.left_rv, 1);
        tapPopupRow(R.id.right_rv, 1);
        assertEquals("银行承兑贴现", text(a, R.id.tv_feilei));
        type(a, R.id.tv_gongyingliang, "500");
        type(a, R.id.jiage, "1100");
        // Each time field opens its picker on the first click. The chosen times show to the minute
        // and are stored with zero seconds.
        click(a, R.id.tv_time);
        pickTime(2030, 5, 6, 8, 30);
        click(a, R.id.tv_times);
        pickTime(2030, 6, 30, 17, 0);
        assertEquals("2030-05-06 08:30", text(a, R.id.tv_time));
        assertEquals("2030-06-30 17:00", text(a, R.id.tv_times));
        click(a, R.id.tv_shengchanshang);
        choose(1);
        fillContact(a);
        publishAndWait(a);

        // The finance list is filtered by serviceType 1 and by the finance type and class ids Y2
        // and Z22.
        JSONObject listed = row(list("/app_source/sourcelist", "sourceList", "serviceType", "1",
                "finance_type_uid", "Y2", "finance_class_uid", "Z22"), "product_name", "测试仓单融资");
        assertNotNull(listed);
        assertEquals("2030-05-06 08:30:00", listed.getString("delivery_time"));
        assertEquals("2030-06-30 17:00:00", listed.getString("delivery_end_time"));
        JSONObject details = sourceDetails(listed.getString("id"));
        assertEquals("K21", details.getString("productSubclassUserid"));
        assertEquals("华阳新材料阳泉煤业集团", details.getString("manufacturer"));
        assertEquals("随时看货", details.getString("notice"));
    }

    @Test
    public void financeFormNeedsBothDeliveryTimes() throws Exception {
        login(SEED_USER);
        FbjrfwActivity a = open(FbjrfwActivity.class);
        // The start time field shows its placeholder, including a trailing space, until a time is
        // picked.
        assertEquals("请选择时间 ", text(a, R.id.tv_time));
        type(a, R.id.et_chanpinmingcheng, "缺结束时间");
        click(a, R.id.tv_leixing);
        tapPopupRow(R.id.left_rv, 0);
        tapPopupRow(R.id.right_rv, 0);
        click(a, R.id.ll_fenlei);
        tapPopupRow(R.id.right_rv, 0);
        type(a, R.id.tv_gongyingliang, "500");
        type(a, R.id.jiage, "1100");
        // Only the start time is picked, and the missing end time alone triggers the
        // required-field toast.
        click(a, R.id.tv_time);
        pickTime(2030, 5, 6, 8, 30);
        fillContact(a);
        click(a, R.id.btn_fabu);
        assertEquals("带星号为必填项，请核实", lastToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void publishesLogisticsWhichThenIsListedAndMine() throws Exception {
        login(SEED_USER);
        // The logistics form has no category popup, so it is started without open().
        FbwlActivity a = start(FbwlActivity.class);
        type(a, R.id.et_chufadi, "晋城");
        type(a, R.id.et_mudidi, "青岛港");
        type(a, R.id.et_chechang, "13");
        type(a, R.id.et_zhongliang, "32");
        type(a, R.id.et_yunfei, "260");
        type(a, R.id.et_huowuleixing, "无烟块煤");
        click(a, R.id.tv_zhuanghuoshijian);
        // The loading time is set through the picker, and the server stores it with zero seconds.
        pickTime(2030, 7, 1, 9, 15);
        type(a, R.id.et_lianxiren, "王师傅");
        type(a, R.id.et_dianhua, "13800000008");
        type(a, R.id.et_beizhu, "需篷布");
        publishAndWait(a);

        // The entry is listed by destination through start_end and picked out by its departure.
        // Its details later show state "0" for a fresh entry.
        JSONObject listed = row(list("/app_logistics/logisticslist", "logisticsList", "start_end", "青岛港"), "departure", "晋城");
        assertNotNull(listed);
        assertEquals("2030-07-01 09:15:00", listed.getString("load_time"));
        assertEquals("13", listed.getString("car_length"));
        assertEquals("无烟块煤", listed.getString("product_type_name"));
        assertNotNull(row(list("/app_logistics/logisticslist", "logisticsList", "creat_people", SEED_USER), "id", listed.getString("id")));
        JSONObject details = JSONObject.parseObject(post("/app_logistics/logisticsDetails", "id", listed.getString("id")))
                .getJSONArray("logistics").getJSONObject(0);
        assertEquals("需篷布", details.getString("remarks"));
        assertEquals("13800000008", details.getString("contact_number"));
        assertEquals("0", details.getString("state"));
    }

    @Test
    public void logisticsFormChecksLoginAndRequiredFields() throws Exception {
        FbwlActivity a = start(FbwlActivity.class);
        click(a, R.id.btn_fabu);
        assertEquals("请先登录", lastToast());
        // Like the supply form, the logistics form asks for login first and starts the next screen
        // with aaa set to "1".
        assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("aaa"));

        login(SEED_USER);
        a = start(FbwlActivity.class);
        type(a, R.id.et_chufadi, "晋城");
        type(a, R.id.et_mudidi, "青岛港");
        type(a, R.id.et_zhongliang, "32");
        type(a, R.id.et_yunfei, "260");
        type(a, R.id.et_lianxiren, "王师傅");
        type(a, R.id.et_dianhua, "13800000008");
        // Vehicle length, cargo type and loading time are left out, so the required-field toast
        // appears and the form stays open.
        click(a, R.id.btn_fabu);
        assertEquals("带星号为必填项，请核实", lastToast());
        assertFalse(a.isFinishing());
    }
}
