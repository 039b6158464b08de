/*
 * Binds purchase-request rows, each a map of string fields (category, time, price, ton,
 * specifications), into item_shidanqiugou views. Time strings are parsed by stringToDate and then
 * passed to TimeUtil for display, and a missing time shows as empty text. add appends a page of
 * maps to the shared list and announces only the new range. Taps on a row's root layout send the
 * bound position to an optional onItemListener, which is checked when the click happens, so it can
 * be set after rows are bound.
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

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

//时单求购数据加载
public class ShidanqiugouAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Shared with the caller by reference; add appends to this same list.
     */
    private List<Map<Object, String>> huoyuans;

    public ShidanqiugouAdapter(Context context, List<Map<Object, String>> huoyuans) {
        this.context = context;
        this.huoyuans = huoyuans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shidanqiugou, parent, false);
        return new ShidanqiugouHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ShidanqiugouHolder shidanqiugouHolder = (ShidanqiugouHolder) holder;
        //商品名称
        shidanqiugouHolder.tv_product_name.setText(huoyuans.get(position).get("category"));

        //时间
        String time = huoyuans.get(position).get("time");
        // A missing time gives blank text, so a recycled holder does not keep the previous row's
        // time.
        if (time == null) {
            shidanqiugouHolder.tv_time.setText("");
        } else {
            try {
                // The stored string must match "yyyy-MM-dd HH:mm:ss" exactly. On a ParseException
                // the stack trace is printed and tv_time keeps whatever text it already had.
                String timeFormatText = TimeUtil.getTimeFormatText(stringToDate(time, "yyyy-MM-dd HH:mm:ss"));
                shidanqiugouHolder.tv_time.setText(timeFormatText);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        //价格
        shidanqiugouHolder.tv_price.setText(huoyuans.get(position).get("price"));

        //吨位
        shidanqiugouHolder.tv_category.setText(huoyuans.get(position).get("ton") + "吨");

        //规格
        shidanqiugouHolder.tv_specifications.setText(huoyuans.get(position).get("specifications"));

        // The handler is set on every bind. The listener is only checked on click, so one set
        // later still receives taps.
        shidanqiugouHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemListener != null) {
                    mOnItemListener.onItemClick(position);
                }
            }
        });
    }

    class ShidanqiugouHolder extends RecyclerView.ViewHolder {
        private TextView tv_product_name, tv_specifications, tv_time, tv_category, tv_price;
        private LinearLayout ll_all;

        public ShidanqiugouHolder(View itemView) {
            super(itemView);

            tv_product_name = itemView.findViewById(R.id.tv_product_name);
            tv_specifications = itemView.findViewById(R.id.tv_specifications);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_category = itemView.findViewById(R.id.tv_category);
            tv_price = itemView.findViewById(R.id.tv_price);
            ll_all = itemView.findViewById(R.id.ll_all);
        }
    }

    //String类型的时间转为Date类型的时间－－－－－－－－－－－
    public static Date stringToDate(String dateStr, String formatStr) throws ParseException {
        // A new SimpleDateFormat on each call, using the default locale and time zone. The method
        // is static so WodewuliuAdapter can reuse it.
        DateFormat sdf = new SimpleDateFormat(formatStr);
        return sdf.parse(dateStr);
    }

    public void add(List<Map<Object, String>> list) {
        // Appends at the current end. For example, with 10 rows and a page of 5, the new items
        // land at indices 10 to 14, and only that range of 5 is announced, so existing rows are
        // not rebound.
        int startsize = huoyuans.size();
        huoyuans.addAll(startsize, list);
        notifyItemRangeInserted(startsize, list.size());
    }

    @Override
    public int getItemCount() {
        return huoyuans.size();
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
