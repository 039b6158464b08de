/*
 * Shows the class names in a finance list as a single-choice list: the selected row is white text
 * on red and every other row is gray text on white. selectedPosition begins at 0. A tap changes it
 * and updateData resets it, and each change is followed by a full redraw so the old highlight is
 * cleared. A tap also passes its position to the OnItemClickListener.
 */
package com.example.yxy.wuyanmei.activity.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.been.LeibieBean;

import java.util.List;

public class RightsAdapter extends RecyclerView.Adapter<RightsAdapter.ViewHolder> {
    private final String TAG = "FileListAdapter";
    private List<LeibieBean.FinanceListBean.FinanceClassListBean> financeClassList;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Index of the highlighted row; it is 0 at start and again after updateData, so the first
     * class is highlighted until another is tapped.
     */
    private int selectedPosition = 0;

    public RightsAdapter(List<LeibieBean.FinanceListBean.FinanceClassListBean> financeClassList) {
        this.financeClassList = financeClassList;
    }

    @Override
    public RightsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RightsAdapter.ViewHolder holder, final int tempPosition) {
        if (holder == null) {
            return;
        }
        final String finance_class_name = financeClassList.get(tempPosition).getFinance_class_name();
        holder.fileNameView.setText(finance_class_name);
        holder.itemView.setSelected(selectedPosition == tempPosition);//固定背景
        // Every row's final colors come from the selectedPosition check below, row 0 included.
        if (tempPosition == 0) {
            holder.fileNameView.setTextColor(Color.parseColor("#ffffff"));
            holder.fileNameView.setBackgroundColor(Color.parseColor("#ff0000"));
        }
        if (selectedPosition == tempPosition) { //固定字体颜色
            holder.fileNameView.setTextColor(Color.parseColor("#ffffff"));
            holder.fileNameView.setBackgroundColor(Color.parseColor("#ff0000"));
        } else {
            holder.fileNameView.setTextColor(Color.parseColor("#666666"));
            holder.fileNameView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // A row gets a click handler only if a listener is already set when it is bound, so call
        // setOnItemClickListener before the list is shown; rows bound earlier cannot be tapped
        // until rebound.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener hears the tap before the selection moves; with row 0 selected,
                    // tapping row 2 makes row 2 red and row 0 gray once every row is redrawn.
                    mOnItemClickListener.onClickItem(tempPosition);
                    selectedPosition = tempPosition;
                    //关键--每一次点击的被记录的位置的拿出来动态修改更新，因为我们是在固定的位置初始化每一项，而点击的是对应项的上下左右位置是存不住的
                    notifyDataSetChanged();// 这个是对全体的item进行刷新，当然了我们只需要对于需要刷新的部分刷新
                }
            });
        }
    }

    /**
     * 更新数据
     */
    public void updateData(List<LeibieBean.FinanceListBean.FinanceClassListBean> financeClassLists) {
        // Swaps in the new list only if a list is already held, and moves the highlight back to
        // the first row.
        if (this.financeClassList != null) {
            selectedPosition=0;
            this.financeClassList = financeClassLists;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the list held now, which updateData may have swapped.
        return financeClassList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView fileNameView;

        public ViewHolder(View itemView) {
            super(itemView);
            fileNameView = itemView.findViewById(R.id.file_name);

        }

    }

    //1、定义 观察者的接口
    public interface OnItemClickListener {
        void onClickItem(int position);
    }

    //2、增加 设置观察者接口变量的方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
