/*
 * Shows the logged-in user's avatar and nickname. The stored userUuid is posted to the
 * user-details endpoint, the reply is parsed into InfoBean with Gson, and on code "0" the first
 * anthraciteUser entry supplies both values. A usable avatar URL is loaded into the circular image
 * with Glide; otherwise a bundled default drawable is set. A missing nickname shows a prompt
 * asking for a name, and any other code leaves the views as laid out.
 */
package com.example.yxy.wuyanmei.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.been.InfoBean;
import com.example.yxy.wuyanmei.activity.util.SPUtils;
import com.example.yxy.wuyanmei.activity.util.StatusBarUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

//基本信息
public class JbxxActivity extends AppCompatActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_touxiang)
    CircleImageView ivTouxiang;
    @BindView(R.id.tv_nicheng)
    TextView tvNicheng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_jbxx);
        ButterKnife.bind(this);
        //状态栏
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //不支持深色风格时设置半透明状态栏, 状态栏的文字才能看得清
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        // Read from SPUtils and sent as is as the userUuid parameter.
        String userUuid = SPUtils.getString(this, "userUuid");
        OkGo.<String>post("http://203.0.113.1/app_user/userDetails")
                .params("userUuid", userUuid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            // Gson maps the whole body onto InfoBean; the code is then compared to
                            // "0" as a string.
                            InfoBean infoBean = new Gson().fromJson(response.body(), InfoBean.class);
                            if (infoBean.getCode().equals("0")) {
                                // Only the first entry of the returned user list is used.
                                InfoBean.AnthraciteUserBean anthraciteUserBean = infoBean.getAnthraciteUser().get(0);
                                String headimgurl = anthraciteUserBean.getHeadimgurl();
                                String nickname = anthraciteUserBean.getNickname();
                                // null, the literal string "null" and the empty string all count
                                // as having no avatar.
                                if (headimgurl != null && !headimgurl.equals("null") && !"".equals(headimgurl)) {
                                    //用户头像
                                    Glide.with(JbxxActivity.this).load(headimgurl).into(ivTouxiang);
                                } else {
                                    //没有头像用默认头像
                                    ivTouxiang.setImageResource(R.drawable.touxiangs);
                                }
                                // The nickname gets the same three checks; "".equals and
                                // "null".equals accept null, so testing them before nickname ==
                                // null cannot throw.
                                if ("".equals(nickname) || nickname == null || "null".equals(nickname)) {
                                    tvNicheng.setText("请填写名字");
                                } else {
                                    tvNicheng.setText(nickname);
                                }
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
