/*
 * Lists product type names from LeibieBean.ClassificationBean items in the shared item layout,
 * highlighting at most one row with white text on red while the others show grey text on white. A
 * tap tells the listener the position, makes that row the selected one and rebinds all rows.
 * updateData swaps in a new list and clears the selection.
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

public class LeftAdapter extends RecyclerView.Adapter<LeftAdapter.ViewHolder> {

    private List<LeibieBean.ClassificationBean> classification;
    private final String TAG = "FileListAdapter";
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * -5 matches no position, so no row is highlighted until one is tapped, and none is
     * highlighted again after updateData.
     */
    private int selectedPosition = -5;


    public LeftAdapter(List<LeibieBean.ClassificationBean> classification) {
        this.classification = classification;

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

        String productTypeName= classification.get(tempPosition).getProductTypeName();

        holder.fileNameView.setText(productTypeName);
        holder.itemView.setSelected(selectedPosition == tempPosition);
        // Both branches set text and background, so a reused holder never keeps a previous row's
        // highlight.
        if (selectedPosition == tempPosition) {
            holder.fileNameView.setTextColor(Color.parseColor("#ffffff"));
            holder.fileNameView.setBackgroundColor(Color.parseColor("#ff0000"));

        } else {

            holder.fileNameView.setTextColor(Color.parseColor("#666666"));
            holder.fileNameView.setBackgroundColor(Color.parseColor("#ffffff"));

        }

        // The click handler is attached only if a listener was set before this bind, so
        // setOnItemClickListener must come before rows are bound. Rows bound earlier stay without
        // a handler until they are bound again.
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

    public void updateData(List<LeibieBean.ClassificationBean> classification) {

        // When the current list is null the call does nothing, not even storing the new list;
        // otherwise the new list replaces the old one and every row is rebound.
        if (this.classification != null) {
            selectedPosition = -5;
            this.classification = classification;
            notifyDataSetChanged();


        }
    }

    @Override
    public int getItemCount() {
        return classification.size();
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

    public interface OnItemClickListener {

        void onClickItem(int pos);
    }
}
