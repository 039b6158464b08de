/*
 * Shows each group-information entry's company name in a one-text row and reports taps to an
 * optional listener by row position. The adapter keeps the caller's list reference rather than a
 * copy. The listener is read while a row is bound, not when it is clicked, so
 * setOnItemClickListener must come before rows are bound for those rows to react to taps.
 */
package com.example.yxy.wuyanmei.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.been.JituanBean;

import java.util.List;

public class ShengchanshangAdapter extends RecyclerView.Adapter<ShengchanshangAdapter.ViewHolder> {
    private final  String TAG = "FileListAdapter";
    private List<JituanBean.GroupinformationListBean> groupinformationList;//数据源

    public ShengchanshangAdapter(List<JituanBean.GroupinformationListBean> groupinformationList) {
        // Only the reference is stored, so changes to the caller's list show up only after the
        // matching notify call on this adapter.
        this.groupinformationList = groupinformationList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Guard for a null holder; when it returns, the row is left unbound.
        if (holder == null) return;
        //显示数据
        final String companyName = groupinformationList.get(position).getCompany_name();
        holder.fileNameView.setText(companyName);
        //为ItemView添加点击事件
        if (mOnItemClickListener != null) {
            // The click handler is attached only if a listener exists at bind time. Rows bound
            // before a listener is set get no handler until they are bound again.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when this row was bound, not one looked up at
                    // click time.
                    mOnItemClickListener.onClickItem(position);
                }
            });
        }
    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        return groupinformationList.size();
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView fileNameView;

        public ViewHolder(View view) {
            super(view);
            // The only view each row shows; it is filled with the company name in
            // onBindViewHolder.
            fileNameView = view.findViewById(R.id.file_name);
        }
    }

    /**
     * 单击事件监听器
     */
    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 单击事件回调接口
     */
    public interface OnItemClickListener {
        /**
         * 当ItemView被单击的时候调用
         *
         * @param position 表示单击的是第几个Item
         */

        public void onClickItem(int position);

    }
}
