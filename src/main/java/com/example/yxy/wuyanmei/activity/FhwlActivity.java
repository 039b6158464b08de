/*
 * Shows a paged list of logistics entries fetched by POST from the logisticslist endpoint, ten per
 * page, filtered by the text in start_end. qingqiu loads the page named by page and rebuilds the
 * list through isSuccess, while the load-more listener fetches the next page and appends it to the
 * adapter. Both write feihuwuliu, the latest page received, and feihuwulius, every entry shown so
 * far. Pull-to-refresh and the search button reset page to 1 and call qingqiu. Tapping a row opens
 * FhwlxqActivity with that row's "id" value.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.adapter.FeihuwuliuAdapter;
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

public class FhwlActivity extends AppCompatActivity {

    @BindView(R.id.rv_feihuwuliu)
    RecyclerView rvFeihuwuliu;
    @BindView(R.id.ll_meishuju)
    LinearLayout llMeishuju;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_intput)
    EditText etIntput;
    @BindView(R.id.btn_sousuo)
    Button btnSousuo;
    /**
     * feihuwuliu holds only the most recent page and stays null until the first reply; feihuwulius
     * collects all shown entries in display order, so a row position serves as an index into it.
     */
    private List<Map<Object, String>> feihuwuliu,feihuwulius = new ArrayList<>();
    /**
     * Created anew by isSuccess on each first-page load; load more appends to whichever instance
     * is current.
     */
    private FeihuwuliuAdapter feihuwuliuAdapter;
    /**
     * Replaced by a new dialog on every qingqiu call; the reply handlers close the one held at
     * that moment.
     */
    private LoadingDialog dialog;
    /**
     * 1-based page number sent with each request. A refresh or a search sets it back to 1.
     */
    private int page = 1;
    /**
     * Sent as the start_end parameter; empty on start, and set to the search box text by the
     * search button.
     */
    private String start_end = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_fhwl);
        // Binding needs the layout inflated first, so it follows setContentView.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
//                设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);

//        将状态栏文字改为深色,不支持时设置半透明黑色状态栏
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        // The first page loads as soon as the screen opens; the listeners below only affect later
        // loads.
        qingqiu();
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Back to the first page so the reply replaces the list instead of extending it.
                page=1;
                qingqiu();
                // Ends the refresh animation after 2000 ms whether or not the reply has come back.
                smart.finishRefresh(2000);
                //重置没有更多数据的状态
                smart.setNoMoreData(false);
            }

        });

        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Null only before the first reply, so the gesture just ends.
                if (feihuwuliu == null) {
                    smart.finishLoadMore(0);
                } else if (feihuwuliu.size()<10){
                    smart.finishLoadMoreWithNoMoreData();
                }else{
                    // Advanced before the request so it names the next page; the failure paths
                    // below step it back, e.g. a failing page 3 returns page to 2 so the next pull
                    // asks for 3 again.
                    page++;
                    OkGo.<String>post("http://203.0.113.10/app_logistics/logisticslist")
                            .params("page", page + "")
                            .params("limit","10")
                            .params("creat_people","")
                            .params("start_end",start_end)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (response!=null){
                                        String body=response.body();
                                        Log.e(CascadeSQLiteImpl.TAG, "onSuccess: "+ body+"+++++++++++++++++++++++++++++++++" );
                                        JSONObject jsonObject=JSONObject.parseObject(body);
                                        // Read through toString so a numeric 0 and the string "0"
                                        // both count as success.
                                        String code=jsonObject.get("code").toString();
                                        // Replaces the previous page, so the next size check in
                                        // onLoadMore looks at this page.
                                        feihuwuliu= (List<Map<Object, String>>) jsonObject.get("logisticsList");
                                        if (code.equals("0")){
                                            for (int i = 0; i <feihuwuliu.size() ; i++) {
                                                feihuwulius.add(feihuwuliu.get(i));
                                            }
                                            smart.finishLoadMore(2000);
                                            // Appends to the existing adapter; feihuwulius was
                                            // extended just above, so clicked positions still
                                            // index the right entry.
                                            feihuwuliuAdapter.add(feihuwuliu);
                                        } else {
                                            smart.finishLoadMore(0);
                                            page--;
                                        }
                                        // Closes the dialog held in the field, which here is the
                                        // one created by the last qingqiu call.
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

    private void qingqiu() {
        // Same request as load more but with the current page, usually 1; the reply replaces the
        // list rather than appending.
        OkGo.<String>post("http://203.0.113.10/app_logistics/logisticslist")
                .params("page", page + "")
                .params("limit","10")
                .params("creat_people","")
                .params("start_end",start_end)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response!=null){
                            String body=response.body();
                            Log.e(CascadeSQLiteImpl.TAG, "onSuccess: "+ body+"+++++++++++++++++++++++++++++++++" );
                            JSONObject jsonObject=JSONObject.parseObject(body);
                            String code=jsonObject.get("code").toString();
                            feihuwuliu= (List<Map<Object, String>>) jsonObject.get("logisticsList");
                            // On any other code the views and feihuwulius stay as they were,
                            // though feihuwuliu already holds the reply's list.
                            if (code.equals("0")){
                                // Cleared before refilling so a refresh or search does not
                                // duplicate or mix in earlier rows.
                                feihuwulius.clear();
                                for (int i = 0; i <feihuwuliu.size() ; i++) {
                                    feihuwulius.add(feihuwuliu.get(i));
                                }
                                // An empty first page swaps the list for the no-data view; any
                                // entries show the list again.
                                if (feihuwuliu.size()==0){
                                    llMeishuju.setVisibility(View.VISIBLE);
                                    smart.setVisibility(View.GONE);
                                }else{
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
         /*提示框*/
        dialog = new LoadingDialog(this,"玩命加载中...");
        dialog.show();
    }

    private void isSuccess() {
        // Builds a fresh adapter over the current page and replaces any previous one on the
        // RecyclerView.
        feihuwuliuAdapter = new FeihuwuliuAdapter(this, feihuwuliu);
        feihuwuliuAdapter.setOnItemClickListener(new FeihuwuliuAdapter.onItemListener() {
            @Override
            public void onItemClick(int position) {
                // Reads from feihuwulius, not the adapter data, so the position must match the
                // accumulated order; the id goes to the detail screen as extra "feihuwuliu".
                String id=feihuwulius.get(position).get("id");
                Intent intent=new Intent(FhwlActivity.this,FhwlxqActivity.class);
                intent.putExtra("feihuwuliu",id);
                startActivity(intent);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvFeihuwuliu.setLayoutManager(layoutManager);
        //垂直方向排列
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFeihuwuliu.setAdapter(feihuwuliuAdapter);
    }

    @OnClick({R.id.ll_back, R.id.btn_sousuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_sousuo:
                String inputs = etIntput.getText().toString();
                // start_end is cleared here and then set to the typed text, so an empty box
                // searches with an empty filter.
                zhikong();
                start_end=inputs;
                page=1;
                // Re-enables load more in case the previous result had reached its last page.
                smart.setNoMoreData(false);
                // Empties the list while the request runs; the reply clears it again itself.
                qingkongshuzu();
                qingqiu();
                break;
        }
    }
    private void zhikong() {
        // Empties the filter so the next request goes out unfiltered.
        start_end="";
    }
    private void qingkongshuzu() {
        feihuwulius.clear();
    }
}
