/*
 * Renders a list of string maps as freight listing rows. Each row shows the formatted load time, a
 * departure-destination route, the car length, the freight price, the product type and a weight
 * label. A tap anywhere on a row is reported by its position through an optional onItemListener.
 * add appends a further batch of maps to the same list and notifies only the inserted range. The
 * chufa, jieshu and zaizhong fields are scratch values that each onBindViewHolder call overwrites
 * for its own row.
 */
package com.example.yxy.wuyanmei.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.util.TimeUtil;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

public class FeihuwuliuAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Rows are maps read with string keys. The list reference comes from the caller and add grows
     * it in place, so the caller's list grows too.
     */
    private List<Map<Object, String>> feihuwulius;
    private onItemListener mOnItemListener;
    /**
     * Scratch values for the route and weight, shared by all bind calls and only meaningful during
     * the current call.
     */
    private String chufa;
    private String jieshu;
    private String zaizhong;

    public FeihuwuliuAdapter(Context context, List<Map<Object, String>> feihuwulius) {
        this.context = context;
        this.feihuwulius = feihuwulius;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_feihuwuliu, parent, false);
        return new FeihuwuliuHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FeihuwuliuHolder feihuwuliuHolder = (FeihuwuliuHolder) holder;
        // Parses load_time with the pattern "yyyy-MM-dd HH:mm:ss" through
        // ShidanqiugouAdapter.stringToDate, then lets TimeUtil format the date. On a
        // ParseException the stack trace is printed and tv_time is left as it was.
        String load_time = feihuwulius.get(position).get("load_time");
        if (load_time != null) {
            try {
                String timeFormatText = TimeUtil.getTimeFormatText(ShidanqiugouAdapter.stringToDate(load_time, "yyyy-MM-dd HH:mm:ss"));
                feihuwuliuHolder.tv_time.setText(timeFormatText);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // Clears the time when the map has no load_time, so a recycled row does not keep the
            // previous row's text.
            feihuwuliuHolder.tv_time.setText("");
        }
        feihuwuliuHolder.tv_category.setText(feihuwulius.get(position).get("car_length"));
        feihuwuliuHolder.tv_price.setText(feihuwulius.get(position).get("freight"));
        // Missing values become "", so the equals checks and string concatenation below never see
        // null.
        if (feihuwulius.get(position).get("departure") == null) {
            chufa = "";
        } else {
            chufa = feihuwulius.get(position).get("departure");
        }
        if (feihuwulius.get(position).get("destination") == null) {
            jieshu = "";
        } else {
            jieshu = feihuwulius.get(position).get("destination");
        }
        if (feihuwulius.get(position).get("weight") == null) {
            zaizhong = "";
        } else {
            zaizhong = feihuwulius.get(position).get("weight");
        }
        // Both parts empty gives a blank title instead of a lone "-". Otherwise the parts are
        // joined, so departure "A" with an empty destination shows "A-".
        if (chufa.equals("") && jieshu.equals("")) {
            feihuwuliuHolder.tv_product_name.setText("");
        } else {
            feihuwuliuHolder.tv_product_name.setText(chufa + "-" + jieshu);
        }
        feihuwuliuHolder.tv_specifications.setText(feihuwulius.get(position).get("product_type_name"));
        // Wraps the weight in a fixed label and unit: "30" becomes "货物重量：30吨", and a missing
        // weight becomes "货物重量：吨".
        feihuwuliuHolder.tv_weight.setText("货物重量：" + zaizhong + "吨");
        // A new listener is set on each bind and captures the position of that bind.
        // mOnItemListener is read at click time, so a listener registered after binding still
        // receives clicks.
        feihuwuliuHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemListener != null) {
                    mOnItemListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Appends at the old end and notifies only the new range. With 10 rows and 5 new maps, items
     * 10 to 14 are reported as inserted. The list passed in must not be null.
     */
    public void add(List<Map<Object, String>> feihuwuliu) {
        int pos = feihuwulius.size();
        feihuwulius.addAll(pos, feihuwuliu);
        notifyItemRangeInserted(pos, feihuwuliu.size());

    }

    @Override
    public int getItemCount() {
        // Has no null check, so the list passed to the constructor must not be null.
        return feihuwulius.size();
    }

    class FeihuwuliuHolder extends RecyclerView.ViewHolder {
        private TextView tv_product_name;//标题
        private TextView tv_price;//运费

        private TextView tv_category;//车长
        private TextView tv_specifications;//燃料种类
        private TextView tv_time;//装货时间
        private TextView tv_weight;
        private LinearLayout ll_all;

        public FeihuwuliuHolder(View view) {
            super(view);
            tv_product_name = view.findViewById(R.id.tv_product_name);
            tv_price = view.findViewById(R.id.tv_price);
            tv_category = view.findViewById(R.id.tv_category);
            tv_specifications = view.findViewById(R.id.tv_specifications);
            tv_time = view.findViewById(R.id.tv_time);
            tv_weight = view.findViewById(R.id.tv_weight);
            ll_all = view.findViewById(R.id.ll_all);
        }
    }

    //设置回调接口
    public interface onItemListener {
        /**
         * Receives the adapter position of the tapped row as it was when that row was last bound.
         */
        void onItemClick(int posid);
    }

    /**
     * Replaces any earlier listener. Passing null turns off click reporting.
     */
    public void setOnItemClickListener(onItemListener onItemClickListener) {
        this.mOnItemListener = onItemClickListener;

    }
}
