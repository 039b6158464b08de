/*
 * Shows one card per quotation group, with the company name and a nested vertical list of that
 * group's monthly entries drawn by BiaogeAdapter. Each bind gives the card's inner RecyclerView a
 * new BiaogeAdapter and a new LinearLayoutManager. A recycled card therefore drops the previous
 * group's entries and shows only the group now bound.
 */
package com.example.yxy.wuyanmei.activity.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.been.HangqingBean;

import java.util.List;

public class MeijiaAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<HangqingBean.GroupQuotationslistBean> groupQuotationslist;
    /**
     * Overwritten on every bind with the current group's entries, so it holds only the group bound
     * last.
     */
    private List<HangqingBean.GroupQuotationslistBean.MouthListBean> mouthList;

    public MeijiaAdapter(Context context, List<HangqingBean.GroupQuotationslistBean> groupQuotationslist) {
        this.context = context;
        this.groupQuotationslist = groupQuotationslist;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_meijia, parent, false);
        return new MeijiaHolder(v);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mouthList = groupQuotationslist.get(position).getMouthList();
        MeijiaHolder meijiaHolder = (MeijiaHolder) holder;
        meijiaHolder.file_name.setText(groupQuotationslist.get(position).getCompany_name());
        // The inner list gets a new adapter over this group's entries and a new vertical layout
        // manager on each bind.
        BiaogeAdapter biaogeAdapter=new BiaogeAdapter(context,mouthList);

        meijiaHolder.rv_two.setAdapter(biaogeAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        meijiaHolder.rv_two.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        meijiaHolder.rv_two.setAdapter(biaogeAdapter);
    }
    @Override
    public int getItemCount() {
        // One card per group; the nested monthly entries do not add to this count.
        return groupQuotationslist.size();
    }

    class MeijiaHolder extends RecyclerView.ViewHolder{
        private RecyclerView rv_two;
        private TextView file_name;

        public MeijiaHolder(View view) {
            super(view);
            rv_two = view.findViewById(R.id.rv_two);
            file_name = view.findViewById(R.id.file_name);
        }
    }

}
