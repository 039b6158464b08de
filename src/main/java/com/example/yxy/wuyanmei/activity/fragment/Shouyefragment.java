/*
 * Builds the home list through a chain of requests. onCreateView fetches the classification and
 * the homepage data. Once the homepage reply has code "0", it stores the banner list and the index
 * bean and then asks for page 1 of the spot-supply rows. Page 1 creates a new ShouyeAdapter over a
 * copy of those rows, while later pages go to the existing adapter's add. The page field is shared
 * by both listeners: refresh resets it to 1 and reruns the whole chain, and load-more increments
 * it only when the last reply held ten or more rows.
 */
package com.example.yxy.wuyanmei.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.XhzyxqActivity;
import com.example.yxy.wuyanmei.activity.adapter.ShouyeAdapter;
import com.example.yxy.wuyanmei.activity.been.ZhishiBean;
import com.example.yxy.wuyanmei.activity.util.SPUtils;
import com.google.gson.Gson;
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
 * The home tab: banner and index tiles (app_index/homepage), the function grid and the spot-supply
 * rows (app_source/sourcelist), all in one ShouyeAdapter list. It also stores the product
 * classification under "shangpingfenlei" for the screens that read it.
 */
public class Shouyefragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.rv_shouye)
    RecyclerView rvShouye;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private View view;
    /**
     * Page number sent to sourcelist. A value of 1 rebuilds the adapter, and higher values append
     * to it.
     */
    private int page = 1;
    private List<Map<Object, String>> lunbo = new ArrayList<>();
    private ZhishiBean zhishiBean;
    /**
     * Rows of the most recent reply only; load-more compares their count with the page limit of
     * 10.
     */
    private List<Map<Object, String>> huoyuan;
    /**
     * Copy of page 1's rows handed to the adapter. Item clicks read the source id from it by
     * position.
     */
    private List<Map<Object, String>> huoyuans = new ArrayList<>();
    private ShouyeAdapter shouyeAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_shouye, null);
        unbinder = ButterKnife.bind(this, view);

        fenlei();
        shouye();
        smart.setOnRefreshListener(new OnRefreshListener() {            //下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 through shouye, so the banner and index are reloaded
                // and a new adapter replaces the old one. setNoMoreData(false) re-enables
                // load-more after an earlier end.
                page = 1;
                shouye();
                // The refresh indicator closes after a fixed 2000 ms delay, independent of when
                // the reply arrives.
                smart.finishRefresh(2000);
                smart.setNoMoreData(false);
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {          //上拉加载
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Fewer than 10 rows in the last reply marks the final page. For example, 7 rows
                // ends loading, while exactly 10 asks for page + 1.
                if (huoyuan.size() < 10) {
                    smart.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    qingqiu();
                    smart.finishLoadMore(2000);
                }
            }
        });
        return view;
    }

    //商品分类，存起来给发布页和列表页的筛选用
    private void fenlei() {
        OkGo.<String>post("http://203.0.113.10/app_index/classification")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The raw reply body is stored unparsed, whatever code it carries.
                        SPUtils.putString(getContext(), "shangpingfenlei", response.body());
                    }
                });
    }

    //轮播图和指数，然后加载第一页现货
    private void shouye() {
        OkGo.<String>post("http://203.0.113.10/app_index/homepage")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        JSONObject jsonObject = JSONObject.parseObject(body);
                        String code = jsonObject.get("code").toString();
                        if (code.equals("0")) {
                            // lunbo is read from the fastjson tree, and the same body is parsed
                            // again with Gson into ZhishiBean. Both must be set before qingqiu,
                            // because page 1 builds the adapter from them.
                            lunbo = (List<Map<Object, String>>) jsonObject.get("lunbo");
                            zhishiBean = new Gson().fromJson(body, ZhishiBean.class);
                            qingqiu();
                        }
                    }
                });
    }

    //现货资源
    private void qingqiu() {
        OkGo.<String>post("http://203.0.113.10/app_source/sourcelist")
                .params("page", "" + page)
                .params("limit", "10")
                .params("serviceType", "0")
                .params("userId", SPUtils.getString(getContext(), "userUuid"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSONObject.parseObject(response.body());
                        String code = jsonObject.get("code").toString();
                        // sourceList is read before the code check, but only a code of "0" changes
                        // what the list shows.
                        huoyuan = (List<Map<Object, String>>) jsonObject.get("sourceList");
                        if (code.equals("0")) {
                            if (page == 1) {
                                // Page 1 copies the rows into a new list and rebuilds the adapter,
                                // which also drops any rows appended earlier.
                                huoyuans = new ArrayList<>(huoyuan);
                                isSuccess();
                            } else {
                                // Later pages depend on the adapter that page 1 created.
                                shouyeAdapter.add(huoyuan);
                            }
                        }
                    }
                });
    }

    private void isSuccess() {
        shouyeAdapter = new ShouyeAdapter(getContext(), lunbo, huoyuans, zhishiBean);
        shouyeAdapter.setOnItemClickListener(new ShouyeAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(View view, int position) {
                Intent intent = new Intent(getContext(), XhzyxqActivity.class);
                // The position the adapter reports indexes huoyuans directly, and the row's id
                // goes under the "xianhuoziyuan" extra that XhzyxqActivity reads.
                intent.putExtra("xianhuoziyuan", huoyuans.get(position).get("id"));
                startActivity(intent);
            }
        });
        rvShouye.setLayoutManager(new LinearLayoutManager(getContext()));
        rvShouye.setAdapter(shouyeAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, since the view can be destroyed
        // and recreated while the fragment lives.
        unbinder.unbind();
    }
}
