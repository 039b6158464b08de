/*
 * Binds listing maps into item_xianhuoziyuan rows that show a relative time, category, price,
 * product name and specifications, plus an entrust button whose look depends on a login flag and
 * the row's is_entrust value. The login flag is read from SPUtils when a holder is created and
 * cached in a field that every later bind reads. onCreateViewHolder therefore has to run before
 * the first bind, which RecyclerView does. The add method appends pages, stringToDate parses the
 * time strings, and a tap on a row goes to the one listener set by setOnItemClickListener,
 * together with the tapped view.
 */
package com.example.yxy.wuyanmei.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.util.SPUtils;
import com.example.yxy.wuyanmei.activity.util.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class XianhuoziyuanAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Map<Object, String>> huoyuans;
    /**
     * This field holds only the holder from the most recent bind. Each bind overwrites it before
     * using it, so it carries nothing from one call to the next.
     */
    private JXianhuoziyuanHolder xianhuoziyuanHolder;
    /**
     * The flag is refreshed each time a holder is inflated, so binds see a change in the stored
     * flag only after the next holder is created.
     */
    private Boolean logging_status;

    public XianhuoziyuanAdapter(Context context, List<Map<Object, String>> huoyuans) {
        this.context = context;
        this.huoyuans = huoyuans;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_xianhuoziyuan, parent, false);
        logging_status = SPUtils.getBoolean(context, "logging_status");
        return new JXianhuoziyuanHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        xianhuoziyuanHolder = (JXianhuoziyuanHolder) holder;
        String time = huoyuans.get(position).get("time");
        if (time != null) {
            try {
                Date date = stringToDate(time, "yyyy-MM-dd HH:mm:ss");
                String timeFormatText = TimeUtil.getTimeFormatText(date);
                xianhuoziyuanHolder.tv_time.setText(timeFormatText);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            xianhuoziyuanHolder.tv_time.setText("");
        }
        xianhuoziyuanHolder.tv_category.setText(huoyuans.get(position).get("category"));
        xianhuoziyuanHolder.tv_price.setText(huoyuans.get(position).get("price"));
        xianhuoziyuanHolder.tv_product_name.setText(huoyuans.get(position).get("product_name"));
        xianhuoziyuanHolder.tv_specifications.setText(huoyuans.get(position).get("specifications"));
        String is_entrust = huoyuans.get(position).get("is_entrust");
        // When logged in, the button is shown and styled only if the row has an is_entrust value.
        // A value of "0" gives the 委托洽谈 text and colour, and any other value gives the 已委托 text
        // and colour.
        if (logging_status) {
            if (is_entrust != null) {
                xianhuoziyuanHolder.btn_weituo.setVisibility(View.VISIBLE);
                // This row's own "is_entrust" decides: an entrusted row is disabled, any other is
                // enabled again, as a reused holder may still be disabled from its previous bind.
                if (!is_entrust.equals("0")) {
                    xianhuoziyuanHolder.btn_weituo.setEnabled(false);

                } else {
                    xianhuoziyuanHolder.btn_weituo.setEnabled(true);
                }
                if (is_entrust.equals("0")) {
                    xianhuoziyuanHolder.btn_weituo.setText("委托洽谈");
                    xianhuoziyuanHolder.btn_weituo.setBackgroundColor(Color.parseColor("#1187DA"));

                } else {
                    xianhuoziyuanHolder.btn_weituo.setText("已委托");
                    xianhuoziyuanHolder.btn_weituo.setBackgroundColor(Color.parseColor("#BE1F2E"));

                }
            }
        } else {
            // Logged-out rows always get the not-yet-entrusted text and colour, whatever
            // is_entrust says. Their visibility and enabled state are left as the layout or an
            // earlier bind set them.
            xianhuoziyuanHolder.btn_weituo.setText("委托洽谈");
            xianhuoziyuanHolder.btn_weituo.setBackgroundColor(Color.parseColor("#1187DA"));
        }
        // The click passes on the clicked ll_all view together with the position captured at bind
        // time.
        xianhuoziyuanHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemListener != null) {
                    mOnItemListener.onItemClick(v, position);
                }
            }
        });

    }

    /**
     * Each call builds a new SimpleDateFormat in the default locale and time zone, so the result
     * follows the device settings. The parse method reads from the start of the string and throws
     * ParseException when no date at that start matches the pattern.
     */
    public static Date stringToDate(String strDate, String pattern) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);

        return sdf.parse(strDate);
    }

    @Override
    public int getItemCount() {
        return huoyuans.size();
    }

    /**
     * Inserts the new maps at the old size and notifies only the new range. For example, 20
     * existing rows plus a list of 10 gives new positions 20 to 29, and an empty list notifies
     * nothing.
     */
    public void add(List<Map<Object, String>> list) {
        int position = huoyuans.size();
        huoyuans.addAll(position, list);
        notifyItemRangeInserted(position, list.size());
    }

    class JXianhuoziyuanHolder extends RecyclerView.ViewHolder {
        private TextView tv_product_name, tv_price, tv_category, tv_specifications, tv_time;
        private LinearLayout ll_all;
        private TextView btn_weituo;

        public JXianhuoziyuanHolder(View view) {
            super(view);
            tv_product_name = view.findViewById(R.id.tv_product_name);
            tv_price = view.findViewById(R.id.tv_price);
            tv_category = view.findViewById(R.id.tv_category);
            tv_specifications = view.findViewById(R.id.tv_specifications);
            tv_time = view.findViewById(R.id.tv_time);
            ll_all = view.findViewById(R.id.ll_all);
            btn_weituo = view.findViewById(R.id.btn_weituo);

        }
    }

    /**
     * Unlike the callback in WodexianhuoAdapter, this one also hands over the tapped view along
     * with the position.
     */
    public interface onItemListener {
        public void onItemClick(View view, int position);

    }

    private onItemListener mOnItemListener;

    public void setOnItemClickListener(onItemListener mOnItemListener) {
        this.mOnItemListener = mOnItemListener;
    }
}
