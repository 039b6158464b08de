/*
 * Builds the home screen list. Row 0 is a header with a banner carousel and two coal index
 * figures, row 1 is a grid of shortcuts that open other activities, and each later row shows one
 * supply entry from huoyuans, offset by two. getItemViewType picks the type from the position
 * alone, and getItemCount adds the two fixed rows to the data size, so every supply index is the
 * row position minus 2. Banner URLs are copied out of lunbo once, in the constructor. The login
 * flag, read from SPUtils when holders are created, decides how the entrust button on supply rows
 * looks.
 */
package com.example.yxy.wuyanmei.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.FhwlActivity;
import com.example.yxy.wuyanmei.activity.HqzxActivity;
import com.example.yxy.wuyanmei.activity.JrfwActivity;
import com.example.yxy.wuyanmei.activity.LunboActivity;
import com.example.yxy.wuyanmei.activity.MtzsActivity;
import com.example.yxy.wuyanmei.activity.SdqgActivity;
import com.example.yxy.wuyanmei.activity.XhzyActivity;
import com.example.yxy.wuyanmei.activity.been.ZhishiBean;
import com.example.yxy.wuyanmei.activity.util.SPUtils;
import com.example.yxy.wuyanmei.activity.view.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShouyeAdapter extends RecyclerView.Adapter {
    /**
     * Banner entries. Each map supplies "pictureUrl" for the image and "pictureJump" for the page
     * opened on tap.
     */
    private List<Map<Object, String>> lunbo;
    /**
     * Built from lunbo in the constructor in the same order, so banner page i matches lunbo entry
     * i. Later changes to lunbo do not reach it.
     */
    private ArrayList<String> pictureUrls;
    /**
     * Supply rows, shared with the caller by reference; add appends to it.
     */
    private List<Map<Object, String>> huoyuans;
    private Context context;
    /**
     * Source of the two index figures in the header. It may be null, in which case the header
     * labels keep their layout text.
     */
    private ZhishiBean meitanbean;
    /**
     * Updated on each holder creation and read when supply rows are bound, so a bind uses the
     * value from the most recent holder creation.
     */
    private Boolean logging_status;

    public ShouyeAdapter(Context context, List<Map<Object, String>> lunbo, List<Map<Object, String>> huoyuans, ZhishiBean meitanbean) {
        this.context = context;
        this.lunbo = lunbo;
        this.huoyuans = huoyuans;
        this.meitanbean = meitanbean;
        pictureUrls = new ArrayList<String>();
        // Runs once here, so a list given to the constructor must already hold its banner entries.
        for (int i = 0; i < lunbo.size(); i++) {
            pictureUrls.add(lunbo.get(i).get("pictureUrl"));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Read here rather than in onBindViewHolder, so rows rebound from recycled holders reuse
        // the last value read.
        logging_status = SPUtils.getBoolean(context, "logging_status");

        // The cases match the three values that getItemViewType returns.
        switch (viewType) {
            case 0:
                return new FirstItemHolder(LayoutInflater.from(context).inflate(R.layout.item_shouye_lunbo, parent, false));
            case 1:
                return new SecondItemHolder(LayoutInflater.from(context).inflate(R.layout.item_shouye_jiugongge, parent, false));
            case 2:
                return new ThridtItemHolder(LayoutInflater.from(context).inflate(R.layout.list_item, null, false));
            // getItemViewType never returns anything else, so this branch is not reached.
            default:
                return null;
        }
    }

    //加载更多...........
    public void add(List<Map<Object, String>> list) {
        // The full refresh rebinds every visible row, including the header, whose bind sets up and
        // starts the banner again. A range insert would have to add 2 to the start: with 10
        // supplies in rows 2 to 11, 5 new ones would take rows 12 to 16.
        int startsize = huoyuans.size();
        huoyuans.addAll(startsize, list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is computed again from the position so this bind matches the holder created for
        // that position.
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                final FirstItemHolder firstItemHolder = (FirstItemHolder) holder;

                //轮播图设置。。。。。。。。
                firstItemHolder.banner.setImageLoader(new GlideImageLoader());
                // The banner is set up again on every header bind, with pages switching every 2000
                // ms.
                firstItemHolder.banner.setImages(pictureUrls);
                firstItemHolder.banner.setDelayTime(2000);
                firstItemHolder.banner.isAutoPlay(true);
                firstItemHolder.banner.setBannerStyle(1);
                firstItemHolder.banner.setIndicatorGravity(6);
                firstItemHolder.banner.start();

                firstItemHolder.ll_kuaimei.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both index tiles open MtzsActivity. Only the extra under key "1"
                        // differs: "0" here and "1" on the other tile.
                        Intent intent = new Intent(context, MtzsActivity.class);
                        intent.putExtra("1", "0");
                        context.startActivity(intent);
                    }
                });

                firstItemHolder.ll_momei.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, MtzsActivity.class);
                        intent.putExtra("1", "1");
                        context.startActivity(intent);
                    }
                });

                //单击事件处理.。。。。。。。。。。轮播图跳转链接
                firstItemHolder.banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // This position is the banner page, not the row position. It indexes lunbo
                        // directly, which matches pictureUrls because pictureUrls was built from
                        // lunbo in the same order.
                        String pictureJump = lunbo.get(position).get("pictureJump");
                        Intent intent = new Intent(context, LunboActivity.class);
                        intent.putExtra("dizhis", pictureJump);
                        context.startActivity(intent);
                    }
                });

                // When meitanbean is null, the two labels keep whatever text they already show.
                if (meitanbean != null) {
                    //沫煤指数
                    firstItemHolder.tv_momeizhishu.setText(meitanbean.getFoam());
                    //块煤指数
                    firstItemHolder.tv_kuaimeizhishu.setText(meitanbean.getBlock());
                }
                break;
            case 1:
                SecondItemHolder secondItemHolder = (SecondItemHolder) holder;

                //九宫格，功能模块
                secondItemHolder.ll_jrfw.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, JrfwActivity.class));
                    }
                });
                secondItemHolder.ll_xhzy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, XhzyActivity.class));
                    }
                });
                secondItemHolder.ll_sdqg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // rl_more below opens the same activity as ll_xhzy.
                        Intent intent = new Intent(context, SdqgActivity.class);
                        intent.putExtra("shibie", "0");//0为进入时单求购
                        context.startActivity(intent);
                    }
                });
                secondItemHolder.ll_fhwl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, FhwlActivity.class));
                    }
                });
                secondItemHolder.ll_hqzx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, HqzxActivity.class));
                    }
                });
                secondItemHolder.rl_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, XhzyActivity.class));
                    }
                });

                break;
            case 2:
                // The field is overwritten on every supply-row bind, so it holds only the most
                // recently bound supply row.
                thridtItemHolder = (ThridtItemHolder) holder;
                //时间
                thridtItemHolder.tv_time.setText(huoyuans.get(position - 2).get("time"));
                //品类
                thridtItemHolder.tv_category.setText(huoyuans.get(position - 2).get("category"));
                //价格
                thridtItemHolder.tv_price.setText(huoyuans.get(position - 2).get("price"));
                //商品名称
                thridtItemHolder.tv_product_name.setText(huoyuans.get(position - 2).get("product_name"));
                //规格
                thridtItemHolder.tv_specifications.setText(huoyuans.get(position - 2).get("specifications"));

                // is_entrust may be absent from the map, which gives null.
                String is_entrust = huoyuans.get(position - 2).get("is_entrust");
                // Logged in: a null is_entrust leaves the button's visibility, text and colour as
                // they were, "0" gives the blue "委托洽谈" button, and any other value gives the red
                // "已委托" button. Logged out: every row shows the blue button, and its visibility is
                // not changed.
                if (logging_status) {
                    if (is_entrust != null) {
                        thridtItemHolder.btn_weituo.setVisibility(View.VISIBLE);
                        if (is_entrust.equals("0")) {
                            thridtItemHolder.btn_weituo.setText("委托洽谈");
                            thridtItemHolder.btn_weituo.setBackgroundColor(Color.parseColor("#1187DA"));
                        } else {
                            thridtItemHolder.btn_weituo.setText("已委托");
                            thridtItemHolder.btn_weituo.setBackgroundColor(Color.parseColor("#BE1F2E"));
                        }
                    }
                } else {
                    thridtItemHolder.btn_weituo.setText("委托洽谈");
                    thridtItemHolder.btn_weituo.setBackgroundColor(Color.parseColor("#1187DA"));
                }

                // The decision uses the text just set. This adapter only ever sets enabled to
                // false here and never back to true.
                if (thridtItemHolder.btn_weituo.getText().toString().equals("已委托")) {
                    thridtItemHolder.btn_weituo.setEnabled(false);
                }

                thridtItemHolder.ll_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            // Sends the data index (position - 2), captured at bind time, together
                            // with the clicked view.
                            mOnItemClickListener.onClickItem(v, position - 2);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Always two rows more than the data: an empty huoyuans still shows the header and the
        // grid.
        return huoyuans.size() + 2;
    }

    class FirstItemHolder extends RecyclerView.ViewHolder {
        private Banner banner;
        private LinearLayout ll_kuaimei, ll_momei;
        private TextView tv_kuaimeizhishu, tv_momeizhishu;

        public FirstItemHolder(View itemView) {
            super(itemView);

            banner = itemView.findViewById(R.id.banner);
            ll_kuaimei = itemView.findViewById(R.id.ll_kuaimei);
            ll_momei = itemView.findViewById(R.id.ll_momei);
            tv_kuaimeizhishu = itemView.findViewById(R.id.tv_kuaimeizhishu);
            tv_momeizhishu = itemView.findViewById(R.id.tv_momeizhishu);
        }
    }

    class SecondItemHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_xhzy, ll_sdqg, ll_hqzx, ll_fhwl, ll_jrfw;
        private RelativeLayout rl_more;


        public SecondItemHolder(View itemView) {
            super(itemView);

            ll_xhzy = itemView.findViewById(R.id.ll_xhzy);
            ll_sdqg = itemView.findViewById(R.id.ll_sdqg);
            ll_hqzx = itemView.findViewById(R.id.ll_hqzx);
            ll_fhwl = itemView.findViewById(R.id.ll_fhwl);
            ll_jrfw = itemView.findViewById(R.id.ll_jrfw);
            rl_more = itemView.findViewById(R.id.rl_more);
        }
    }

    private ThridtItemHolder thridtItemHolder;

    class ThridtItemHolder extends RecyclerView.ViewHolder {
        private TextView tv_product_name, tv_price, tv_category, tv_specifications, tv_time, btn_weituo;
        private LinearLayout ll_all;

        public ThridtItemHolder(View itemView) {
            super(itemView);

            tv_product_name = itemView.findViewById(R.id.tv_product_name);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_category = itemView.findViewById(R.id.tv_category);
            tv_specifications = itemView.findViewById(R.id.tv_specifications);
            tv_time = itemView.findViewById(R.id.tv_time);
            ll_all = itemView.findViewById(R.id.ll_all);
            btn_weituo = itemView.findViewById(R.id.btn_weituo);//委托
        }
    }

    /**
     * 单击事件监听器
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Rows 0 and 1 are fixed; every later position is a supply row.
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * 单击事件回调接口
     */
    public interface OnItemClickListener {
        /**
         * 当ItemView被单击的时候调用
         *
         * @param view     表示单击的ItemViwe
         * @param position 表示单击的是第几个Item
         */
        public void onClickItem(View view, int position);
    }
}
