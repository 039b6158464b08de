/*
 * Shows the signed-in user's seller orders in a vertical list, ten per page, with pull-up loading
 * of further pages. onCreate posts the first page request and shows a loading dialog. A reply with
 * code "0" fills the accumulated list: a non-empty first page builds the adapter, while an empty
 * one shows the no-data pane. Later pages are requested from the load-more listener, which uses
 * the size of the last page received to decide whether more exist and appends the results to the
 * adapter. The page counter is rolled back when a page request fails.
 */
package com.example.yxy.wuyanmei.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.adapter.MaijiadingdanAdapter;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MjddActivity extends AppCompatActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rv_maijiadingdan)
    RecyclerView rvMaijiadingdan;
    @BindView(R.id.rl_meishuju)
    RelativeLayout rlMeishuju;
    @BindView(R.id.rl_shuju)
    RelativeLayout rlShuju;
    /**
     * Last page as returned by the server; the load-more listener reads its size, and null means
     * no page has been parsed yet.
     */
    private List<Map<Object, String>> wodedingdan;
    private MaijiadingdanAdapter maijiadingdanAdapter;
    private LoadingDialog dialog;
    private String uesrid;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * Page number of the last request; starts at 1 and is decremented again when a page fails.
     */
    private int page = 1;
    /**
     * All orders shown so far; the adapter is built over this list.
     */
    private List<Map<Object, String>> wodedingdans = new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除标题栏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_mjdd);
        ButterKnife.bind(this);

        // 默认如此，非全屏, 支持全沉图片， 支持动画， 白色状态栏
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //兼容不支持的设置
            StatusBarUtil.setStatusBarColor(this, 0x55000000); // 设置成灰色
        }

        // User id read from shared preferences and sent with every page request.
        uesrid = SPUtils.getString(MjddActivity.this, "userUuid");

        // First page request with limit 10; the reply is parsed as JSON with a code field and a
        // sellerOrderList array.
        OkGo.<String>post("http://203.0.113.10/app_order/sellerOrderList")
                .params("page", page + "")
                .params("limit", "10")
                .params("userId", uesrid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            //得到服务端返回的json信息
                            String body = response.body();
                            Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");

                            JSONObject jsonObject = JSONObject.parseObject(body);
                            //将json信息中的信息取出赋给code
                            String code = jsonObject.get("code").toString();
                            //将json信息中的信息取出赋给wodedingdan
                            wodedingdan = (List<Map<Object, String>>) jsonObject.get("sellerOrderList");
                            //如过code的值为O则执行以下程序，如过不是则不执行
                            if (code.equals("0")) {
                                // Copying into wodedingdans puts the first page into the list the
                                // adapter is built over.
                                for (int i = 0; i < wodedingdan.size(); i++) {
                                    wodedingdans.add(wodedingdan.get(i));
                                }
                                if (wodedingdan.size() != 0) {
                                    rlMeishuju.setVisibility(View.GONE);
                                    rlShuju.setVisibility(View.VISIBLE);
                                    //isSuccess（）方法的作用是将值传入适配器
                                    isSuccess();
                                } else {
                                    rlMeishuju.setVisibility(View.VISIBLE);
                                    rlShuju.setVisibility(View.GONE);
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

        // The callbacks above close the dialog through this field.
        dialog = new LoadingDialog(this, "玩命加载中...");
        dialog.show();

        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: a first page of 10 orders lets the next pull request page 2. If page 2
                // brings 7, the following pull ends with no more data, since fewer than 10 marks
                // the last page. A final page of exactly 10 still leads to one more request, which
                // returns fewer.
                if (wodedingdan == null) {
                    smart.finishLoadMore(0);
                } else if (wodedingdan.size() < 10) {
                    smart.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    OkGo.<String>post("http://203.0.113.10/app_order/sellerOrderList")
                            .params("page", page + "")
                            .params("limit", "10")
                            .params("userId", uesrid)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (response != null) {
                                        //得到服务端返回的json信息
                                        String body = response.body();
                                        Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");

                                        JSONObject jsonObject = JSONObject.parseObject(body);
                                        //将json信息中的信息取出赋给code
                                        String code = jsonObject.get("code").toString();
                                        //将json信息中的信息取出赋给wodedingdan
                                        wodedingdan = (List<Map<Object, String>>) jsonObject.get("sellerOrderList");
                                        //如过code的值为O则执行以下程序，如过不是则不执行
                                        if (code.equals("0")) {
                                            // Ends the loading indicator 2000 ms later, while the
                                            // append below runs right away.
                                            smart.finishLoadMore(2000);
                                            // 将新一页的数据追加到适配器
                                            maijiadingdanAdapter.add(wodedingdan);
                                        } else {
                                            smart.finishLoadMore(0);
                                            // Rolling back the page means the next pull asks for
                                            // the same page again.
                                            page--;
                                        }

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
     * Builds the adapter once over the accumulated list; later pages reach it through add. It is
     * only called when the first page is non-empty, so an empty first page leaves no adapter.
     */
    private void isSuccess() {
        // 将值传入适配器
        maijiadingdanAdapter = new MaijiadingdanAdapter(MjddActivity.this, wodedingdans);
        //定义一个LinearLayoutManager变量,将当前的值传入
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //将数据与recy的实例绑定
        rvMaijiadingdan.setLayoutManager(manager);
        //设置为竖直方向
        manager.setOrientation(OrientationHelper.VERTICAL);
        rvMaijiadingdan.setAdapter(maijiadingdanAdapter);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
