/*
 * Lists finance type names from LeibieBean.FinanceListBean items in the shared item layout, with
 * the selected row drawn white on red and the others grey on white. The selection starts on the
 * first row and returns there whenever updateData installs a new list. A tap reports the position
 * to the listener, moves the selection and rebinds all rows.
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

public class LeftsAdapter extends RecyclerView.Adapter<LeftsAdapter.ViewHolder> {

    private List<LeibieBean.FinanceListBean> financeList;
    private final String TAG = "FileListAdapter";
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * 0 selects the first row from the start, so it is highlighted before any tap.
     */
    private int selectedPosition = 0;


    public LeftsAdapter(List<LeibieBean.FinanceListBean> financeList) {
        this.financeList = financeList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item, group, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int tempPosition) {
        if (holder == null) {
            return;
        }

        String finance_type_name = financeList.get(tempPosition).getFinance_type_name();
        holder.fileNameView.setText(finance_type_name);
        holder.itemView.setSelected(selectedPosition == tempPosition);
        if (tempPosition == 0) {
            holder.fileNameView.setTextColor(Color.parseColor("#ffffff"));
            holder.fileNameView.setBackgroundColor(Color.parseColor("#ff0000"));
        }
        // The selected row gets white text on red and every other row grey on white, so a reused
        // holder never keeps a previous row's highlight.
        if (selectedPosition == tempPosition) {
            holder.fileNameView.setTextColor(Color.parseColor("#ffffff"));
            holder.fileNameView.setBackgroundColor(Color.parseColor("#ff0000"));

        } else {

            holder.fileNameView.setTextColor(Color.parseColor("#666666"));
            holder.fileNameView.setBackgroundColor(Color.parseColor("#ffffff"));

        }

        // Handlers are attached only when a listener is already set at bind time. The listener
        // sees the tapped position before the selection moves and all rows are rebound.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onClickItem(tempPosition);
                    selectedPosition = tempPosition;
                    notifyDataSetChanged();
                }
            });
        }

    }

    public void updateData(List<LeibieBean.FinanceListBean> financeList) {

        // With a null current list nothing happens; otherwise the new list is stored, the
        // selection goes back to row 0 and every row is rebound.
        if (this.financeList != null) {
            selectedPosition = 0;
            this.financeList = financeList;
            notifyDataSetChanged();


        }
    }

    @Override
    public int getItemCount() {
        return financeList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView fileNameView;

        public ViewHolder(View itemView) {
            super(itemView);
            fileNameView = itemView.findViewById(R.id.file_name);
        }


    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the position of the tapped row, as captured at its last bind.
     */
    public interface OnItemClickListener {

        void onClickItem(int pos);
    }
}
