/*
 * Shows the details of one logistics entry whose id arrives in the "feihuwuliu" extra. onCreate
 * posts that id to the logisticsDetails endpoint and shows a loading dialog; the reply's first
 * "logistics" element fills the text views, with the two time fields parsed and reformatted by
 * TimeUtil. The dialog is closed on error, on a failed or empty reply, and after the views are
 * filled.
 */
package com.example.yxy.wuyanmei.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.util.StatusBarUtil;
import com.example.yxy.wuyanmei.activity.util.TimeUtil;
import com.example.yxy.wuyanmei.activity.view.LoadingDialog;
import com.litesuits.orm.db.impl.CascadeSQLiteImpl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class FhwlxqActivity extends AppCompatActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_start_end)
    TextView tvStartEnd;
    @BindView(R.id.tv_creat_time)
    TextView tvCreatTime;
    @BindView(R.id.tv_car_length)
    TextView tvCarLength;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_product_type_name)
    TextView tvProductTypeName;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_load_time)
    TextView tvLoadTime;
    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    @BindView(R.id.tv_contact_number)
    TextView tvContactNumber;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    /**
     * Whole "logistics" list from the last reply; only index 0 is displayed.
     */
    private List<Map<Object, String>> wuliuxiangqing;
    /**
     * Assigned after the request is queued; all callbacks close it through this field.
     */
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, or Android rejects the window feature request.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_fhwlxq);
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
//                设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);

//        将状态栏文字改为深色,不支持时设置半透明黑色状态栏
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        // Set by FhwlActivity's row click and sent unchanged as the id parameter.
        String id = getIntent().getStringExtra("feihuwuliu");
        OkGo.<String>post("http://203.0.113.10/app_logistics/logisticsDetails")
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            String body = response.body();
                            Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");
                            JSONObject jsonObject = JSONObject.parseObject(body);
                            // Read through toString so a numeric or string 0 both count as
                            // success.
                            String code = jsonObject.get("code").toString();
                            wuliuxiangqing = (List<Map<Object, String>>) jsonObject.get("logistics");

                            // Only the first element of "logistics" is shown. An error reply or an
                            // empty list shows nothing.
                            if (!code.equals("0") || wuliuxiangqing == null || wuliuxiangqing.size() == 0) {
                                dialog.close();
                                return;
                            }
                            Map<Object, String> wuliu = wuliuxiangqing.get(0);
                            // Joins the two places with a hyphen, e.g. departure "A" and
                            // destination "B" give "A-B"; a missing key becomes the text "null"
                            // through string concatenation.
                            String startEnd = wuliu.get("departure") + "-" + wuliu.get("destination");
                            tvStartEnd.setText(startEnd);
                            tvCarLength.setText(wuliu.get("car_length"));
                            tvProductTypeName.setText(wuliu.get("product_type_name"));
                            tvWeight.setText(wuliu.get("weight"));
                            tvFreight.setText(wuliu.get("freight"));
                            tvRemark.setText(wuliu.get("remarks"));
                            tvContactNumber.setText(wuliu.get("contact_number"));
                            tvContacts.setText(wuliu.get("contacts"));
                            String loadTime = wuliu.get("load_time");
                            // A missing load time clears the view; a value not matching the
                            // pattern leaves whatever text the layout set.
                            if (loadTime != null) {
                                try {
                                    // The string must begin with the full pattern, so e.g. a date
                                    // with no time part fails with ParseException.
                                    Date loadDate = stringToDate(loadTime, "yyyy-MM-dd HH:mm:ss");
                                    tvLoadTime.setText(TimeUtil.getTimeFormatText(loadDate));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                tvLoadTime.setText("");
                            }
                            // Same handling as the load time, applied to the creation time view.
                            String creatTime = wuliu.get("creat_time");
                            if (creatTime != null) {
                                try {
                                    Date creatDate = stringToDate(creatTime, "yyyy-MM-dd HH:mm:ss");
                                    tvCreatTime.setText(TimeUtil.getTimeFormatText(creatDate));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                tvCreatTime.setText("");
                            }
                            // Reached only after all views are set; the early return above closes
                            // the dialog on a failed or empty reply.
                            dialog.close();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dialog.close();
                    }
                });
         /*提示框*/
        dialog = new LoadingDialog(this, "玩命加载中...");
        dialog.show();
    }

    /**
     * Parses with a new SimpleDateFormat in the device's default locale and time zone; parsing
     * starts at the beginning and may ignore trailing text once the pattern is matched, and
     * unparseable text throws ParseException.
     */
    public static Date stringToDate(String dateString, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern).parse(dateString);
    }

    /**
     * Bound to the back view; closes the screen.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
