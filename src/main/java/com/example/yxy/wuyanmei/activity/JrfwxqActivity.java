/*
 * Shows one finance-service record and lets the user collect it, call or chat with its contact,
 * and entrust a negotiation. Every network call and action goes through the static helpers of
 * XhzyxqActivity. onCreate reads the source id, and loadDetail fetches the detail map and passes
 * it back to show. show fills the views and records the collection cid. The click handler then
 * hands id and cid to the helpers, and the collect toggle writes the new cid back through its
 * callbacks, so each click adds or removes according to what the server last confirmed.
 */
package com.example.yxy.wuyanmei.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.adapter.XianhuoziyuanAdapter;
import com.example.yxy.wuyanmei.activity.util.StatusBarUtil;
import com.example.yxy.wuyanmei.activity.util.TimeUtil;

import java.text.ParseException;
import java.util.Date;
import java.util.Map;

/**
 * 金融服务详情: one finance service (extra "id" = source id), with collect, call, QQ and
 * entrust (洽谈), as on the spot-supply detail.
 */
public class JrfwxqActivity extends AppCompatActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_shoucang)
    TextView tvShoucang;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.tv_productName)
    TextView tvProductName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_leibie)
    TextView tvLeibie;
    @BindView(R.id.tv_specifications)
    TextView tvSpecifications;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_manufacturer)
    TextView tvManufacturer;
    @BindView(R.id.tv_supply)
    TextView tvSupply;
    @BindView(R.id.tv_deliveryTime)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_reliang)
    TextView tvReliang;
    @BindView(R.id.tv_quanshuifen)
    TextView tvQuanshuifen;
    @BindView(R.id.tv_quanliu)
    TextView tvQuanliu;
    @BindView(R.id.tv_huifaxing)
    TextView tvHuifaxing;
    @BindView(R.id.tv_huifen)
    TextView tvHuifen;
    @BindView(R.id.tv_gudingtan)
    TextView tvGudingtan;
    @BindView(R.id.kemozhishu)
    TextView kemozhishu;
    @BindView(R.id.tv_huirong)
    TextView tvHuirong;
    @BindView(R.id.tv_lengya)
    TextView tvLengya;
    @BindView(R.id.tv_luoxia)
    TextView tvLuoxia;
    @BindView(R.id.tv_kongjing)
    TextView tvKongjing;
    @BindView(R.id.goumaixuzhi)
    TextView goumaixuzhi;
    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    @BindView(R.id.tv_contactNumber)
    TextView tvContactNumber;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.tv_QQ)
    TextView tvQQ;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.et_shuliang)
    EditText etShuliang;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.btn_qiatan)
    TextView btnQiatan;

    /**
     * Source id taken from the "id" extra and sent with the detail, collection and entrust
     * requests.
     */
    private String id;
    /** The cid of this user's collection of the service, or "0" when it is not collected. */
    private String cid = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features can only be requested before setContentView installs the content, so
        // this call must stay above it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_jrfwxq);
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        // Dark status-bar text is tried first. When setStatusBarDarkTheme reports false, the bar
        // is coloured a semi-transparent black (alpha 0x55) instead.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        id = getIntent().getStringExtra("id");
        // The detail arrives asynchronously, and show runs only after a reply with code "0", so
        // until then the views keep their initial layout text.
        XhzyxqActivity.loadDetail(this, id, new XhzyxqActivity.DetailListener() {
            @Override
            public void onDetail(Map<Object, String> map) {
                show(map);
            }
        });
    }

    private void show(Map<Object, String> map) {
        tvProductName.setText(map.get("productName"));
        // createTime is parsed with the pattern yyyy-MM-dd HH:mm:ss and shown in TimeUtil's
        // relative form. When it is absent or fails to parse, the time view is left unchanged.
        String createTime = map.get("createTime");
        if (createTime != null) {
            try {
                Date date = XianhuoziyuanAdapter.stringToDate(createTime, "yyyy-MM-dd HH:mm:ss");
                tvTime.setText(TimeUtil.getTimeFormatText(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        tvLeibie.setText(map.get("category"));
        tvSpecifications.setText(map.get("specifications"));
        tvPrice.setText(map.get("price"));
        tvManufacturer.setText(map.get("manufacturer"));
        // Supply is shown with the 吨 unit appended, e.g. "50" becomes "50吨".
        tvSupply.setText(map.get("supply") + "吨");
        // The delivery range joins start and end with 至, e.g. a start of A and an end of B shows
        // as "A至B".
        tvDeliveryTime.setText(map.get("deliveryTime") + "至" + map.get("deliveryEndTime"));
        tvReliang.setText(map.get("caloriePosition"));
        tvQuanshuifen.setText(map.get("moisture"));
        tvQuanliu.setText(map.get("totalSulphur"));
        tvHuifaxing.setText(map.get("volatiles"));
        tvHuifen.setText(map.get("ash"));
        tvGudingtan.setText(map.get("fixedCarbon"));
        kemozhishu.setText(map.get("grindabilityIndex"));
        tvHuirong.setText(map.get("ashFusibility"));
        tvLengya.setText(map.get("pressureStrength"));
        tvLuoxia.setText(map.get("fallingStrength"));
        tvKongjing.setText(map.get("apertureLimit"));
        goumaixuzhi.setText(map.get("notice"));
        tvContacts.setText(map.get("sys_username"));
        tvContactNumber.setText(map.get("sys_mobile"));
        tvQQ.setText(map.get("sys_qq"));
        // cid follows the server. "0" means not collected and labels the toggle 收藏. Any other
        // value is the collection's id and labels it 取消收藏.
        cid = map.get("collection");
        tvShoucang.setText("0".equals(cid) ? "收藏" : "取消收藏");
        // When the record is reported as already entrusted ("1"), the entrust button is disabled
        // as soon as the detail loads.
        if ("1".equals(map.get("is_entrust"))) {
            XhzyxqActivity.showEntrusted(btnQiatan);
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_shoucang, R.id.ll_call, R.id.ll_qq, R.id.btn_qiatan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_shoucang:
                // The current cid decides whether shoucang adds or removes. The removal callback
                // resets cid to "0", and the add callback stores the cid the server returned,
                // keeping the field and the label in step.
                XhzyxqActivity.shoucang(this, id, cid, new Runnable() {
                    @Override
                    public void run() {
                        cid = "0";
                        tvShoucang.setText("收藏");
                    }
                }, new XhzyxqActivity.CidListener() {
                    @Override
                    public void onCid(String newCid) {
                        cid = newCid;
                        tvShoucang.setText("取消收藏");
                    }
                });
                break;
            case R.id.ll_call:
                // The number is read back from the label that show filled, so a click before the
                // detail loads uses whatever text the view holds.
                XhzyxqActivity.call(this, tvContactNumber.getText().toString());
                break;
            case R.id.ll_qq:
                XhzyxqActivity.showQQDialog(this, tvQQ.getText().toString());
                break;
            case R.id.btn_qiatan:
                // The typed quantity and remark are sent. On success the helper disables
                // btnQiatan; when logged out it opens the login screen and sends nothing.
                XhzyxqActivity.weituo(this, id, etShuliang, etBeizhu, btnQiatan);
                break;
        }
    }
}
