/*
 * Shows purchase-order rows, each a map of string fields, with category, formatted time, price,
 * tonnage, specifications and a colored audit-status label. The constructor takes the backing list
 * by reference, add appends later pages to it, and getItemCount reads its size. Taps on a row send
 * the bound position to the listener set through setOnItemClickListener.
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
import com.example.yxy.wuyanmei.activity.util.TimeUtil;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

public class QiugoudingdanAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * Shared with the caller by reference; each row is read by the keys "category", "time",
     * "price", "ton", "specifications" and "auditStatus".
     */
    private List<Map<Object, String>> huoyuans;
    public QiugoudingdanAdapter(Context context, List<Map<Object, String>> huoyuans) {
        this.context = context;
        this.huoyuans = huoyuans;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_qiugoudingdan, parent, false);
        return new QiugoudingdanHolder(v);
    }
    /**
     * Appends after the current rows. index is the size before appending, so 2 existing rows plus
     * 4 new ones begin at index 2.
     */
    public void add(List<Map<Object, String>> list) {
        int index=huoyuans.size();
        huoyuans.addAll(index, list);
        notifyItemRangeInserted(index, list.size());
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        QiugoudingdanHolder hold = (QiugoudingdanHolder) holder;
        hold.tv_product_name.setText(huoyuans.get(position).get("category"));
        // A null time clears the label. Otherwise the time is parsed with yyyy-MM-dd HH:mm:ss and
        // formatted, and a ParseException is only printed, leaving tv_time unset.
        String time = huoyuans.get(position).get("time");
        if(time!=null){
            try {
                String text = TimeUtil.getTimeFormatText(ShidanqiugouAdapter.stringToDate(time,"yyyy-MM-dd HH:mm:ss"));
                hold.tv_time.setText(text);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else{
            hold.tv_time.setText("");
        }
        hold.tv_price.setText(huoyuans.get(position).get("price"));
        // The "ton" value gets the 吨 unit, so "8" is shown as "8吨".
        hold.tv_category.setText(huoyuans.get(position).get("ton") + "吨");
        hold.tv_specifications.setText(huoyuans.get(position).get("specifications"));
        // auditStatus must be present, because equals is called on it. Codes 0 to 5 mean
        // submitting, submitted, screening, negotiating, signing contract and signed; for example
        // "4" shows 签订合同中. Codes 0 and 3 share one color, 1 and 2 share another, and any other
        // code sets neither text nor color.
        String auditStatus = huoyuans.get(position).get("auditStatus");
        if(auditStatus.equals("0")){
            hold.tv_zhuangtai.setText("提交中");
            hold.tv_zhuangtai.setTextColor(Color.parseColor("#009245"));
        }else if(auditStatus.equals("1")){
            hold.tv_zhuangtai.setText("已提交");
            hold.tv_zhuangtai.setTextColor(Color.parseColor("#1187DA"));
        }else if(auditStatus.equals("2")){
            hold.tv_zhuangtai.setText("筛选中");
            hold.tv_zhuangtai.setTextColor(Color.parseColor("#1187DA"));
        }else if(auditStatus.equals("3")){
            hold.tv_zhuangtai.setText("洽谈中");
            hold.tv_zhuangtai.setTextColor(Color.parseColor("#009245"));
        }else if(auditStatus.equals("4")){
            hold.tv_zhuangtai.setText("签订合同中");
            hold.tv_zhuangtai.setTextColor(Color.parseColor("#F9931F"));
        }else if(auditStatus.equals("5")){
            hold.tv_zhuangtai.setText("签订成功");
            hold.tv_zhuangtai.setTextColor(Color.parseColor("#BE1F2E"));
        }
        // The listener is looked up at tap time, so one set after binding still works; it gets the
        // position captured in this bind.
        hold.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemListener!=null){
                    mOnItemListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return huoyuans.size();
    }
    class QiugoudingdanHolder extends RecyclerView.ViewHolder{
        private TextView tv_product_name;
        private TextView tv_specifications;
        private TextView tv_time;
        private TextView tv_category;
        private TextView tv_price;
        private TextView tv_zhuangtai;
        private LinearLayout ll_all;

        public QiugoudingdanHolder(View view) {
            super(view);
            tv_product_name = view.findViewById(R.id.tv_product_name);
            tv_specifications = view.findViewById(R.id.tv_specifications);
            tv_time = view.findViewById(R.id.tv_time);
            tv_category = view.findViewById(R.id.tv_category);
            tv_price = view.findViewById(R.id.tv_price);
            ll_all = view.findViewById(R.id.ll_all);
            tv_zhuangtai = view.findViewById(R.id.tv_zhuangtai);
        }
    }
    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private onItemListener mOnItemListener;
    public void setOnItemClickListener(onItemListener onItemListener) {
        this.mOnItemListener = onItemListener;
    }

    public interface onItemListener {
        void onItemClick(int position);
    }
}
