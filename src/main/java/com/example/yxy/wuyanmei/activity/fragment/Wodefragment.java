/*
 * Shows the account screen, whose look follows a "logging_status" flag kept through SPUtils. When
 * the flag is set, it posts the stored user id, fills the avatar and name from the reply, and
 * stores the avatar URL. When it is clear, it shows the login entry and a default avatar.
 * onCreateView binds the views and sends the only request, while onResume and onHiddenChanged
 * redraw from stored values alone. onViewClicked opens each row's screen only while logged in, and
 * the exit button's dialog clears the flag and switches to the logged-out look. The unbinder taken
 * in onCreateView is released in onDestroyView.
 */
package com.example.yxy.wuyanmei.activity.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.GsrzActivity;
import com.example.yxy.wuyanmei.activity.JbxxActivity;
import com.example.yxy.wuyanmei.activity.LoaginActivity;
import com.example.yxy.wuyanmei.activity.MjddActivity;
import com.example.yxy.wuyanmei.activity.QgddActivity;
import com.example.yxy.wuyanmei.activity.WdscActivity;
import com.example.yxy.wuyanmei.activity.WdwlActivity;
import com.example.yxy.wuyanmei.activity.WdxhActivity;
import com.example.yxy.wuyanmei.activity.been.InfoBean;
import com.example.yxy.wuyanmei.activity.util.SPUtils;
import com.example.yxy.wuyanmei.activity.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A simple {@link Fragment} subclass.
 */


public class Wodefragment extends Fragment {

    /**
     * Read from the stored "nickname" key in onResume and reused by onHiddenChanged; the network
     * callback declares its own local of the same name, so it never writes this field.
     */
    private String nickname;
    /**
     * Set from the server reply and then written under the stored key "tupiandizhi", which
     * onResume and onHiddenChanged read back to redraw the avatar.
     */
    private String headimgurl;
    @BindView(R.id.rl_background)
    RelativeLayout rlBackground;
    @BindView(R.id.ll_clickloagin)
    LinearLayout llClickloagin;
    @BindView(R.id.ll_jbxx)
    LinearLayout llJbxx;
    @BindView(R.id.ll_wdsc)
    LinearLayout llWdsc;
    @BindView(R.id.ll_qgxx)
    LinearLayout llQgxx;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.iv_touxiang)
    CircleImageView ivTouxiang;
    @BindView(R.id.btn_exit)
    Button btnExit;
    @BindView(R.id.ll_mjdd)
    LinearLayout llMjdd;
    @BindView(R.id.tv_wode)
    TextView tvWode;
    @BindView(R.id.ll_wdxh)
    LinearLayout llWdxh;
    @BindView(R.id.ll_wdwl)
    LinearLayout llWdwl;
    @BindView(R.id.ll_gsrz)
    LinearLayout llGsrz;
    /**
     * Kept so onHiddenChanged can tell whether the layout has been inflated yet.
     */
    private View view;
    /**
     * Cached copy of the stored flag, re-read in onCreateView, onResume and onHiddenChanged and
     * set false by the logout dialog; onViewClicked reads only this copy when gating rows.
     */
    private Boolean logging_status;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    private String userUuids;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_wode, null);
        // Binding must come before any annotated field is used below, since it assigns them and
        // wires clicks to onViewClicked.
        unbinder = ButterKnife.bind(this, view);
        logging_status = SPUtils.getBoolean(getContext(), "logging_status");
        // Tapping the avatar opens the basic-info screen; the logged-out branch disables the
        // avatar so the tap only works after login.
        ivTouxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().startActivity(new Intent(getContext(), JbxxActivity.class));
            }
        });
        // The logged-in layout is shown at once, while the name and avatar arrive later from the
        // asynchronous POST.
        if (logging_status) {
            rlBackground.setBackgroundResource(R.mipmap.backgrounds);
            String userUuid = SPUtils.getString(getContext(), "userUuid");
            OkGo.<String>post("http://203.0.113.1/app_user/userDetails")
                    .params("userUuid", userUuid)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response != null) {
                                // The reply can land after the view is destroyed and the bound
                                // fields are nulled; returning when getView() is null keeps the
                                // callback from touching them.
                                if (getView() == null) {
                                    return;
                                }
                                String json = response.body();
                                Gson gson = new Gson();
                                InfoBean infoBean = gson.fromJson(json, InfoBean.class);
                                // Only code "0" updates the screen, using the first user record in
                                // the list; any other code leaves the screen as set below.
                                if (infoBean.getCode().equals("0")) {
                                    InfoBean.AnthraciteUserBean anthraciteUserBean = infoBean.getAnthraciteUser().get(0);
                                    headimgurl = anthraciteUserBean.getHeadimgurl();
                                    String nickname = anthraciteUserBean.getNickname();
                                    userUuids = anthraciteUserBean.getUserUuid();
                                    // A null value, an empty string or the text "null" all count
                                    // as no avatar and show the default drawable; any other
                                    // string, such as a full image URL, is loaded by Glide into
                                    // the circle view.
                                    if (headimgurl != null && !headimgurl.equals("null") && !"".equals(headimgurl)) {
                                        //将用户头像设置到头像上
                                        Glide.with(getActivity()).load(headimgurl).into(ivTouxiang);
                                    } else {
                                        //没有头像用默认头像
                                        ivTouxiang.setImageResource(R.drawable.touxiangs);
                                    }
                                    // The same three empty forms show the fill-in-your-name
                                    // prompt; any other nickname is shown after the greeting
                                    // prefix.
                                    if ("".equals(nickname) || nickname == null || "null".equals(nickname)) {
                                        tvUsername.setText("请填写名字");
                                    } else {
                                        tvUsername.setText("欢迎您，" + nickname);
                                    }
                                    // Stored so onResume and onHiddenChanged can redraw the avatar
                                    // without another request; it is stored even when empty or
                                    // "null", which those methods then treat as no avatar.
                                    SPUtils.putString(getContext(), "tupiandizhi", headimgurl);
                                }
                            }
                        }


                    });
            // These run right after execute returns and before any reply, so the name view becomes
            // visible with its previous text until the callback sets it.
            tvUsername.setVisibility(View.VISIBLE);
            llClickloagin.setVisibility(View.GONE);
        } else {
            ivTouxiang.setEnabled(false);
            llClickloagin.setVisibility(View.VISIBLE);
            tvUsername.setVisibility(View.GONE);
            ivTouxiang.setImageResource(R.drawable.touxiangs);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and detaches the click listeners; a late network reply then
        // sees getView() as null and returns.
        unbinder.unbind();
    }


    /**
     * One handler serves all nine clickable views; the binding class routes each click here.
     */
    @OnClick({R.id.ll_clickloagin, R.id.ll_jbxx, R.id.ll_wdsc, R.id.ll_qgxx, R.id.btn_exit, R.id.ll_mjdd, R.id.ll_wdxh, R.id.ll_wdwl, R.id.ll_gsrz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The login row opens the login screen whatever the flag holds, passing the extra
            // "aaa" with value "0".
            case R.id.ll_clickloagin:
                Intent intent = new Intent(getActivity(), LoaginActivity.class);
                intent.putExtra("aaa", "0");
                startActivity(intent);

                break;
            // Each remaining row follows one pattern: open its screen when logging_status is true,
            // otherwise show the please-log-in toast.
            case R.id.ll_jbxx:
                if (logging_status) {
                    getActivity().startActivity(new Intent(getContext(), JbxxActivity.class));
                } else {
                    ToastUtils.showToast(getContext(), "请登录后查看");
                }
                break;
            case R.id.ll_wdsc:
                if (logging_status) {
                    getActivity().startActivity(new Intent(getContext(), WdscActivity.class));
                } else {
                    ToastUtils.showToast(getContext(), "请登录后查看");
                }
                break;
            case R.id.ll_qgxx:
                if (logging_status) {
                    getActivity().startActivity(new Intent(getContext(), QgddActivity.class));
                } else {
                    ToastUtils.showToast(getContext(), "请登录后查看");
                }
                break;
            // The exit button only asks for confirmation when logged in; otherwise it shows a
            // not-logged-in toast.
            case R.id.btn_exit:
                if (logging_status) {
                    showDialog();

                } else {
                    ToastUtils.showToast(getContext(), "您尚未登录");
                }
                break;
            case R.id.ll_mjdd:
                if (logging_status) {
                    getActivity().startActivity(new Intent(getContext(), MjddActivity.class));
                } else {
                    ToastUtils.showToast(getContext(), "请登录后查看");
                }
                break;
            case R.id.ll_wdxh:
                if (logging_status) {
                    getActivity().startActivity(new Intent(getContext(), WdxhActivity.class));
                } else {
                    ToastUtils.showToast(getContext(), "请登录后查看");
                }
                break;
            case R.id.ll_wdwl:
                if (logging_status) {
                    getActivity().startActivity(new Intent(getContext(), WdwlActivity.class));
                } else {
                    ToastUtils.showToast(getContext(), "请登录后查看");
                }
                break;
            case R.id.ll_gsrz:
                if (logging_status) {
                    getActivity().startActivity(new Intent(getContext(), GsrzActivity.class));
                } else {
                    ToastUtils.showToast(getContext(), "请登录后查看");
                }
                break;

        }
    }

    /**
     * Asks before logging out; the negative button only dismisses the dialog.
     */
    private void showDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle("是否确定注销")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Confirming redraws the logged-out look, disables the avatar, and writes
                        // false both to storage and to the cached field, so later clicks and
                        // redraws agree.
                        llClickloagin.setVisibility(View.VISIBLE);
                        tvUsername.setVisibility(View.GONE);
                        ivTouxiang.setImageResource(R.drawable.touxiangs);
                        ivTouxiang.setEnabled(false);
                        SPUtils.putBoolean(getActivity(), "logging_status", false);
                        rlBackground.setBackgroundResource(R.mipmap.blue_back);
                        dialogInterface.dismiss();
                        logging_status = false;
                    }
                })
                .create()
                .show();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {

        // Redraws from storage only, reading the flag, nickname and stored avatar URL without a
        // request; the bound fields exist because onCreateView runs before onResume.
        nickname = SPUtils.getString(getContext(), "nickname");
        logging_status = SPUtils.getBoolean(getContext(), "logging_status");
        String avatarUrl = SPUtils.getString(getContext(), "tupiandizhi");
        if (logging_status) {
            rlBackground.setBackgroundResource(R.mipmap.backgrounds);
            tvUsername.setVisibility(View.VISIBLE);
            // Re-enables the avatar, which onCreateView's logged-out branch and the logout dialog
            // disable, so it becomes tappable again after a login.
            ivTouxiang.setEnabled(true);
            llClickloagin.setVisibility(View.GONE);
            if ("".equals(nickname) || nickname == null || "null".equals(nickname)) {
                tvUsername.setText("请填写名字");
            } else {
                tvUsername.setText("欢迎您，" + nickname);
            }
            // Uses the same empty test as the network callback: null, "" or "null" fall back to
            // the default avatar.
            if ("".equals(avatarUrl) || avatarUrl == null || "null".equals(avatarUrl)) {
                //没有头像用默认头像
                ivTouxiang.setImageResource(R.drawable.touxiangs);
            } else {
                //将用户头像设置到头像上面
                Glide.with(getContext()).load(avatarUrl).into(ivTouxiang);
            }
        } else {
            rlBackground.setBackgroundResource(R.mipmap.blue_back);
            llClickloagin.setVisibility(View.VISIBLE);
            tvUsername.setVisibility(View.GONE);
            ivTouxiang.setImageResource(R.drawable.touxiangs);
        }
        super.onResume();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide calls can arrive before onCreateView, when view is still null and the
        // bound fields are unset; the guard skips the redraw then.
        if (view != null) {
            if (!hidden) {
                // The flag and avatar URL are re-read from storage, but the name comes from the
                // nickname field last filled by onResume.
                logging_status = SPUtils.getBoolean(getContext(), "logging_status");
                if (logging_status) {
                    rlBackground.setBackgroundResource(R.mipmap.backgrounds);
                    tvUsername.setVisibility(View.VISIBLE);
                    ivTouxiang.setEnabled(true);
                    llClickloagin.setVisibility(View.GONE);
                    if ("".equals(nickname) || nickname == null || "null".equals(nickname)) {
                        tvUsername.setText("请填写名字");
                    } else {
                        tvUsername.setText("欢迎您，" + nickname);
                    }
                    String avatarUrl = SPUtils.getString(getContext(), "tupiandizhi");
                    if ("".equals(avatarUrl) || avatarUrl == null || "null".equals(avatarUrl)) {
                        //没有头像用默认头像
                        ivTouxiang.setImageResource(R.drawable.touxiangs);
                    } else {
                        //将用户头像设置到头像上面
                        Glide.with(getContext()).load(avatarUrl).into(ivTouxiang);
                    }
                } else {
                    rlBackground.setBackgroundResource(R.mipmap.blue_back);
                    llClickloagin.setVisibility(View.VISIBLE);
                    tvUsername.setVisibility(View.GONE);
                }
            }
        }
    }
}
