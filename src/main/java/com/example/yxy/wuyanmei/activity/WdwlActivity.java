/*
 * Lists the current user's logistics entries ten at a time from a POST endpoint. Pull-to-refresh
 * and load-more come from a SmartRefreshLayout. qingqiu fetches the page held in page, replaces
 * the accumulated list, toggles the empty-state view and builds a fresh adapter. The load-more
 * listener requests the next page and appends it to both the accumulated list and the adapter.
 * logisticsList always holds the latest page received, and its size decides whether more pages
 * exist. Tapping a row opens WdwlxqActivity with that entry's id.
 */
package com.example.yxy.wuyanmei.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.adapter.WodewuliuAdapter;
import com.example.yxy.wuyanmei.activity.util.SPUtils;
import com.example.yxy.wuyanmei.activity.util.StatusBarUtil;
import com.example.yxy.wuyanmei.activity.view.LoadingDialog;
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

//我的物流
public class WdwlActivity extends AppCompatActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rv_wodewliu)
    RecyclerView rvWodewliu;
    @BindView(R.id.ll_meishuju)
    LinearLayout llMeishuju;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * User id read from shared preferences under "userUuid" and sent as creat_people in every list
     * request.
     */
    private String uesrid;
    /**
     * One-based page number. Refresh resets it to 1. Load-more raises it before asking and lowers
     * it again on a failure code or network error, so a retry asks for the same page.
     */
    private int page = 1;
    private WodewuliuAdapter wodewuliuAdapter;
    private LoadingDialog dialog;
    /**
     * Only the most recent page from the server; null until the first response parses. Load-more
     * reads its size to decide whether to fetch more.
     */
    private List<Map<Object,String>>logisticsList;
    /**
     * Every entry received so far, in display order; the row click handler looks up ids in it by
     * position.
     */
    private List<Map<Object,String>>logisticsLists = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_wdwl);
        ButterKnife.bind(this);
        //设置状态栏深色浅色切换
        /**
         * setRootViewFitsSystemWindows
         * 如果头部是一张图片不需要系统预留出状态栏的空间则把true改成false，
         * 如果需要预留空间则改成ture；这个属性决定了系统预留状态空间颜色。因为设置了透明状态栏所以状态栏的位置显示的是状态栏的背景色。
         * 上面两个属性设置好后下面设置状态栏文字颜色和状态栏设置透明。
         */
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        //一般的手机的状态栏文字和图标都是白色的, 可如果你的应用也是纯白色的, 或导致状态栏文字看不清
        //所以如果你是这种情况,请使用以下代码, 设置状态使用深色文字图标风格, 否则你可以选择性注释掉这个if内容
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        // Must be read before qingqiu, which sends it immediately.
        uesrid = SPUtils.getString(this, "userUuid");
        //请求网络
        qingqiu();

        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before calling qingqiu so the refresh fetches the first page.
                page = 1;
                qingqiu();
                // Clears the no-more-data state left by an earlier finishLoadMoreWithNoMoreData,
                // so loading can resume after a refresh.
                smart.setNoMoreData(false);
                // The refresh indicator is closed after a fixed 2000 ms, whatever the request
                // returns.
                smart.finishRefresh(2000);
            }
        });


        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Three cases. If no page has arrived yet, stop at once. A page shorter than the
                // limit of 10 means the server is exhausted: a last page of 7 items shows no more
                // data. Only a full page of 10 leads to a request for the next page.
                if (logisticsList == null) {
                    smart.finishLoadMore(0);
                } else if (logisticsList.size() < 10) {
                    smart.finishLoadMoreWithNoMoreData();
                } else {
                    // Raised before the request, and rolled back in both failure paths below.
                    page++;
                    OkGo.<String>post("http://203.0.113.10/app_logistics/logisticslist")
                            .params("page", page)
                            .params("limit", "10")
                            .params("collection_type", "1")
                            .params("creat_people", uesrid)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (response != null) {
                                        String body = response.body();
                                        Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body+ "+++++++++++++++++++++++++++++++++");
                                        JSONObject jsonObject = JSONObject.parseObject(body);
                                        String code = jsonObject.get("code").toString();
                                        // Overwrites the latest page. If page 3 returns 4 items,
                                        // the next pull-up hits the fewer-than-10 branch and
                                        // stops.
                                        logisticsList = (List<Map<Object, String>>) jsonObject.get("logisticsList");
                                        if (code.equals("0")) {
                                            for (int i=0;i<logisticsList.size();i++){
                                                logisticsLists.add(logisticsList.get(i));
                                            }
                                            // Appends to the adapter that isSuccess built for the
                                            // first page, keeping it aligned with logisticsLists.
                                            wodewuliuAdapter.add(logisticsList);
                                            smart.finishLoadMore(2000);
                                        } else {
                                            smart.finishLoadMore(0);
                                            page--;
                                        }
                                        // Closes the dialog created by the last qingqiu call;
                                        // load-more does not open one of its own.
                                        dialog.close();
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    smart.finishLoadMore(0);
                                    page--;
                                }
                            });
                }
            }
        });
    }

    /**
     * Fetches the page given by page (1 on start and on refresh) and shows a loading dialog until
     * the response arrives. On code "0" it replaces the accumulated list with this page. An empty
     * page switches to the empty-state layout; otherwise it builds a new adapter.
     */
    private void qingqiu() {
        OkGo.<String>post("http://203.0.113.10/app_logistics/logisticslist")
                .params("page", page)
                .params("limit", "10")
                .params("collection_type", "1")
                .params("creat_people", uesrid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            String body = response.body();
                            Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body+ "+++++++++++++++++++++++++++++++++");
                            JSONObject jsonObject = JSONObject.parseObject(body);
                            String code = jsonObject.get("code").toString();
                            logisticsList = (List<Map<Object, String>>) jsonObject.get("logisticsList");
                            if (code.equals("0")) {
                                //第一页重新加载时丢弃旧数据
                                logisticsLists.clear();
                                for (int i=0;i<logisticsList.size();i++){
                                    logisticsLists.add(logisticsList.get(i));
                                }
                                // An empty first page shows llMeishuju and hides the whole refresh
                                // layout in its place.
                                if (logisticsList.size() == 0) {
                                    llMeishuju.setVisibility(View.VISIBLE);
                                    smart.setVisibility(View.GONE);
                                } else {
                                    llMeishuju.setVisibility(View.GONE);
                                    smart.setVisibility(View.VISIBLE);
                                    isSuccess();
                                }
                            }
                            // Closed for any parsed response, including a non-zero code, where the
                            // list and views are left as they were.
                            dialog.close();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dialog.close();
                    }
                });
        // The dialog field is set right after the request is enqueued. The callbacks that close it
        // run later, once this method has returned.
        dialog = new LoadingDialog(this, "玩命加载中...");
        dialog.show();
    }

    /**
     * Creates a new adapter from the latest page on each successful first-page load, replacing any
     * earlier one.
     */
    private void isSuccess() {
        wodewuliuAdapter = new WodewuliuAdapter(this, logisticsList);
        wodewuliuAdapter.setOnItemClickListener(new WodewuliuAdapter.onItemListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked position indexes logisticsLists, and that entry's "id" is sent as
                // the "feihuwuliu" extra that WdwlxqActivity reads.
                String feihuo = logisticsLists.get(position).get("id");
                Intent intent = new Intent(WdwlActivity.this, WdwlxqActivity.class);
                intent.putExtra("feihuwuliu",feihuo);
                startActivity(intent);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvWodewliu.setLayoutManager(linearLayoutManager);
        // VERTICAL is already LinearLayoutManager's default, so this only states it.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWodewliu.setAdapter(wodewuliuAdapter);
    }


    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
