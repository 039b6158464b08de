/*
 * Shows rows of item_huoyuan from a list of string maps: product name, price, category,
 * specifications, a posting time turned into display text, and a button whose label and color
 * follow the row's "is_entrust" value and a login flag read through SPUtils. A tap on a row goes
 * to one optional listener by position. The delete button posts the row's "id" with OkGo, and when
 * the JSON reply carries code "0" it removes that row from the shared list and rebinds everything.
 * add appends rows at the end.
 */
package com.example.yxy.wuyanmei.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.util.SPUtils;
import com.example.yxy.wuyanmei.activity.util.TimeUtil;
import com.litesuits.orm.db.impl.CascadeSQLiteImpl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class HuoyuanAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Map<Object, String>> sourceLists;
    private onItemListener mOnItemListener;
    private String id;
    /**
     * Filled from SPUtils in onCreateViewHolder, which RecyclerView runs before binding the holder
     * it creates, and read in every bind.
     */
    private Boolean logging_status;
    private String uesrids;

    public HuoyuanAdapter(Context context, List<Map<Object, String>> sourceLists) {
        this.context = context;
        this.sourceLists = sourceLists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_huoyuan, parent, false);
        // The login flag and user id are read into adapter-wide fields each time a holder is
        // created, not on each bind; every later bind (old holders too) uses the latest values.
        logging_status= SPUtils.getBoolean(context,"logging_status");
        uesrids= SPUtils.getString(context,"userUuid");

        return new HouyuanHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        HouyuanHolder houyuanHolder = (HouyuanHolder) holder;
        houyuanHolder.tv_product_name.setText(sourceLists.get(position).get("product_name"));
        String is_entrust = sourceLists.get(position).get("is_entrust");
        // Logged in: the button is shown and labeled from is_entrust, "0" giving "委托洽谈" on blue
        // and any other value "已委托" on red; when is_entrust is absent the holder keeps its
        // previous visibility, text and color. Logged out: only the label is set, to "委托洽谈".
        if (logging_status) {
            if (is_entrust != null) {
                houyuanHolder.btn_qiatan.setVisibility(View.VISIBLE);
                if (is_entrust.equals("0")) {
                    houyuanHolder.btn_qiatan.setText("委托洽谈");
                    houyuanHolder.btn_qiatan.setBackgroundColor(Color.parseColor("#1187DA"));
                } else {
                    houyuanHolder.btn_qiatan.setText("已委托");
                    houyuanHolder.btn_qiatan.setBackgroundColor(Color.parseColor("#BE1F2E"));
                }
            }
        } else {
            houyuanHolder.btn_qiatan.setText("委托洽谈");
        }
        // The enabled state is derived from the label just set, so a row reading "已委托" cannot be
        // tapped, and any other label turns the button back on for a holder reused from such a
        // row.
        if (houyuanHolder.btn_qiatan.getText().toString().equals("已委托")) {
            houyuanHolder.btn_qiatan.setEnabled(false);

        } else {
            houyuanHolder.btn_qiatan.setEnabled(true);
        }
        // "time" must match yyyy-MM-dd HH:mm:ss for ShidanqiugouAdapter.stringToDate; on a
        // ParseException the trace is printed and tv_time is left as it was, while a missing value
        // clears the text.
        String time = sourceLists.get(position).get("time");
        if (time != null) {
            try {
                Date date = ShidanqiugouAdapter.stringToDate(time, "yyyy-MM-dd HH:mm:ss");
                String timeFormatText = TimeUtil.getTimeFormatText(date);
                houyuanHolder.tv_time.setText(timeFormatText);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            houyuanHolder.tv_time.setText("");
        }
        houyuanHolder.tv_price.setText(sourceLists.get(position).get("expected_price"));
        houyuanHolder.tv_category.setText(sourceLists.get(position).get("category"));
        houyuanHolder.tv_specifications.setText(sourceLists.get(position).get("specifications"));
        // Row taps report the position captured at this bind and do nothing until
        // setOnItemClickListener has been called.
        houyuanHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemListener != null) {
                    mOnItemListener.onItemClick(position);
                }
            }
        });
        houyuanHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is looked up when the button is tapped and kept, so that the callback
                // can remove this same map after the request returns.
                final Map<Object, String> row = sourceLists.get(position);
                String id = row.get("id");
                OkGo.<String>post("http://203.0.113.10/app_order/myCollection")
                        .params("id", id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // The body is parsed as a JSON object and its "code" is compared
                                // as text, so a numeric 0 and a string "0" both count as success;
                                // any other code leaves the list unchanged.
                                if (response != null) {
                                    String body = response.body();
                                    Log.e(CascadeSQLiteImpl.TAG, "onSuccess: " + body + "+++++++++++++++++++++++++++++++++");
                                    JSONObject jsonObject = JSONObject.parseObject(body);
                                    Object code = jsonObject.get("code");
                                    if (code.toString().equals("0")) {
                                        // Removes the row that was tapped, wherever it is now.
                                        sourceLists.remove(row);
                                        // A full rebind is needed because every row after the
                                        // removed one shifts up by one, and their click listeners
                                        // still hold positions from the earlier bind.
                                        notifyDataSetChanged();
                                    }
                                }
                            }
                        });
            }

        });
    }


    public void add(List<Map<Object, String>> list) {
        // Appends at the end and announces only the new range; for example, 8 rows plus 3
        // announces positions 8 to 10.
        int index = sourceLists.size();
        sourceLists.addAll(index, list);
        notifyItemRangeInserted(index, list.size());
    }

    @Override
    public int getItemCount() {
        return sourceLists.size();
    }

    public void setOnItemClickListener(onItemListener mOnItemListener) {
        this.mOnItemListener = mOnItemListener;
    }

    public interface onItemListener {
        void onItemClick(int position);

    }

    class HouyuanHolder extends RecyclerView.ViewHolder {
        private TextView tv_product_name;
        private TextView tv_specifications;
        private TextView tv_time;
        private TextView tv_category;
        private TextView tv_price;
        private LinearLayout ll_all;
        private Button btn_qiatan;
        private Button btnDelete;

        public HouyuanHolder(View itemView) {
            super(itemView);
            tv_product_name = itemView.findViewById(R.id.tv_product_name);
            tv_specifications = itemView.findViewById(R.id.tv_specifications);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_category = itemView.findViewById(R.id.tv_category);
            tv_price = itemView.findViewById(R.id.tv_price);
            ll_all = itemView.findViewById(R.id.ll_all);
            btnDelete = itemView.findViewById(R.id.btnDelete);
            btn_qiatan = itemView.findViewById(R.id.btn_qiatan);

        }
    }
}
