/*
 * Loads a paged list of source entries from one POST endpoint into a RecyclerView inside a
 * SmartRefreshLayout, and lets the user narrow or sort the list through three drop-down popups.
 * The current filter and sort choices live in string fields that are sent as request parameters on
 * every call. qingqiu loads a first page and rebuilds the adapter, while jiazaigengduo appends the
 * next page. Every popup choice first calls zhikong to reset all filters and the page, then sets
 * at most one field and calls qingqiu. The category and specification popups parse the JSON stored
 * in SPUtils under "shangpingfenlei" with Gson into LeibieBean.
 */
package com.example.yxy.wuyanmei.activity;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.adapter.GuigeAdapter;
import com.example.yxy.wuyanmei.activity.adapter.LeftAdapter;
import com.example.yxy.wuyanmei.activity.adapter.RightAdapter;
import com.example.yxy.wuyanmei.activity.adapter.XianhuoziyuanAdapter;
import com.example.yxy.wuyanmei.activity.been.LeibieBean;
import com.example.yxy.wuyanmei.activity.util.SPUtils;
import com.example.yxy.wuyanmei.activity.util.StatusBarUtil;
import com.example.yxy.wuyanmei.activity.view.LoadingDialog;
import com.google.gson.Gson;
import com.litesuits.orm.db.impl.CascadeSQLiteImpl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds the paging position, the filter and sort request parameters, the shared popup windows and
 * the list of loaded rows that item clicks index into.
 */
public class XhzyActivity extends AppCompatActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.rv_xianhuoziyuan)
    RecyclerView rvXianhuoziyuan;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * 1-based page number sent as "page". Refresh and zhikong reset it to 1. It is incremented
     * before jiazaigengduo and decremented back when that request fails or returns a code other
     * than "0".
     */
    private int page = 1;
    private XianhuoziyuanAdapter xianhuoziyuanAdapter;
    /**
     * Only the sourceList of the most recent response. onLoadMore reads its size to decide whether
     * another page can exist, so it stays null until the first response arrives.
     */
    private List<Map<Object, String>> huoyuan;
    private LoadingDialog dialog;
    /**
     * Rows gathered across all loaded pages. Item clicks look up ids here by adapter position, so
     * its order must match the adapter's rows.
     */
    private List<Map<Object, String>> huoyuans = new ArrayList<>();
    private ArrayList<Boolean> booleans = new ArrayList<>();
    @BindView(R.id.ll_leibie)
    LinearLayout llLeibie;
    @BindView(R.id.ll_guige)
    LinearLayout llGuige;
    @BindView(R.id.ll_jiage)
    LinearLayout llJiage;
    @BindView(R.id.ll_meishuju)
    LinearLayout llMeishuju;
    /**
     * Raw JSON string read from SPUtils in onCreate. It is parsed again each time the category or
     * specification popup opens.
     */
    private String shangpingfenlei;
    private List<LeibieBean.ClassificationBean> classification;

    private LeftAdapter leftAdapter;
    private RecyclerView rightrv;
    private PopupWindow leibiePopupWindow;
    /**
     * Shared by the specification popup and the sort popup. Each opening replaces it, and gonggong
     * shows whichever was built last.
     */
    private PopupWindow popupWindow;
    private List<LeibieBean.ClassificationBean.ClassificationSonBean> classificationSon;
    private List<LeibieBean.SpecificationListBean> specificationList;
    private GuigeAdapter guigeadapter;
    /**
     * Content view of the category popup. It is inflated again on every opening, so selections in
     * the popup do not carry over.
     */
    private View view;
    /**
     * Page size sent as "limit". onLoadMore compares against the literal 10, so the two values
     * must change together.
     */
    private String limit = "10";
    /**
     * Filter fields sent as request parameters, where an empty string means no filter. price, time
     * and ton are set to "asc" or "desc" by the sort popup. serviceType is only set here.
     */
    private String product_subclass_userId = "";
    private String specifications = "";
    private String price = "";
    private String time = "";
    private String ton = "";
    private String serviceType = "0";
    private String publisher = "";
    private String userId = "";
    /**
     * Starts as the "shengchanshang" intent extra and is sent as "word". zhikong clears it, so
     * after any popup choice the extra no longer limits the results.
     */
    private String shengchanshangs = "";
    private String yaoqiu;
    /**
     * Id of the row clicked last, passed to XhzyxqActivity as the "xianhuoziyuan" extra.
     */
    private String id;
    private String shuliang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, or the framework throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_xhzy);
        // Binding has to follow setContentView so that every @BindView field finds its view in the
        // inflated layout.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String shengchanshang = intent.getStringExtra("shengchanshang");
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        // When setStatusBarDarkTheme returns false, the bar is tinted 0x55000000, which is black
        // at alpha 0x55 (85/255, about 33%).
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        // Read before the first request because it is sent as "userId".
        userId = SPUtils.getString(XhzyActivity.this, "userUuid");
        shengchanshangs = shengchanshang;
        shangpingfenlei = SPUtils.getString(XhzyActivity.this, "shangpingfenlei");
        page=1;
        qingqiu();
        smart.setOnRefreshListener(new OnRefreshListener() {            //下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                qingqiu();
                // Ends the header animation after 2000 ms, whether or not the request has returned
                // by then.
                smart.finishRefresh(2000);
                smart.setNoMoreData(false);             //控制恢复上拉状态
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {//上拉加载
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // No response has been parsed yet, so load-more ends at once without a request.
                if (huoyuan == null) {
                    smart.finishLoadMore(0);
                } else if (huoyuan.size() < 10) {
                    smart.finishLoadMoreWithNoMoreData();         //上拉加载功能数据加载完毕，没有更多数据了，将不再触发加载更多事件
                } else {
                    // The page is advanced before the request, and jiazaigengduo rolls it back if
                    // the load fails.
                    page++;
                    jiazaigengduo();
                    smart.finishLoadMore(2000);
                }

            }
        });


    }

    /**
     * Posts the current page and every filter field. On code "0" it replaces huoyuans and builds a
     * new adapter through isSuccess, or shows the empty view when no rows come back. Callers set
     * page to 1 before calling.
     */
    private void qingqiu() {
        OkGo.<String>post("http://203.0.113.10/app_source/sourcelist")
                .params("page", "" + page)
                .params("limit", limit)
                .params("product_subclass_userId", product_subclass_userId)
                .params("specifications", specifications)
                .params("price", price)
                .params("time", time)
                .params("ton", ton)
                .params("serviceType", serviceType)
                .params("publisher", publisher)
                .params("userId", userId)
                .params("word", shengchanshangs)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            String body = response.body();
                            // Logs the whole response body at error level under the library's TAG.
                            Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");
                            JSONObject jsonobject = JSONObject.parseObject(body);
                            // The code is turned into a string, so a numeric 0 and the text "0"
                            // both match the check below.
                            String code = jsonobject.get("code").toString();
                            // fastjson returns the array as a List whose elements are JSONObject
                            // maps. The cast is unchecked, and a missing key gives null.
                            huoyuan = (List<Map<Object, String>>) jsonobject.get("sourceList");
                            if (code.equals("0")) {
                                huoyuans.clear();
                                for (int i = 0; i < huoyuan.size(); i++) {
                                    huoyuans.add(huoyuan.get(i));
                                }
                                // An empty result shows llMeishuju in place of the refresh layout
                                // and leaves the old adapter in place.
                                if (huoyuan.size() == 0) {
                                    llMeishuju.setVisibility(View.VISIBLE);
                                    smart.setVisibility(View.GONE);
                                } else {
                                    llMeishuju.setVisibility(View.GONE);
                                    smart.setVisibility(View.VISIBLE);
                                    isSuccess();
                                }
                            }
                            // Closes the dialog on both code branches. The field is assigned just
                            // after execute() queues the request, and the callback runs later.
                            dialog.close();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dialog.close();
                    }
                });
        dialog = new LoadingDialog(this, "玩命加载中...");
        dialog.show();
    }

    /**
     * Sends the same parameters as qingqiu with the advanced page. On success it appends the rows
     * to huoyuans and to the current adapter. Otherwise it decrements page so the next pull asks
     * for the same page again.
     */
    private void jiazaigengduo() {
        OkGo.<String>post("http://203.0.113.10/app_source/sourcelist")
                .params("page", "" + page)
                .params("limit", limit)
                .params("product_subclass_userId", product_subclass_userId)
                .params("specifications", specifications)
                .params("price", price)
                .params("time", time)
                .params("ton", ton)
                .params("serviceType", serviceType)
                .params("publisher", publisher)
                .params("userId", userId)
                .params("word", shengchanshangs)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            String body = response.body();
                            Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");
                            JSONObject jsonobject = JSONObject.parseObject(body);
                            String code = jsonobject.get("code").toString();
                            huoyuan = (List<Map<Object, String>>) jsonobject.get("sourceList");
                            if (code.equals("0")) {
                                for (int i = 0; i < huoyuan.size(); i++) {
                                    huoyuans.add(huoyuan.get(i));
                                }
                                // Only the new page goes to the adapter, because its earlier rows
                                // are already present.
                                xianhuoziyuanAdapter.add(huoyuan);
                                smart.finishLoadMore(2000);
                            } else {
                                // A code other than "0" counts as a failed page and undoes the
                                // increment made in onLoadMore.
                                page--;
                            }
                            dialog.close();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dialog.close();
                        page--;
                    }
                });
        dialog = new LoadingDialog(this, "玩命加载中...");
        dialog.show();
    }

    /**
     * Builds a new adapter from the freshly loaded first page each time and replaces the old one.
     * Later pages are then appended to this adapter.
     */
    private void isSuccess() {
        xianhuoziyuanAdapter = new XianhuoziyuanAdapter(this, huoyuan);
        xianhuoziyuanAdapter.setOnItemClickListener(new XianhuoziyuanAdapter.onItemListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // The position indexes huoyuans. qingqiu refills huoyuans from the same page the
                // adapter gets, and later pages go to both, so positions line up.
                id = huoyuans.get(pos).get("id");
                // Only a click reported for the ll_all view of a row opens the detail screen.
                if (v.getId() == R.id.ll_all) {
                    Intent intent = new Intent(XhzyActivity.this, XhzyxqActivity.class);
                    intent.putExtra("xianhuoziyuan", id);
                    startActivity(intent);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvXianhuoziyuan.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvXianhuoziyuan.setAdapter(xianhuoziyuanAdapter);
    }

    /**
     * ButterKnife routes clicks on the back button and the three filter headers here.
     */
    @OnClick({R.id.ll_leibie, R.id.ll_back, R.id.ll_jiage, R.id.ll_guige})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_leibie:
                showleibiePopupWindow();
                break;
            case R.id.ll_guige:
                showguigePopupWindow();
                break;
            case R.id.ll_jiage:
                showjiagePopupWindow();
                break;
        }
    }

    //商品类别弹框
    private void showleibiePopupWindow() {
        view = LayoutInflater.from(this).inflate(R.layout.pop_window_leibie, null);
        RecyclerView leftrv = view.findViewById(R.id.left_rv);
        rightrv = view.findViewById(R.id.right_rv);
        final TextView tvall = view.findViewById(R.id.tv_all);
        // The "all" entry starts highlighted as white on red. Tapping a left category switches it
        // to grey on white.
        tvall.setTextColor(Color.parseColor("#ffffff"));
        tvall.setBackgroundColor(Color.parseColor("#ff0000"));
        tvall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every filter and reloads the first page.
                zhikong();
                qingqiu();
                leibiePopupWindow.dismiss();
                tvall.setTextColor(Color.parseColor("#ffffff"));
                tvall.setBackgroundColor(Color.parseColor("#ff0000"));
            }
        });

        Gson gson = new Gson();
        // The left list gets an adapter only when the stored JSON has code "0".
        LeibieBean leibieBean = gson.fromJson(shangpingfenlei, LeibieBean.class);
        classification = leibieBean.getClassification();
        String code = leibieBean.getCode();
        if (code.equals("0")) {
            leftrv.setLayoutManager(new LinearLayoutManager(this));
            leftAdapter = new LeftAdapter(classification);
            leftrv.setAdapter(leftAdapter);
        }
        leftAdapter.setOnItemClickListener(new LeftAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {
                // The children of the tapped category become a new RightAdapter for the right
                // list.
                classificationSon = classification.get(position).getClassificationSon();
                LinearLayoutManager layoutManager = new LinearLayoutManager(XhzyActivity.this);
                rightrv.setLayoutManager(layoutManager);
                leftAdapter.updateData(classification);
                final RightAdapter rightAdapter = new RightAdapter(classificationSon);
                tvall.setTextColor(Color.parseColor("#666666"));
                tvall.setBackgroundColor(Color.parseColor("#ffffff"));
                rightrv.setAdapter(rightAdapter);
                rightAdapter.setOnItemClickListener(new RightAdapter.OnItemClickListener() {
                    @Override
                    public void onClickItem(int position) {
                        // The child id is read before zhikong and assigned after it, because
                        // zhikong clears product_subclass_userId.
                        String productSubclassUserid = classificationSon.get(position).getProductSubclassUserid();
                        zhikong();
                        product_subclass_userId = productSubclassUserid;
                        qingqiu();
                        leibiePopupWindow.dismiss();
                        tvall.setTextColor(Color.parseColor("#666666"));
                        tvall.setBackgroundColor(Color.parseColor("#ffffff"));
                        // Sets a refresh listener with the same behavior as the one set in
                        // onCreate.
                        smart.setOnRefreshListener(new OnRefreshListener() {            //下拉刷新
                            @Override
                            public void onRefresh(RefreshLayout refreshlayout) {
                                page = 1;
                                qingqiu();
                                smart.finishRefresh(2000);
                                smart.setNoMoreData(false);             //控制恢复上拉状态
                            }
                        });
                    }
                });
            }
        });
        // Overrides both showAsDropDown overloads. On API 24 and above it sets the height to the
        // screen height minus the anchor's visible bottom, so the popup fills the area below the
        // anchor. For example, a 1920 px screen with the anchor ending at 300 gives a height of
        // 1620.
        leibiePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT){
            @Override
            public void showAsDropDown(View anchor) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Rect visibleFrame = new Rect();
                    anchor.getGlobalVisibleRect(visibleFrame);
                    setHeight(anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom);
                }
                super.showAsDropDown(anchor);
            }
            @Override
            public void showAsDropDown(View anchor, int xoff, int yoff) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Rect visibleFrame = new Rect();
                    anchor.getGlobalVisibleRect(visibleFrame);
                    setHeight(anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom);
                }
                super.showAsDropDown(anchor, xoff, yoff);
            }
        };
        // A background of black at alpha 0x10, together with outside-touchable and focusable, lets
        // a tap outside the popup or the back key dismiss it.
        ColorDrawable dw = new ColorDrawable(0x10000000);
        leibiePopupWindow.setBackgroundDrawable(dw);
        leibiePopupWindow.setOutsideTouchable(true);
        leibiePopupWindow.setFocusable(true);
        // Anchored under llAll, so the popup drops below the whole filter bar.
        leibiePopupWindow.showAsDropDown(llAll);
    }

    //规格弹框
    private void showguigePopupWindow() {
        // A local view that shadows the field, so the category popup's view is left untouched.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_window_guige, null);
        RecyclerView rvGuige = view.findViewById(R.id.rv_guige);
        RelativeLayout rlQuanbu = view.findViewById(R.id.rl_quanbu);

        Gson gson = new Gson();
        LeibieBean leibieBean = gson.fromJson(shangpingfenlei, LeibieBean.class);
        specificationList = leibieBean.getSpecificationList();
        String code = leibieBean.getCode();
        if (code.equals("0")) {
            rvGuige.setLayoutManager(new LinearLayoutManager(this));
            guigeadapter = new GuigeAdapter(specificationList);
            rvGuige.setAdapter(guigeadapter);
        }
        guigeadapter.setOnItemClickListener(new GuigeAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {
                // The name is read before zhikong and assigned after it, because zhikong clears
                // specifications.
                String product_specification_name = specificationList.get(position).getProduct_specification_name();
                zhikong();
                specifications = product_specification_name;
                qingqiu();
                popupWindow.dismiss();
                smart.setOnRefreshListener(new OnRefreshListener() {            //下拉刷新
                    @Override
                    public void onRefresh(RefreshLayout refreshlayout) {
                        page = 1;
                        qingqiu();
                        smart.finishRefresh(2000);
                        smart.setNoMoreData(false);             //控制恢复上拉状态
                    }
                });
            }
        });
        // "All" clears every filter and reloads without setting a specification.
        rlQuanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhikong();
                qingqiu();
                popupWindow.dismiss();
            }
        });
        // Uses the same height rule as the category popup. It has to be assigned before gonggong
        // shows it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            public void showAsDropDown(View anchor) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Rect visibleFrame = new Rect();
                    anchor.getGlobalVisibleRect(visibleFrame);
                    setHeight(anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom);
                }
                super.showAsDropDown(anchor);
            }

            @Override
            public void showAsDropDown(View anchor, int xoff, int yoff) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Rect visibleFrame = new Rect();
                    anchor.getGlobalVisibleRect(visibleFrame);
                    setHeight(anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom);
                }
                super.showAsDropDown(anchor, xoff, yoff);
            }
        };
        gonggong();

    }

    //价格弹框    rl_moren,rl_jiagesheng,rl_jiagejiang,rl_shijiansheng,rl_shijianjiang,rl_gongyingsheng,rl_gongyingjiang
    private void showjiagePopupWindow() {
        // Each row hides the other check icons, resets the filters, sets one sort field (price,
        // time or ton) to "asc" or "desc" and reloads the first page.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_window_jiage, null);
        RelativeLayout rl_moren = view.findViewById(R.id.rl_moren);
        RelativeLayout rl_jiagesheng = view.findViewById(R.id.rl_jiagesheng);
        RelativeLayout rl_jiagejiang = view.findViewById(R.id.rl_jiagejiang);
        RelativeLayout rl_shijiansheng = view.findViewById(R.id.rl_shijiansheng);
        RelativeLayout rl_gongyingsheng = view.findViewById(R.id.rl_gongyingsheng);
        RelativeLayout rl_shijianjiang = view.findViewById(R.id.rl_shijianjiang);
        final ImageView iv_moren = view.findViewById(R.id.iv_moren);
        final ImageView iv_jiagesheng = view.findViewById(R.id.iv_jiagesheng);
        final ImageView iv_jiagejiang = view.findViewById(R.id.iv_jiagejiang);
        final ImageView iv_shijiansheng = view.findViewById(R.id.iv_shijiansheng);
        final ImageView iv_shijianjiang = view.findViewById(R.id.iv_shijianjiang);
        final ImageView iv_gongyingsheng = view.findViewById(R.id.iv_gongyingsheng);
        RelativeLayout rl_gongyingjiang = view.findViewById(R.id.rl_gongyingjiang);
        // Sets ton to "desc" after clearing the filters. This row does not call qingkongshuzu.
        rl_gongyingjiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_jiagesheng.setVisibility(View.GONE);
                iv_jiagejiang.setVisibility(View.GONE);
                iv_shijiansheng.setVisibility(View.GONE);
                iv_shijianjiang.setVisibility(View.GONE);
                iv_gongyingsheng.setVisibility(View.GONE);
                zhikong();
                ton = "desc";
                qingqiu();
                popupWindow.dismiss();
            }
        });
        // The default row clears the filters and sets no sort field, so the server's default order
        // applies.
        rl_moren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_moren.setVisibility(View.VISIBLE);
                iv_jiagesheng.setVisibility(View.GONE);
                iv_jiagejiang.setVisibility(View.GONE);
                iv_shijiansheng.setVisibility(View.GONE);
                iv_shijianjiang.setVisibility(View.GONE);
                iv_gongyingsheng.setVisibility(View.GONE);
                zhikong();
                // Empties the gathered rows before reloading. qingqiu refills them on success.
                qingkongshuzu();
                qingqiu();
                popupWindow.dismiss();
            }
        });
        rl_jiagesheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_moren.setVisibility(View.GONE);
                iv_jiagesheng.setVisibility(View.VISIBLE);
                iv_jiagejiang.setVisibility(View.GONE);
                iv_shijiansheng.setVisibility(View.GONE);
                iv_shijianjiang.setVisibility(View.GONE);
                iv_gongyingsheng.setVisibility(View.GONE);
                zhikong();
                qingkongshuzu();
                // A price sort needs time and ton empty, which zhikong has just ensured.
                price = "asc";
                qingqiu();
                popupWindow.dismiss();
            }
        });
        rl_jiagejiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_moren.setVisibility(View.GONE);
                iv_jiagesheng.setVisibility(View.GONE);
                iv_jiagejiang.setVisibility(View.VISIBLE);
                iv_shijiansheng.setVisibility(View.GONE);
                iv_shijianjiang.setVisibility(View.GONE);
                iv_gongyingsheng.setVisibility(View.GONE);
                zhikong();
                qingkongshuzu();
                price = "desc";
                qingqiu();
                popupWindow.dismiss();
            }
        });
        rl_shijiansheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_moren.setVisibility(View.GONE);
                iv_jiagesheng.setVisibility(View.GONE);
                iv_jiagejiang.setVisibility(View.GONE);
                iv_shijiansheng.setVisibility(View.VISIBLE);
                iv_shijianjiang.setVisibility(View.GONE);
                iv_gongyingsheng.setVisibility(View.GONE);
                zhikong();
                qingkongshuzu();
                // Sorts by time. zhikong has already cleared price and ton.
                time = "asc";
                qingqiu();
                popupWindow.dismiss();
            }
        });
        rl_shijianjiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_moren.setVisibility(View.GONE);
                iv_jiagesheng.setVisibility(View.GONE);
                iv_jiagejiang.setVisibility(View.GONE);
                iv_shijiansheng.setVisibility(View.GONE);
                iv_shijianjiang.setVisibility(View.VISIBLE);
                iv_gongyingsheng.setVisibility(View.GONE);
                zhikong();
                qingkongshuzu();
                time = "desc";
                qingqiu();
                popupWindow.dismiss();
            }
        });
        rl_gongyingsheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_moren.setVisibility(View.GONE);
                iv_jiagesheng.setVisibility(View.GONE);
                iv_jiagejiang.setVisibility(View.GONE);
                iv_shijiansheng.setVisibility(View.GONE);
                iv_shijianjiang.setVisibility(View.GONE);
                iv_gongyingsheng.setVisibility(View.VISIBLE);
                zhikong();
                qingkongshuzu();
                // Sets ton to "asc", the opposite of the rl_gongyingjiang row above.
                ton = "asc";
                qingqiu();
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            public void showAsDropDown(View anchor) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Rect visibleFrame = new Rect();
                    anchor.getGlobalVisibleRect(visibleFrame);
                    setHeight(anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom);
                }
                super.showAsDropDown(anchor);
            }

            @Override
            public void showAsDropDown(View anchor, int xoff, int yoff) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Rect visibleFrame = new Rect();
                    anchor.getGlobalVisibleRect(visibleFrame);
                    setHeight(anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom);
                }
                super.showAsDropDown(anchor, xoff, yoff);
            }
        };
        gonggong();
    }

    /**
     * Styles and shows whichever popup was last assigned to popupWindow, so callers must build it
     * first.
     */
    private void gonggong() {

        ColorDrawable dw = new ColorDrawable(0x10000000);
        popupWindow.setBackgroundDrawable(dw);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(llAll);
    }

    /**
     * Resets every filter field, the page and the "word" search value. serviceType, publisher and
     * userId are kept. Callers set their one choice after this call.
     */
    private void zhikong() {
        product_subclass_userId = "";
        specifications = "";
        price = "";
        time = "";
        ton = "";
        page = 1;
        shengchanshangs = "";
    }

    /**
     * Clears only the gathered row list. The adapter's own data is not changed here.
     */
    private void qingkongshuzu() {
        huoyuans.clear();
    }

}
