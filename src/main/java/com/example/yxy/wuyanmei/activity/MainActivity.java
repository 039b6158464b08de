/*
 * Hosts a two-tab home screen whose tabs are fragments stacked in one container, plus a bottom
 * sheet of four publish entries. On create it checks connectivity. With a network it shows the
 * content pane and opens the first tab; otherwise it shows an offline pane whose retry text
 * repeats the check. Tab switches go through setClick, which hides every fragment already added
 * and then adds or shows the chosen one in a new transaction. The publish sheet is rebuilt on each
 * open, and its taps come back to onClick, which launches the matching activity and dismisses the
 * sheet.
 */
package com.example.yxy.wuyanmei.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.fragment.Shouyefragment;
import com.example.yxy.wuyanmei.activity.fragment.Wodefragment;
import com.example.yxy.wuyanmei.activity.util.AndroidWorkaround;
import com.example.yxy.wuyanmei.activity.util.StatusBarUtil;
import com.example.yxy.wuyanmei.activity.util.ToastUtils;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.ll_shouye)
    LinearLayout llShouye;
    @BindView(R.id.iv_fabu1)
    ImageView ivFabu1;
    @BindView(R.id.ll_wode)
    LinearLayout llWode;
    @BindView(R.id.fl_1)
    FrameLayout fl1;
    @BindView(R.id.iv_shouye)
    ImageView ivShouye;
    @BindView(R.id.tv_shouye)
    TextView tvShouye;
    @BindView(R.id.iv_wode)
    ImageView ivWode;
    @BindView(R.id.tv_wode)
    TextView tvWode;
    /**
     * Each tab fragment is created on its first visit only; null means it has not yet been added
     * to fl_1, which is what setClick checks before adding.
     */
    private Shouyefragment shouyefragment;
    private Wodefragment wodefragment;
    /**
     * Transaction begun by the latest setClick call; a committed transaction cannot be reused, so
     * each switch starts a fresh one.
     */
    private FragmentTransaction ft;
    /**
     * Set by initView only when a network is found, so setClick needs a successful connectivity
     * check first.
     */
    private FragmentManager fm;
    /**
     * True during the three seconds after the first back press, when a second press leaves the
     * screen.
     */
    private boolean backFlag = false;
    /**
     * Latest bottom sheet and its inflated content; show replaces both on every open, and onClick
     * dismisses the one held here.
     */
    private Dialog dialog;
    private View inflate;
    @BindView(R.id.tv_chongshi)
    TextView tvChongshi;
    @BindView(R.id.rl_wuwangluo)
    RelativeLayout rlWuwangluo;
    @BindView(R.id.rl_youwangluo)
    RelativeLayout rlYouwangluo;
    @BindView(R.id.ll_kongbai)
    LinearLayout llKongbai;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 让布局向上移来显示软键盘
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this))
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        // Resize mode shrinks the window when the soft keyboard opens instead of letting it cover
        // the bottom of the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setContentView(R.layout.activity_mains);

        // Binding must follow setContentView, otherwise the required views are not found and the
        // bound fields stay unset.
        ButterKnife.bind(this);

        llKongbai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // show does not read its argument, so passing inflate, which is null before the
                // first open, changes nothing.
                show(inflate);
            }
        });

        // Runs the connectivity check once at start; the retry text runs it again, and each
        // success reselects the first tab.
        chongshi();
        tvChongshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chongshi();
            }
        });
    }



    /**
     * Picks the pane from the active network: a non-null, available network counts as online. Both
     * branches start the statistics service. When online, it also gets the fragment manager and
     * selects tab 0, which reuses fragments already added because setClick checks for null before
     * adding.
     */
    private void chongshi() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isAvailable()) {
            rlWuwangluo.setVisibility(View.GONE);
            rlYouwangluo.setVisibility(View.VISIBLE);
            StatService.start(MainActivity.this);
            initView();
            setClick(0);
            StatusBarUtil.setTranslucentStatus(this);
        } else {
            ToastUtils.showToast(MainActivity.this, "网络未连接");
            rlWuwangluo.setVisibility(View.VISIBLE);
            rlYouwangluo.setVisibility(View.GONE);
            StatService.start(MainActivity.this);
        }
    }

    private void initView() {
        fm = getSupportFragmentManager();
    }

    /**
     * Tag 0 selects the first tab and tag 1 the second; any other tag only hides the tabs and
     * commits. Example: on the first visit to tab 1 after tab 0, the transaction hides the first
     * fragment, adds a new second fragment to fl_1, turns the second label blue (#1187DA) and
     * turns the first gray (#333333).
     */
    private void setClick(int tag) {
        ft = fm.beginTransaction();
        // Hiding first leaves the chosen tab as the only visible one, since both fragments live in
        // the same container.
        hideFragment(ft);
        switch (tag) {
            case 0:
                StatusBarUtil.setTranslucentStatus(this);
                if (shouyefragment == null) {
                    shouyefragment = new Shouyefragment();
                    ft.add(R.id.fl_1, shouyefragment);
                } else {
                    ft.show(shouyefragment);
                }
                ivShouye.setImageResource(R.mipmap.shouye1);
                tvShouye.setTextColor(Color.parseColor("#1187DA"));
                ivWode.setImageResource(R.mipmap.wode2);
                tvWode.setTextColor(Color.parseColor("#333333"));
                break;
            case 1:
                StatusBarUtil.setRootViewFitsSystemWindows(MainActivity.this, true);  // 默认如此，非全屏, 支持全沉图片， 支持动画， 亮色状态栏
                StatusBarUtil.setTranslucentStatus(MainActivity.this);
                // Dark status bar icons are not supported everywhere; when the call returns false,
                // a translucent gray color is used instead.
                if (!StatusBarUtil.setStatusBarDarkTheme(MainActivity.this, true)) {
                    //兼容不支持的设置
                    StatusBarUtil.setStatusBarColor(MainActivity.this, 0x55000000); // 设置成灰色
                }
                if (wodefragment == null) {
                    wodefragment = new Wodefragment();
                    ft.add(R.id.fl_1, wodefragment);
                } else {
                    ft.show(wodefragment);
                }
                ivShouye.setImageResource(R.mipmap.shouye2);
                ivWode.setImageResource(R.mipmap.wode1);
                tvWode.setTextColor(Color.parseColor("#1187DA"));
                tvShouye.setTextColor(Color.parseColor("#333333"));
                break;
            default:
                break;
        }
        ft.commit();
    }

    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (shouyefragment != null) {
            fragmentTransaction.hide(shouyefragment);
        }
        if (wodefragment != null) {
            fragmentTransaction.hide(wodefragment);
        }
    }

    @Override
    public void onBackPressed() {
        // A second press within three seconds of the first goes to the default handling. Otherwise
        // the toast warns, and a background thread clears the flag after sleeping 3000 ms.
        if (backFlag) {
            super.onBackPressed();
        } else {
            Toast.makeText(MainActivity.this, "再按一次退出", Toast.LENGTH_SHORT).show();
            backFlag = true;
            new Thread() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(3000);//线程暂停3秒，单位毫秒
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    backFlag = false;
                }
            }.start();
        }
    }

    /*
     * 功能：弹出底部框
     * */
    public void show(View v) {
        // A new dialog and layout are built on each call, so the listeners below bind to the fresh
        // views every time.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        inflate = LayoutInflater.from(this).inflate(R.layout.dialog_layout, null);

        LinearLayout ll_caigou = inflate.findViewById(R.id.ll_caigou);  //采购
        LinearLayout ll_guoyuan = inflate.findViewById(R.id.ll_guoyuan);//货源
        LinearLayout ll_jinrong = inflate.findViewById(R.id.ll_jinrong);//金融
        LinearLayout ll_zhaoche = inflate.findViewById(R.id.ll_zhaoche);
        ImageView quxiao = inflate.findViewById(R.id.quxiao);

        // All five views share this activity as their listener, so their taps arrive in onClick.
        ll_caigou.setOnClickListener(this);
        ll_guoyuan.setOnClickListener(this);
        ll_jinrong.setOnClickListener(this);
        ll_zhaoche.setOnClickListener(this);
        quxiao.setOnClickListener(this);

        //将布局设置给Dialog
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//设置在底部弹出
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogStyle);
        // Zero decor padding together with MATCH_PARENT width lets the sheet span the full screen
        // width at the bottom, with its height following its content.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);


        dialog.setContentView(inflate);
        //显示Dialog
        dialog.show();

    }

    /**
     * Reached through the generated binding for the three bottom bar views.
     */
    @OnClick({R.id.ll_shouye, R.id.iv_fabu1, R.id.ll_wode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_shouye:
                setClick(0);
                break;
            case R.id.iv_fabu1:
                show(inflate);
                break;
            case R.id.ll_wode:
                setClick(1);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Each entry opens its publish activity. After the switch the sheet is dismissed for every
        // id, so any tap closes it.
        switch (view.getId()) {
            case R.id.ll_caigou:
                startActivity(new Intent(MainActivity.this, FbqgActivity.class));
                break;
            case R.id.ll_guoyuan:
                startActivity(new Intent(MainActivity.this, FbhyActivity.class));
                break;
            case R.id.ll_jinrong:
                startActivity(new Intent(MainActivity.this, FbjrfwActivity.class));
                break;
            case R.id.ll_zhaoche:
                startActivity(new Intent(MainActivity.this, FbwlActivity.class));
                break;
            case R.id.quxiao:
                //点击取消按钮，Dialog消失
                dialog.dismiss();
                break;
            default:
                break;
        }
        dialog.dismiss();
    }
}
