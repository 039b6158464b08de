/*
 * Lets a signed-in user fill in a purchase-request form and post it to the server. Category,
 * specification and manufacturer choices all come from one JSON string cached in shared
 * preferences, which each picker parses again with Gson when it opens. The category picker is a
 * two-list popup whose second list sets the subclass id that submitting requires; the
 * specification and manufacturer pickers are single-choice dialogs that write the chosen name into
 * a TextView. The submit branch reads every field, swaps placeholder text for empty strings,
 * checks login and required fields, then sends a form POST with OkGo and shows a loading dialog
 * until the reply arrives.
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
import com.example.yxy.wuyanmei.activity.adapter.RightAdapter;
import com.example.yxy.wuyanmei.activity.adapter.ShengchanshangAdapter;
import com.example.yxy.wuyanmei.activity.been.LeibieBean;
import com.example.yxy.wuyanmei.activity.fragment.SingleChoiceDialogFragment;
import com.example.yxy.wuyanmei.activity.util.SPUtils;
import com.example.yxy.wuyanmei.activity.util.StatusBarUtil;
import com.example.yxy.wuyanmei.activity.util.ToastUtils;
import com.example.yxy.wuyanmei.activity.view.LoadingDialog;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

//发布求购
public class FbqgActivity extends AppCompatActivity {

    /**
     * ButterKnife assigns these view fields during bind in onCreate, so they are null before that
     * call and after unbind.
     */
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.tv_leixing)
    TextView tvLeixing;
    @BindView(R.id.ll_chanpinleixing)
    LinearLayout llChanpinleixing;
    @BindView(R.id.etqiugoushuliang)
    EditText etqiugoushuliang;
    @BindView(R.id.et_qiwangjiage)
    EditText etQiwangjiage;
    @BindView(R.id.tv_guige)
    TextView tvGuige;
    @BindView(R.id.tv_shengchanshang)
    TextView tvShengchanshang;
    @BindView(R.id.et_reliangdiwei)
    EditText etReliangdiwei;
    @BindView(R.id.et_quanshuifen)
    EditText etQuanshuifen;
    @BindView(R.id.et_quanliu)
    EditText etQuanliu;
    @BindView(R.id.et_huifafen)
    EditText etHuifafen;
    @BindView(R.id.et_huifen)
    EditText etHuifen;
    @BindView(R.id.et_gudingtan)
    EditText etGudingtan;
    @BindView(R.id.et_kemozhishu)
    EditText etKemozhishu;
    @BindView(R.id.et_huirongzhishu)
    EditText etHuirongzhishu;
    @BindView(R.id.et_lengyaqiangdu)
    EditText etLengyaqiangdu;
    @BindView(R.id.et_luoxiaqiangdu)
    EditText etLuoxiaqiangdu;
    @BindView(R.id.et_kongqing)
    EditText etKongqing;
    @BindView(R.id.et_lianxiren)
    EditText etLianxiren;
    @BindView(R.id.et_dianhua)
    EditText etDianhua;
    @BindView(R.id.et_qitayaoqiu)
    EditText etQitayaoqiu;
    @BindView(R.id.btn_fabu)
    Button btnFabu;
    private LeftAdapter leftAdapter;
    /**
     * Cached category JSON read once in onCreate; every picker parses it again, so all pickers see
     * the same snapshot.
     */
    private String shangpingfenlei;
    private List<LeibieBean.ClassificationBean> classification;
    private View view;
    private RecyclerView rightrv;
    private List<LeibieBean.ClassificationBean.ClassificationSonBean> classificationSon;
    private PopupWindow popupWindow;
    private List<LeibieBean.SpecificationListBean> specificationList;
    /**
     * Specification names shown by the last specification dialog; its confirm button indexes into
     * this array.
     */
    private String[] arr;
    /**
     * Shared by both single-choice dialogs: the item listener writes the tapped position and the
     * confirm listener reads it. Nothing resets it when a dialog opens, so it keeps its value
     * between dialogs.
     */
    private int index;
    private ShengchanshangAdapter shengchanshangAdapter;
    private List<LeibieBean.ManufacturerListBean> manufacturerList;
    /**
     * Subclass id, set only by tapping an item in the popup's right list; while it is null, submit
     * shows the required-field toast.
     */
    private String xiaoleiid;
    /**
     * Boxed value, refreshed in onCreate and again in onResume, and unboxed in the submit branch.
     */
    private Boolean logging_status;
    private String uesrid;
    /**
     * A new loading dialog is created on each submit; the request callbacks close it.
     */
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature request has to come before setContentView; requesting one after content
        // is set throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_fbqg);
        // Bind has to follow setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        // The helper returns false when dark status-bar text cannot be set, and only then is the
        // translucent colour applied.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }

        //从sp中获取保存好的类别数据
        shangpingfenlei = SPUtils.getString(this, "shangpingfenlei");
        uesrid = SPUtils.getString(this, "userUuid");

        logging_status = SPUtils.getBoolean(this, "logging_status");
    }


    /**
     * One handler serves five ids and dispatches on the clicked view's id.
     */
    @OnClick({R.id.ll_back, R.id.ll_chanpinleixing, R.id.tv_guige, R.id.tv_shengchanshang, R.id.btn_fabu})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_chanpinleixing:
                showleibiePopupWindow();
                break;
            case R.id.tv_guige:
                showSingleChoiceDialogFragment(view);
                break;
            case R.id.tv_shengchanshang:
                showshengchanshangDialogFragment(view);
                break;
            case R.id.btn_fabu:
                // Text is read raw with no trimming, so a required field that holds only spaces
                // still passes the non-empty check below.
                String dianhua = etDianhua.getText().toString();//电话号码
                String qitayaoqiu = etQitayaoqiu.getText().toString();//其他要求
                String gudingtan = etGudingtan.getText().toString();//固定碳
                String guige = tvGuige.getText().toString();//规格
                // The picker TextViews show prompt text until a choice is made; that prompt must
                // not be posted, so it is replaced by an empty string. The literal has to match
                // the layout's prompt exactly or the prompt is sent as the value.
                if ("请选择规格".equals(guige)) {//未选择时赋值为空
                    guige = "";
                }
                String huifafen = etHuifafen.getText().toString();//挥发分
                String huifen = etHuifen.getText().toString();//灰分
                String huirongzhishu = etHuirongzhishu.getText().toString();//灰熔指数
                String kemozhishu = etKemozhishu.getText().toString();//可磨指数
                String kongqing = etKongqing.getText().toString();//孔青
                String lengyaqiangdu = etLengyaqiangdu.getText().toString();//冷压强度
                String lianxiren = etLianxiren.getText().toString();//联系人
                String luoxiaqiangdu = etLuoxiaqiangdu.getText().toString();//落下强度
                String qiugoushuliang = etqiugoushuliang.getText().toString();//求购数量
                String shengchanshang = tvShengchanshang.getText().toString();//生产商
                // The same placeholder rule applies to the manufacturer. The literal must equal
                // the layout's placeholder text.
                if ("请选择生产商".equals(shengchanshang)) {//未选择时赋值为空
                    shengchanshang = "";
                }
                String reliangdiwei = etReliangdiwei.getText().toString();//热量低位
                String quanliu = etQuanliu.getText().toString();//全硫
                String qiwangjiage = etQiwangjiage.getText().toString();//期望价格
                String quanshuifen = etQuanshuifen.getText().toString();//全水分

                // When the user is not logged in, the login screen opens; onResume reloads the
                // status and user id, so a second tap after logging in takes this branch.
                if (logging_status) {
                    // Required: a chosen subclass plus non-empty quantity, price, contact and
                    // phone. Every other field may be empty and is posted as an empty string.
                    if (xiaoleiid != null && !qiugoushuliang.equals("") && !qiwangjiage.equals("") && !lianxiren.equals("") && !dianhua.equals("")) {
                        // Form parameters; id and QQ are always sent empty, and the user id is
                        // sent as the creator.
                        OkGo.<String>post("http://203.0.113.1/app_order/orderOperation")
                                .params("id", "")//id
                                .params("product_subclass_userId", xiaoleiid)//小类id
                                .params("calorie_position", reliangdiwei)//热量低位
                                .params("moisture", quanshuifen)//全水分
                                .params("volatiles", huifafen)//挥发分
                                .params("ash", huifen)//灰分
                                .params("QQ", "")//QQ
                                .params("total_sulphur", quanliu)//全硫
                                .params("fixed_carbon", gudingtan)//固定碳
                                .params("grindability_index", kemozhishu)//可磨指数
                                .params("ash_fusibility", huirongzhishu)//灰熔指数
                                .params("manufacturer", shengchanshang)//生产商
                                .params("pressure_strength", lengyaqiangdu)//冷压强度
                                .params("falling_strength", luoxiaqiangdu)//落下强度
                                .params("aperture_limit", kongqing)//孔青
                                .params("specifications", guige)//规格
                                .params("purchase_quantity", qiugoushuliang)//求购数量
                                .params("expected_price", qiwangjiage)//期望价格
                                .params("contacts", lianxiren)//联系人
                                .params("contact_number", dianhua)//联系电话
                                .params("creat_people", uesrid)
                                .params("remarks", qitayaoqiu)//其他要求


                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        // The body is parsed with fastjson and "code" is compared
                                        // as a string, so a numeric 0 and a string "0" both match,
                                        // because toString turns 0 into "0".
                                        if (response != null) {
                                            JSONObject jsonObject = JSONObject.parseObject(response.body());
                                            String result = jsonObject.get("code").toString();
                                            // For any other code the form stays open with no
                                            // message, and the dialog is still closed below.
                                            if (result.equals("0")) {
                                                Toast.makeText(FbqgActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                                                // finish only schedules the activity to close, so
                                                // the close call after it still runs.
                                                finish();
                                            }
                                            dialog.close();
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        dialog.close();
                                    }
                                });
                        // OkGo delivers onSuccess and onError on the main thread, which is busy
                        // running this handler, so the dialog is assigned before either callback
                        // reads it.
                        dialog = new LoadingDialog(this, "玩命加载中...");
                        dialog.show();
                    } else {
                        ToastUtils.showToast(FbqgActivity.this, "带星号为必填项，请核实");
                    }
                } else {
                    ToastUtils.showToast(FbqgActivity.this, "请先登录");
                    Intent intent = new Intent(FbqgActivity.this, LoaginActivity.class);
                    // Passes a flag to the login screen; what it does there is decided by that
                    // screen.
                    intent.putExtra("aaa", "1");
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * Builds the manufacturer names in list order, so a dialog position maps directly to a
     * manufacturerList index.
     */
    public void showshengchanshangDialogFragment(View v) {
        SingleChoiceDialogFragment fragment = new SingleChoiceDialogFragment();

        Gson gson = new Gson();
        LeibieBean leibieBean = gson.fromJson(shangpingfenlei, LeibieBean.class);
        manufacturerList = leibieBean.getManufacturerList();

        // Declared final so the confirm listener can read it.
        final String[] items = new String[manufacturerList.size()];
        for (int i = 0; i < manufacturerList.size(); i++) {
            items[i] = manufacturerList.get(i).getCompany_name();
        }

        fragment.show("请选择生产商", items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped row's position and is stored until confirm.
                index = which;
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirm uses the last stored position and does nothing except update the label.
                String name = items[index];
                tvShengchanshang.setText(name);
            }
        }, getSupportFragmentManager());

    }

    public void showSingleChoiceDialogFragment(View v) {
        SingleChoiceDialogFragment fragment = new SingleChoiceDialogFragment();

        Gson gson = new Gson();
        LeibieBean leibieBean = gson.fromJson(shangpingfenlei, LeibieBean.class);
        // The parsed list is kept in a field, and arr is rebuilt from it each time the dialog
        // opens.
        specificationList = leibieBean.getSpecificationList();

        arr = new String[specificationList.size()];
        for (int i = 0; i < specificationList.size(); i++) {
            arr[i] = specificationList.get(i).getProduct_specification_name();
        }

        fragment.show("请选择规格", arr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                index = which;
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String name = arr[index];
                tvGuige.setText(name);
            }
        }, getSupportFragmentManager());
    }


    /**
     * Builds a new popup on every open. The left list shows categories and the right list shows
     * the tapped category's subclasses. The "all" label stays highlighted until a category is
     * tapped.
     */
    private void showleibiePopupWindow() {
        // 加载popupWindow的布局文件
        view = LayoutInflater.from(FbqgActivity.this).inflate(R.layout.pop_window_leibie, null);

        RecyclerView leftrv = view.findViewById(R.id.left_rv);
        rightrv = view.findViewById(R.id.right_rv);

        final TextView tvall = view.findViewById(R.id.tv_all);

        tvall.setTextColor(Color.parseColor("#ffffff"));
        tvall.setBackgroundColor(Color.parseColor("#ff0000"));

        // Tapping "all" only closes the popup and restores the highlight; the chosen type label
        // and xiaoleiid keep their earlier values.
        tvall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                tvall.setTextColor(Color.parseColor("#ffffff"));
                tvall.setBackgroundColor(Color.parseColor("#ff0000"));

            }
        });

        Gson gson = new Gson();
        LeibieBean leibieBean = gson.fromJson(shangpingfenlei, LeibieBean.class);
        classification = leibieBean.getClassification();

        String code = leibieBean.getCode();
        // When the code is not "0" the method returns before the popup is created, so the tap
        // shows nothing.
        if (code.equals("0")) {
            // 创建默认的线性LayoutManager
            leftrv.setLayoutManager(new LinearLayoutManager(this));
            // 创建并设置Adapter
            leftAdapter = new LeftAdapter(classification);
            leftrv.setAdapter(leftAdapter);
        } else {
            return;
        }


        // Each left tap replaces the right list's adapter with the tapped category's subclasses
        // and stores them in classificationSon, so the right-list listener reads the list
        // currently shown.
        leftAdapter.setOnItemClickListener(new LeftAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int pos) {

                classificationSon = classification.get(pos).getClassificationSon();

                //创建默认的线性LayoutManager
                LinearLayoutManager layoutManager = new LinearLayoutManager(FbqgActivity.this);
                rightrv.setLayoutManager(layoutManager);
                tvall.setTextColor(Color.parseColor("#666666"));
                tvall.setBackgroundColor(Color.parseColor("#ffffff"));

                // 创建并设置Adapter
                RightAdapter rightAdapter = new RightAdapter(classificationSon);
                rightrv.setAdapter(rightAdapter);

                rightAdapter.setOnItemClickListener(new RightAdapter.OnItemClickListener() {
                    @Override
                    public void onClickItem(int pos) {

                        String productSubclassName = classificationSon.get(pos).getProductSubclassName();
                        //将product_subclass_userid添加到服务器接口
                        xiaoleiid = classificationSon.get(pos).getProductSubclassUserid();
                        tvLeixing.setText(productSubclassName);
                        tvall.setTextColor(Color.parseColor("#666666"));
                        tvall.setBackgroundColor(Color.parseColor("#ffffff"));
                        // Dismiss comes last, after the label and id are set.
                        popupWindow.dismiss();
                    }
                });
            }

        });


        // 创建PopupWindow对象，指定宽度和高度
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            public void showAsDropDown(View anchor) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Rect rect = new Rect();
                    anchor.getGlobalVisibleRect(rect);
                    int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                    setHeight(h);
                }
                super.showAsDropDown(anchor);
            }

            @Override
            public void showAsDropDown(View anchor, int xoff, int yoff) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Rect rect = new Rect();
                    anchor.getGlobalVisibleRect(rect);
                    int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                    setHeight(h);
                }
                super.showAsDropDown(anchor, xoff, yoff);
            }
        };

        // 设置背景
        ColorDrawable cd = new ColorDrawable(0x10000000);
        popupWindow.setBackgroundDrawable(cd);
        // 设置点击popupWindow外屏幕其它地方消失
        popupWindow.setOutsideTouchable(true);
        // Focusable lets the popup take key input, so Back dismisses it.
        popupWindow.setFocusable(true);
        //在指定View控件的下方显示PopupWindow
        popupWindow.showAsDropDown(llChanpinleixing);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so that a login done on another screen applies when the user
        // returns.
        logging_status = SPUtils.getBoolean(this, "logging_status");
        uesrid = SPUtils.getString(this, "userUuid");
    }
}
