/*
 * Shows a list of quotations fetched from a server and lets the user filter it through a popup
 * picker. onCreateView starts two asynchronous POSTs with OkGo. The first fills
 * groupinformationList, which the picker needs. The second, qingqiu, sends company_userId and
 * fills rvMeijia, or shows the llMeishuju layout instead. Tapping rlJituan opens the popup.
 * Picking a row there updates tvJituan and company_userId, calls qingqiu again and dismisses the
 * popup. The popup and the fragment share the view field, the company_userId filter and the dialog
 * field.
 */
package com.example.yxy.wuyanmei.activity.fragment;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.adapter.MeijiaAdapter;
import com.example.yxy.wuyanmei.activity.adapter.ShengchanshangAdapter;
import com.example.yxy.wuyanmei.activity.been.HangqingBean;
import com.example.yxy.wuyanmei.activity.been.JituanBean;
import com.example.yxy.wuyanmei.activity.view.LoadingDialog;
import com.google.gson.Gson;
import com.litesuits.orm.db.impl.CascadeSQLiteImpl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class Meijiahangqingfragment extends Fragment {


    @BindView(R.id.rv_meijia)
    RecyclerView rvMeijia;
    Unbinder unbinder;
    @BindView(R.id.rl_jituan)
    RelativeLayout rlJituan;
    @BindView(R.id.tv_jituan)
    TextView tvJituan;
    private View view;
    /**
     * Stays null until the first request in onCreateView succeeds, and onViewClicked ignores taps
     * until then. The popup's adapter and its item clicks both index this same list.
     */
    private List<JituanBean.GroupinformationListBean> groupinformationList;
    /**
     * Replaced wholesale by every qingqiu response whose code is "0". isSuccess builds its adapter
     * over whichever list is current at that moment.
     */
    private List<HangqingBean.GroupQuotationslistBean> groupQuotationslist;
    @BindView(R.id.ll_meishuju)
    LinearLayout llMeishuju;
    private LoadingDialog dialog;
    private MeijiaAdapter meijiaAdapter;
    /**
     * Sent as the company_userId parameter on every qingqiu call. It starts empty, and the popup
     * rows overwrite it before each reload.
     */
    private String company_userId = "";
    private ShengchanshangAdapter shengchanshangAdapter;
    private PopupWindow popupWindow;
    private List<JituanBean.GroupQuotationslistBean> groupQuotationslists;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_meijiahangqing, null);
        unbinder = ButterKnife.bind(this, view);
        // The response arrives later, so the picker list is still null when qingqiu below is
        // called and for a while after the view is returned.
        OkGo.<String>post("http://203.0.113.10/app_groupinformation/groupinformationlist").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    String body = response.body();
                    Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");
                    JituanBean jituanBean = new Gson().fromJson(body, JituanBean.class);
                    groupinformationList = jituanBean.getGroupinformationList();
                    String code = jituanBean.getCode();
                    // The code is compared as the string "0", and a null code would throw here.
                    // groupinformationList, however, is taken from the response before this check.
                    if (code.equals("0")) {
                        groupQuotationslists = jituanBean.getGroupQuotationslist();
                    }
                }
            }
        });
        qingqiu();
        return view;
    }

    /**
     * Enqueues the request first and only then creates and shows the dialog. This works because
     * the callbacks run later, so dialog is already assigned when they close it. Each call
     * replaces the dialog field with a new LoadingDialog.
     */
    private void qingqiu() {
        OkGo.<String>post("http://203.0.113.10/app_groupQuotations/groupQuotationslist")
                .params("company_userId", company_userId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // After onDestroyView the unbinder has nulled the bound views, so the
                        // callback stops here instead of touching them.
                        if (getView() == null) {
                            return;
                        }

                        if (response != null) {
                            String body = response.body();
                            Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");
                            HangqingBean hangqingBean = new Gson().fromJson(body, HangqingBean.class);
                            String code = hangqingBean.getCode();
                            // A code other than "0" leaves the old list and the old visibility as
                            // they were, but the dialog is still closed below.
                            if (code.equals("0")) {
                                groupQuotationslist = hangqingBean.getGroupQuotationslist();
                                // An empty list swaps the recycler for the llMeishuju layout. A
                                // non-empty one swaps them back, so a later filter with results
                                // undoes an earlier empty one.
                                if (groupQuotationslist.size() == 0) {
                                    llMeishuju.setVisibility(View.VISIBLE);
                                    rvMeijia.setVisibility(View.GONE);

                                } else {
                                    llMeishuju.setVisibility(View.GONE);
                                    rvMeijia.setVisibility(View.VISIBLE);
                                    isSuccess();
                                }

                            }
                            // Reached for any non-null response, whatever its code, so the dialog
                            // does not stay open after a rejected request.
                            dialog.close();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        dialog.close();
                    }
                });

        dialog = new LoadingDialog(getContext(), "玩命加载中...");
        dialog.show();
    }

    /**
     * Builds a new MeijiaAdapter and a new layout manager on every successful load rather than
     * updating the existing adapter, so the recycler always shows the latest groupQuotationslist.
     */
    private void isSuccess() {
        meijiaAdapter = new MeijiaAdapter(getContext(), groupQuotationslist);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvMeijia.setLayoutManager(manager);
        // LinearLayoutManager is vertical by default, so this only restates the default after the
        // manager is attached.
        manager.setOrientation(LinearLayout.VERTICAL);
        rvMeijia.setAdapter(meijiaAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and the rl_jituan click listener. Requests still in flight rely
        // on the getView check to avoid using them.
        unbinder.unbind();
    }

    @OnClick(R.id.rl_jituan)
    public void onViewClicked() {
        if (groupinformationList == null) {
            return;
        }
        showshengchanshangPopupWindow();
    }
    /**
     * Inflates the popup layout into the shared view field, wires the reset row and the list rows,
     * then shows the popup under rlJituan. A new PopupWindow and a new adapter are created on each
     * tap.
     */
    private void showshengchanshangPopupWindow() {
        // 利用layoutInflater获得View
        view = LayoutInflater.from(getContext()).inflate(R.layout.pop_window_shengchanshang, null);
        RecyclerView rv_shengchanshang = view.findViewById(R.id.rv_shengchanshang);
        RelativeLayout rl_quanbu = view.findViewById(R.id.rl_quanbu);
        rl_quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tvJituan.setText("全部");
                // The filter id is reset to the empty string before reloading, so qingqiu sends an
                // empty company_userId.
                company_userId = "";
                qingqiu();
                // popupWindow is already assigned when this runs, because the click can only
                // happen after showAsDropDown below.
                popupWindow.dismiss();
            }
        });

        rv_shengchanshang.setLayoutManager(new LinearLayoutManager(getContext()));
        shengchanshangAdapter = new ShengchanshangAdapter(groupinformationList);
        rv_shengchanshang.setAdapter(shengchanshangAdapter);
        shengchanshangAdapter.setOnItemClickListener(new ShengchanshangAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {
                // position is the row index in ShengchanshangAdapter, which was built over this
                // same groupinformationList. The name and id therefore come from the row that was
                // tapped.
                String company_name = groupinformationList.get(position).getCompany_name();
                tvJituan.setText(company_name);
                company_userId = groupinformationList.get(position).getCompany_userId();
                qingqiu();
                popupWindow.dismiss();

            }
        });


        // Both showAsDropDown overloads are overridden so the height fix applies whichever one is
        // called.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            public void showAsDropDown(View anchor) {
                // On API 24 and above the height is set to the screen height minus the anchor's
                // bottom edge. For example, a 1920 px screen with the anchor ending at 300 px
                // gives a 1620 px popup that fills the space below the anchor.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Rect visibleFrame = new Rect();
                    anchor.getGlobalVisibleRect(visibleFrame);
                    int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
                    setHeight(height);
                }
                super.showAsDropDown(anchor);

            }

            @Override
            public void showAsDropDown(View anchor, int xoff, int yoff) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Rect visibleFrame = new Rect();
                    anchor.getGlobalVisibleRect(visibleFrame);
                    int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
                    setHeight(height);
                }
                super.showAsDropDown(anchor, xoff, yoff);
            }
        };
        // 半透明背景
        ColorDrawable cd = new ColorDrawable(0x10000000);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(cd);
        popupWindow.setOutsideTouchable(true);
        // Focusable lets the popup take key events, so the back key dismisses it instead of
        // reaching the fragment.
        popupWindow.setFocusable(true);

        // Uses the one-argument overload, which goes through the height override above.
        popupWindow.showAsDropDown(rlJituan);
    }
}
