/*
 * Binds rows of item_jinrong from a list of string maps, showing a posting time, price, product
 * name, a delivery range, tonnage, category and a button whose label, color and enabled state
 * follow "is_entrust" and a stored login flag. The flag is loaded through SPUtils whenever a
 * holder is created and is read in every bind. Taps on a row go by position to one optional
 * listener. add appends rows at the end and announces only that range.
 */
package com.example.yxy.wuyanmei.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.util.SPUtils;
import com.example.yxy.wuyanmei.activity.util.TimeUtil;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class JinrongfuwuAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Map<Object, String>> huoyuans;
    private onItemListener mOnItemListener;
    /**
     * Holds whichever holder was bound last; each bind overwrites it before filling the views.
     */
    private JinrongfuwuHolder jinrongfuwuHolder;
    private String id;
    private Boolean logging_status;
    private String uesrids;

    public JinrongfuwuAdapter(Context context, List<Map<Object, String>> huoyuans) {
        this.context = context;
        this.huoyuans = huoyuans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_jinrong, parent, false);
        // Read into an adapter-wide field each time a holder is created; every later bind, old
        // holders included, uses the latest value.
        logging_status= SPUtils.getBoolean(context,"logging_status");
        uesrids= SPUtils.getString(context,"userUuid");
        return new JinrongfuwuHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        jinrongfuwuHolder = (JinrongfuwuHolder) holder;
        // The "time" value is parsed with the pattern yyyy-MM-dd HH:mm:ss and shown through
        // TimeUtil.getTimeFormatText. A ParseException is printed and leaves tv_time as it was,
        // and a missing value clears it.
        String time = huoyuans.get(position).get("time");
        if (time != null) {
            try {
                Date date = ShidanqiugouAdapter.stringToDate(time, "yyyy-MM-dd HH:mm:ss");
                String timeFormatText = TimeUtil.getTimeFormatText(date);
                jinrongfuwuHolder.tv_time.setText(timeFormatText);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            jinrongfuwuHolder.tv_time.setText("");
        }
        jinrongfuwuHolder.tv_price.setText(huoyuans.get(position).get("price"));
        jinrongfuwuHolder.tv_product_name.setText(huoyuans.get(position).get("product_name"));
        // Null and empty ends both become empty text, so the label always has the shape start至end;
        // a missing start with an end of "B" shows "至B", and with both missing it shows just "至".
        String delivery_time = huoyuans.get(position).get("delivery_time");
        String deliveryStart = "";
        if (delivery_time!=null && !delivery_time.equals("")) {
            deliveryStart = delivery_time;
        }
        String delivery_end_time = huoyuans.get(position).get("delivery_end_time");
        String deliveryEnd = "";
        if (delivery_end_time != null && !delivery_end_time.equals("")) {
            deliveryEnd = delivery_end_time;
        }

        jinrongfuwuHolder.tv_delivery_time.setText(deliveryStart + "至" + deliveryEnd);
        // The tonnage text gets the unit 吨 appended, so "30" shows as "30吨".
        jinrongfuwuHolder.tv_ton.setText(huoyuans.get(position).get("ton") + "吨");
        jinrongfuwuHolder.tv_leixing.setText(huoyuans.get(position).get("category"));
        String is_entrust = huoyuans.get(position).get("is_entrust");
        // Unlike HuoyuanAdapter, the logged-out branch also resets the background to blue.
        if (logging_status) {
            // When logged in but is_entrust is missing, the button keeps the visibility, label and
            // color of the holder's previous row.
            if (is_entrust != null) {
                jinrongfuwuHolder.btn_weituo.setVisibility(View.VISIBLE);
                if (is_entrust.equals("0")) {
                    jinrongfuwuHolder.btn_weituo.setText("委托洽谈");
                    jinrongfuwuHolder.btn_weituo.setBackgroundColor(Color.parseColor("#1187DA"));
                } else {
                    jinrongfuwuHolder.btn_weituo.setText("已委托");
                    jinrongfuwuHolder.btn_weituo.setBackgroundColor(Color.parseColor("#BE1F2E"));
                }
            }
        } else {
            jinrongfuwuHolder.btn_weituo.setText("委托洽谈");
            jinrongfuwuHolder.btn_weituo.setBackgroundColor(Color.parseColor("#1187DA"));
        }
        // Disabling follows the label text, so any branch that sets "已委托" disables the button;
        // any other label enables it again, as a reused holder may come from an entrusted row.
        if (jinrongfuwuHolder.btn_weituo.getText().toString().equals("已委托")){
            jinrongfuwuHolder.btn_weituo.setEnabled(false);
        } else {
            jinrongfuwuHolder.btn_weituo.setEnabled(true);
        }
        // Row taps report the position captured at this bind and do nothing until a listener is
        // set.
        jinrongfuwuHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemListener != null) {
                    mOnItemListener.onItemClick(position);
                }
            }
        });
    }

    public void add(List<Map<Object, String>> list) {
        // New rows start at the old size: with 12 rows and 4 added, positions 12 to 15 are
        // announced as inserted.
        int index = huoyuans.size();
        huoyuans.addAll(index, list);
        notifyItemRangeInserted(index, list.size());
    }

    @Override
    public int getItemCount() {
        return huoyuans.size();
    }

    public void setOnItemClickListener(onItemListener mOnItemListener) {
        this.mOnItemListener = mOnItemListener;
    }

    /**
     * Receives the adapter position of the tapped row, as it was when that row was last bound.
     */
    public interface onItemListener {
        void onItemClick(int position);
    }

    /**
     * Caches the views of one item_jinrong row; btn_weituo is handled only as a TextView, through
     * its text, background, visibility and enabled state.
     */
    class JinrongfuwuHolder extends RecyclerView.ViewHolder {
        private TextView tv_product_name;
        private TextView tv_price;
        private TextView tv_leixing;
        private TextView tv_ton;
        private TextView tv_time;
        private LinearLayout ll_all;
        private TextView btn_weituo;
        private TextView tv_delivery_time;

        public JinrongfuwuHolder(View itemView) {
            super(itemView);
            tv_product_name = itemView.findViewById(R.id.tv_product_name);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_leixing = itemView.findViewById(R.id.tv_leixing);
            tv_ton = itemView.findViewById(R.id.tv_ton);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_delivery_time = itemView.findViewById(R.id.tv_delivery_time);
            ll_all = itemView.findViewById(R.id.ll_all);
            btn_weituo = itemView.findViewById(R.id.btn_weituo);
        }
    }
}
