/*
 * Shows the FinanceClassListBean entries of a LeibieBean as one-line rows of the itemss layout,
 * each displaying its getFinance_class_name text. A tap on that text is reported by position to an
 * optional listener.
 */
package com.example.yxy.wuyanmei.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.been.LeibieBean;

import java.util.List;

public class XiaoleiAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The list is held by reference and this adapter has no add method. Changes to the list need a
     * notify call on the adapter from whoever owns the list.
     */
    private List<LeibieBean.FinanceListBean.FinanceClassListBean> financeClassList;

    public XiaoleiAdapter(Context context, List<LeibieBean.FinanceListBean.FinanceClassListBean> financeClassList) {
        this.context = context;
        this.financeClassList = financeClassList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.itemss, parent, false);
        return new XiaoleiHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final XiaoleiHolder xiaoleiHolder=(XiaoleiHolder) holder;
        xiaoleiHolder.file_name.setText(financeClassList.get(position).getFinance_class_name());
        // Only the file_name text view takes clicks, not the whole item view. The listener is
        // looked up at click time, so taps made before setOnItemClickListener is called do
        // nothing.
        xiaoleiHolder.file_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null) {
                    mOnItemClickListener.onClickItem(position);
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        return financeClassList.size();
    }
    class XiaoleiHolder extends RecyclerView.ViewHolder {
        private TextView file_name;
        public XiaoleiHolder(View view) {
            super(view);
            file_name = view.findViewById(R.id.file_name);
        }
    }
    /**
     * This callback receives just the position, and the receiver maps it back to the entry in
     * financeClassList.
     */
    public interface OnItemClickListener {
        public void onClickItem(int position);
    }
    private OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
