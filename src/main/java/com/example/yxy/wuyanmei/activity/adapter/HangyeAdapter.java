/*
 * Binds a list of string maps to rows of the item_hangyezixun layout, showing each map's "title"
 * and "create_time" values, and reports row taps by position to one optional listener. The list
 * passed to the constructor is used as is, and add appends to that same list, announcing only the
 * new range so rows already on screen are not rebound.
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

import java.util.List;
import java.util.Map;

public class HangyeAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Backing rows, one map per item; getItemCount and every bind read this list directly, so
     * changes made to it outside add are not announced to the RecyclerView.
     */
    private List<Map<Object, String>> hangyes;
    private onItemListener mOnItemListener;

    public HangyeAdapter(Context context, List<Map<Object, String>> hangyes) {
        this.context = context;
        this.hangyes = hangyes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_hangyezixun, parent, false);
        return new HangyeHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HangyeHolder hangyeHolder = (HangyeHolder) holder;
        hangyeHolder.tv_name.setText(hangyes.get(position).get("title"));
        hangyeHolder.tv_time.setText(hangyes.get(position).get("create_time"));
        // A new click listener is set on every bind, replacing the one left by the holder's
        // previous row, and it reports the position captured at this bind.
        hangyeHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemListener!=null){
                    mOnItemListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return hangyes.size();
    }

    public void add(List<Map<Object,String>> list){
        // New rows go after the last existing one: with 10 rows and 5 added, positions 10 to 14
        // are announced as inserted.
        int index=hangyes.size();
        hangyes.addAll(index,list);
        notifyItemRangeInserted(index, list.size());
    }

    public void setOnItemClickListener(onItemListener mOnItemListener){
        this.mOnItemListener=mOnItemListener;
    }
    public interface onItemListener{
        void onItemClick(int position);
    }

    class HangyeHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_laiyuan;
        private TextView tv_time;
        private LinearLayout ll_all;

        public HangyeHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_laiyuan = itemView.findViewById(R.id.tv_laiyuan);
            tv_time = itemView.findViewById(R.id.tv_time);
            ll_all = itemView.findViewById(R.id.ll_all);
        }
    }
}
