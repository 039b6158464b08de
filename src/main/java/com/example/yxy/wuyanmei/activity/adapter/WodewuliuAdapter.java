/*
 * Binds logistics records, each a map of string fields, to item_wodewuliu rows. A row shows the
 * route built from departure and destination, the load time (parsed by
 * ShidanqiugouAdapter.stringToDate and formatted by TimeUtil), the car length in metres, the
 * freight, the product type and the cargo weight. add appends a page to the shared list and
 * announces only the new range. Taps forward the bound position to an optional listener, which is
 * checked when the click happens.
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

//我的物流，数据加载
public class WodewuliuAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Shared with the caller by reference; add appends to this same list.
     */
    private List<Map<Object, String>> logisticsList;
    /**
     * chufa, jieshu and zaizhong are scratch values that every bind overwrites, so they only ever
     * hold the values of the row bound last.
     */
    private String chufa;
    private String jieshu;
    private String zaizhong;
    public WodewuliuAdapter(Context context, List<Map<Object, String>> logisticsList) {
        this.context = context;
        this.logisticsList = logisticsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wodewuliu, parent, false);
        return new WodewuliuHolder(view);
    }

    //加载更多数据。。。。
    public void add(List<Map<Object, String>> list) {
        // Appends at the end. With 20 records and a page of 10, indices 20 to 29 are inserted and
        // only that range is announced.
        int startsize = logisticsList.size();
        logisticsList.addAll(startsize, list);
        notifyItemRangeInserted(startsize, list.size());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        WodewuliuHolder wodewuliuHolder = (WodewuliuHolder) holder;

        //出发地址
        if (logisticsList.get(position).get("departure") == null) {
            // Missing values become "" so that the equals calls below cannot throw.
            chufa = "";
        } else {
            chufa = logisticsList.get(position).get("departure");
        }

        //结束地址
        if (logisticsList.get(position).get("destination") == null) {
            jieshu = "";
        } else {
            jieshu = logisticsList.get(position).get("destination");
        }

        //载重
        if (logisticsList.get(position).get("weight") == null) {
            // With no weight the label shows with no number. A weight of "30" gives "货物重量：30吨".
            zaizhong = "货物重量：";
        } else {
            zaizhong = "货物重量：" + logisticsList.get(position).get("weight") + "吨";
        }

        //出发地址-结束地址
        if (chufa.equals("") && jieshu.equals("")) {
            wodewuliuHolder.tv_product_name.setText("");
        } else
            wodewuliuHolder.tv_product_name.setText(chufa + "-" + jieshu);
        //时间
        String time = logisticsList.get(position).get("load_time");
        if (time == null) {
            wodewuliuHolder.tv_time.setText("");
        } else {
            try {
                // The stored load_time must match "yyyy-MM-dd HH:mm:ss". On a ParseException the
                // stack trace is printed and tv_time keeps whatever text it already had.
                String timeFormatText = TimeUtil.getTimeFormatText(ShidanqiugouAdapter.stringToDate(time, "yyyy-MM-dd HH:mm:ss"));
                wodewuliuHolder.tv_time.setText(timeFormatText);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        //车长
        String car_length = logisticsList.get(position).get("car_length");

        // A null value, the literal text "null" and an empty string all count as missing. A value
        // of "9.6" shows as "9.6米".
        if (car_length == null || "null".equals(car_length) || "".equals(car_length)) {
            wodewuliuHolder.tv_category.setText("");
        } else {
            wodewuliuHolder.tv_category.setText(car_length + "米");
        }
        //价格
        wodewuliuHolder.tv_price.setText(logisticsList.get(position).get("freight"));

        //规格
        wodewuliuHolder.tv_specifications.setText(logisticsList.get(position).get("product_type_name"));
        //货物重量
        wodewuliuHolder.tv_weight.setText(zaizhong);
        // The handler is set on every bind. Because the listener is checked only on click, one set
        // after binding still receives taps, and it gets the position captured when this row was
        // bound.
        wodewuliuHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemListener != null) {
                    mOnItemListener.onItemClick(position);
                }
            }
        });
    }

    class WodewuliuHolder extends RecyclerView.ViewHolder {
        private TextView tv_product_name, tv_price, tv_category, tv_specifications, tv_time, tv_weight;
        private LinearLayout ll_all;

        public WodewuliuHolder(View itemView) {
            super(itemView);

            tv_product_name = itemView.findViewById(R.id.tv_product_name);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_category = itemView.findViewById(R.id.tv_category);
            tv_specifications = itemView.findViewById(R.id.tv_specifications);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_weight = itemView.findViewById(R.id.tv_weight);
            ll_all = itemView.findViewById(R.id.ll_all);
        }
    }

    @Override
    public int getItemCount() {
        return logisticsList.size();
    }

    //单击事件回调
    private onItemListener mOnItemListener;

    //单击事件回调接口.
    public interface onItemListener {

        void onItemClick(int position);
    }

    //单击事件回掉设置
    public void setOnItemClickListener(onItemListener itemListener) {
        this.mOnItemListener = itemListener;
    }
}
