/*
 * Binds a list of string maps, one per listing, into rows of item_wodexianhuo that show price,
 * tonnage, a relative time, category, specifications and a review state. Callers append further
 * pages with add, which inserts after the current last row and notifies only that range. A tap
 * anywhere on a row's ll_all container goes, with the row's position, to the single listener set
 * through setOnItemClickListener, and with no listener set the tap does nothing.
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
import java.util.Date;
import java.util.List;
import java.util.Map;

public class WodexianhuoAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The list is held by reference, so add grows the caller's own list, and getItemCount reads
     * the size of that same list.
     */
    private List<Map<Object, String>> sourceLists ;
    public WodexianhuoAdapter(Context context, List<Map<Object, String>> sourceLists) {
        this.context = context;
        this.sourceLists = sourceLists;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wodexianhuo, parent, false);
        return new WodexianhuoHolder(view);
    }
    /**
     * Appends a page of rows. With 10 rows and a list of 4, the new maps land at positions 10 to
     * 13, and only those four are announced, so existing rows are not rebound. An empty list
     * inserts nothing and notifies a range of zero length.
     */
    public void add(List<Map<Object, String>> list) {
        int position = sourceLists.size();
        sourceLists.addAll(position, list);
        notifyItemRangeInserted(position, list.size());
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final WodexianhuoHolder wodexianhuoHolder=(WodexianhuoHolder) holder;
        wodexianhuoHolder.tv_price.setText(sourceLists.get(position).get("price"));
        // The "ton" value holds the bare number, and the unit suffix is appended here for display.
        wodexianhuoHolder.tv_category.setText(sourceLists.get(position).get("ton")+"吨");
        String time = sourceLists.get(position).get("time");
        // A present time string has to match yyyy-MM-dd HH:mm:ss and goes through
        // ShidanqiugouAdapter.stringToDate and then TimeUtil.getTimeFormatText. On a
        // ParseException only the stack trace is printed and tv_time is not set. A missing time
        // clears the text, so a recycled row does not keep an earlier row's time.
        if(time!=null){
            try {
                Date date = ShidanqiugouAdapter.stringToDate(time, "yyyy-MM-dd HH:mm:ss");
                String timeFormatText = TimeUtil.getTimeFormatText(date);
                wodexianhuoHolder.tv_time.setText(timeFormatText);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else {
            wodexianhuoHolder.tv_time.setText("");
        }


        wodexianhuoHolder.tv_product_name.setText(sourceLists.get(position).get("category"));
        wodexianhuoHolder.tv_specifications.setText(sourceLists.get(position).get("specifications"));
        // state: 0 under review, 1 approved, 2 rejected, anything else taken down
        String state = sourceLists.get(position).get("state");
        // Matching uses exact string equality, so a value such as "01" or " 1" falls into the
        // final else. The code "2" and any unknown code share the same text colour, while their
        // texts differ.
        if(state!=null){
            if(state.equals("0")){
                wodexianhuoHolder.tv_zhuangtai.setText("审核中");
                wodexianhuoHolder.tv_zhuangtai.setTextColor(Color.parseColor("#F9931F"));
            }else if(state.equals("1")){
                wodexianhuoHolder.tv_zhuangtai.setText("审核成功");
                wodexianhuoHolder.tv_zhuangtai.setTextColor(Color.parseColor("#009245"));
            }else if(state.equals("2")){
                wodexianhuoHolder.tv_zhuangtai.setText("审核失败");
                wodexianhuoHolder.tv_zhuangtai.setTextColor(Color.parseColor("#BE1F2E"));
            }else {
                wodexianhuoHolder.tv_zhuangtai.setText("已下架");
                wodexianhuoHolder.tv_zhuangtai.setTextColor(Color.parseColor("#BE1F2E"));
            }
        }else {
            wodexianhuoHolder.tv_zhuangtai.setText("");

        }

        // A new listener is attached on every bind and captures the position given to that bind.
        // It reads mOnItemListener at click time, so a listener set after binding still receives
        // the click.
        wodexianhuoHolder.ll_all.setOnClickListener(new View.OnClickListener() {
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
        return sourceLists.size();
    }
    class WodexianhuoHolder extends RecyclerView.ViewHolder {
        private TextView tv_product_name,tv_time,tv_specifications,tv_category,tv_price,tv_zhuangtai;
        private LinearLayout ll_all;
        public WodexianhuoHolder(View view) {
            super(view);
            tv_product_name = view.findViewById(R.id.tv_product_name);
            tv_time = view.findViewById(R.id.tv_time);
            tv_specifications = view.findViewById(R.id.tv_specifications);
            tv_category = view.findViewById(R.id.tv_category);
            tv_price = view.findViewById(R.id.tv_price);
            tv_zhuangtai = view.findViewById(R.id.tv_zhuangtai);
            ll_all = view.findViewById(R.id.ll_all);
        }
    }
    /**
     * This callback receives only the adapter position, so the receiver has to index into the same
     * list to reach the row's map.
     */
    public interface  onItemListener{
        public void onItemClick(int position);
    }
    private onItemListener mOnItemListener;

    public void setOnItemClickListener(onItemListener mOnItemListener) {
        this.mOnItemListener = mOnItemListener;
    }
}
