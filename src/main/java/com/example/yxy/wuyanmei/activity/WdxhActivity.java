/*
 * Shows a paged list of rows from a source-list endpoint, requested with the user id stored under
 * "userUuid", with pull-to-refresh and load-more. qingqiu requests the current page and shows a
 * loading dialog; on code "0" it either shows the empty view or builds a fresh adapter through
 * isSuccess. onLoadMore requests the next page and appends its rows to the existing adapter.
 * sourceList holds only the latest response's rows and drives the no-more-data test. sourceLists
 * collects every loaded row so an item click can map its position to an "id".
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
import com.example.yxy.wuyanmei.activity.adapter.WodexianhuoAdapter;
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

public class WdxhActivity extends AppCompatActivity {
      /**
       * Rows of the most recent response only; null until the first response is parsed.
       */
      private List<Map<Object,String>>sourceList;

      /**
       * One-based page number sent with each request; reset to 1 on refresh.
       */
      private int page = 1;

      private WodexianhuoAdapter wodexianhuoAdapter;

      private LoadingDialog dialog;

      private String uesrid;

      /**
       * Every row shown, in adapter order. A click at position p reads sourceLists.get(p), so this
       * list must be cleared and appended exactly when the adapter is rebuilt or extended.
       */
      private List<Map<Object,String>>sourceLists = new ArrayList<>();


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rv_wodexianhuo)
    RecyclerView rvWodexianhuo;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.ll_meishuju)
    LinearLayout llMeishuju;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_wdxh);
        // Binding must come before any use of the annotated view fields below.
        ButterKnife.bind(this);
        //初始化状态
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        //一般的手机的状态栏文字和图标都是白色的, 可如果你的应用也是纯白色的, 或导致状态栏文字看不清
        // 所以如果你是这种情况,请使用以下代码, 设置状态使用深色文字图标风格, 否则你可以选择性注释掉这个if内容
        if (!StatusBarUtil.setStatusBarDarkTheme(WdxhActivity.this, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtil.setStatusBarColor(WdxhActivity.this, 0x55000000);
        }
        //获取用户ID
        uesrid = SPUtils.getString(WdxhActivity.this, "userUuid");
        //调用请求
        qingqiu();
        // Refresh returns to page 1 and clears any no-more-data state left by an earlier short
        // page. finishRefresh(2000) ends the refresh animation after two seconds, not when the
        // request returns.
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                qingqiu();
                smart.setNoMoreData(false);
                smart.finishRefresh(2000);
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No response has been parsed yet, so the footer closes at once without a request.
                if(sourceList==null){
                   smart.finishLoadMore(0);
                }else if(sourceList.size()<10){
                   smart.finishLoadMoreWithNoMoreData();
                }else {
                    page++;
                    OkGo.<String>post("http://203.0.113.1/app_source/sourcelist")
                            .params("page", page)
                            .params("limit", "10")
                            .params("product_type_userId", "")
                            .params("time", "")
                            .params("specifications", "")
                            .params("price", "")
                            .params("ton", "")
                            .params("serviceType", "")
                            .params("publisher", uesrid)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (response != null) {
                                        String body = response.body();
                                        Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");
                                        JSONObject object = JSONObject.parseObject(body);
                                        // A code of "0" counts as success: only then are the rows
                                        // added to sourceLists and the adapter.
                                        String code=object.get("code").toString();
                                        // The parsed rows replace sourceList before the code is
                                        // checked, and the next size test in onLoadMore reads
                                        // them.
                                        sourceList = (List<Map<Object, String>>) object.get("sourceList");
                                        if (code.equals("0")){
                                            for (int i = 0; i < sourceList.size(); i++) {
                                                sourceLists.add(sourceList.get(i));
                                            }
                                            //加载完成
                                            smart.finishLoadMore(2000);
                                            // Appends only the new page's rows, which keeps
                                            // adapter positions in step with sourceLists.
                                            wodexianhuoAdapter.add(sourceList);
                                        }else {
                                            smart.finishLoadMore(0);
                                            // Undoes the increment so the next pull asks for the
                                            // same page again; a failed page 2 leaves page at 1.
                                            page--;
                                        }
                                        dialog.close();
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    smart.finishLoadMore(0);
                                    // Same rollback as a non-"0" code, so a network failure does
                                    // not skip a page.
                                    page--;
                                }
                            });
                }
            }
        });
    }

    /**
     *  调用请求
     */

    private void qingqiu() {
        // Same parameters as the load-more request: the filters go empty, and only page and
        // publisher carry values.
        OkGo.<String>post("http://203.0.113.1/app_source/sourcelist")
                .params("page", page)
                .params("limit", "10")
                .params("product_type_userId","")
                .params("time","")
                .params("specifications","")
                .params("price","")
                .params("ton","")
                .params("serviceType","")
                .params("publisher", uesrid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            String body = response.body();
                            Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");
                            JSONObject object = JSONObject.parseObject(body);
                            String code=object.get("code").toString();
                            sourceList = (List<Map<Object, String>>) object.get("sourceList");
                            if (code.equals("0")){
                                // first page: the adapter is rebuilt, so the click list starts over too
                                sourceLists.clear();
                                for (int i = 0; i < sourceList.size(); i++) {
                                    sourceLists.add(sourceList.get(i));
                                }
                                // An empty first page swaps the list for the empty-state view. Any
                                // other count shows the list and rebuilds the adapter.
                                if (sourceList.size()==0){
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
                        // On failure only the dialog is closed; the list, sourceLists and page
                        // keep their values.
                        dialog.close();
                    }
                });
        // The callbacks close whatever the dialog field holds when they run; it is set here, right
        // after the request is queued.
        dialog=new LoadingDialog(WdxhActivity.this,"玩命加载中...");
        dialog.show();
    }
    /**
     * Builds a new adapter on the first page's rows only, so earlier loaded pages leave the view,
     * matching the cleared sourceLists.
     */
    private void isSuccess() {
        wodexianhuoAdapter=new WodexianhuoAdapter(WdxhActivity.this,sourceList);
        wodexianhuoAdapter.setOnItemClickListener(new WodexianhuoAdapter.onItemListener() {
            @Override
            public void onItemClick(int position) {
                // Looks the id up in sourceLists by adapter position and passes it to
                // WdxhxqActivity as the "xianhuoziyuan" extra; a row without "id" sends null.
                String id= sourceLists.get(position).get("id");
                Intent intent=new Intent(WdxhActivity.this,WdxhxqActivity.class);
                intent.putExtra("xianhuoziyuan",id);
                startActivity(intent);
            }
        });
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(WdxhActivity.this);
        rvWodexianhuo.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWodexianhuo.setAdapter(wodexianhuoAdapter);
    }

    /**
     * The back area closes this screen.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
