/*
 * Publishes a product listing. The user picks a product subcategory from a two-level popup, and a
 * manufacturer and a specification from single-choice dialogs. They then fill in quality and
 * contact fields and submit everything in one form POST. All three pickers parse the same cached
 * category JSON string, read from SPUtils in onCreate, each time they open. The popup stores the
 * chosen subcategory id in xiaoleiid, which submission requires. Login state and user id are read
 * in onCreate and again in onResume, so returning from the login screen that submit may open
 * brings fresh values.
 */
package com.example.yxy.wuyanmei.activity;

import android.annotation.TargetApi;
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
import android.view.Window;
import android.view.WindowManager;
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
import com.litesuits.orm.db.impl.CascadeSQLiteImpl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

//发布好源界面
public class FbhyActivity extends AppCompatActivity{



    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_shengchanshang)
    TextView tvShengchanshang;
    @BindView(R.id.tv_guige)
    TextView tvGuige;
    @BindView(R.id.jiage)
    EditText jiage;
    @BindView(R.id.btn_fabu)
    Button btnFabu;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.et_chanpinmingcheng)
    EditText etChanpinmingcheng;
    @BindView(R.id.tv_leixing)
    TextView tvLeixing;
    @BindView(R.id.tv_gongyingliang)
    EditText tvGongyingliang;
    @BindView(R.id.et_quanshuifen)
    EditText etQuanshuifen;
    @BindView(R.id.et_quanliu)
    EditText etQuanliu;
    @BindView(R.id.et_reliangdiwei)
    EditText etReliangdiwei;
    @BindView(R.id.et_huifafen)
    EditText etHuifafen;
    @BindView(R.id.et_huifen)
    EditText etHuifen;
    @BindView(R.id.et_huirongzhishu)
    EditText etHuirongzhishu;
    @BindView(R.id.et_kemozhishu)
    EditText etKemozhishu;
    @BindView(R.id.et_gudingtan)
    EditText etGudingtan;
    @BindView(R.id.et_lianxiren)
    EditText etLianxiren;
    @BindView(R.id.et_lengyaqiangdu)
    EditText etLengyaqiangdu;
    @BindView(R.id.et_luoxiaqiangdu)
    EditText etLuoxiaqiangdu;
    @BindView(R.id.et_dianhua)
    EditText etDianhua;
    @BindView(R.id.et_kongqing)
    EditText etKongqing;
    @BindView(R.id.et_qitayaoqiu)
    EditText etQitayaoqiu;
    @BindView(R.id.ll_chanpinleixing)
    LinearLayout llChanpinleixing;
    /**
     * Root of the inflated category popup; replaced each time showleibiePopupWindow runs.
     */
    private View view;
    /**
     * Recreated on every popup open; the All label and subcategory listeners dismiss whichever
     * instance was assigned last.
     */
    private PopupWindow popupWindow;
    private LeftAdapter leftAdapter;
    private RecyclerView rightrv;
    private ShengchanshangAdapter shengchanshangAdapter;
    /**
     * Top-level categories parsed from shangpingfenlei when the popup opens; the left list indexes
     * into it.
     */
    private List<LeibieBean.ClassificationBean> classification;
    /**
     * Subcategories of the top category clicked most recently; the right-list click handler reads
     * positions from this list.
     */
    private List<LeibieBean.ClassificationBean.ClassificationSonBean> classificationSon;
    /**
     * Manufacturers parsed each time the manufacturer dialog opens.
     */
    private List<LeibieBean.ManufacturerListBean> manufacturerList;
    /**
     * Specifications parsed each time the specification dialog opens.
     */
    private List<LeibieBean.SpecificationListBean>specificationList;
    /**
     * Cached JSON holding the categories, manufacturers, specifications and a code field; every
     * picker parses it with Gson into LeibieBean.
     */
    private String shangpingfenlei;
    /**
     * Boxed Boolean, refreshed in onResume and unboxed by the submit check.
     */
    private Boolean logging_status;
    /**
     * Loading dialog for the submit request; both request callbacks close it.
     */
    private LoadingDialog dialog;
    /**
     * Specification names shown by the specification dialog; its confirm listener reads
     * arr[index].
     */
    private String[] arr;

    /**
     * Position last tapped in either single-choice dialog, shared by both and read by their
     * confirm listeners; it keeps its old value (0 before any tap) when the user confirms without
     * tapping.
     */
    private int index;
    /**
     * Id of the chosen subcategory, set only by a right-list click; while null, submission is
     * refused.
     */
    private String xiaoleiid;
    /**
     * Name of the chosen subcategory, shown in tvLeixing.
     */
    private String productSubclassName;
    private String productTypeName;
    private String daleiid;
    /**
     * User id sent as the publisher parameter.
     */
    private String uesrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_fbhy);
        ButterKnife.bind(this);
        //状态栏
        StatusBarUtil.setRootViewFitsSystemWindows(this,true);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtil.setStatusBarColor(this,0x55000000);
        }


        // The category JSON is read once here, while the two login values are re-read in onResume.
        shangpingfenlei = SPUtils.getString(this, "shangpingfenlei");
        uesrid = SPUtils.getString(this, "userUuid");
        logging_status = SPUtils.getBoolean(this, "logging_status");
    }




    /**
     * Back closes the screen. The manufacturer and specification labels open single-choice
     * dialogs, the product-type row opens the category popup, and the publish button validates and
     * submits.
     */
    @OnClick({R.id.ll_back, R.id.tv_shengchanshang, R.id.tv_guige, R.id.ll_chanpinleixing, R.id.btn_fabu})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_shengchanshang:
                showshengchanshangDialogFragment(view);
                break;
            case R.id.tv_guige:
                showSingleChoiceDialogFragment(view);
                break;
            case R.id.ll_chanpinleixing:
                showleibiePopupWindow();
                break;
            // Every field is read as text; the optional ones are sent even when empty.
            case R.id.btn_fabu:
                //获取输入框里面的值
                 final String productName = etChanpinmingcheng.getText().toString();
                 final  String contactNumber = etDianhua.getText().toString();
                 final  String manufacturer = tvShengchanshang.getText().toString();
                 final  String fixedCarbon = etGudingtan.getText().toString();
                 final  String supply = tvGongyingliang.getText().toString();
                 final  String specifications = tvGuige.getText().toString();
                 final  String volatiles = etHuifafen.getText().toString();
                 final  String ash = etHuifen.getText().toString();
                 final  String ashFusibility = etHuirongzhishu.getText().toString();
                 final String grindabilityIndex = etKemozhishu.getText().toString();
                 final String apertureLimit = etKongqing.getText().toString();
                 final  String pressureStrength =etLengyaqiangdu.getText().toString();
                 final  String contacts = etLianxiren.getText().toString();
                 final  String fallingStrength = etLuoxiaqiangdu.getText().toString();
                 final String caloriePosition = etReliangdiwei.getText().toString();
                 final String totalSulphur = etQuanliu.getText().toString();
                 final String price = jiage.getText().toString();
                 final  String moisture = etQuanshuifen.getText().toString();
                 final  String notice = etQitayaoqiu.getText().toString();

                // When not logged in, the user goes to the login screen instead, and onResume
                // picks up the new state on return.
                if (logging_status) {
                    // Required: a subcategory chosen in the popup, plus a non-empty contact
                    // number, supply, contact name, price and product name; the other fields may
                    // be blank.
                    if (xiaoleiid != null &&!contactNumber.equals("")&&!supply.equals("")&&!contacts.equals("")&&!price.equals("")&&!productName.equals("")){
                    // Sends every field as a form parameter; serviceType and state are fixed to
                    // "0" and QQ is sent empty.
                    OkGo.<String>post("http://203.0.113.1/app_source/releaseSource")
                            .params("productSubclassUserid", xiaoleiid)
                            .params("productName", productName)
                            .params("supply", supply)
                            .params("caloriePosition", caloriePosition)
                            .params("moisture", moisture)
                            .params("totalSulphur", totalSulphur)
                            .params("volatiles", volatiles)
                            .params("ash", ash)
                            .params("fixedCarbon", fixedCarbon)
                            .params("grindabilityIndex", grindabilityIndex)
                            .params("ashFusibility", ashFusibility)
                            .params("manufacturer", manufacturer)
                            .params("pressureStrength", pressureStrength)
                            .params("fallingStrength", fallingStrength)
                            .params("apertureLimit", apertureLimit)
                            .params("specifications", specifications)
                            .params("price", price)
                            .params("contacts", contacts)
                            .params("contactNumber", contactNumber)
                            .params("publisher", uesrid)
                            .params("serviceType", "0")
                            .params("state", "0")
                            .params("QQ", "")
                            .params("notice", notice)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    // A reply whose code is "0" means the listing was published
                                    // and closes the screen; any other code shows the server's msg
                                    // text. The loading dialog is closed in both branches.
                                    if (response != null) {
                                        String body = response.body();
                                        Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");
                                        // The body is parsed with fastjson, and code and msg are
                                        // read as plain values.
                                        JSONObject object = JSONObject.parseObject(body);
                                        if (object.get("code").toString().equals("0")){
                                            Toast.makeText(FbhyActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                                            finish();
                                        }else {
                                            ToastUtils.showToast(FbhyActivity.this,object.get("msg").toString());
                                        }
                                        dialog.close();
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    // On failure only the loading dialog is closed; no message is
                                    // shown.
                                    dialog.close();
                                }
                            });


                    // The request runs asynchronously, so the loading dialog is shown after it is
                    // queued and is closed later by its callbacks.
                    dialog = new LoadingDialog(this, "玩命加载中...");
                    dialog.show();
                    }else {
                        ToastUtils.showToast(this,"带星号为必填项，请核实");
                    }
                } else {
                    ToastUtils.showToast(FbhyActivity.this, "请先登录");
                    Intent intent = new Intent(FbhyActivity.this, LoaginActivity.class);
                    // The login screen receives extra "aaa" with value "1".
                    intent.putExtra("aaa","1");
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * Builds the specification names from the cached JSON and shows them in a single-choice
     * dialog. Tapping an item only records its position in index, and the second listener writes
     * arr[index] into tvGuige. For example, with specifications A, B and C, tapping C sets index
     * to 2 and confirming shows C.
     */
    public void showSingleChoiceDialogFragment(View view) {

        SingleChoiceDialogFragment dialogFragment = new SingleChoiceDialogFragment();
         specificationList = new Gson().fromJson(shangpingfenlei, LeibieBean.class).getSpecificationList();

           arr = new String[specificationList.size()];
        for (int i = 0; i < specificationList.size(); i++) {
            arr[i] = specificationList.get(i).getProduct_specification_name();
        }
        dialogFragment.show("请选择规格", arr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                index = which;

            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                tvGuige.setText(arr[index]);

            }
        }, getSupportFragmentManager());
    }

    /**
     * Same pattern as the specification picker, using manufacturer company names. items is a local
     * final array captured by the confirm listener, which puts items[index] into tvShengchanshang.
     */
    public void showshengchanshangDialogFragment(View view) {
        SingleChoiceDialogFragment dialogFragment = new SingleChoiceDialogFragment();
        manufacturerList = new Gson().fromJson(shangpingfenlei, LeibieBean.class).getManufacturerList();
        final String[] items = new String[manufacturerList.size()];
        for (int i = 0; i < manufacturerList.size(); i++) {
            items[i] = manufacturerList.get(i).getCompany_name();
        }
        dialogFragment.show("请选择生产商", items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                index = which;

            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvShengchanshang.setText(items[index]);

            }
        }, getSupportFragmentManager());
    }

    /**
     * Builds a two-pane popup under the product-type row. The left list shows top categories, and
     * tapping one fills the right list with its subcategories. Tapping a subcategory records its
     * id and name, sets tvLeixing and closes the popup. The All label starts as white on red and
     * turns grey on white once a category is tapped.
     */
    private void showleibiePopupWindow() {
        view = LayoutInflater.from(this).inflate(R.layout.pop_window_leibie, null);

        RecyclerView leftrv = view.findViewById(R.id.left_rv);
        rightrv = view.findViewById(R.id.right_rv);
        final TextView tvall = view.findViewById(R.id.tv_all);
        //初始为默认显示颜色
        tvall.setTextColor(Color.parseColor("#ffffff"));
        tvall.setBackgroundColor(Color.parseColor("#ff0000"));
        // Tapping All only closes the popup and restores its highlight; the current selection is
        // unchanged.
        tvall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                tvall.setTextColor(Color.parseColor("#ffffff"));
                tvall.setBackgroundColor(Color.parseColor("#ff0000"));

            }
        });
        //获取所有商品类别的JSON数据
        LeibieBean leibieBean = new Gson().fromJson(shangpingfenlei, LeibieBean.class);

        classification = leibieBean.getClassification();
        // If the cached code is not "0", the method returns before any popup is built, so nothing
        // appears.
        if (leibieBean.getCode().equals("0")){
            leftrv.setLayoutManager(new LinearLayoutManager(this));

            leftAdapter = new LeftAdapter(classification);
            leftrv.setAdapter(leftAdapter);
        } else {
            return;
        }
        leftAdapter.setOnItemClickListener(new LeftAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {

                // Stored in a field so the nested right-list handler indexes the same list; each
                // top-category click replaces the right adapter.
                classificationSon = classification.get(position).getClassificationSon();
                productTypeName = classification.get(position).getProductTypeName();
                daleiid = classification.get(position).getProductTypeUserid();

                LinearLayoutManager manager = new LinearLayoutManager(FbhyActivity.this);
                rightrv.setLayoutManager(manager);
                final RightAdapter adapter = new RightAdapter(classificationSon);
                //点击后 全部 字体颜色由背景颜色变为原来的颜色
                tvall.setTextColor(Color.parseColor("#666666"));
                tvall.setBackgroundColor(Color.parseColor("#ffffff"));
                rightrv.setAdapter(adapter);
                //右侧小类item点击事件
                adapter.setOnItemClickListener(new RightAdapter.OnItemClickListener() {
                    @Override
                    public void onClickItem(int position) {
                        // The position refers to the subcategory list of the top category clicked
                        // last.
                        productSubclassName = classificationSon.get(position).getProductSubclassName();
                        xiaoleiid = classificationSon.get(position).getProductSubclassUserid();

                        tvLeixing.setText(productSubclassName);
                        //点击后 全部 字体颜色由背景颜色变为原来的颜色
                        tvall.setTextColor(Color.parseColor("#666666"));
                        tvall.setBackgroundColor(Color.parseColor("#ffffff"));
                        popupWindow.dismiss();
                    }
                });
            }
        });


        // Full width and content height by default; both showAsDropDown variants are overridden to
        // fix the height on newer systems.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT) {
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public void showAsDropDown(View anchor) {
                //在Android 7.0上PopUpWindow如果peekAnchor的话布局的高度按照anchor上面的空间 计算
                //导致点击设置按钮后 列表的高度会随之变化。
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // On API 24 and higher the height becomes the screen space below the anchor's
                    // visible area: with heightPixels 1920 and the anchor's visible bottom at 400,
                    // h is 1520.
                    Rect rect = new Rect();
                    anchor.getGlobalVisibleRect(rect);
                    int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                    setHeight(h);
                }
                super.showAsDropDown(anchor);
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public void showAsDropDown(View anchor, int xoff, int yoff) {
                //在Android 7.0上PopUpWindow如果peekAnchor的话布局的高度按照anchor上面的空间 计算
                //导致点击设置按钮后 列表的高度会随之变化。
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Same height rule for the offset variant; the offsets are passed through
                    // unchanged, and the height does not subtract yoff.
                    Rect rect = new Rect();
                    anchor.getGlobalVisibleRect(rect);
                    int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                    setHeight(h);
                }
                super.showAsDropDown(anchor, xoff, yoff);
            }
        };
        // Black with alpha 0x10 gives the popup a faint tinted background.
        ColorDrawable colorDrawable = new ColorDrawable(0x10000000);
        popupWindow.setBackgroundDrawable(colorDrawable);

        // Outside-touchable together with focusable lets a tap outside the popup or the Back key
        // dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Uses the overridden showAsDropDown, so the height fix applies here.
        popupWindow.showAsDropDown(llChanpinleixing);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on each resume so a login completed on the login screen is seen by the next
        // submit.
        logging_status = SPUtils.getBoolean(this, "logging_status");
        uesrid = SPUtils.getString(this, "userUuid");
    }
}
