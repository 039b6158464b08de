/*
 * Shows a paged list of finance-service listings fetched from a remote endpoint, filtered by
 * finance type, finance class, product subclass and specification, and sorted by options chosen
 * from a horizontal title bar and several drop-down popups. onCreate parses a cached category JSON
 * into LeibieBean, builds the title bar, selects the first finance type, and calls qingqiu.
 * qingqiu posts every filter field as form params and rebuilds the list adapter when the result is
 * non-empty. Filter handlers reset the shared query fields through zhikong, set the chosen field,
 * and then call qingqiu. Load-more posts the same params with the page raised by one and appends
 * the new rows. huoyuans collects the rows of every loaded page so that item clicks can look up a
 * row id.
 */
package com.example.yxy.wuyanmei.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.adapter.GuigeAdapter;
import com.example.yxy.wuyanmei.activity.adapter.JinrongfuwuAdapter;
import com.example.yxy.wuyanmei.activity.adapter.JrfwtitleAdapter;
import com.example.yxy.wuyanmei.activity.adapter.LeftAdapter;
import com.example.yxy.wuyanmei.activity.adapter.RightAdapter;
import com.example.yxy.wuyanmei.activity.adapter.XiaoleiAdapter;
import com.example.yxy.wuyanmei.activity.been.LeibieBean;
import com.example.yxy.wuyanmei.activity.util.SPUtils;
import com.example.yxy.wuyanmei.activity.util.StatusBarUtil;
import com.example.yxy.wuyanmei.activity.view.LoadingDialog;
import com.google.gson.Gson;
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

/**
 * Filter state lives in the string fields below and is read at request time by qingqiu and by
 * load-more, so every handler must update those fields before it starts a request.
 */
public class JrfwActivity extends AppCompatActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rv_jinrong_title)
    RecyclerView rvJinrongTitle;
    @BindView(R.id.tv_leibie)
    TextView tvLeibie;
    @BindView(R.id.ll_leibie)
    LinearLayout llLeibie;
    @BindView(R.id.iv_leibiexia)
    ImageView ivLeibiexia;
    @BindView(R.id.tv_guige)
    TextView tvGuige;
    @BindView(R.id.ll_guige)
    LinearLayout llGuige;
    @BindView(R.id.iv_guigexia)
    ImageView ivGuigexia;
    @BindView(R.id.tv_jiage)
    TextView tvJiage;
    @BindView(R.id.ll_jiage)
    LinearLayout llJiage;
    @BindView(R.id.iv_jiagexia)
    ImageView ivJiagexia;
    @BindView(R.id.rv_jinrongfuwu)
    RecyclerView rvJinrongfuwu;
    @BindView(R.id.ll_meishuju)
    LinearLayout llMeishuju;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    private JrfwtitleAdapter jrfwtitleAdapter;
    private PopupWindow popupWindow;
    private GuigeAdapter guigeadapter;
    private JinrongfuwuAdapter jinrongfuwuAdapter;
    /**
     * Refilled each time the specification popup opens; positions clicked in that popup index into
     * this list.
     */
    private List<LeibieBean.SpecificationListBean> specificationList;
    /**
     * Raw cached category JSON; onCreate and each popup parse it again into a fresh LeibieBean
     * instead of keeping one parsed copy.
     */
    private String shangpingfenlei;
    private List<LeibieBean.FinanceListBean> financeList;
    /**
     * Rows of the most recent response only; load-more reads its size to decide whether another
     * page may exist.
     */
    private List<Map<Object, String>> huoyuan;
    /**
     * Finance classes of the selected finance type; the class popup lists these and indexes into
     * them on click.
     */
    private List<LeibieBean.FinanceListBean.FinanceClassListBean> financeClassList ;
    private String id;
    private LoadingDialog dialog;
    private LeftAdapter leftAdapter;
    private RecyclerView rightrv;
    private View view;
    private List<LeibieBean.ClassificationBean.ClassificationSonBean> classificationSon;
    /**
     * Rows of every page loaded since the last first-page request, in display order; item clicks
     * index into it to find the row id.
     */
    private List<Map<Object,String>> huoyuans=new ArrayList<Map<Object,String>>();
    private XiaoleiAdapter xiaoleiadapter;
    private PopupWindow xiaoleiPopupWindow;
    private PopupWindow leibiePopupWindow;
    /**
     * Page number sent with each request, starting at 1; refresh and zhikong put it back to 1.
     */
    private int page=1;
    /**
     * Page size sent as a string; the load-more check against 10 rows depends on this value.
     */
    private String limit="10";
    /**
     * Empty means no subclass filter; set only from the right-hand list of the category popup.
     */
    private String product_subclass_userId="";
    /**
     * Specification name chosen in the specification popup; empty means no filter.
     */
    private String specifications="";
    /**
     * Sort fields set to "asc" or "desc" by the sort popup; zhikong empties all of them, so at
     * most one is set at a time.
     */
    private String price="";
    private String time="";
    private String ton="";
    /**
     * Sent with every request and not reassigned anywhere in the activity.
     */
    private String serviceType="1";
    private String publisher="";
    /**
     * Read through SPUtils under the key "userUuid" in onCreate and sent with each request.
     */
    private String userId="";
    private String financetypeuid="";
    /**
     * Empty means every class of the selected finance type.
     */
    private String financeclassuid="";
    /**
     * Index in financeList of the selected title; defaults to 0, which matches onCreate's choice
     * of financeList.get(0).
     */
    private int financeTypePosition;
    private List<LeibieBean.ClassificationBean> classification;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.rl_xiaolei)
    RelativeLayout rlXiaolei;
    @BindView(R.id.tv_xiaolei)
    TextView tvXiaolei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to come first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题
        setContentView(R.layout.activity_jrfw);
        // Binding must follow setContentView so that the annotated views exist in the inflated
        // layout.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格, 设置一个状态栏颜色为半透明
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        // The cached JSON holds the finance types, the classification tree and the specification
        // list used by the title bar and popups.
        shangpingfenlei = SPUtils.getString(this, "shangpingfenlei");
        // financeList must hold at least one entry, because the lines below read element 0.
        financeList = new Gson().fromJson(shangpingfenlei, LeibieBean.class).getFinanceList();
        // Builds the title bar before the first request so the type tabs appear while the list
        // loads.
        isSuccesss();
        userId = SPUtils.getString(this, "userUuid");
        // The first finance type is the initial selection, with an empty class uid meaning every
        // class of that type.
        financetypeuid = financeList.get(0).getFinance_type_uid();
        financeClassList = financeList.get(0).getFinanceClassList();
        financeclassuid ="";
        qingqiu();
        // Pull-to-refresh reloads page 1 with the current filters.
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page=1;
                qingqiu();
                // Closes the refresh header after a fixed 2000 ms delay, whether or not the
                // response has arrived.
                smart.finishRefresh(2000);
                // Clears any no-more-data state left by an earlier short page, so load-more works
                // again after a refresh.
                smart.setNoMoreData(false);
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull  RefreshLayout refreshlayout) {
                // huoyuan stays null until a response has been parsed, so load-more just closes
                // its footer.
                if (huoyuan == null) {
                    smart.finishLoadMore(0);
                } else if(huoyuan.size()<10){
                    smart.finishLoadMoreWithNoMoreData();
                }else {
                    // The page is raised before the request so the params carry the new value; a
                    // failed or rejected response lowers it again.
                    page++;
                    OkGo.<String>post("http://203.0.113.10/app_source/sourcelist")//请求方式和请求url
                            .params("page", page + "")
                            .params("limit", limit)
                            .params("product_subclass_userId", product_subclass_userId)
                            .params("specifications", specifications)
                            .params("price", price)
                            .params("time", time)
                            .params("ton", ton)
                            .params("serviceType", serviceType)
                            .params("publisher", publisher)
                            .params("userId", userId)
                            .params("finance_class_uid", financeclassuid)
                            .params("finance_type_uid", financetypeuid)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (response != null) {
                                        String body = response.body();
                                        Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");
                                        JSONObject jsonObject = JSONObject.parseObject(body);
                                        // A code of "0" means success; any other value keeps no
                                        // rows and undoes the page step.
                                        String code = jsonObject.get("code").toString();
                                        huoyuan = (List<Map<Object, String>>) jsonObject.get("sourceList");
                                        if (code.equals("0")) {
                                            for(int i=0;i<huoyuan.size();i++){
                                                // Appends to huoyuans so that item positions past
                                                // the first page still map to the right rows.
                                                huoyuans.add(huoyuan.get(i));
                                            }
                                            // Only the new page is handed to the adapter, which
                                            // adds it after the rows already shown.
                                            jinrongfuwuAdapter.add(huoyuan);
                                        } else {
                                            // Undoes the increment so the next pull asks for the
                                            // same page again.
                                            page--;
                                        }
                                        smart.finishLoadMore(2000);
                                        dialog.close();
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    smart.finishLoadMore(2000);
                                    // Network failure also undoes the increment, so the next pull
                                    // retries the same page.
                                    page--;
                                }
                            });
                }
            }
        });
    }


    /**
     * Sends a request for the current page with every filter field. On code "0" it replaces
     * huoyuans, switches between the list and the empty view, and builds a new adapter. Callers
     * set page to 1 through zhikong or refresh, so this normally fetches the first page.
     */
    private void qingqiu() {
        OkGo.<String>post("http://203.0.113.10/app_source/sourcelist")//请求方式和请求url
                .params("page", page+"")
                .params("limit", limit)
                .params("product_subclass_userId", product_subclass_userId)
                .params("specifications", specifications)
                .params("price", price)
                .params("time", time)
                .params("ton", ton)
                .params("serviceType", serviceType)
                .params("publisher", publisher)
                .params("userId", userId)
                .params("finance_class_uid", financeclassuid)
                .params("finance_type_uid", financetypeuid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            String body = response.body();
                            Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");
                            JSONObject jsonObject = JSONObject.parseObject(body);
                            String code = jsonObject.get("code").toString();
                            huoyuan = (List<Map<Object, String>>) jsonObject.get("sourceList");
                            if (code.equals("0")) {
                                // Cleared before refilling so positions in huoyuans match the rows
                                // of the new adapter.
                                huoyuans.clear();
                                for(int i=0;i<huoyuan.size();i++){
                                    huoyuans.add(huoyuan.get(i));
                                }
                                // An empty result hides the refresh layout and shows llMeishuju in
                                // its place.
                                if(huoyuan.size()==0){
                                    llMeishuju.setVisibility(View.VISIBLE);
                                    smart.setVisibility(View.GONE);
                                }else {
                                    llMeishuju.setVisibility(View.GONE);
                                    smart.setVisibility(View.VISIBLE);
                                    // A new adapter is built for every non-empty first page
                                    // instead of updating the existing one.
                                    isSuccess();
                                }
                            }
                            // The dialog is closed for both success and non-zero codes; onError
                            // closes it too.
                            dialog.close();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dialog.close();
                    }
                });
        // Each call creates and shows a new dialog; the callbacks close whichever dialog the field
        // holds when they run.
        dialog=new LoadingDialog(this,"玩命加载中...");
        dialog.show();
    }

    /**
     * Resets every sort and filter field and the page to 1, but keeps the finance type and class
     * uids, so a new choice replaces the previous filter only within the current type and class.
     */
    private void zhikong() {
        product_subclass_userId="";
        specifications="";
        price="";
        time="";
        ton="";
        page=1;
    }

    /**
     * Empties the collected rows ahead of a new request; qingqiu also clears them when a request
     * succeeds.
     */
    private void qingkongshuzu() {
       huoyuans.clear();
    }

    /**
     * The adapter starts from huoyuan, the latest response list, and load-more later appends to it
     * through add.
     */
    private void isSuccess() {
        jinrongfuwuAdapter = new JinrongfuwuAdapter(this,huoyuan);
        jinrongfuwuAdapter.setOnItemClickListener(new JinrongfuwuAdapter.onItemListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes huoyuans, which holds every loaded page in display order,
                // and the row's "id" value is passed to the detail screen.
                id= huoyuans.get(position).get("id");
                Intent it=new Intent(JrfwActivity.this,JrfwxqActivity.class);
                it.putExtra("id",id);
                startActivity(it);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(JrfwActivity.this);
        rvJinrongfuwu.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(linearLayoutManager.VERTICAL);
        rvJinrongfuwu.setAdapter(jinrongfuwuAdapter);
    }

    /**
     * Builds the horizontal bar of finance types from financeList; choosing a tab switches type,
     * clears every other filter, and reloads.
     */
    private void isSuccesss() {
        jrfwtitleAdapter = new JrfwtitleAdapter(this, financeList);
        jrfwtitleAdapter.setOnItemClickListener(new JrfwtitleAdapter.onItemListener() {
            @Override
            public void onItemClick(int position) {
                // The class label goes back to its "全部" text because the class filter is cleared
                // just below.
                tvXiaolei.setText("全部");
                zhikong();
                financetypeuid = financeList.get(position).getFinance_type_uid();
                financeClassList = financeList.get(position).getFinanceClassList();
                financeclassuid="";
                // Stored so the class popup's "全部" entry can restore this type's uid later.
                financeTypePosition = position;
                qingqiu();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(JrfwActivity.this);
        rvJinrongTitle.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(linearLayoutManager.HORIZONTAL);
        rvJinrongTitle.setAdapter(jrfwtitleAdapter);
    }

    @OnClick({R.id.ll_back, R.id.ll_leibie, R.id.ll_guige, R.id.ll_jiage,R.id.rl_xiaolei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_leibie:
                showleibiePopupWindow();
                break;
            case R.id.ll_guige:
                showguigePopupWindow();
                break;
            case R.id.ll_jiage:
                showjiagePopupWindow();
                break;
            case R.id.rl_xiaolei:
                showxiaoleiPopupWindow();
                break;
        }
    }

    /**
     * Lists the classes of the selected finance type in a drop-down under rlXiaolei. A class click
     * sets financeclassuid; the "全部" entry clears it. Other filters are reset either way.
     */
    private void showxiaoleiPopupWindow() {
        view = LayoutInflater.from(this).inflate(R.layout.pop_window_xiaolei, null);
        RecyclerView leftrv = view.findViewById(R.id.left_rv);
        TextView tvQuanbu=view.findViewById(R.id.tv_quanbu);
        rightrv = view.findViewById(R.id.right_rv);
        tvQuanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhikong();
                // Restores the type uid from the remembered tab position, with an empty class uid,
                // so all classes of that type are requested.
                financetypeuid=financeList.get(financeTypePosition).getFinance_type_uid();
                financeclassuid="";
                qingqiu();
                tvXiaolei.setText("全部");
                xiaoleiPopupWindow.dismiss();
            }
        });
        LeibieBean leibieBean = new Gson().fromJson(shangpingfenlei, LeibieBean.class);
        String code = leibieBean.getCode();
        // The popup is built and shown only when the cached category data has code "0"; otherwise
        // nothing opens.
        if (code.equals("0")) {
            leftrv.setLayoutManager(new LinearLayoutManager(this));
            xiaoleiadapter = new XiaoleiAdapter(this, financeClassList);
            xiaoleiadapter.setOnItemClickListener(new XiaoleiAdapter.OnItemClickListener() {
                @Override
                public void onClickItem(int position) {
                    // The subclass label shows the chosen class name, and its uid becomes the
                    // class filter for the request below.
                    tvXiaolei.setText(financeClassList.get(position).getFinance_class_name());
                    zhikong();
                    String finance_class_uid = financeClassList.get(position).getFinance_class_uid();
                    financeclassuid=finance_class_uid;
                    qingqiu();
                    xiaoleiPopupWindow.dismiss();
                }
            });
            leftrv.setAdapter(xiaoleiadapter);
            // On Android N and later, the popup height is set to the screen space below the anchor
            // before it is shown; for example, a 1920 px tall screen with the anchor's visible
            // bottom at 400 px gives a height of 1520 px.
            xiaoleiPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                @Override
                public void showAsDropDown(View anchor) {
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
            // A background drawable, together with outside-touchable and focusable, lets a tap
            // outside the popup or the Back key dismiss it.
            ColorDrawable dw = new ColorDrawable(0x10000000);
            xiaoleiPopupWindow.setBackgroundDrawable(dw);
            xiaoleiPopupWindow.setOutsideTouchable(true);
            xiaoleiPopupWindow.setFocusable(true);
            xiaoleiPopupWindow.showAsDropDown(rlXiaolei);
        }
    }

    /**
     * Two-level category popup: the left list shows top classifications, and choosing one fills
     * the right list with its sub-entries. Choosing a sub-entry sets product_subclass_userId and
     * reloads, while the "全部" entry clears the subclass filter.
     */
    private void showleibiePopupWindow() {
        view = LayoutInflater.from(this).inflate(R.layout.pop_window_leibie, null);
        RecyclerView leftrv = view.findViewById(R.id.left_rv);
        rightrv = view.findViewById(R.id.right_rv);
        final TextView tvall=view.findViewById(R.id.tv_all);
        // The "全部" entry starts highlighted with white text on red, and turns grey on white once a
        // left-hand classification is picked.
        tvall.setTextColor(Color.parseColor("#ffffff"));
        tvall.setBackgroundColor(Color.parseColor("#ff0000"));
        tvall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // zhikong empties product_subclass_userId, so this reload drops the category
                // filter while keeping the finance type and class.
                zhikong();
               qingqiu();
               leibiePopupWindow.dismiss();
                tvall.setTextColor(Color.parseColor("#ffffff"));
                tvall.setBackgroundColor(Color.parseColor("#ff0000"));
            }
        });
        LeibieBean leibieBean = new Gson().fromJson(shangpingfenlei, LeibieBean.class);
       // Parsed again on every opening; left-hand positions index into this list.
       classification = leibieBean.getClassification();
        String code = leibieBean.getCode();
        if (code.equals("0")) {
            leftrv.setLayoutManager(new LinearLayoutManager(this));
            leftAdapter = new LeftAdapter(classification);
            leftrv.setAdapter(leftAdapter);
        }
        leftAdapter.setOnItemClickListener(new LeftAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {
                // Replaced on each left-hand click, so right-hand positions always index into the
                // sub-entries of the most recent classification picked.
                classificationSon = classification.get(position).getClassificationSon();
                LinearLayoutManager manager = new LinearLayoutManager(JrfwActivity.this);
                rightrv.setLayoutManager(manager);
                RightAdapter rightAdapter = new RightAdapter(classificationSon);
                tvall.setTextColor(Color.parseColor("#666666"));
                tvall.setBackgroundColor(Color.parseColor("#ffffff"));
                rightrv.setAdapter(rightAdapter);
                rightAdapter.setOnItemClickListener(new RightAdapter.OnItemClickListener() {
                    @Override
                    public void onClickItem(int position) {
                       String productSubclassUserid=classificationSon.get(position).getProductSubclassUserid();
                       zhikong();
                       // Rows are emptied before the filtered request; zhikong runs first so that
                       // only the subclass filter remains set.
                       qingkongshuzu();
                       product_subclass_userId=productSubclassUserid;
                       qingqiu();
                       leibiePopupWindow.dismiss();
                        tvall.setTextColor(Color.parseColor("#666666"));
                        tvall.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                });
            }
        });

        // Same drop-down height adjustment as the class popup, anchored under llAll.
        leibiePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            public void showAsDropDown(View anchor) {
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
        ColorDrawable dw = new ColorDrawable(0x10000000);
        leibiePopupWindow.setBackgroundDrawable(dw);
        leibiePopupWindow.setOutsideTouchable(true);
        leibiePopupWindow.setFocusable(true);
        leibiePopupWindow.showAsDropDown(llAll);
    }

    /**
     * Specification popup that shares the popupWindow field with the sort popup. Choosing a row
     * sends its specification name as the filter, and the "全部" row clears every filter.
     */
    private void showguigePopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_window_guige, null);
        RecyclerView rvGuige = view.findViewById(R.id.rv_guige);
        RelativeLayout rlQuanbu = view.findViewById(R.id.rl_quanbu);
        LeibieBean leibieBean = new Gson().fromJson(shangpingfenlei, LeibieBean.class);
        specificationList = leibieBean.getSpecificationList();
        String code = leibieBean.getCode();
        if (code.equals("0")) {
            rvGuige.setLayoutManager(new LinearLayoutManager(this));
            // The adapter is created only when the cached code is "0"; the listener below is
            // attached to whatever guigeadapter holds at that point.
            guigeadapter = new GuigeAdapter(specificationList);
            rvGuige.setAdapter(guigeadapter);
        }
        guigeadapter.setOnItemClickListener(new GuigeAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {
                // The specification name itself, not an id, is sent as the filter value.
                String product_specification_name = specificationList.get(position).getProduct_specification_name();
                zhikong();
                specifications=product_specification_name;
                qingqiu();
                popupWindow.dismiss();
                // Installs a new refresh listener that behaves like the one from onCreate: page 1,
                // reload, and clear the no-more-data state.
                smart.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                        page=1;
                        qingqiu();
                        smart.finishRefresh(2000);
                        smart.setNoMoreData(false);
                    }
                });
            }
        });

        rlQuanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every filter, including any chosen specification, and reloads the current
                // type and class.
                zhikong();
                qingqiu();
                popupWindow.dismiss();
            }
        });


        // Stored in the shared popupWindow field so that the item listeners above can dismiss this
        // popup.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            public void showAsDropDown(View anchor) {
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
        ColorDrawable dw = new ColorDrawable(0x10000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(llAll);
    }

    /**
     * Sort popup with seven rows that map onto three fields: price and time ascending or
     * descending, ton ascending or descending, and a default row that leaves all three empty. Six
     * rows have a check icon. Icon state exists only in this freshly inflated view, so every
     * opening starts from the layout's default icons.
     */
    private void showjiagePopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_window_jiage, null);
        RelativeLayout rlMoren = view.findViewById(R.id.rl_moren);
        RelativeLayout rlJiagesheng = view.findViewById(R.id.rl_jiagesheng);
        RelativeLayout rlJiagejiang = view.findViewById(R.id.rl_jiagejiang);
        RelativeLayout rlShijiansheng = view.findViewById(R.id.rl_shijiansheng);
        RelativeLayout rlGongyingsheng = view.findViewById(R.id.rl_gongyingsheng);
        RelativeLayout rlShijianjiang = view.findViewById(R.id.rl_shijianjiang);
       final ImageView ivMoren = view.findViewById(R.id.iv_moren);
        final ImageView ivJiagesheng = view.findViewById(R.id.iv_jiagesheng);
        final ImageView ivJiagejiang = view.findViewById(R.id.iv_jiagejiang);
        final ImageView ivShijiansheng = view.findViewById(R.id.iv_shijiansheng);
        final ImageView ivShijianjiang = view.findViewById(R.id.iv_shijianjiang);
        final ImageView ivGongyingsheng = view.findViewById(R.id.iv_gongyingsheng);
        RelativeLayout rlGongyingjiang = view.findViewById(R.id.rl_gongyingjiang);

        // This row has no check icon of its own; it hides five of the others but leaves ivMoren as
        // it was, then sorts by ton descending.
        rlGongyingjiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivJiagesheng.setVisibility(View.GONE);
                ivJiagejiang.setVisibility(View.GONE);
                ivShijiansheng.setVisibility(View.GONE);
                ivShijianjiang.setVisibility(View.GONE);
                ivGongyingsheng.setVisibility(View.GONE);
                zhikong();
                ton="desc";
                qingqiu();
                popupWindow.dismiss();
            }
        });
        // Default order: zhikong empties price, time and ton, so the request carries no sort
        // field.
        rlMoren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivMoren.setVisibility(View.VISIBLE);
               ivJiagesheng.setVisibility(View.GONE);
               ivJiagejiang.setVisibility(View.GONE);
               ivShijiansheng.setVisibility(View.GONE);
               ivShijianjiang.setVisibility(View.GONE);
               ivGongyingsheng.setVisibility(View.GONE);
               zhikong();
               qingkongshuzu();
               qingqiu();
               popupWindow.dismiss();
            }
        });
        rlJiagesheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               ivMoren.setVisibility(View.GONE);
                ivJiagesheng.setVisibility(View.VISIBLE);
                ivJiagejiang.setVisibility(View.GONE);
                ivShijiansheng.setVisibility(View.GONE);
                ivShijianjiang.setVisibility(View.GONE);
                ivGongyingsheng.setVisibility(View.GONE);
                zhikong();
                qingkongshuzu();
                // zhikong runs first, so only this sort field is set; for example, choosing time
                // descending after price ascending sends price empty and time "desc".
                price="asc";
                qingqiu();
                popupWindow.dismiss();
            }
        });
        rlJiagejiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivMoren.setVisibility(View.GONE);
                ivJiagesheng.setVisibility(View.GONE);
                ivJiagejiang.setVisibility(View.VISIBLE);
                ivShijiansheng.setVisibility(View.GONE);
                ivShijianjiang.setVisibility(View.GONE);
                ivGongyingsheng.setVisibility(View.GONE);
                zhikong();
                qingkongshuzu();
                price="desc";
                qingqiu();
                popupWindow.dismiss();
            }
        });
        rlShijiansheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivMoren.setVisibility(View.GONE);
                ivJiagesheng.setVisibility(View.GONE);
                ivJiagejiang.setVisibility(View.GONE);
                ivShijiansheng.setVisibility(View.VISIBLE);
                ivShijianjiang.setVisibility(View.GONE);
                ivGongyingsheng.setVisibility(View.GONE);
                zhikong();
                qingkongshuzu();
                time="asc";
                qingqiu();
                popupWindow.dismiss();
            }
        });
        rlShijianjiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               ivMoren.setVisibility(View.GONE);
                ivJiagesheng.setVisibility(View.GONE);
                ivJiagejiang.setVisibility(View.GONE);
                ivShijiansheng.setVisibility(View.GONE);
                ivShijianjiang.setVisibility(View.VISIBLE);
                ivGongyingsheng.setVisibility(View.GONE);
                zhikong();
                qingkongshuzu();
                time="desc";
                qingqiu();
                popupWindow.dismiss();
            }
        });
        rlGongyingsheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivMoren.setVisibility(View.GONE);
                ivJiagesheng.setVisibility(View.GONE);
                ivJiagejiang.setVisibility(View.GONE);
                ivShijiansheng.setVisibility(View.GONE);
                ivShijianjiang.setVisibility(View.GONE);
                ivGongyingsheng.setVisibility(View.VISIBLE);
                zhikong();
                qingkongshuzu();
                ton="asc";
                qingqiu();
                popupWindow.dismiss();
            }
        });

        // Reassigns the shared popupWindow field that the row listeners above dismiss, with the
        // same height adjustment on Android N and later.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            public void showAsDropDown(View anchor) {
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
        ColorDrawable dw = new ColorDrawable(0x10000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(llAll);
    }
}
