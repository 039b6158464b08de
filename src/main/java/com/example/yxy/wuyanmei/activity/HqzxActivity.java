/*
 * Every tab change runs one fragment transaction on the fl_hqzx container. Both existing fragments
 * are hidden first, then the chosen one is added on first use or shown again. Its label turns blue
 * (#1187DA) and the other label grey (#666666). onCreate opens on the coal-price tab, and the back
 * view finishes the activity.
 */
package com.example.yxy.wuyanmei.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.fragment.Hangyezixunfragment;
import com.example.yxy.wuyanmei.activity.fragment.Meijiahangqingfragment;
import com.example.yxy.wuyanmei.activity.util.StatusBarUtil;

/**
 * Market information: two tabs, coal prices by group (煤价行情) and industry news (行业资讯).
 * Each fragment is created the first time its tab is chosen, then only shown or hidden.
 */
public class HqzxActivity extends AppCompatActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_meijiahangqing)
    TextView tvMeijiahangqing;
    @BindView(R.id.tv_hangyezixun)
    TextView tvHangyezixun;
    /**
     * Stays null until its tab is first chosen; after that the same instance is shown and hidden
     * instead of being added again.
     */
    private Meijiahangqingfragment meijiahangqingfragment;
    private Hangyezixunfragment hangyezixunfragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hqzx);
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(HqzxActivity.this, true);
        StatusBarUtil.setTranslucentStatus(HqzxActivity.this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        // The first call creates and adds the coal-price fragment; the news fragment is not
        // created until its tab is tapped.
        setTab(0);
    }

    /**
     * 0 shows the coal prices, 1 the industry news.
     */
    private void setTab(int tab) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Hiding every existing fragment first leaves at most one visible once the transaction
        // commits.
        if (meijiahangqingfragment != null) {
            ft.hide(meijiahangqingfragment);
        }
        if (hangyezixunfragment != null) {
            ft.hide(hangyezixunfragment);
        }
        // Any value other than 0 selects the news tab.
        if (tab == 0) {
            if (meijiahangqingfragment == null) {
                meijiahangqingfragment = new Meijiahangqingfragment();
                // A freshly added fragment is visible; it was not among those hidden above, so it
                // needs no show call.
                ft.add(R.id.fl_hqzx, meijiahangqingfragment);
            } else {
                ft.show(meijiahangqingfragment);
            }
            tvMeijiahangqing.setTextColor(Color.parseColor("#1187DA"));
            tvHangyezixun.setTextColor(Color.parseColor("#666666"));
        } else {
            if (hangyezixunfragment == null) {
                hangyezixunfragment = new Hangyezixunfragment();
                ft.add(R.id.fl_hqzx, hangyezixunfragment);
            } else {
                ft.show(hangyezixunfragment);
            }
            tvHangyezixun.setTextColor(Color.parseColor("#1187DA"));
            tvMeijiahangqing.setTextColor(Color.parseColor("#666666"));
        }
        // commit only schedules the fragment changes, while the label colors above take effect at
        // once.
        ft.commit();
    }

    @OnClick({R.id.ll_back, R.id.tv_meijiahangqing, R.id.tv_hangyezixun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_meijiahangqing:
                setTab(0);
                break;
            case R.id.tv_hangyezixun:
                setTab(1);
                break;
        }
    }
}
