/*
 * Shows the current user's paged order list in a RecyclerView with pull-to-refresh and load-more,
 * ten rows per request, using a fixed collection_type of 1 and the stored user id. onCreateView
 * binds the views, reads the user id, requests page 1, shows a loading dialog, and installs a
 * refresh listener that reloads page 1 and a load-more listener that asks for the next page. Rows
 * accumulate in sourceLists, which is handed to the adapter and indexed by item clicks; sourceList
 * holds only the latest batch. Tapping a row opens XhzyxqActivity with that order's orderId.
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
import com.example.yxy.wuyanmei.activity.XhzyxqActivity;
import com.example.yxy.wuyanmei.activity.adapter.HuoyuanAdapter;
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

public class Huoyuanshoucangfragment extends Fragment {

    @BindView(R.id.rv_huoyuan)
    RecyclerView rvHuoyuan;
    Unbinder unbinder;
    @BindView(R.id.ll_meishuju)
    LinearLayout llMeishuju;

    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private View view;
    private LoadingDialog dialog;
    private int page = 1;
    /**
     * Latest batch from the orderList field. It is null until a first success, and its size
     * decides in the load-more listener whether another page may exist.
     */
    private List<Map<Object, String>> sourceList;
    private HuoyuanAdapter huoyuanAdapter;
    /**
     * Read once from SPUtils under the key userUuid. It is sent as user_userId with every request,
     * including refreshes and load-more.
     */
    private String userUuid;

    /**
     * Rows shown from the first page or the latest refresh. It is passed to the adapter in
     * isSuccess and read by item clicks, so a refresh clears it before refilling.
     */
    private List<Map<Object, String>> sourceLists = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_huoyuanshoucang, null);
        unbinder = ButterKnife.bind(this, view);
        userUuid = SPUtils.getString(getContext(),"userUuid");
        // Initial load of page 1. Here page is sent as an int, while limit and collection_type are
        // sent as strings.
        OkGo.<String>post("http://203.0.113.1/app_order/myOrderList")
                .params("page", page)
                .params("limit", "10")
                .params("collection_type", "1")
                .params("user_userId",userUuid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            // getView() is null once the view is destroyed, and the bound fields
                            // are then null too, so the response is ignored.
                            if (getView() == null) {
                                return;
                            }
                            String body = response.body();
                            Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");
                            JSONObject jsonObject = JSONObject.parseObject(body);
                            String code = jsonObject.get("code").toString();
                            // Only code "0" counts as success. The list and the empty placeholder
                            // change only then, while the dialog closes either way.
                            if (code.equals("0")) {
                                sourceList = (List<Map<Object, String>>)  jsonObject.get("orderList");
                                for (int i = 0; i < sourceList.size(); i++) {
                                    sourceLists.add(sourceList.get(i));
                                }

                                // An empty first page shows llMeishuju and hides the refresh
                                // layout. Otherwise the list is shown and the adapter is built.
                                if (sourceList.size()!=0) {
                                    llMeishuju.setVisibility(View.GONE);
                                    smart.setVisibility(View.VISIBLE);
                                    isSuccess();
                                }else {
                                    llMeishuju.setVisibility(View.VISIBLE);
                                    smart.setVisibility(View.GONE);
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
        // Shown after the request is queued. Both initial callbacks close it.
        dialog = new LoadingDialog(getContext(), "玩命加载中...");
        dialog.show();

        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts from page 1 and drops the page count reached by
                // load-more.
                page = 1;
                OkGo.<String>post("http://203.0.113.1/app_order/myOrderList")
                        .params("page", page)
                        .params("limit", "10")
                        .params("collection_type", "1")
                        .params("user_userId",userUuid)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (response != null) {
                                    if (getView() == null) {
                                        return;
                                    }
                                    String body = response.body();
                                    Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");
                                    JSONObject jsonObject = JSONObject.parseObject(body);
                                    String code = jsonObject.get("code").toString();
                                    if (code.equals("0")) {
                                        sourceList = (List<Map<Object, String>>)  jsonObject.get("orderList");
                                        // the adapter is rebuilt from the first page, so restart the click list too
                                        sourceLists.clear();
                                        for (int i = 0; i < sourceList.size(); i++) {
                                            sourceLists.add(sourceList.get(i));
                                        }

                                        if (sourceList.size()!=0) {
                                            llMeishuju.setVisibility(View.GONE);
                                            smart.setVisibility(View.VISIBLE);
                                            // The adapter is rebuilt over sourceLists and set on
                                            // the RecyclerView again.
                                            isSuccess();
                                        }else {
                                            llMeishuju.setVisibility(View.VISIBLE);
                                            smart.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        });
                // Both calls run right after the request is queued, not when it answers. The
                // header closes after 2000 ms whatever the outcome, and setNoMoreData(false)
                // re-enables load-more that a short page had ended.
                smart.finishRefresh(2000);
                smart.setNoMoreData(false);
            }
        });

        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // With limit 10: no batch yet closes the footer at once, a last batch of 4 rows
                // marks no more data, and a full batch of 10 asks for page + 1.
                if (sourceList == null) {
                    smart.finishLoadMore(0);
                } else if (sourceList.size() < 10) {
                    smart.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    OkGo.<String>post("http://203.0.113.1/app_order/myOrderList")
                            .params("page", page)
                            .params("limit", "10")
                            .params("collection_type", "1")
                            .params("user_userId",userUuid)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (response != null) {
                                        if (getView() == null) {
                                            return;
                                        }
                                        String body = response.body();
                                        Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");
                                        JSONObject jsonObject = JSONObject.parseObject(body);
                                        String code = jsonObject.get("code").toString();
                                        if (code.equals("0")) {
                                            // Replaces sourceList with the new batch, so the next
                                            // load-more decision uses its size.
                                            sourceList = (List<Map<Object, String>>)  jsonObject.get("orderList");

                                            // The new batch is handed to the adapter's add method.
                                            // The adapter is not rebuilt.
                                            huoyuanAdapter.add(sourceList);
                                        } else {
                                            // A non-zero code undoes the page increment so the
                                            // same page is requested next time.
                                            page--;
                                        }
                                        smart.finishLoadMore(2000);
                                        dialog.close();
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    // The page rollback happens even if the view is gone. Only the
                                    // footer call needs the live view.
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
     * Builds a new adapter from sourceLists on each call (the first load and every non-empty
     * refresh), wires the click handler and attaches a vertical LinearLayoutManager.
     */
    private void isSuccess() {
        huoyuanAdapter = new HuoyuanAdapter(getContext(), sourceLists);
        huoyuanAdapter.setOnItemClickListener(new HuoyuanAdapter.onItemListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped row's orderId is looked up in sourceLists by adapter position and
                // passed as the xianhuoziyuan extra.
                String orderId = sourceLists.get(position).get("orderId");
                Intent intent = new Intent(getContext(), XhzyxqActivity.class);
                intent.putExtra("xianhuoziyuan",orderId);
                startActivity(intent);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvHuoyuan.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHuoyuan.setAdapter(huoyuanAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. The callbacks' getView() checks rely on the view being
        // gone after this.
        unbinder.unbind();
    }
}
