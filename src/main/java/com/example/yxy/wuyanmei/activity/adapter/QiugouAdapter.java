/*
 * Shows purchase-request rows, each a map of string fields, with category, formatted time,
 * expected price, quantity in tons and specifications. The user can tap a row or delete it.
 * Deleting posts the row's id with OkGo, and when the JSON reply has code "0" the row is removed
 * from the shared list and every row is redrawn. add appends later pages to the list the
 * constructor received, and getItemCount reads its size.
 */
package com.example.yxy.wuyanmei.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.util.TimeUtil;
import com.litesuits.orm.db.impl.CascadeSQLiteImpl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

public class QiugouAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Shared with the caller by reference; add and a successful delete both change it in place.
     */
    private List<Map<Object, String>> orderLists;

    public QiugouAdapter(Context context, List<Map<Object, String>> orderLists) {
        this.context = context;
        this.orderLists = orderLists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_qiugou, parent, false);
        return new QiugouHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        QiugouHolder hold = (QiugouHolder) holder;
        hold.tv_product_name.setText(orderLists.get(position).get("category"));
        // A null time clears the label. Otherwise the time is parsed with yyyy-MM-dd HH:mm:ss and
        // formatted. A ParseException is only printed and leaves tv_time unset.
        String time = orderLists.get(position).get("time");
        if(time!=null){
            try {
                String text = TimeUtil.getTimeFormatText(ShidanqiugouAdapter.stringToDate(time,"yyyy-MM-dd HH:mm:ss"));
                hold.tv_time.setText(text);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else{
            hold.tv_time.setText("");
        }

        hold.tv_price.setText(orderLists.get(position).get("expected_price"));
        String quantity = orderLists.get(position).get("purchase_quantity");
       // The quantity is blanked when it is null, the literal text "null" or empty; "30" is shown
       // as "30吨".
       if (quantity!=null&&!"null".equals(quantity)&&!"".equals(quantity)){
            hold.tv_category.setText(quantity + "吨");
        }else{
           hold.tv_category.setText("");
       }
        hold.tv_specifications.setText(orderLists.get(position).get("specifications"));
        // The listener is read when the row is tapped, so it may be set after binding; it gets the
        // position captured at bind time.
        hold.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemListener!=null){
                    mOnItemListener.onItemClick(position);
                }
            }
        });
        hold.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row map is captured before the request, so the reply removes this map and
                // not whatever row sits at position when the reply arrives.
                final Map<Object, String> row=orderLists.get(position);
                String id=row.get("id");
                PostRequest<String> request = OkGo.<String>post("http://203.0.113.10/app_order/myCollection")
                        .params("id",id);
                // Only onSuccess is handled. The body is parsed as JSON and its "code" is read as
                // text; any code other than "0" leaves the list as it is.
                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(response!=null){
                            String json=response.body();
                            Log.e(CascadeSQLiteImpl.TAG, "onSuccess: "+json+"+++++++++++++++++++++++++++++++++");
                            JSONObject jsonObject = JSONObject.parseObject(json);
                            String code=jsonObject.get("code").toString();
                            if(code.equals("0")){
                                // remove(Object) drops the first map equal to row.
                                // notifyDataSetChanged then rebinds all rows, so every later row
                                // moves up one position.
                                orderLists.remove(row);
                                notifyDataSetChanged();
                            }
                        }
                    }
                });
            }
        });
    }
    /**
     * Appends after the current rows: with 5 rows and 3 new ones, index is 5 and positions 5 to 7
     * are announced as inserted.
     */
    public void add(List<Map<Object, String>> list) {
        int index=orderLists.size();
        orderLists.addAll(index, list);
        notifyItemRangeInserted(index, list.size());
    }

    @Override
    public int getItemCount() {
        return orderLists.size();
    }

    class QiugouHolder extends RecyclerView.ViewHolder{
        private TextView tv_product_name;
        private TextView tv_specifications;
        private TextView tv_time;
        private TextView tv_category;
        private TextView tv_price;
        private Button btnDelete;
        private LinearLayout ll_all;

        public QiugouHolder(View view) {
            super(view);
            tv_product_name = view.findViewById(R.id.tv_product_name);
            tv_specifications = view.findViewById(R.id.tv_specifications);
            tv_time = view.findViewById(R.id.tv_time);
            tv_category = view.findViewById(R.id.tv_category);
            tv_price = view.findViewById(R.id.tv_price);
            ll_all = view.findViewById(R.id.ll_all);
            btnDelete = view.findViewById(R.id.btnDelete);
        }
    }
    /**
     * Null until setOnItemClickListener is called; row taps do nothing while it is null.
     */
    private onItemListener mOnItemListener;
    public void setOnItemClickListener(onItemListener onItemListener) {
        this.mOnItemListener = onItemListener;
    }

    public interface onItemListener {
        void onItemClick(int position);
    }
}
