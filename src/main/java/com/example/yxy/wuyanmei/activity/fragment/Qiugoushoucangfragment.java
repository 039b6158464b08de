/*
 * Shows the user's order entries, 10 per page, in a SmartRefreshLayout with pull-to-refresh and
 * load-more. The user id comes from SPUtils and collection_type "0" is sent with it. The initial
 * load and a refresh fetch page 1, fill orderLists and rebuild the adapter through isSuccess.
 * Load-more asks for the next page and hands it to qiugouAdapter.add. orderList always holds the
 * last page received and decides whether load-more should continue. Tapping an item opens
 * SdqgxqActivity with that entry's orderId.
 */
package com.example.yxy.wuyanmei.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.SdqgxqActivity;
import com.example.yxy.wuyanmei.activity.adapter.QiugouAdapter;
import com.example.yxy.wuyanmei.activity.util.SPUtils;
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

public class Qiugoushoucangfragment extends Fragment {


    @BindView(R.id.rv_qiugou)
    RecyclerView rvQiugou;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    Unbinder unbinder;
    private View view;
    /**
     * Null until the first successful response. The load-more listener reads its size to decide
     * whether more pages exist.
     */
    private List<Map<Object, String>> orderList;
    @BindView(R.id.ll_meishuju)
    LinearLayout llMeishuju;
    private LoadingDialog dialog;
    private QiugouAdapter qiugouAdapter;
    /**
     * Read once when the view is created and reused by every request, including refresh and
     * load-more.
     */
    private String userUuid;
    /**
     * A 1-based page number. Load-more increments it before sending and decrements it again if the
     * request fails.
     */
    private int page = 1;
    /**
     * The list the adapter is built over, and the list item clicks read orderId from. The initial
     * load appends to it and a refresh clears it first.
     */
    private List<Map<Object, String>> orderLists = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_qiugoushoucang, null);
        unbinder = ButterKnife.bind(this, view);
        userUuid = SPUtils.getString(getContext(), "userUuid");
        OkGo.<String>post("http://203.0.113.10/app_order/myOrderList")
                .params("page", page)
                .params("limit", "10")
                .params("collection_type", "0")
                .params("user_userId", userUuid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        if (response != null) {
                            // Returns before touching the bound views if the fragment's view is
                            // already gone.
                            if (getView() == null) {
                                return;
                            }
                            String body = response.body();
                            Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");
                            JSONObject object = JSONObject.parseObject(body);
                            if (object.get("code").toString().equals("0")) {
                                // fastjson returns JSONArray, which is a List, with JSONObject
                                // elements that are Maps, so this unchecked cast holds for an
                                // array of objects.
                                orderList = (List<Map<Object, String>>) object.get("orderList");
                                for (int i = 0; i < orderList.size(); i++) {
                                    orderLists.add(orderList.get(i));
                                }
                                // An empty first page hides the whole refresh layout and shows
                                // llMeishuju instead.
                                if (orderList.size() == 0) {
                                    llMeishuju.setVisibility(View.VISIBLE);
                                    smart.setVisibility(View.GONE);
                                } else {
                                    llMeishuju.setVisibility(View.GONE);
                                    smart.setVisibility(View.VISIBLE);
                                    isSuccess();
                                }

                            }
                            dialog.close();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        dialog.close();
                    }
                });
        // Created after execute, which works because the callback runs later and closes this same
        // dialog field.
        dialog = new LoadingDialog(getContext(), "玩命加载中...");
        dialog.show();

        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts from page 1, whatever load-more had reached.
                page = 1;
                OkGo.<String>post("http://203.0.113.10/app_order/myOrderList")
                        .params("page", page)
                        .params("limit", "10")
                        .params("collection_type", "0")
                        .params("user_userId", userUuid)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (response != null) {
                                    if (getView() == null) {
                                        return;
                                    }
                                    String body = response.body();
                                    Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");
                                    JSONObject object = JSONObject.parseObject(body);
                                    if (object.get("code").toString().equals("0")) {
                                        orderList = (List<Map<Object, String>>) object.get("orderList");
                                        // the first page replaces what was loaded before
                                        orderLists.clear();
                                        for (int i = 0; i < orderList.size(); i++) {
                                            orderLists.add(orderList.get(i));
                                        }

                                        if (orderList.size() == 0) {
                                            llMeishuju.setVisibility(View.VISIBLE);
                                            smart.setVisibility(View.GONE);
                                        } else {
                                            llMeishuju.setVisibility(View.GONE);
                                            smart.setVisibility(View.VISIBLE);
                                            isSuccess();
                                        }

                                    }

                                }

                            }
                        });

                // Called right away rather than in the callback, so the refresh header ends after
                // 2000 ms whether or not the response has arrived.
                smart.finishRefresh(2000);
                // Re-enables load-more after an earlier finishLoadMoreWithNoMoreData.
                smart.setNoMoreData(false);
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // There is no page yet to continue from, so the load-more finishes at once without
                // a request.
                if (orderList == null) {
                    smart.finishLoadMore(0);
                } else if (orderList.size() < 10) {
                    smart.finishLoadMoreWithNoMoreData();
                } else {

                    // Incremented before the request so that the request sends the new page. The
                    // failure paths below undo this.
                    page++;

                    OkGo.<String>post("http://203.0.113.10/app_order/myOrderList")
                            .params("page", page)
                            .params("limit", "10")
                            .params("collection_type", "0")
                            .params("user_userId", userUuid)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (response != null) {
                                        if (getView() == null) {
                                            return;
                                        }
                                        String body = response.body();
                                        Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");
                                        JSONObject object = JSONObject.parseObject(body);
                                        if (object.get("code").toString().equals("0")) {
                                            orderList = (List<Map<Object, String>>) object.get("orderList");
                                            // An empty page appends nothing, and its size of 0
                                            // makes the next load-more stop.
                                            if (orderList.size() != 0) {
                                                qiugouAdapter.add(orderList);
                                            }
                                        } else {
                                            // Undoes the increment, so a retry asks for the same
                                            // page again instead of skipping it.
                                            page--;
                                        }
                                        smart.finishLoadMore(2000);
                                        dialog.close();
                                    }

                                }

                                @Override
                                public void onError(Response<String> response) {
                                    // Restores the page number on a network error. The finish call
                                    // is skipped once the view is gone.
                                    page--;
                                    if (getView() != null) {
                                        smart.finishLoadMore(2000);
                                    }
                                }
                            });

                }

            }
        });

        return view;
    }


    /**
     * Rebuilds the adapter over orderLists with a click listener each time the initial load or a
     * refresh succeeds.
     */
    private void isSuccess() {
        qiugouAdapter = new QiugouAdapter(getContext(), orderLists);
        qiugouAdapter.setOnItemClickListener(new QiugouAdapter.onItemListener() {
            @Override
            public void onItemClick(int postion) {
                // postion indexes orderLists, and the value is taken from the "orderId" key of
                // that map.
                String orderId = orderLists.get(postion).get("orderId");
                Intent intent = new Intent(getContext(), SdqgxqActivity.class);
                intent.putExtra("dingdan", orderId);
                startActivity(intent);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvQiugou.setLayoutManager(manager);
        manager.setOrientation(LinearLayout.VERTICAL);
        rvQiugou.setAdapter(qiugouAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is why every callback checks getView before using them.
        unbinder.unbind();
    }
}
