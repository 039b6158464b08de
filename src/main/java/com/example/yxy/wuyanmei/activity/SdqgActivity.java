/*
 * Shows a filterable, page-by-page list of orders fetched from a remote endpoint, with
 * pull-to-refresh, load-more and three drop-down filter popups. qingqiu sends page 1 with the
 * current filter fields and rebuilds the list, and the load-more listener sends the following
 * pages and appends them. Each popup handler first calls zhikong, which clears every filter and
 * resets page to 1, then sets one field and calls qingqiu, so only one filter or sort is active at
 * a time. The rows of the latest response go in huoyuan, while huoyuans holds every row shown so
 * item clicks can look up an id by position.
 */
package com.example.yxy.wuyanmei.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.example.yxy.wuyanmei.activity.adapter.ShidanqiugouAdapter;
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

public class SdqgActivity extends AppCompatActivity {

    @BindView(R.id.ll_leibie)
    LinearLayout llLeibie;
    @BindView(R.id.ll_guige)
    LinearLayout llGuige;
    @BindView(R.id.ll_jiage)
    LinearLayout llJiage;
    @BindView(R.id.rv_shidanqiugou)
    RecyclerView rvShidanqiugou;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_meishuju)
    LinearLayout llMeishuju;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Replaced by a new LoadingDialog on every qingqiu call, and the callbacks close whichever
     * dialog the field holds when they run.
     */
    private LoadingDialog dialog;
    /**
     * The 1-based page number sent to the server. It goes up before a load-more request and back
     * down if that request fails, so it always names the last page loaded.
     */
    private int page = 1;
    private PopupWindow popupWindow;
    private View view;
    private RecyclerView rightrv;
    private PopupWindow leibiePopupWindow;
    private List<LeibieBean.ClassificationBean> classification;
    private LeftAdapter leftAdapter;
    private List<LeibieBean.ClassificationBean.ClassificationSonBean> classificationSon;
    /**
     * The rows of the most recent response only. It stays null until a response arrives, and
     * load-more uses both the null check and its size to decide what to do.
     */
    private List<Map<Object, String>> huoyuan;
    private ShidanqiugouAdapter shidanqiugoAdapter;
    private List<LeibieBean.SpecificationListBean> specificationList;
    private GuigeAdapter guigeadapter;
    /**
     * Every row currently in the list, in display order, so that item click positions index into
     * it directly.
     */
    private List<Map<Object, String>> huoyuans = new ArrayList<>();
    /**
     * Page size sent with every request. The load-more check compares against the literal 10, so
     * changing this also means changing that check.
     */
    private String limit = "10";
    /**
     * Filter and sort fields. Empty means no filter, and zhikong resets all five together.
     */
    private String product_subclass_userId = "";
    private String specifications = "";
    private String price = "";
    private String time = "";
    private String ton = "";
    private String userId="";
    private String shangpingfenlei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, so this line must stay above
        // it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_sdqg);
        ButterKnife.bind(this);

        StatusBarUtil.setRootViewFitsSystemWindows(this, true);//设置状态栏可见

        StatusBarUtil.setTranslucentStatus(this);

        // setStatusBarDarkTheme returns false when dark status-bar icons cannot be applied, and
        // then a fixed status-bar colour is set instead.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        // Both values are read from SharedPreferences once per creation. shangpingfenlei is the
        // cached category/specification JSON that every filter popup parses; userId goes with
        // every list request.
        shangpingfenlei = SPUtils.getString(SdqgActivity.this, "shangpingfenlei");
        userId = SPUtils.getString(SdqgActivity.this, "userUuid");
        // The first load uses the default state: page 1 and every filter empty.
        qingqiu();

        // Pull-to-refresh reloads page 1 with the current filters, which replaces the list instead
        // of appending to it.
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                qingqiu();
                smart.finishRefresh(2000);
                // Re-enables load-more after an earlier finishLoadMoreWithNoMoreData, because a
                // fresh page 1 may again be followed by more pages.
                smart.setNoMoreData(false);
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // huoyuan is still null when no response has arrived, so there is nothing to page
                // past and the load-more spinner just stops.
                if (huoyuan == null) {
                    smart.finishLoadMore(0);
                } else if (huoyuan.size() < 10) {
                    smart.finishLoadMoreWithNoMoreData();
                } else {
                    // The page is raised before the request so the request asks for the next page.
                    // The failure branches below lower it again.
                    page++;
                    // Same endpoint and filter fields as qingqiu, with the next page number.
                    OkGo.<String>post("http://203.0.113.10/app_order/orderList")
                            .params("page", page + "")
                            .params("limit", limit)
                            .params("product_subclass_userId", product_subclass_userId)
                            .params("specifications", specifications)
                            .params("price", price)
                            .params("time", time)
                            .params("ton", ton)
                            .params("userId", userId)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (response != null) {
                                        String result = response.body();
                                        Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + result + "+++++++++++++++++++++++++++++++++");

                                        // The body must be JSON with a "code" entry, because
                                        // get("code").toString() is called on it without a check.
                                        JSONObject jsonObject = JSONObject.parseObject(result);
                                        String code = jsonObject.get("code").toString();
                                        // huoyuan is overwritten with this page's rows before the
                                        // code is checked, so the size check in the next load-more
                                        // sees this page.
                                        huoyuan = (List<Map<Object, String>>) jsonObject.get("orderList");

                                        // Only code "0" counts as success. The new rows are added
                                        // both to huoyuans, for click lookups, and to the adapter,
                                        // so the two stay aligned by position.
                                        if (code.equals("0")) {//http请求成功
                                            for (int i = 0; i < huoyuan.size(); i++) {
                                                huoyuans.add(huoyuan.get(i));
                                            }
                                            smart.finishLoadMore(2000);

                                            shidanqiugoAdapter.add(huoyuan);
                                        } else {
                                            smart.finishLoadMore(0);
                                            // Undoing the increment means a retry asks for the
                                            // same page again. For example, if page 2 loaded and
                                            // the request for page 3 fails, page goes back to 2
                                            // and the next pull asks for 3 again.
                                            page--;
                                        }
                                        // Closes the dialog left over from the last qingqiu call.
                                        // Load-more does not create a dialog of its own.
                                        dialog.close();

                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    smart.finishLoadMore(0);
                                    // A network failure rolls the page back, the same as a
                                    // non-zero code.
                                    page--;
                                }
                            });
                }

            }
        });
    }

    /**
     * Sends whatever page and filter fields are currently set. Callers set them first, usually
     * through zhikong followed by one assignment, and a success replaces the whole list with the
     * rows returned.
     */
    private void qingqiu() {


        OkGo.<String>post("http://203.0.113.10/app_order/orderList")
                .params("page", page + "")
                .params("limit", limit)
                .params("product_subclass_userId", product_subclass_userId)
                .params("specifications", specifications)
                .params("price", price)
                .params("time", time)
                .params("ton", ton)
                .params("userId", userId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            String result = response.body();
                            Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + result + "+++++++++++++++++++++++++++++++++");

                            // Same response shape as load-more: a "code" and an "orderList" array
                            // of string maps.
                            JSONObject jsonObject = JSONObject.parseObject(result);
                            String code = jsonObject.get("code").toString();
                            huoyuan = (List<Map<Object, String>>) jsonObject.get("orderList");


                            if (code.equals("0")) {//http请求成功


                                // huoyuans is cleared only on success, so a failed reload leaves
                                // the old rows in place for item clicks.
                                huoyuans.clear();
                                for (int i = 0; i < huoyuan.size(); i++) {
                                    huoyuans.add(huoyuan.get(i));
                                }
                                // An empty first page hides the refresh layout and shows the
                                // empty-state view. A non-empty one switches them back and builds
                                // a new adapter.
                                if (huoyuan.size() == 0) {
                                    llMeishuju.setVisibility(View.VISIBLE);
                                    smart.setVisibility(View.GONE);
                                } else {
                                    llMeishuju.setVisibility(View.GONE);
                                    smart.setVisibility(View.VISIBLE);
                                    // A new adapter is built on each successful reload, not
                                    // refilled in place, and it is given huoyuan, this response's
                                    // rows.
                                    isSuccess();
                                }
                            }

                            // The dialog closes whatever the code.
                            dialog.close();

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only closes the dialog. The list and the empty-state
                        // views stay as they were.
                        dialog.close();
                    }
                });
        //加载框
        dialog = new LoadingDialog(SdqgActivity.this, "玩命加载中...");
        // The dialog is created and shown after the request is queued, and the callbacks close it
        // through the field, so a later qingqiu call replaces which dialog they close.
        dialog.show();

    }

    /**
     * Clears every filter and sort field and goes back to page 1. userId and limit are kept. Each
     * popup selection calls this first, so choosing one filter drops any earlier one.
     */
    private void zhikong() {


        product_subclass_userId = "";

        specifications = "";

        price = "";

        time = "";

        ton = "";

        page = 1;
    }

    /**
     * Only the backing list is cleared. The adapter keeps its rows until the next successful
     * qingqiu installs a new one.
     */
    private void qingkongshuzu() {

        huoyuans.clear();
    }

    /**
     * Builds a new adapter and layout manager on each call and attaches them to the RecyclerView,
     * dropping the previous adapter.
     */
    private void isSuccess() {
        shidanqiugoAdapter = new ShidanqiugouAdapter(SdqgActivity.this, huoyuan);
        shidanqiugoAdapter.setOnItemClickListener(new ShidanqiugouAdapter.onItemListener() {
            @Override
            public void onItemClick(int position) {


                // The adapter was built from huoyuan, and huoyuans was refilled from the same rows
                // just before, so position p in the list is row p here. Rows appended by load-more
                // land in both at the same positions.
                String id = huoyuans.get(position).get("id");


                Intent intent = new Intent(SdqgActivity.this, SdqgxqActivity.class);
                // The order id goes to the detail screen under the extra key "dingdan".
                intent.putExtra("dingdan", id);
                startActivity(intent);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(SdqgActivity.this);
        rvShidanqiugou.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvShidanqiugou.setAdapter(shidanqiugoAdapter);
    }


    /**
     * One handler serves the three filter bars and the back button, chosen by view id.
     */
    @OnClick({R.id.ll_leibie, R.id.ll_guige, R.id.ll_jiage, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_leibie:
                showleibiePopupWindow();
                break;
            case R.id.ll_guige:
                showguigePopupWindow();
                break;
            case R.id.ll_jiage:
                showjiagePopupWindow();
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * 类别
     */
    private void showleibiePopupWindow() {
        // The popup is built anew on each open, and the category JSON is parsed again from
        // shangpingfenlei.
        view = LayoutInflater.from(this).inflate(R.layout.pop_window_leibie, null);
        RecyclerView leftRv = view.findViewById(R.id.left_rv);
        rightrv = view.findViewById(R.id.right_rv);
        TextView tvall = view.findViewById(R.id.tv_all);

        // White text on red marks "all categories" as the active choice each time the popup opens.
        tvall.setTextColor(Color.parseColor("#ffffff"));
        tvall.setBackgroundColor(Color.parseColor("#ff0000"));
        // "All" drops every filter and reloads page 1, without clearing huoyuans first. qingqiu
        // clears it anyway when the reply succeeds.
        tvall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zhikong();
                qingqiu();
                // leibiePopupWindow is assigned further down. That works because the popup is
                // shown only after the assignment, so no click can reach this handler before it.
                leibiePopupWindow.dismiss();
                tvall.setTextColor(Color.parseColor("#ffffff"));
                tvall.setBackgroundColor(Color.parseColor("#ff0000"));
            }
        });

        // shangpingfenlei must hold JSON matching LeibieBean with a non-null code.
        LeibieBean leibieBean = new Gson().fromJson(shangpingfenlei, LeibieBean.class);

        // If the cached JSON's code is not "0", the method returns before the popup is created, so
        // tapping the bar shows nothing.
        String code = leibieBean.getCode();

        classification = leibieBean.getClassification();

        if (code.equals("0")) {
            //设置布局管理器
            leftRv.setLayoutManager(new LinearLayoutManager(this));
            //设置适配器
            leftAdapter = new LeftAdapter(classification);
            leftRv.setAdapter(leftAdapter);

        } else {
            return;
        }
        leftAdapter.setOnItemClickListener(new LeftAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {
                //把每个item上对应的子类数据赋值
                classificationSon = classification.get(position).getClassificationSon();
                //设置布局管理器
                LinearLayoutManager manager = new LinearLayoutManager(SdqgActivity.this);
                rightrv.setLayoutManager(manager);
                //设置适配器
                RightAdapter rAdapter = new RightAdapter(classificationSon);
                // Grey on white shows that "all" is no longer the active choice once a category is
                // opened.
                tvall.setTextColor(Color.parseColor("#666666"));
                tvall.setBackgroundColor(Color.parseColor("#ffffff"));
                rightrv.setAdapter(rAdapter);
                rAdapter.setOnItemClickListener(new RightAdapter.OnItemClickListener() {
                    @Override
                    public void onClickItem(int j) {
                        //获取到子类对应的uuid
                        String productSubclassUserid = classificationSon.get(j).getProductSubclassUserid();
                        // zhikong runs before the subclass id is assigned, since it clears
                        // product_subclass_userId along with the other fields.
                        zhikong();
                        qingkongshuzu();
                        product_subclass_userId = productSubclassUserid;
                        qingqiu();
                        leibiePopupWindow.dismiss();

                        tvall.setTextColor(Color.parseColor("#666666"));
                        tvall.setBackgroundColor(Color.parseColor("#ffffff"));

                    }
                });
            }
        });

        // On API 24 and up, both showAsDropDown overloads set the popup height to the screen
        // height minus the anchor's bottom edge, so it fills the space below the anchor. For
        // example, with heightPixels 1920 and an anchor bottom at 400, the height becomes 1520.
        leibiePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            public void showAsDropDown(View anchor) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //android 7.0, anchor为要显示在其下方的组件.
                    Rect rect = new Rect();
                    anchor.getGlobalVisibleRect(rect);
                    int height = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                    setHeight(height);
                }

                super.showAsDropDown(anchor);
            }

            @Override
            public void showAsDropDown(View anchor, int xoff, int yoff) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Rect rect = new Rect();
                    anchor.getGlobalVisibleRect(rect);
                    int height = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                    setHeight(height);
                }

                super.showAsDropDown(anchor, xoff, yoff);
            }
        };

        //点击空白处dismiss掉
        ColorDrawable drawable = new ColorDrawable(0x10000000);
        leibiePopupWindow.setBackgroundDrawable(drawable);
        leibiePopupWindow.setOutsideTouchable(true);
        leibiePopupWindow.setFocusable(true);

        // The popup is anchored below llAll, and only from here on can its click handlers run and
        // use leibiePopupWindow.
        leibiePopupWindow.showAsDropDown(llAll);

    }

    /**
     * 规格
     */
    private void showguigePopupWindow() {
        // This local view shadows the field of the same name, so the category popup's view field
        // is left untouched.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_window_guige, null);
        RecyclerView guigeRv = view.findViewById(R.id.rv_guige);
        RelativeLayout rlQuanbu = view.findViewById(R.id.rl_quanbu);


        // Parses the same cached JSON as the category popup, this time reading its specification
        // list.
        LeibieBean leibieBean = new Gson().fromJson(shangpingfenlei, LeibieBean.class);

        specificationList = leibieBean.getSpecificationList();

        String code = leibieBean.getCode();

        if (code.equals("0")) {
            //设置布局管理器
            guigeRv.setLayoutManager(new LinearLayoutManager(this));
            //设置适配器
            guigeadapter = new GuigeAdapter(specificationList);
            guigeRv.setAdapter(guigeadapter);

        } else {
            return;
        }
        guigeadapter.setOnItemClickListener(new GuigeAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {
                // The picked specification name becomes the only active filter, and the list
                // reloads.
                String product_specification_name = specificationList.get(position).getProduct_specification_name();
                // zhikong clears all fields first, so the specification name becomes the only
                // active filter.
                zhikong();

                specifications = product_specification_name;
                qingqiu();
                popupWindow.dismiss();
                // Replaces the refresh listener set in onCreate with one that does the same: page
                // 1, reload, and load-more enabled again.
                smart.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        page = 1;
                        qingqiu();
                        smart.finishRefresh(2000);
                        smart.setNoMoreData(false);
                    }
                });


            }
        });
        // The "all" row clears every filter and reloads without setting any field.
        rlQuanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zhikong();
                qingqiu();
                popupWindow.dismiss();
            }
        });
        // Assigned to the shared popupWindow field, which the specification and sort popups both
        // use, and the handlers above dismiss whichever popup that field holds.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            public void showAsDropDown(View anchor) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //android 7.0, anchor为要显示在其下方的组件.
                    Rect rect = new Rect();
                    anchor.getGlobalVisibleRect(rect);
                    int height = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                    setHeight(height);
                }

                super.showAsDropDown(anchor);
            }

            @Override
            public void showAsDropDown(View anchor, int xoff, int yoff) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Rect rect = new Rect();
                    anchor.getGlobalVisibleRect(rect);
                    int height = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                    setHeight(height);
                }

                super.showAsDropDown(anchor, xoff, yoff);
            }
        };
        // gonggong must run after popupWindow is assigned, since it configures and shows that
        // field.
        gonggong();

    }

    /**
     * 价格
     */
    private void showjiagePopupWindow() {
        // Each row calls zhikong and then sets one sort field to "asc" or "desc" (the default
        // row rl_moren sets none). It then reloads page 1 and closes the popup.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_window_jiage, null);

        RelativeLayout rlMoren = view.findViewById(R.id.rl_moren);
        RelativeLayout rlJiagesheng = view.findViewById(R.id.rl_jiagesheng);
        RelativeLayout rlJiagejiang = view.findViewById(R.id.rl_jiagejiang);
        RelativeLayout rlShijiansheng = view.findViewById(R.id.rl_shijiansheng);
        RelativeLayout rlGongyingsheng = view.findViewById(R.id.rl_gongyingsheng);
        RelativeLayout rlShijianjiang = view.findViewById(R.id.rl_shijianjiang);

        final ImageView iv_moren = view.findViewById(R.id.iv_moren);
        final ImageView iv_jiagesheng = view.findViewById(R.id.iv_jiagesheng);
        final ImageView iv_jiagejiang = view.findViewById(R.id.iv_jiagejiang);
        final ImageView iv_shijiansheng = view.findViewById(R.id.iv_shijiansheng);
        final ImageView iv_shijianjiang = view.findViewById(R.id.iv_shijianjiang);
        final ImageView iv_gongyingsheng = view.findViewById(R.id.iv_gongyingsheng);

        // This row hides five of the check marks, leaving iv_moren unchanged, and sets ton to
        // "desc". Unlike the other rows it does not call qingkongshuzu, and qingqiu clears the
        // rows only when the reply succeeds.
        view.findViewById(R.id.rl_gongyingjiang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // The default row shows only its own check mark and reloads with no sort field set.
        rlMoren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_moren.setVisibility(View.VISIBLE);
                iv_jiagesheng.setVisibility(View.GONE);
                iv_jiagejiang.setVisibility(View.GONE);
                iv_shijiansheng.setVisibility(View.GONE);
                iv_shijianjiang.setVisibility(View.GONE);
                iv_gongyingsheng.setVisibility(View.GONE);
                zhikong();
                // Clearing huoyuans before the reload means item clicks find no rows until the new
                // response fills it.
                qingkongshuzu();

                qingqiu();
                popupWindow.dismiss();
            }
        });
        rlJiagesheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_moren.setVisibility(View.GONE);
                iv_jiagesheng.setVisibility(View.VISIBLE);
                iv_jiagejiang.setVisibility(View.GONE);
                iv_shijiansheng.setVisibility(View.GONE);
                iv_shijianjiang.setVisibility(View.GONE);
                iv_gongyingsheng.setVisibility(View.GONE);

                zhikong();
                qingkongshuzu();

                price = "asc";
                qingqiu();
                popupWindow.dismiss();
            }
        });
        rlJiagejiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        rlShijiansheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_moren.setVisibility(View.GONE);
                iv_jiagesheng.setVisibility(View.GONE);
                iv_jiagejiang.setVisibility(View.GONE);
                iv_shijiansheng.setVisibility(View.VISIBLE);
                iv_shijianjiang.setVisibility(View.GONE);
                iv_gongyingsheng.setVisibility(View.GONE);

                zhikong();
                qingkongshuzu();

                time = "asc";
                qingqiu();
                popupWindow.dismiss();
            }
        });
        rlShijianjiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        rlGongyingsheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_moren.setVisibility(View.GONE);
                iv_jiagesheng.setVisibility(View.GONE);
                iv_jiagejiang.setVisibility(View.GONE);
                iv_shijiansheng.setVisibility(View.GONE);
                iv_shijianjiang.setVisibility(View.GONE);
                iv_gongyingsheng.setVisibility(View.VISIBLE);

                zhikong();
                qingkongshuzu();

                ton = "asc";
                qingqiu();
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            public void showAsDropDown(View anchor) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //android 7.0, anchor为要显示在其下方的组件.
                    Rect rect = new Rect();
                    anchor.getGlobalVisibleRect(rect);
                    int height = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                    setHeight(height);
                }

                super.showAsDropDown(anchor);
            }

            @Override
            public void showAsDropDown(View anchor, int xoff, int yoff) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Rect rect = new Rect();
                    anchor.getGlobalVisibleRect(rect);
                    int height = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                    setHeight(height);
                }

                super.showAsDropDown(anchor, xoff, yoff);
            }
        };
        // Shows this popup through the same shared setup as the specification popup.
        gonggong();


    }

    /**
     * Shared setup for whichever popup popupWindow holds. It has to be called after that field is
     * assigned, and it shows the popup right away.
     */
    private void gonggong() {
        //点击空白处dismiss掉
        ColorDrawable drawable = new ColorDrawable(0x10000000);
        popupWindow.setBackgroundDrawable(drawable);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        // Anchoring below llAll keeps the filter bar visible above the open popup.
        popupWindow.showAsDropDown(llAll);
    }

}
