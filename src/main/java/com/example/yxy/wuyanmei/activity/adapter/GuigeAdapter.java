/*
 * Shows specification names as a single-choice list. Tapping an item reports its position and
 * marks only that item as selected through itemView.setSelected, which the row's layout can style.
 * selectedPosition holds the choice, with -5 meaning nothing is chosen. updateData swaps in a new
 * list and clears the choice.
 */
package com.example.yxy.wuyanmei.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.been.LeibieBean;

import java.util.List;

public class GuigeAdapter extends RecyclerView.Adapter<GuigeAdapter.ViewHolder> {

    private final String TAG = "FileListAdapter";
    private List<LeibieBean.SpecificationListBean> specificationList;
    private OnItemClickListener mOnItemClickListener = null;

    public GuigeAdapter(List<LeibieBean.SpecificationListBean> specificationList){
        this.specificationList = specificationList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context, so the adapter does not need its own Context.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent,  false);
        return new ViewHolder(view);
    }


    /**
     * -5 can never equal an adapter position, since positions start at 0, so no row starts out
     * selected.
     */
    private int selectedPosition = -5;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int tempPosition) {

        if (holder == null) {
            return;
        }
        String product_specification_name = specificationList.get(tempPosition).getProduct_specification_name();
        holder.fileNameView.setText(product_specification_name);
        // Set on every bind, so a recycled row loses the selected state it had for an earlier
        // position.
        holder.itemView.setSelected(selectedPosition == tempPosition);

        // The click listener is attached only when a listener already exists, so
        // setOnItemClickListener must be called before rows are bound for them to respond to taps.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The callback runs before the selection changes.
                    mOnItemClickListener.onClickItem(tempPosition);

                    // Records the new choice and rebinds every row, so the previously selected row
                    // is drawn unselected.
                    selectedPosition = tempPosition;
                    notifyDataSetChanged();


                }
            });
        }
    }


    /**
     * Applies only when a list is already present; if the current list is null, the call is
     * ignored. For example, with item 3 selected, a new list resets the choice to -5, so no item
     * is highlighted.
     */
    public void updateData(List<LeibieBean.SpecificationListBean> specificationList ) {

        if (this.specificationList != null){
            selectedPosition = -5;
            this.specificationList = specificationList;
            notifyDataSetChanged();
        }

    }




    @Override
    public int getItemCount() {

        // Has no null check, so the list must not be null when RecyclerView asks for the count.
        return specificationList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView fileNameView;
        public ViewHolder(View view) {
            super(view);
            fileNameView = view.findViewById(R.id.file_name);
        }
    }

    public interface OnItemClickListener {
        void onClickItem(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
