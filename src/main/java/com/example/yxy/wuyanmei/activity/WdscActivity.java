/*
 * Shows the user's favourites as two swipeable tabs, one per fragment, with the tab strip kept in
 * step with the pager. onCreate sets up the status bar, builds the two fragments, and hands them
 * to a WodeshoucangAdapter with the title array. The pager is then linked to the TabLayout. The
 * back row closes the screen.
 */
package com.example.yxy.wuyanmei.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.adapter.WodeshoucangAdapter;
import com.example.yxy.wuyanmei.activity.fragment.Huoyuanshoucangfragment;
import com.example.yxy.wuyanmei.activity.fragment.Qiugoushoucangfragment;
import com.example.yxy.wuyanmei.activity.util.StatusBarUtil;

import java.util.ArrayList;

//我的收藏
public class WdscActivity extends AppCompatActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tb_content)
    TabLayout tbContent;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * Tab labels, kept in the same order as the fragments list below; both arrays go to the
     * adapter together, so reordering one without the other mismatches labels and pages.
     */
    private String[] title = {"货源收藏", "求购收藏"};
    private ArrayList<Fragment> fragments;
    private static final String TAG = "WdscActivity";
    WodeshoucangAdapter wodeshoucangAdapter;
    private int page = 1;
    Qiugoushoucangfragment qiugoushoucangfragment;
    Huoyuanshoucangfragment huoyuanshoucangfragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws when
        // the content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_wdsc);
        // Binding has to follow setContentView so the annotated views exist to be found.
        ButterKnife.bind(this);
        //设置状态栏深色浅色切换
        /**
         * setRootViewFitsSystemWindows
         * 如果头部是一张图片不需要系统预留出状态栏的空间则把true改成false，
         * 如果需要预留空间则改成ture；这个属性决定了系统预留状态空间颜色。因为设置了透明状态栏所以状态栏的位置显示的是状态栏的背景色。
         * 上面两个属性设置好后下面设置状态栏文字颜色和状态栏设置透明。
         */
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        //一般的手机的状态栏文字和图标都是白色的, 可如果你的应用也是纯白色的, 或导致状态栏文字看不清
        //所以如果你是这种情况,请使用以下代码, 设置状态使用深色文字图标风格, 否则你可以选择性注释掉这个if内容
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }

        fragments = new ArrayList<>();
        qiugoushoucangfragment = new Qiugoushoucangfragment();
        huoyuanshoucangfragment = new Huoyuanshoucangfragment();
        //默认
        fragments.add(huoyuanshoucangfragment);
        fragments.add(qiugoushoucangfragment);


        wodeshoucangAdapter = new WodeshoucangAdapter(getSupportFragmentManager(), title, fragments);
        vpContent.setAdapter(wodeshoucangAdapter);
        //TabLayout加载viewpager
        tbContent.setupWithViewPager(vpContent);

    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
