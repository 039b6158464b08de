/*
 * Shows order rows, each a map of string fields, as cards with a formatted time, product type,
 * quantity in tons and company name. The caller passes the backing list to the constructor, add
 * appends later pages to that same list, and getItemCount reads its size. Each change to that list
 * must be followed by a notify call, which add already makes. Taps on a card send the bound
 * position to the listener set through setOnItemClickListener.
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

public class MaijiadingdanAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * Shared with the caller by reference; each row is read by the keys "time", "product_type",
     * "purchase_quantity" and "company_name".
     */
    private List<Map<Object, String>> wodedingdans;
    public MaijiadingdanAdapter(Context context, List<Map<Object, String>> wodedingdans) {
        this.context = context;
        this.wodedingdans = wodedingdans;
    }
    /**
     * Appends after the current rows. index is the size before appending, so 3 existing rows plus
     * 2 new ones put the new rows at indexes 3 and 4.
     */
    public void add(List<Map<Object, String>> list) {
        int index=wodedingdans.size();
        wodedingdans.addAll(index, list);
        notifyItemRangeInserted(index, list.size());
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_maijiadingdan, parent, false);
        return new MaijiadingdanHolder(v);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MaijiadingdanHolder hold = (MaijiadingdanHolder) holder;
        // A missing time clears the label. A present time is parsed with the yyyy-MM-dd HH:mm:ss
        // pattern and turned into display text. On a ParseException only the stack trace is
        // printed and tv_time is not set.
        String time = wodedingdans.get(position).get("time");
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
        hold.tv_category.setText(wodedingdans.get(position).get("product_type"));
        // purchase_quantity must be present: a missing key gives null, and toString then throws. A
        // value of "12" is shown as "12吨".
        String purchase_quantity = wodedingdans.get(position).get("purchase_quantity");
        hold.tv_goumaishuliang.setText(purchase_quantity.toString()+"吨");
        hold.tv_product_name.setText(wodedingdans.get(position).get("company_name"));

        // The listener is looked up when the card is tapped, so one set after binding still gets
        // taps; it receives the position captured in this bind.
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
        return wodedingdans.size();
    }
    class MaijiadingdanHolder extends RecyclerView.ViewHolder{
        private TextView tv_product_name;
        private TextView tv_time;
        private TextView tv_category;
        private TextView tv_goumaishuliang;
        private LinearLayout ll_all;

        public MaijiadingdanHolder(View view) {
            super(view);
            tv_product_name = view.findViewById(R.id.tv_product_name);
            tv_time = view.findViewById(R.id.tv_time);
            tv_category = view.findViewById(R.id.tv_category);
            tv_goumaishuliang = view.findViewById(R.id.tv_goumaishuliang);
            ll_all = view.findViewById(R.id.ll_all);
        }
    }
    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private onItemListener mOnItemListener;
    public void setOnItemClickListener(onItemListener onItemListener){
        this.mOnItemListener = onItemListener;
    }

    public interface onItemListener{
        void onItemClick(int position);
    }
}
