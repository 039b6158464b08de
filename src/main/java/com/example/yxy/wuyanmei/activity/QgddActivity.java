/*
 * Shows the logged-in user's purchase orders in a paged list with pull-to-refresh and load-more.
 * onCreate binds views, styles the status bar, reads the user id from preferences and calls
 * qingqiu for page 1. qingqiu posts the list request and shows a loading dialog. On success it
 * refills huoyuans and either shows the empty view or builds the adapter in isSuccess. The refresh
 * listener resets page to 1 and repeats qingqiu, while the load-more listener posts the next page
 * itself and appends it. huoyuan holds the latest page returned, and huoyuans accumulates every
 * row shown, which the item click handler reads by position.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.adapter.QiugoudingdanAdapter;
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

//求购订单展示
public class QgddActivity extends AppCompatActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rv_qiugoudingdan)
    RecyclerView rvQiugoudingdan;
    /**
     * Created anew by isSuccess on each non-empty first-page load; load-more appends to it through
     * add.
     */
    private QiugoudingdanAdapter qiugoudingdanAdapter;
    /**
     * Rows of the most recent response's orderList. Load-more uses its size to decide whether
     * another page can exist.
     */
    private List<Map<Object, String>> huoyuan;
    /**
     * User id read from the "userUuid" preference and sent as creat_people, so the server returns
     * only orders this user created.
     */
    private String uesrid;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * Page number sent with each request, starting at 1. It is advanced before a load-more request
     * and stepped back when that request fails.
     */
    private int page = 1;
    @BindView(R.id.ll_meishuju)
    LinearLayout llMeishuju;
    /**
     * Dialog from the latest qingqiu call; both success paths and the first-load error path close
     * it.
     */
    private LoadingDialog dialog;
    /**
     * All rows loaded so far, in display order, used to map a tapped position to an order id.
     */
    private List<Map<Object, String>> huoyuans;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call has
        // to come first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_qgdd);

        // Binding runs after setContentView so the ids resolve in the inflated layout.
        ButterKnife.bind(this);//绑定
        StatusBarUtil.setRootViewFitsSystemWindows(this,true);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        // If dark status-bar icons cannot be set, a fixed translucent bar color is applied
        // instead.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this,0x55000000);
        }
        // Created before the first request so the response callbacks can add to it.
        huoyuans = new ArrayList<>();
        uesrid= SPUtils.getString(this,"userUuid");//登录id拿出来
        qingqiu();
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets paging so the next load-more after a refresh asks for page 2.
                page = 1;
                qingqiu();
                // Re-enables load-more after an earlier finishLoadMoreWithNoMoreData had switched
                // it off.
                smart.setNoMoreData(false);//回复没有更多数据的原始状态
                // Ends the refresh animation after 2000 ms, whether or not the request has
                // completed.
                smart.finishRefresh(2000);
            }
        });

        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // huoyuan is null until a response has arrived, so load-more only stops its
                // spinner.
                if (huoyuan == null) {
                    smart.finishLoadMore(0);
                } else if (huoyuan.size() < 10) {
                    smart.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                } else {
                    // Incremented before sending; both failure paths decrement it so the next
                    // attempt asks for the same page.
                    page++;
                    // Same request as qingqiu except for the page number: limit 10, blank filters
                    // and the user id as creator.
                    OkGo.<String>post("http://203.0.113.10/app_order/orderList")

                            .params("page", page + "")
                            .params("limit", "10")
                            .params("product_subclass_userId", "")
                            .params("specifications", "")
                            .params("price", "")
                            .params("time", "")
                            .params("ton", "")
                            .params("company_userId", "")
                            .params("creat_people", uesrid)

                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (response != null) {
                                        String body = response.body();//拿到json 的String
                                        Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");
                                        JSONObject jsonObject = JSONObject.parseObject(body);
                                        String code = jsonObject.get("code").toString();
                                        // Replaces huoyuan with this page only, so the next
                                        // load-more check looks at this page's size.
                                        huoyuan = (List<Map<Object, String>>) jsonObject.get("orderList");
                                        // Code "0" marks success; any other code leaves the list
                                        // as it is and rolls the page back.
                                        if (code.equals("0")) {
                                            for (int i = 0; i < huoyuan.size(); i++) {

                                                huoyuans.add(huoyuan.get(i));

                                            }
                                            smart.finishLoadMore(2000);
                                            // Appends only the new page to the adapter, matching
                                            // the rows just added to huoyuans, so list positions
                                            // stay aligned with huoyuans.
                                            qiugoudingdanAdapter.add(huoyuan);
                                        } else {
                                            smart.finishLoadMore(0);
                                            page--;
                                        }

                                        // Closes the dialog created by the last qingqiu call.
                                        dialog.close();

                                    }

                                }

                                @Override
                                public void onError(Response<String> response) {
                                    // On a failed request the spinner stops at once and the page
                                    // rolls back, so the same page is retried.
                                    smart.finishLoadMore(0);
                                    page--;
                                }
                            });

                }

            }
        });
    }

    /**
     * 网络请求数据
     */
    private void qingqiu() {

        // Posts page, a fixed limit of 10, blank filters and the stored user id as creat_people.
        OkGo.<String>post("http://203.0.113.10/app_order/orderList")

                .params("page", page + "")
                .params("limit", "10")
                .params("product_subclass_userId", "")
                .params("specifications", "")
                .params("price", "")
                .params("time", "")
                .params("ton", "")
                .params("company_userId", "")
                .params("creat_people", uesrid)//登录id   只能看自己发布的

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            String body = response.body();//拿到json 的String
                            // Logs the raw body at error level under the ORM library's tag.
                            Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");
                            JSONObject jsonObject = JSONObject.parseObject(body);
                            String code = jsonObject.get("code").toString();
                            huoyuan = (List<Map<Object, String>>) jsonObject.get("orderList");
                            if (code.equals("0")) {
                                // This path loads from the first page, on start or on refresh, so
                                // earlier rows are discarded before the new ones are added.
                                huoyuans.clear();
                                for (int i = 0; i < huoyuan.size(); i++) {

                                    huoyuans.add(huoyuan.get(i));

                                }

                                // An empty first page shows the no-data view and hides the refresh
                                // layout along with the list.
                                if (huoyuan.size() == 0) {
                                    llMeishuju.setVisibility(View.VISIBLE);
                                    smart.setVisibility(View.GONE);
                                } else {

                                    llMeishuju.setVisibility(View.GONE);
                                    smart.setVisibility(View.VISIBLE);
                                    // Builds a new adapter for this page; setting it replaces any
                                    // adapter from an earlier refresh.
                                    isSuccess();
                                }
                            }
                            // The dialog closes whatever code the server returned.
                            dialog.close();

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        dialog.close();
                    }
                });
        // Assigned after execute queues the request; the callbacks that close it run once the
        // response arrives.
        dialog=new LoadingDialog(QgddActivity.this,"玩命加载中...");
        dialog.show();
    }
    /**
     * 当服务器  成功    数据不为空时走这个方法
     */
    private void isSuccess() {
        // At this point huoyuan and huoyuans hold the same first-page rows; later pages reach the
        // adapter through add.
        qiugoudingdanAdapter = new QiugoudingdanAdapter(this, huoyuan);
        qiugoudingdanAdapter.setOnItemClickListener(new QiugoudingdanAdapter.onItemListener() {     //实现接口
            @Override
            public void onItemClick(int position) {
                // Reads the "id" of the tapped row from huoyuans, which also holds appended pages,
                // and sends it to the detail screen as the "qiugoudan" extra.
                String orderid = huoyuans.get(position).get("id");
                Intent intent = new Intent(QgddActivity.this, QgddxqActivity.class);
                intent.putExtra("qiugoudan",orderid);
                startActivity(intent);

            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvQiugoudingdan.setLayoutManager(layoutManager);
        // Vertical is already the default orientation, so setting it after setLayoutManager
        // changes nothing.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置垂直方向（即布局的对齐方式）默认为纵向，另一个为横向
        rvQiugoudingdan.setAdapter(qiugoudingdanAdapter);
    }
    /**
     * 退出键
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        // Closes this screen and returns to the previous one.
        finish();
    }




}
