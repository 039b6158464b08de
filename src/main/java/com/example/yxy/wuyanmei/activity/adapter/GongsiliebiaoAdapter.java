/*
 * Lists a user's companies, showing each one's name, creation time and audit status, with a check
 * mark on the selected row. Tapping a row whose audit_status is "1" posts the stored userUuid and
 * the row's company_userId to setDefaultCompany. If the response's code is "0", the check mark
 * moves to that row; rows with any other status show a toast instead. Taps on a row's button are
 * passed to the onItemListener by position. The selected field is shared state and starts at 0, so
 * the first row shows the check mark before anything is chosen.
 */
package com.example.yxy.wuyanmei.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.util.SPUtils;
import com.example.yxy.wuyanmei.activity.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Map;

public class GongsiliebiaoAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Map<Object, String>> gongsiliebiaos;
    private onItemListener mOnItemListener;
    /**
     * Index of the checked row. It starts at 0, so row 0 is checked until another row is chosen.
     */
    private int selected = 0;//声明变量

    //    每次选中都要调用这个方法，改变被点击图片的位置
    public void setSelection(int position) {
        selected = position;
        // Redraws every row, because both the previously checked row and the newly checked row
        // must change and the old index is not kept.
        notifyDataSetChanged();
    }


    public GongsiliebiaoAdapter(Context context, List<Map<Object, String>> gongsiliebiaos) {
        this.context = context;
        this.gongsiliebiaos = gongsiliebiaos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gngsiliebiao, parent, false);
        return new GongsiliebiaoHolder(view);
    }

    /**
     * Appends at the old end and notifies only the new range. With 8 rows and 4 new maps, items 8
     * to 11 are reported as inserted.
     */
    public void add(List<Map<Object, String>> gongsiliebiao) {
        int pos = gongsiliebiaos.size();
        gongsiliebiaos.addAll(pos, gongsiliebiao);
        notifyItemRangeInserted(pos, gongsiliebiao.size());

    }

    /**
     * Overwritten from SPUtils on each row tap, so it always holds the value read at the most
     * recent tap.
     */
    private String uesrid;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final GongsiliebiaoHolder gongsiliebiaoHolder = (GongsiliebiaoHolder) holder;
        gongsiliebiaoHolder.tv_name.setText(gongsiliebiaos.get(position).get("company_name"));
        gongsiliebiaoHolder.tv_shijian.setText(gongsiliebiaos.get(position).get("creat_time"));
        // Final so the click listener below can read it. Every map must contain audit_status,
        // because equals is called on it.
        final String audit_status = gongsiliebiaos.get(position).get("audit_status");
            if (selected == position) {
                //如果当前的position等于传过来点击的position,就会显示出打钩的图片,否则不显示
                gongsiliebiaoHolder.iv_moren.setVisibility(View.VISIBLE);
            } else {
                gongsiliebiaoHolder.iv_moren.setVisibility(View.GONE);
            }


        // "0" maps to 审核中, "1" maps to 审核成功, and any other value maps to 审核失败.
        if (audit_status.equals("0")) {
            gongsiliebiaoHolder.tv_renzheng.setText("审核中");
        } else if (audit_status.equals("1")) {
            gongsiliebiaoHolder.tv_renzheng.setText("审核成功");
        } else {
            gongsiliebiaoHolder.tv_renzheng.setText("审核失败");
        }
        // The button only reports the row's position; the listener decides what the button does.
        gongsiliebiaoHolder.btn_banding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemListener != null) {
                    mOnItemListener.onItemClick(position);
                }
            }
        });
        gongsiliebiaoHolder.rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user id is read at tap time instead of bind time, so a change saved in
                // SPUtils after binding is still picked up.
                uesrid = SPUtils.getString(context, "userUuid");
                String company_userId = gongsiliebiaos.get(position).get("company_userId");
                // Only companies with status "1" can become the default; any other status shows a
                // toast and sends no request.
                if (audit_status.equals("1")) {
                    // Sends userId and companyUserId as request parameters. The row's view is
                    // updated only from inside the success callback.
                    OkGo.<String>post("http://203.0.113.10//app_company/setDefaultCompany")
                            .params("userId", uesrid)
                            .params("companyUserId", company_userId)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (response != null) {
                                        // Reads the response's code field as a String; only "0"
                                        // moves the selection, and any other code leaves the list
                                        // unchanged.
                                        String code = (String) JSONObject.parseObject(response.body()).get("code");
                                        if (code.equals("0")) {
                                            // Moves the check mark to the tapped row, using the
                                            // position captured when that row was bound.
                                            setSelection(position);
                                            gongsiliebiaoHolder.iv_moren.setVisibility(View.VISIBLE);
                                            notifyDataSetChanged();
                                        }
                                    }
                                }
                            });

                } else {
                    ToastUtils.showToast(context, "该公司审核未完成");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Has no null check, so the list passed to the constructor must not be null.
        return gongsiliebiaos.size();
    }

    class GongsiliebiaoHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;//公司名称
        private TextView tv_renzheng;//认证
        private TextView tv_shijian;//公司时间
        private Button btn_banding;
        private ImageView iv_moren;
        private RelativeLayout rl_all;

        public GongsiliebiaoHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_renzheng = view.findViewById(R.id.tv_renzheng);
            tv_shijian = view.findViewById(R.id.tv_shijian);
            btn_banding = view.findViewById(R.id.btn_banding);
            iv_moren = view.findViewById(R.id.iv_moren);
            rl_all = view.findViewById(R.id.rl_all);
        }
    }

    //设置回调接口
    public interface onItemListener {
        /**
         * Receives the position of the row whose btn_banding was tapped.
         */
        void onItemClick(int posid);

    }

    /**
     * Replaces any earlier listener. Passing null stops button taps from being reported.
     */
    public void setOnItemClickListener(onItemListener onItemClickListener) {
        this.mOnItemListener = onItemClickListener;

    }
}
