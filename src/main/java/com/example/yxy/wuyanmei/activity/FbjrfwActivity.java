/*
 * Collects a listing from a form and posts it to a remote endpoint. Category, specification,
 * manufacturer and finance options all come from one JSON string cached in SPUtils. Two popups
 * with a left and a right list fill the product type and subclass and the finance type and class.
 * Single-choice dialogs fill specification and manufacturer, and time pickers fill the start and
 * end times. These pickers store ids and names in fields that the publish branch later checks and
 * sends. Login status and user id are read in onCreate and read again in onResume.
 */
package com.example.yxy.wuyanmei.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.adapter.LeftAdapter;
import com.example.yxy.wuyanmei.activity.adapter.LeftsAdapter;
import com.example.yxy.wuyanmei.activity.adapter.RightAdapter;
import com.example.yxy.wuyanmei.activity.adapter.RightsAdapter;
import com.example.yxy.wuyanmei.activity.been.LeibieBean;
import com.example.yxy.wuyanmei.activity.fragment.SingleChoiceDialogFragment;
import com.example.yxy.wuyanmei.activity.util.SPUtils;
import com.example.yxy.wuyanmei.activity.util.StatusBarUtil;
import com.example.yxy.wuyanmei.activity.util.ToastUtils;
import com.example.yxy.wuyanmei.activity.view.LoadingDialog;
import com.google.gson.Gson;
import com.litesuits.orm.db.impl.CascadeSQLiteImpl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.feezu.liuli.timeselector.TimeSelector;

/**
 * Every BindView field, including those declared below initData, is filled by ButterKnife.bind in
 * onCreate and is null before that call.
 */
public class FbjrfwActivity extends AppCompatActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_chanpinleixing)
    LinearLayout llChanpinleixing;
    @BindView(R.id.jiage)
    EditText jiage;
    @BindView(R.id.tv_gongyingliang)
    EditText tvGongyingliang;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.et_lianxiren)
    EditText etLianxiren;
    @BindView(R.id.et_dianhua)
    EditText etDianhua;
    @BindView(R.id.et_chanpinmingcheng)
    EditText etChanpinmingcheng;
    @BindView(R.id.tv_leixing)
    TextView tvLeixing;
    @BindView(R.id.tv_guige)
    TextView tvGuige;
    @BindView(R.id.tv_shengchanshang)
    TextView tvShengchanshang;
    @BindView(R.id.btn_fabu)
    Button btnFabu;
    @BindView(R.id.ll_tihuoshijians)
    LinearLayout llTihuoshijians;
    @BindView(R.id.ll_tihuoshijian)
    LinearLayout llTihuoshijian;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.ll_fenlei)
    LinearLayout llFenlei;
    @BindView(R.id.tv_feilei)
    TextView tvFeilei;


    /**
     * Position last tapped in the open single-choice dialog. The specification and manufacturer
     * dialogs share it, and their confirm buttons read it. It starts at 0, and if the user
     * confirms without tapping, it keeps whatever value the previous dialog left.
     */
    private int index;
    /**
     * Specification names for the current specification dialog, in list order; the confirm
     * callback indexes into this array with index.
     */
    private String[] arr;
    private View view;
    /**
     * Subclasses of the product type last tapped in the type popup; both the right-hand adapter
     * and its click handler read from this list.
     */
    private List<LeibieBean.ClassificationBean.ClassificationSonBean> classificationSon;
    private List<LeibieBean.ClassificationBean> classification;
    /**
     * The popup built most recently by either show method; item callbacks dismiss through this
     * field, so they close whichever popup was assigned last.
     */
    private PopupWindow popupWindow;
    private LeftAdapter leftAdapter;
    private RecyclerView rightrv;
    private List<LeibieBean.ManufacturerListBean> manufacturerList;
    private List<LeibieBean.SpecificationListBean> specificationList;
    private String text;
    private String shangpingfenlei;
    private String productTypeName;
    private String financeTypeName;
    private String productSubclassName;
    private String financeClassName;
    /**
     * Id of the product type last tapped on the left list, sent as productDetailsUserid; it is set
     * even when no subclass is then chosen.
     */
    private String daleiid;
    /**
     * Id of the chosen product subclass; it stays null until a right-hand item is tapped, which
     * the publish check requires.
     */
    private String xiaoleiid;
    private List<LeibieBean.FinanceListBean.FinanceClassListBean> financeClassList;
    private List<LeibieBean.FinanceListBean> financeList;
    /**
     * Set to the first finance type as soon as the finance popup opens, and replaced when another
     * type on the left is tapped.
     */
    private String financeTypeUid;
    /**
     * Stays null until a finance class is tapped, so merely opening the finance popup does not
     * pass the publish check.
     */
    private String financeClassUid;
    private String uesrid;
    private LeftsAdapter leftsAdapter;
    /**
     * A new loading dialog is created on each publish attempt that passes validation; the request
     * callbacks close it through this field.
     */
    private LoadingDialog dialog;
    private Boolean logging_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, so this call must stay above
        // it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_fbjrfw);
        ButterKnife.bind(this);

        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);

        //一般的手机的状态栏文字和图标都是白色的, 可如果你的应用也是纯白色的, 或导致状态栏文字看不清
        //所以如果你是这种情况,请使用以下代码, 设置状态使用深色文字图标风格, 否则你可以选择性注释掉这个if内容
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtil.setStatusBarColor(this,0x55000000);
        }
         // Every picker parses this cached JSON again with Gson each time it opens, rather than
         // keeping a parsed copy in this class.
         shangpingfenlei = SPUtils.getString(this, "shangpingfenlei");
         uesrid = SPUtils.getString(this, "userUuid");
         logging_status = SPUtils.getBoolean(this, "logging_status");
         // initData runs after bind, so the listener it sets on tvTime replaces the one
         // ButterKnife attached for tv_time, and tapping tvTime opens the picker directly.
         initData();
    }


    /**
     * One handler serves every bound click; the tv_time case is only reached if the initData
     * listener is not in place.
     */
    @OnClick({R.id.ll_back, R.id.btn_fabu, R.id.ll_tihuoshijians, R.id.tv_time, R.id.tv_guige, R.id.tv_shengchanshang,R.id.tv_leixing,R.id.ll_fenlei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                //返回
                finish();
                break;
            case R.id.btn_fabu:
                //发布
                //时间
                String time = tvTime.getText().toString();
                //电话
                String dianhua = etDianhua.getText().toString();
                //固定碳
                String gudingtan = etGudingtan.getText().toString();
                //供应量
                String gongyingliang = tvGongyingliang.getText().toString();
                //规格
                String guige = tvGuige.getText().toString();
                //挥发分
                String huifafen = etHuifafen.getText().toString();
                //灰分
                String huifen = etHuifen.getText().toString();
                //灰融指数
                String huirongxhishu = etHuirongzhishu.getText().toString();
                //可磨指数
                String kemozhishu = etKemozhishu.getText().toString();
                //孔容
                String kongong = etKongqing.getText().toString();
                //冷压强度
                String lengyaqiangdu = etLengyaqiangdu.getText().toString();
                //联系人
                String lianxiren = etLianxiren.getText().toString();
                //落下强度
                String luoxiaqiangdu = etLuoxiaqiangdu.getText().toString();
                //热量地位
                String reliangdiwei = etReliangdiwei.getText().toString();
                //全流
                String quanliu = etQuanliu.getText().toString();
                //价格
                String jiage = this.jiage.getText().toString();
                //全水分
                String quanshuifen = etQuanshuifen.getText().toString();
                //产品名称
                String chanpinmingcheng = etChanpinmingcheng.getText().toString();
                // End time is read as shown; before any pick it still holds the layout's
                // placeholder text, which the check below compares against.
                String time_end = tvTimes.getText().toString();
                 // When not logged in, the typed values stay on screen and the login screen is
                 // opened; onResume then reloads the status so a later tap can publish.
                 if (!logging_status) {
                    ToastUtils.showToast(this, "请先登录");
                    Intent intent = new Intent(this, LoaginActivity.class);
                    intent.putExtra("aaa","1");
                    startActivity(intent);
                 } else {

                        // Required fields are product name, subclass id, supply, price, both times
                        // (no longer placeholders), finance type name and uid, finance class uid
                        // and name, contact and phone. For example, picking a finance type but no
                        // class leaves financeClassUid null, so the toast is shown instead.
                        if (!chanpinmingcheng.equals("") && xiaoleiid != null && !gongyingliang.equals("") && !jiage.equals("") && !time.equals("请选择时间 ") && !time_end.equals("请选择时间") && financeTypeName != null && !financeTypeName.equals("") && financeTypeUid != null && financeClassUid != null && !financeClassName.equals("") && !lianxiren.equals("") && !dianhua.equals("")) {
                        // Optional quality fields are sent exactly as typed, empty strings
                        // included; id is sent empty, and serviceType and state are fixed
                        // constants.
                        OkGo.<String>post("http://203.0.113.10/app_source/releaseSource")
                                .params("id", "")
                                .params("productDetailsUserid", daleiid)
                                .params("productSubclassUserid", xiaoleiid)
                                .params("supply", gongyingliang)
                                .params("caloriePosition", reliangdiwei)
                                .params("moisture", quanshuifen)
                                .params("totalSulphur", quanliu)
                                .params("volatiles", huifafen)
                                .params("ash", huifen)
                                .params("fixedCarbon", gudingtan)
                                .params("grindabilityIndex", kemozhishu)
                                .params("ashFusibility", huirongxhishu)
                                .params("manufacturer", tvShengchanshang.getText().toString())
                                .params("pressureStrength", lengyaqiangdu)
                                .params("fallingStrength", luoxiaqiangdu)
                                .params("apertureLimit", kongong)
                                .params("specifications", guige)
                                .params("price", jiage)
                                .params("contacts", lianxiren)
                                .params("contactNumber", dianhua)
                                .params("publisher", uesrid)
                                .params("serviceType", "1")
                                .params("state", "0")
                                .params("deliveryTime", time)
                                .params("deliveryEndTime", time_end)
                                .params("productName", chanpinmingcheng)
                                .params("finance_type_uid", financeTypeUid)
                                .params("finance_type_name", financeTypeName)
                                .params("finance_class_uid", financeClassUid)
                                .params("finance_class_name", financeClassName)
                                .params("notice", etQitayaoqiu.getText().toString())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        // A null response skips both the parse and the dialog
                                        // close.
                                        if (response != null) {
                                            String body = response.body();
                                            Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");
                                            JSONObject object = JSONObject.parseObject(body);
                                            String code = object.get("code").toString();
                                            // Only a code of "0" counts as success; any other code
                                            // leaves the form open so the user can retry.
                                            if (code.equals("0")) {
                                                Toast.makeText(FbjrfwActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                                                finish();
                                            }
                                            // Runs for every non-null response, whether or not
                                            // publishing succeeded.
                                            dialog.close();
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        // Network or parse errors only dismiss the loading dialog;
                                        // no message is shown.
                                        dialog.close();
                                    }
                                });
                        // The dialog is shown once the request has been queued; it stays up until
                        // one of the callbacks above closes it.
                        dialog = new LoadingDialog(this, "玩命加载中...");
                        dialog.show();

                    } else {
                        ToastUtils.showToast(this, "带星号为必填项，请核实");

                    }
                }
                break;
            // Both this case and tv_time only register the time-picker listeners again; neither
            // opens a picker on this tap.
            case R.id.ll_tihuoshijians:
                //提货结束时间
                initData();
                break;
            case R.id.tv_time:
                //时间
                initData();
                break;

            case R.id.tv_leixing:
                //类型
                showleibiePopupWindow();
                break;
            case R.id.tv_guige:
                showSingleChoiceDialogFragment(view);
                break;
            case R.id.tv_shengchanshang:
                showshengchanshangDialogFragment(view);
                break;
            case R.id.ll_fenlei:
                showfenleiPopupWindow();
                break;

        }
    }
    /**
     * Builds the manufacturer names in list order and shows them in a single-choice dialog. The
     * first listener records the tapped position in index, and the second writes items[index] into
     * tvShengchanshang. An empty manufacturer list gives an empty dialog.
     */
    public void showshengchanshangDialogFragment(View view) {
        SingleChoiceDialogFragment dialogFragment = new SingleChoiceDialogFragment();
        Gson gson = new Gson();
        LeibieBean leibieBean = gson.fromJson(shangpingfenlei, LeibieBean.class);
        manufacturerList = leibieBean.getManufacturerList();
        final String[] items = new String[manufacturerList.size()];
        for (int j = 0; j < manufacturerList.size(); j++) {
            items[j] = manufacturerList.get(j).getCompany_name();
        }
        dialogFragment.show("请选择生产商", items,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        index = which;
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String item = items[index];
                        tvShengchanshang.setText(item);
                    }
                },
                getSupportFragmentManager());
    }
    /**
     * Same flow as the manufacturer dialog, but the names go into the arr field and the chosen one
     * is written to tvGuige.
     */
    public void showSingleChoiceDialogFragment(View view) {
        SingleChoiceDialogFragment dialogFragment = new SingleChoiceDialogFragment();
        Gson gson = new Gson();
        LeibieBean leibieBean = gson.fromJson(shangpingfenlei, LeibieBean.class);
        specificationList = leibieBean.getSpecificationList();
        arr = new String[specificationList.size()];
        for (int j = 0; j < specificationList.size(); j++) {
            arr[j] = specificationList.get(j).getProduct_specification_name();
        }
        dialogFragment.show("请选择规格", arr,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        index = which;
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String item = arr[index];
                        tvGuige.setText(item);
                    }
                },
                getSupportFragmentManager());


    }
    /**
     * Builds the product-type popup. The left list holds top-level classifications, and tapping
     * one fills the right list with its subclasses. Tapping a subclass stores its id and name and
     * closes the popup. If the cached JSON's code is not "0", the method returns before any popup
     * is created, so nothing appears.
     */
    private void showleibiePopupWindow() {
        //导入布局
        view = LayoutInflater.from(this).inflate(R.layout.pop_window_leibie, null);
        RecyclerView rv = view.findViewById(R.id.left_rv);
         rightrv = view.findViewById(R.id.right_rv);
         final TextView tvall = view.findViewById(R.id.tv_all);
        // The "all" header starts highlighted in white on red and turns grey on white once a left
        // item is tapped.
        tvall.setTextColor(Color.parseColor("#ffffff"));
        tvall.setBackgroundColor(Color.parseColor("#ff0000"));
        tvall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping "all" only closes the popup and restores its highlight; earlier
                // selections such as daleiid and xiaoleiid are kept.
                popupWindow.dismiss();
                tvall.setTextColor(Color.parseColor("#ffffff"));
                tvall.setBackgroundColor(Color.parseColor("#ff0000"));

            }
        });

        Gson gson = new Gson();
        LeibieBean leibieBean = gson.fromJson(shangpingfenlei, LeibieBean.class);
        classification = leibieBean.getClassification();
        String code = leibieBean.getCode();
        if (code.equals("0")) {
            rv.setLayoutManager(new LinearLayoutManager(this));
            leftAdapter = new LeftAdapter(classification);
            rv.setAdapter(leftAdapter);
        } else {
            return;
        }
       // Each left tap replaces the subclass list, the type name and the type id, then builds a
       // fresh right adapter over the new subclasses.
       leftAdapter.setOnItemClickListener(new LeftAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(final int pos) {
                classificationSon = classification.get(pos).getClassificationSon();
                productTypeName = classification.get(pos).getProductTypeName();
                daleiid = classification.get(pos).getProductTypeUserid();
                LinearLayoutManager layoutManager = new LinearLayoutManager(FbjrfwActivity.this);
                rightrv.setLayoutManager(layoutManager);
                tvall.setTextColor(Color.parseColor("#666666"));
                tvall.setBackgroundColor(Color.parseColor("#ffffff"));
                RightAdapter rightAdapter = new RightAdapter(classificationSon);
                rightrv.setAdapter(rightAdapter);
                rightAdapter.setOnItemClickListener(new RightAdapter.OnItemClickListener() {
                    @Override
                    public void onClickItem(int position) {
                        // Positions index into the classificationSon captured at the latest left
                        // tap, which is the list this adapter was built from.
                        productSubclassName = classificationSon.get(position).getProductSubclassName();
                        xiaoleiid = classificationSon.get(position).getProductSubclassUserid();
                        tvLeixing.setText(productSubclassName);
                        tvall.setTextColor(Color.parseColor("#666666"));
                        tvall.setBackgroundColor(Color.parseColor("#ffffff"));
                        popupWindow.dismiss();
                    }

                });
            }
        });

        //设置窗体宽高
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            // On API 24 and above, the height is reset to the space between the anchor's visible
            // bottom and the screen bottom before showing, so the popup fills exactly the area
            // below the anchor.
            @Override
            public void showAsDropDown(View anchor) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Rect visibleFrame = new Rect();
                    anchor.getGlobalVisibleRect(visibleFrame);
                    // Example: with heightPixels at 1920 and the anchor's visible bottom at 400,
                    // the popup height becomes 1520.
                    int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
                    setHeight(height);
                }
                super.showAsDropDown(anchor);
            }

            @Override
            public void showAsDropDown(View anchor, int xoff, int yoff) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Rect visibleFrame = new Rect();
                    anchor.getGlobalVisibleRect(visibleFrame);
                    int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
                    setHeight(height);
                }
                super.showAsDropDown(anchor, xoff, yoff);
            }
        };

        //设置背景色
        ColorDrawable dw = new ColorDrawable(0x10000000);
        // The background drawable, outside-touchable and focusable together let a tap outside the
        // popup or Back dismiss it.
        popupWindow.setBackgroundDrawable(dw);
        //设置PopupWindow外部区域是否可触摸
        //设置PopupWindow是否能获取焦点
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // The popup is anchored under the type field, so the height override measures from that
        // view's bottom edge.
        popupWindow.showAsDropDown(tvLeixing);
    }
    /**
     * Builds the finance popup, with types on the left and their classes on the right. Unlike the
     * type popup, the first type is preselected and its classes are shown right away. If the
     * cached code is not "0", the method returns before any popup is created.
     */
    private void showfenleiPopupWindow() {
        //导入布局
        view = LayoutInflater.from(this).inflate(R.layout.pop_window_fenlei, null);
        RecyclerView rv = view.findViewById(R.id.left_rv);
        rightrv = view.findViewById(R.id.right_rv);


        Gson gson = new Gson();
        LeibieBean leibieBean = gson.fromJson(shangpingfenlei, LeibieBean.class);
        financeList = leibieBean.getFinanceList();
        String code = leibieBean.getCode();
        if (code.equals("0")) {
            rv.setLayoutManager(new LinearLayoutManager(this));
            leftsAdapter = new LeftsAdapter(financeList);
            rv.setAdapter(leftsAdapter);
        } else {
            return;
        }
        // financeList must hold at least one entry here, since index 0 is read. Its type name and
        // uid are stored at once, even if the user closes the popup without choosing a class.
        financeClassList = financeList.get(0).getFinanceClassList();
        financeTypeName = financeList.get(0).getFinance_type_name();
        financeTypeUid = financeList.get(0).getFinance_type_uid();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rightrv.setLayoutManager(layoutManager);
        RightsAdapter rightsAdapter = new RightsAdapter(financeClassList);
        // This listener covers the preselected first type; left taps below swap in a new adapter
        // with an identical listener.
        rightsAdapter.setOnItemClickListener(new RightsAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {
                financeClassName = financeClassList.get(position).getFinance_class_name();
                financeClassUid = financeClassList.get(position).getFinance_class_uid();
                tvFeilei.setText(financeClassName);
                popupWindow.dismiss();
            }
        });
        rightrv.setAdapter(rightsAdapter);

        // Switching type replaces the class list and the type name and uid, but leaves any class
        // chosen earlier in financeClassName and financeClassUid until another class is tapped.
        leftsAdapter.setOnItemClickListener(new LeftsAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(final int pos) {
                financeClassList = financeList.get(pos).getFinanceClassList();
                financeTypeName = financeList.get(pos).getFinance_type_name();
                financeTypeUid = financeList.get(pos).getFinance_type_uid();
                LinearLayoutManager layoutManager = new LinearLayoutManager(FbjrfwActivity.this);
                rightrv.setLayoutManager(layoutManager);
                RightsAdapter rightsAdapter = new RightsAdapter(financeClassList);
                rightrv.setAdapter(rightsAdapter);
                rightsAdapter.setOnItemClickListener(new RightsAdapter.OnItemClickListener() {
                    @Override
                    public void onClickItem(int position) {
                        financeClassName = financeClassList.get(position).getFinance_class_name();
                        financeClassUid = financeClassList.get(position).getFinance_class_uid();
                        tvFeilei.setText(financeClassName);
                        popupWindow.dismiss();
                    }
                });
            }
        });

        //设置窗体宽高
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Same height rule as in the type popup, measured from tvFeilei.
            @Override
            public void showAsDropDown(View anchor) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Rect visibleFrame = new Rect();
                    anchor.getGlobalVisibleRect(visibleFrame);
                    int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
                    setHeight(height);
                }
                super.showAsDropDown(anchor);
            }

            @Override
            public void showAsDropDown(View anchor, int xoff, int yoff) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Rect visibleFrame = new Rect();
                    anchor.getGlobalVisibleRect(visibleFrame);
                    int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
                    setHeight(height);
                }
                super.showAsDropDown(anchor, xoff, yoff);
            }
        };

        //设置背景色
        ColorDrawable dw = new ColorDrawable(0x10000000);
        popupWindow.setBackgroundDrawable(dw);
        //设置PopupWindow外部区域是否可触摸
        //设置PopupWindow是否能获取焦点
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Anchored below the finance class field; a pick writes the class name back into that
        // field.
        popupWindow.showAsDropDown(tvFeilei);
    }

    /**
     * Only attaches listeners to the two time fields, so calling it again just replaces them. Each
     * tap builds a new picker whose lower bound is the current time.
     */
    private void initData() {
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date date = new Date();
                // The current time, formatted with this pattern, is passed as the picker's start
                // bound.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm");
                String format = simpleDateFormat.format(date);
                // The picked string goes straight into tvTime, replacing the placeholder that the
                // publish check tests for.
                TimeSelector timeSelector = new TimeSelector(FbjrfwActivity.this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        tvTime.setText(time);
                    }
                }, format, "2050-1-1 24:00");
                timeSelector.show();

            }
        });
        tvTimes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date date = new Date();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm");
                String format = simpleDateFormat.format(date);
                // Same picker for the end time, writing into tvTimes; no check in this class
                // relates the end time to the start time.
                TimeSelector timeSelector = new TimeSelector(FbjrfwActivity.this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        tvTimes.setText(time);
                    }
                }, format, "2050-1-1 24:00");
                timeSelector.show();

            }
        });
    }
    /**
     * These quality fields are bound by the same ButterKnife.bind call as the fields above; their
     * place in the class makes no difference.
     */
    @BindView(R.id.et_kemozhishu)
    EditText etKemozhishu;
    @BindView(R.id.et_lengyaqiangdu)
    EditText etLengyaqiangdu;
    @BindView(R.id.et_gudingtan)
    EditText etGudingtan;
    @BindView(R.id.et_huifen)
    EditText etHuifen;
    @BindView(R.id.et_huifafen)
    EditText etHuifafen;
    @BindView(R.id.et_huirongzhishu)
    EditText etHuirongzhishu;
    @BindView(R.id.et_reliangdiwei)
    EditText etReliangdiwei;
    @BindView(R.id.et_quanshuifen)
    EditText etQuanshuifen;
    @BindView(R.id.et_quanliu)
    EditText etQuanliu;
    @BindView(R.id.et_luoxiaqiangdu)
    EditText etLuoxiaqiangdu;
    @BindView(R.id.et_kongqing)
    EditText etKongqing;

    @BindView(R.id.et_qitayaoqiu)
    EditText etQitayaoqiu;

    /**
     * Re-reads the login status and user id on each resume, so coming back from the login screen
     * updates both before the next publish tap.
     */
    @Override
    protected void onResume() {
        super.onResume();
        logging_status = SPUtils.getBoolean(this, "logging_status");
        uesrid = SPUtils.getString(this, "userUuid");

    }
}
