/*
 * Shows finance category names from LeibieBean.FinanceListBean items as a row of tabs in
 * item_jinrong_title. The selected tab is drawn in white at size 18 and the rest in black at size
 * 14. A tap on a title tells the listener the position, then moves the selection there and rebinds
 * every tab so the old and new tabs restyle.
 */
package com.example.yxy.wuyanmei.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.been.LeibieBean;

import java.util.List;

public class JrfwtitleAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<LeibieBean.FinanceListBean> financeList;
    private onItemListener mOnItemListener;
    /**
     * Starts at 0, so the first tab is shown as selected before any tap.
     */
    private int selectedPosition = 0;

    public JrfwtitleAdapter(Context context, List<LeibieBean.FinanceListBean> financeList) {
        this.context = context;
        this.financeList = financeList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_jinrong_title, parent, false);

        return new JrfwHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final JrfwHolder jrfwHolder = (JrfwHolder) holder;
        String finance_type_name = financeList.get(position).getFinance_type_name();
        jrfwHolder.tv_title.setText(finance_type_name);
        final int tempPosition=position;
        // The item view's selected state is kept in step with selectedPosition, in addition to the
        // text style set below.
        holder.itemView.setSelected(selectedPosition == position);
        if (position==0){
            jrfwHolder.tv_title.setTextColor(Color.parseColor("#ffffff"));
            jrfwHolder.tv_title.setTextSize(18);
        }
        // setTextSize takes scaled pixels here, so 18 and 14 follow the user's font scale.
        if (selectedPosition == tempPosition) {
            jrfwHolder.tv_title.setTextColor(Color.parseColor("#ffffff"));
            jrfwHolder.tv_title.setTextSize(18);
        } else {
            jrfwHolder.tv_title.setTextColor(Color.parseColor("#000000"));
            jrfwHolder.tv_title.setTextSize(14);
        }
        jrfwHolder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection moves only when a listener is set, so without one a tap changes
                // nothing. The listener is called before the restyle, with the position captured
                // at bind time.
                if (mOnItemListener != null) {
                    mOnItemListener.onItemClick(tempPosition);
                    selectedPosition = tempPosition;
                    notifyDataSetChanged();

                }

            }

        });


    }

    @Override
    public int getItemCount() {
        return financeList.size();
    }

    public void setOnItemClickListener(onItemListener mOnItemListener) {
        this.mOnItemListener = mOnItemListener;
    }

    public interface onItemListener {
        void onItemClick(int position);
    }

    class JrfwHolder extends RecyclerView.ViewHolder {
        TextView tv_title;

        public JrfwHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }
}
