/*
 * Shows a paged list of entries from the industryInformation field of a server response in a
 * RecyclerView inside a SmartRefreshLayout, and opens a detail screen when an entry is tapped.
 * onCreateView binds the views, posts the request for page 1 with ten entries per page, shows a
 * loading dialog and installs a load-more listener that asks for the next page. Each successful
 * response stores its batch in hangye and appends it to hangyes, the running list that item clicks
 * index into. isSuccess builds the adapter and layout manager once the first non-empty page
 * arrives. Later pages are handed to the adapter's add method.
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
import com.example.yxy.wuyanmei.activity.HyzxxqActivity;
import com.example.yxy.wuyanmei.activity.adapter.HangyeAdapter;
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

public class Hangyezixunfragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.rv_hangye)
    RecyclerView rvHangye;
    @BindView(R.id.ll_meishuju)
    LinearLayout llMeishuju;

    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private View view;
    /**
     * Latest batch parsed from the industryInformation field. It stays null until a first
     * successful response, and the load-more listener checks that.
     */
    private List<Map<Object, String>> hangye;
    private LoadingDialog dialog;
    /**
     * Page number sent with each request, starting at 1. It is incremented before a load-more
     * request and decremented again when that request fails, so the same page is retried.
     */
    private int page = 1;
    private HangyeAdapter hangyeAdapter;
    /**
     * Every entry received so far, in arrival order. Adapter click positions are looked up here,
     * so it must grow in step with what the list shows.
     */
    private List<Map<Object, String>> hangyes = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_hangyezixun, null);
        unbinder = ButterKnife.bind(this, view);

        // First-page request: page 1 and a limit of 10, both sent as strings.
        OkGo.<String>post("http://203.0.113.1/app_industryInformation/industryInformationlist")
                .params("page", page + "")
                .params("limit", "10")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // getView() is null once the view has been destroyed, and the
                        // ButterKnife-bound fields are then null. The response is dropped instead
                        // of touching them.
                        if (getView() == null) {
                            return;
                        }
                        if (response != null) {
                            String body = response.body();
                            Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");
                            JSONObject jsonObject = JSONObject.parseObject(body);

                            String code = jsonObject.get("code").toString();
                            hangye = (List<Map<Object, String>>) jsonObject.get("industryInformation");
                            // Only code "0" counts as success. Any other code leaves the screen as
                            // it is and only closes the dialog.
                            if (code.equals("0")) {
                                for (int i = 0; i < hangye.size(); i++) {
                                    hangyes.add(hangye.get(i));
                                }

                                // An empty first page shows the llMeishuju placeholder and hides
                                // the list. Otherwise the list is shown and the adapter is
                                // created.
                                if (hangye.size()!=0){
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
        // The dialog is created after the request is queued. The success and error callbacks above
        // close it when the answer arrives.
        dialog = new LoadingDialog(getContext(), "玩命加载中...");
        dialog.show();
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Three cases: no page has arrived yet, the last page was short, or it was full.
                // With limit 10, a last batch of 7 means nothing is left, so the footer shows no
                // more data. A batch of 10 asks for page + 1.
                if (hangye == null) {
                    smart.finishLoadMore(0);
                } else if (hangye.size() < 10) {
                    smart.finishLoadMoreWithNoMoreData();
                } else {
                    // Advance before sending so the request asks for the next page. The failure
                    // paths undo this.
                    page++;
                    OkGo.<String>post("http://203.0.113.1/app_industryInformation/industryInformationlist")
                            .params("page", page + "")
                            .params("limit", "10")
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (getView() == null) {
                                        return;
                                    }
                                    if (response != null) {
                                        String body = response.body();
                                        Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");
                                        JSONObject jsonObject = JSONObject.parseObject(body);
                                        String code = jsonObject.get("code").toString();
                                        hangye = (List<Map<Object, String>>) jsonObject.get("industryInformation");
                                        if (code.equals("0")) {
                                            for (int i = 0; i < hangye.size(); i++) {
                                                hangyes.add(hangye.get(i));
                                            }
                                            // finishLoadMore(2000) closes the footer after a 2000
                                            // ms delay. The failure paths use finishLoadMore(0),
                                            // which closes it at once.
                                            smart.finishLoadMore(2000);
                                            // New rows are appended through the adapter built for
                                            // the first page rather than by rebuilding it.
                                            hangyeAdapter.add(hangye);
                                        } else {
                                            smart.finishLoadMore(0);
                                            // Roll back the page so the next load-more asks for
                                            // the same page again.
                                            page--;
                                        }
                                    dialog.close();
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    if (getView() == null) {
                                        return;
                                    }
                                    smart.finishLoadMore(0);
                                    page--;
                                }
                            });
                }
            }
        });
        return view;
    }

    /**
     * Runs after the first non-empty page: it builds the adapter from that batch, registers the
     * click handler and attaches a vertical LinearLayoutManager.
     */
    private void isSuccess() {
        hangyeAdapter = new HangyeAdapter(getContext(), hangye);
        hangyeAdapter.setOnItemClickListener(new HangyeAdapter.onItemListener() {
            @Override
            public void onItemClick(int position) {
                // The id and create_time of the tapped entry are read from hangyes by adapter
                // position. They are passed to HyzxxqActivity as the hangye and time extras.
                String hangyeId = hangyes.get(position).get("id");
                String createTime = hangyes.get(position).get("create_time");
                Intent intent = new Intent(getContext(), HyzxxqActivity.class);
                intent.putExtra("hangye",hangyeId);
                intent.putExtra("time",createTime);
                startActivity(intent);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvHangye.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHangye.setAdapter(hangyeAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings, which sets the view fields to null. The getView() checks in
        // the callbacks keep late responses from using them.
        unbinder.unbind();
    }
}
