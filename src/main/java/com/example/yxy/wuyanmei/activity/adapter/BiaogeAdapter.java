/*
 * Shows a list of MouthListBean rows in a RecyclerView, with one item_biaoge row per bean. Each
 * row's seven text views are filled from the bean's getters. The adapter keeps the list reference
 * it is given, and a null list shows as zero rows.
 */
package com.example.yxy.wuyanmei.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.been.HangqingBean;

import java.util.List;

/**
 * Has no access modifier, so it can only be created from classes in the adapter package.
 */
class BiaogeAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<HangqingBean.GroupQuotationslistBean.MouthListBean> mouthList;

    public BiaogeAdapter(Context context, List<HangqingBean.GroupQuotationslistBean.MouthListBean> mouthList) {
        this.context = context;
        this.mouthList = mouthList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params, while leaving
        // RecyclerView to attach the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_biaoge, parent, false);
        return new BiaogeHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns BiaogeHolder.
        BiaogeHolder biaogeHolder = (BiaogeHolder) holder;
        biaogeHolder.meizhong.setText(mouthList.get(position).getSpecifications());
        biaogeHolder.reliang.setText(mouthList.get(position).getCalorie_position());
        biaogeHolder.liufen.setText(mouthList.get(position).getTotal_sulphur());
        biaogeHolder.huifen.setText(mouthList.get(position).getAsh());
        biaogeHolder.huifa.setText(mouthList.get(position).getVolatiles());
        biaogeHolder.jiage.setText(mouthList.get(position).getPrice());
        biaogeHolder.zhangfu.setText(mouthList.get(position).getIncrease());

    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty, so RecyclerView draws nothing and never calls
        // onBindViewHolder, which would otherwise dereference the null list.
        if (mouthList == null) {
            return 0;
        } else
            return mouthList.size();
    }

    /**
     * Finds the seven TextViews once per inflated row, so that rebinding a recycled row does not
     * search the view tree again.
     */
    class BiaogeHolder extends RecyclerView.ViewHolder {
        private TextView meizhong;//煤种
        private TextView reliang;
        private TextView liufen;
        private TextView huifen;
        private TextView huifa;
        private TextView jiage;
        private TextView zhangfu;

        public BiaogeHolder(View view) {
            super(view);
            meizhong = view.findViewById(R.id.meizhong);
            reliang = view.findViewById(R.id.reliang);
            liufen = view.findViewById(R.id.liufen);
            huifen = view.findViewById(R.id.huifen);
            huifa = view.findViewById(R.id.huifa);
            jiage = view.findViewById(R.id.jiage);
            zhangfu = view.findViewById(R.id.zhangfu);
        }
    }
}
