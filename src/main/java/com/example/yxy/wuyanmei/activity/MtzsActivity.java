/*
 * Shows a line chart of one of two index series fetched from the server, along with header text
 * views that mirror the first element of the active series. onCreate configures the chart, posts
 * the request and shows a loading dialog. The success callback stores the block and foam lists,
 * picks the series from the intent extra "1", fills the header and draws the one-month view. The
 * range helpers and the click handler all redraw through setData, which reads the shared
 * iskuaimei/ismomei flags and lists, then install x-axis labels built in the same reversed order
 * as the plotted points.
 */
package com.example.yxy.wuyanmei.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yxy.wuyanmei.R;
import com.example.yxy.wuyanmei.activity.been.Meitanbean;
import com.example.yxy.wuyanmei.activity.util.StatusBarUtil;
import com.example.yxy.wuyanmei.activity.view.LoadingDialog;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;
import com.litesuits.orm.db.impl.CascadeSQLiteImpl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements OnChartValueSelectedListener so that taps and drags on mChart are routed to
 * onValueSelected and onNothingSelected.
 */
public class MtzsActivity extends DemoBase implements OnChartValueSelectedListener {
    /**
     * Created and shown at the end of onCreate; closed by whichever network callback runs.
     */
    private LoadingDialog dialog;

    @BindView(R.id.tv_momei)
    TextView tvMomei;

    @BindView(R.id.zhangfu)
    TextView zhangfu;
    @BindView(R.id.zhishu)
    TextView zhishu;
    @BindView(R.id.kuaimei)
    TextView kuaimei;
    @BindView(R.id.kuaimei1)
    TextView kuaimei1;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.ll_kuaimei)
    LinearLayout llKuaimei;
    @BindView(R.id.ll_momei)
    LinearLayout llMomei;
    @BindView(R.id.tv_contact_number)
    TextView tvContactNumber;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.chart)
    LineChart mChart;
    @BindView(R.id.btn_anyue)
    Button btnAnyue;
    @BindView(R.id.btn_yiyue)
    Button btnYiyue;
    @BindView(R.id.btn_bannian)
    Button btnBannian;
    @BindView(R.id.tv_shijian)
    TextView tvShijian;
    @BindView(R.id.tv_benqizhishu)
    TextView tvBenqizhishu;
    /**
     * Holds the entries built by the latest setData call; on later calls they replace the values
     * of the chart's first dataset.
     */
    private ArrayList<Entry> yVals1;
    /**
     * At most one of iskuaimei and ismomei is true. setData reads them to pick the series, so set
     * them before any chart call. Both start false; a successful first reply or a tap on
     * ll_kuaimei / ll_momei sets one of them.
     */
    private boolean iskuaimei = false;
    private boolean ismomei = false;
    /**
     * Starts as an empty list so the size checks in the click handler work before any reply;
     * replaced by the server's block list on a successful reply.
     */
    private List<Meitanbean.IndexBean.BlockBean> block = new ArrayList<>();
    /**
     * Starts empty for the same reason as block; replaced by the server's foam list on a
     * successful reply.
     */
    private List<Meitanbean.IndexBean.FoamBean> foam = new ArrayList<>();
    private Map<Object, String> meitanzhishu;
    /**
     * Kept as a field so each range helper can install a new label formatter after rebuilding the
     * data.
     */
    private XAxis xAxis;
    @BindView(R.id.tv_kuaimei)
    TextView tvKuaimei;
    @BindView(R.id.ll_hong)
    LinearLayout llHong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mtzs);
        ButterKnife.bind(this);
        // Registers this activity so that selecting a point calls onValueSelected, which recentres
        // the view on it.
        mChart.setOnChartValueSelectedListener(this);

        mChart.getDescription().setEnabled(false);

        // enable touch gestures
        mChart.setTouchEnabled(true);

        // In MPAndroidChart a coefficient near 1 makes a fling slow down gradually, so the chart
        // keeps gliding after a drag.
        mChart.setDragDecelerationFrictionCoef(0.9f);

        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setDrawGridBackground(false);
        // While dragging, the highlight follows the finger, and each newly highlighted point
        // triggers onValueSelected again.
        mChart.setHighlightPerDragEnabled(true);

        mChart.setPinchZoom(true);
        // set an alternative background color
        mChart.setBackgroundColor(Color.LTGRAY);



        YAxis leftAxis = mChart.getAxisLeft();
        YAxis rightAxis = mChart.getAxisRight();

        // Only the left axis is shown; setData binds its dataset to LEFT, so every value is scaled
        // against this axis.
        rightAxis.setEnabled(false);






        leftAxis.setTypeface(mTfLight);
        leftAxis.setTextColor(ColorTemplate.getHoloBlue());
        // The Y range is pinned to 0..4000 whatever the data holds, so values outside it fall
        // outside the plotted area instead of rescaling the axis.
        leftAxis.setAxisMaximum(4000f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);

        xAxis = mChart.getXAxis();
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setTextSize(11f);
        // Starting at 0 with granularity 1 keeps labels on whole x values, which are the indices
        // IndexAxisValueFormatter looks up in the label list.
        xAxis.setAxisMinimum(0f);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);

        // Makes the status bar translucent and asks for dark icons; if that request fails, a
        // translucent black bar colour is applied instead.
        StatusBarUtil.setRootViewFitsSystemWindows(MtzsActivity.this,true);
        StatusBarUtil.setTranslucentStatus(MtzsActivity.this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this,0x55000000);
        }

        Intent intent = getIntent();
        // The extra selects the initial series: "0" for block, "1" for foam. Any other value sets
        // neither flag, so nothing is drawn until a series is tapped.
        String leixing = intent.getStringExtra("1");
        OkGo.<String>post("http://203.0.113.10/app_index/indexlist")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            String json = response.body();
                            Log.e(CascadeSQLiteImpl.TAG, "onSuccess: "+json+"+++++++++++++++++++++++++++++++++");
                            Gson gson = new Gson();
                            // Gson maps the whole body onto Meitanbean; code, index and the two
                            // lists are read from that object.
                            Meitanbean meitanbean = gson.fromJson(json, Meitanbean.class);
                            String code = meitanbean.getCode();
                            dialog.close();
                            // The lists and the initial screen are applied only when code is "0".
                            if (code.equals("0")) {
                                Meitanbean.IndexBean index = meitanbean.getIndex();
                                 // Both lists are replaced together, and setData, the range
                                 // helpers and the click handler read these fields from then on.
                                 block = index.getBlock();
                                foam = index.getFoam();

                                if (leixing.equals("0")){
                                    // With an empty block list this returns before the flags are
                                    // set, so the range buttons draw nothing until a series is
                                    // tapped.
                                    if (block.size() == 0){
                                        return;
                                    }
                                    time.setText(block.get(0).getTime());
                                    zhishu.setText(block.get(0).getI());
                                    tvShijian.setText(block.get(0).getTime());
                                    tvBenqizhishu.setText(block.get(0).getI());
                                    zhangfu.setText(block.get(0).getIncrease());
                                    tvContactNumber.setText("+"+block.get(0).getIncrease());
                                    kuaimei.setText("块煤指数");
                                    kuaimei1.setText("块煤指数");
                                    tvKuaimei.setTextColor(Color.parseColor("#1187DA"));
                                    tvMomei.setTextColor(Color.parseColor("#666666"));
                                    llHong.setBackgroundColor(Color.parseColor("#BE1F2E"));
                                    tvContactNumber.setTextColor(Color.parseColor("#BE1F2E"));
                                    // The flags are set before kuaimeiyigeyue because setData
                                    // chooses which list to plot from them.
                                    iskuaimei = true;
                                    ismomei = false;
                                    kuaimeiyigeyue();

                                }else if (leixing.equals("1")){
                                    kuaimei.setText("末煤指数");
                                    kuaimei1.setText("末煤指数");
                                    llHong.setBackgroundColor(Color.parseColor("#009245"));
                                    tvContactNumber.setTextColor(Color.parseColor("#009245"));
                                    tvKuaimei.setTextColor(Color.parseColor("#666666"));
                                    tvMomei.setTextColor(Color.parseColor("#1187DA"));
                                    // In this branch the labels and colours are switched before
                                    // the empty check, so with an empty foam list only the header
                                    // values, flags and chart stay untouched.
                                    if (foam.size() == 0){
                                        return;
                                    }
                                    time.setText(foam.get(0).getTime());
                                    zhishu.setText(foam.get(0).getI());
                                    tvShijian.setText(foam.get(0).getTime());
                                    tvBenqizhishu.setText(foam.get(0).getI());
                                    zhangfu.setText(foam.get(0).getIncrease());
                                    tvContactNumber.setText("-"+foam.get(0).getIncrease());
                                    ismomei = true;
                                    iskuaimei = false;
                                    // Draws the four-point foam view; both flags were just set, so
                                    // setData reads foam.
                                    momeiyigeyue();
                                }



                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure only the dialog closes; the lists stay empty and both flags
                        // stay false.
                        dialog.close();
                    }
                });
        // onSuccess and onError call dialog.close(), so dialog must be assigned here before the
        // response is handled.
        dialog = new LoadingDialog(MtzsActivity.this,"玩命加载中...");
        dialog.show();

    }

    /**
     * The one-month view of foam plots at most the 4 newest entries, or all of them if fewer.
     * Example: with 10 entries, x = 0..3 take elements 3, 2, 1, 0.
     */
    private void momeiyigeyue() {
        // A zero-length X animation redraws the chart without any visible sweep.
        mChart.animateX(0);
        if (foam.size() < 4){
            setData(foam.size(), 20);
            List<String> xValueStr = new ArrayList<>();
            for (int i = 1; i <=foam.size(); i++) {
                xValueStr.add(foam.get(foam.size()-i).getTime());
            }
            IAxisValueFormatter formatter = new IndexAxisValueFormatter(xValueStr);
            xAxis.setValueFormatter(formatter);
        }else {
            // With four or more entries, only elements 0..3 are plotted; the label loop below uses
            // the same 4-i indexing so each label sits under its own point.
            setData(4, 20);
            List<String> xValueStr = new ArrayList<>();
            for (int i = 1; i <=4; i++) {
                xValueStr.add(foam.get(4-i).getTime());
            }
            IAxisValueFormatter formatter = new IndexAxisValueFormatter(xValueStr);
            xAxis.setValueFormatter(formatter);
        }



    }

    /**
     * One-month view for block, built the same way as for foam. Example: with 2 entries,
     * setData(2) puts element 1 at x = 0 and element 0 at x = 1, and the labels follow the same
     * order.
     */
    private void kuaimeiyigeyue() {
        mChart.animateX(0);
        if (block.size() < 4){
            setData(block.size(), 20);
            List<String> xValueStr = new ArrayList<>();
            for (int i = 1; i <=block.size(); i++) {
                xValueStr.add(block.get(block.size()-i).getTime());
            }
            IAxisValueFormatter formatter = new IndexAxisValueFormatter(xValueStr);
            xAxis.setValueFormatter(formatter);
        }else {
            setData(4, 20);
            List<String> xValueStr = new ArrayList<>();
            for (int i = 1; i <=4; i++) {
                xValueStr.add(block.get(4-i).getTime());
            }
            IAxisValueFormatter formatter = new IndexAxisValueFormatter(xValueStr);
            xAxis.setValueFormatter(formatter);
        }

    }

    /**
     * Rebuilds yVals1 from the active series. Point i (1..count) takes element count-i at x = i-1,
     * the index of its label, so element 0 lands at x = count-1. Callers must keep count within
     * the list size. Float.parseFloat throws NumberFormatException on a non-numeric index value.
     */
    private void setData(int count, float range) {
        yVals1 = new ArrayList<Entry>();
        // If both flags are false, neither loop runs and yVals1 stays empty, so the chart ends up
        // with no points.
        if (iskuaimei && block.size() != 0) {
            for (int i = 1; i <= count; i++) {
                float val = Float.parseFloat(block.get(count-i).getI());
                yVals1.add(new Entry(i - 1, val));
            }
        }
        // The flags are kept exclusive by every place that sets them, so only one of these two
        // loops ever adds entries.
        if (ismomei && foam.size() != 0) {
            for (int i = 1; i <= count ; i++) {
                float val = Float.parseFloat(foam.get(count-i).getI());
                yVals1.add(new Entry(i - 1, val));
            }
        }


        // create a dataset and give it a type
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            ((LineDataSet) mChart.getData().getDataSetByIndex(0)).setValues(yVals1);
            // The data object recomputes its min/max first, then the chart recomputes its axes and
            // layout; skipping either leaves a stale scale or stale drawing.
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();

        } else {
            // Built only on the first call while the chart has no data; later calls reuse this
            // dataset, so its styling is applied once.
            LineDataSet set1 = new LineDataSet(yVals1, "价格指数");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(ColorTemplate.getHoloBlue());
            set1.setCircleColor(Color.WHITE);
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);

            // create a data object with the datasets
            LineData data = new LineData(set1);
            data.setValueTextColor(Color.GRAY);
            data.setValueTextSize(9f);

            // set data
            mChart.setData(data);
        }




    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Animates the viewport over 500 ms so the selected entry is centred, converting its Y
        // with the axis that its dataset depends on (LEFT here).
        mChart.centerViewToAnimated(e.getX(), e.getY(), mChart.getData().getDataSetByIndex(h.getDataSetIndex())
                .getAxisDependency(), 500);

    }

    @Override
    public void onNothingSelected() {

    }

    @OnClick({R.id.btn_anyue, R.id.btn_bannian, R.id.btn_yiyue,
            R.id.ll_momei, R.id.ll_kuaimei, R.id.ll_back})
    public void onViewClicked(View view) {
        // The three range buttons restyle themselves as the selected one and redraw the active
        // series; the two series rows switch the flags and reset the range to one month.
        switch (view.getId()) {
            // Three-month view: highlights btn_anyue and calls the helper for the active series.
            // With neither flag set, only the button colours change.
            case R.id.btn_anyue:
                btnAnyue.setBackgroundColor(Color.parseColor("#BE1F2E"));
                btnAnyue.setTextColor(Color.parseColor("#ffffff"));
                btnBannian.setTextColor(Color.parseColor("#666666"));
                btnYiyue.setTextColor(Color.parseColor("#666666"));
                btnYiyue.setBackgroundColor(Color.parseColor("#ffffff"));
                btnBannian.setBackgroundColor(Color.parseColor("#ffffff"));
                if (iskuaimei) {
                    kuaimeisangeyue();
                }
                if (ismomei) {
                    momeisangeyue();
                }

                break;
            // Half-year view: plots every entry of the active series. Example: with 12 block
            // entries, x = 0..11 take elements 11..0, with labels in the same order.
            case R.id.btn_bannian:
                if (iskuaimei && block.size() != 0) {
                    setData(block.size(), 30);
                    mChart.animateX(0);
                    List<String> xValueStr = new ArrayList<>();
                    for (int i = 1; i <= block.size(); i++) {
                        xValueStr.add(block.get(block.size()-i).getTime());
                    }
                    IAxisValueFormatter formatter = new IndexAxisValueFormatter(xValueStr);
                    xAxis.setValueFormatter(formatter);

                }
                if (ismomei && foam.size() != 0) {
                    setData(foam.size(), 30);
                    mChart.animateX(0);
                    List<String> xValueStr = new ArrayList<>();
                    for (int i = 1; i <= foam.size(); i++) {
                        xValueStr.add(foam.get(foam.size()-i).getTime());
                    }
                    IAxisValueFormatter formatter = new IndexAxisValueFormatter(xValueStr);
                    xAxis.setValueFormatter(formatter);

                }
                btnBannian.setBackgroundColor(Color.parseColor("#BE1F2E"));
                btnBannian.setTextColor(Color.parseColor("#ffffff"));
                btnAnyue.setTextColor(Color.parseColor("#666666"));
                btnYiyue.setTextColor(Color.parseColor("#666666"));
                btnYiyue.setBackgroundColor(Color.parseColor("#ffffff"));
                btnAnyue.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            // One-month view: highlights btn_yiyue and redraws the active series with at most four
            // points.
            case R.id.btn_yiyue:
                btnYiyue.setBackgroundColor(Color.parseColor("#BE1F2E"));
                btnYiyue.setTextColor(Color.parseColor("#ffffff"));
                btnBannian.setTextColor(Color.parseColor("#666666"));
                btnAnyue.setTextColor(Color.parseColor("#666666"));
                btnAnyue.setBackgroundColor(Color.parseColor("#ffffff"));
                btnBannian.setBackgroundColor(Color.parseColor("#ffffff"));
                if (iskuaimei) {
                    kuaimeiyigeyue();
                }
                if (ismomei) {
                    momeiyigeyue();
                }
                break;
            // The flags are switched first so that the guard below and setData both see foam as
            // the active series.
            case R.id.ll_momei:
                ismomei = true;
                iskuaimei = false;
                // The button row is reset to btn_yiyue to match the one-month view drawn just
                // below.
                btnYiyue.setBackgroundColor(Color.parseColor("#BE1F2E"));
                btnYiyue.setTextColor(Color.parseColor("#ffffff"));
                btnBannian.setTextColor(Color.parseColor("#666666"));
                btnAnyue.setTextColor(Color.parseColor("#666666"));
                btnAnyue.setBackgroundColor(Color.parseColor("#ffffff"));
                btnBannian.setBackgroundColor(Color.parseColor("#ffffff"));
                // With an empty foam list the chart and header keep the previous series' values
                // while the labels and colours switch to foam.
                if (ismomei && foam.size() != 0) {
                    momeiyigeyue();
                    time.setText(foam.get(0).getTime());
                    zhishu.setText(foam.get(0).getI());
                    tvShijian.setText(foam.get(0).getTime());
                    tvBenqizhishu.setText(foam.get(0).getI());
                    zhangfu.setText(foam.get(0).getIncrease());
                    tvContactNumber.setText("-"+foam.get(0).getIncrease());
                }
                kuaimei.setText("末煤指数");
                kuaimei1.setText("末煤指数");
                llHong.setBackgroundColor(Color.parseColor("#009245"));
                tvContactNumber.setTextColor(Color.parseColor("#009245"));
                tvKuaimei.setTextColor(Color.parseColor("#666666"));
                tvMomei.setTextColor(Color.parseColor("#1187DA"));
                break;
            // Mirrors ll_momei for block: resets the buttons to one month, sets the flags, then
            // redraws and refills the header when block has entries.
            case R.id.ll_kuaimei:
                btnYiyue.setBackgroundColor(Color.parseColor("#BE1F2E"));
                btnYiyue.setTextColor(Color.parseColor("#ffffff"));
                btnBannian.setTextColor(Color.parseColor("#666666"));
                btnAnyue.setTextColor(Color.parseColor("#666666"));
                btnAnyue.setBackgroundColor(Color.parseColor("#ffffff"));
                btnBannian.setBackgroundColor(Color.parseColor("#ffffff"));
                iskuaimei = true;
                ismomei = false;
                 if (iskuaimei) {
                     if (block.size() != 0){
                        kuaimeiyigeyue();
                         time.setText(block.get(0).getTime());
                         zhishu.setText(block.get(0).getI());
                         tvShijian.setText(block.get(0).getTime());
                         tvBenqizhishu.setText(block.get(0).getI());
                         zhangfu.setText(block.get(0).getIncrease());
                         // Block's change is shown with a leading "+", foam's with a leading "-",
                         // in red and green respectively.
                         tvContactNumber.setText("+"+block.get(0).getIncrease());
                     }
                     kuaimei.setText("块煤指数");
                     kuaimei1.setText("块煤指数");
                     llHong.setBackgroundColor(Color.parseColor("#BE1F2E"));
                     tvContactNumber.setTextColor(Color.parseColor("#BE1F2E"));
                     tvKuaimei.setTextColor(Color.parseColor("#1187DA"));
                     tvMomei.setTextColor(Color.parseColor("#666666"));
                }
                break;

            case R.id.ll_back:
                // Closes this activity; the Back row does nothing else.
                finish();
                break;
        }
    }

    /**
     * The three-month view of foam plots at most the 8 newest entries. Example: with 5 entries, x
     * = 0..4 take elements 4..0.
     */
    private void momeisangeyue() {
        // An empty foam list also takes this branch, and setData(0, 20) then clears the plotted
        // points and installs an empty label list.
        if (foam.size() < 8) {
            mChart.animateX(0);

            setData(foam.size(), 20);
            List<String> xValueStr = new ArrayList<>();
            for (int i = 1; i <= foam.size(); i++) {
                xValueStr.add(foam.get(foam.size()-i).getTime());
            }
            IAxisValueFormatter formatter = new IndexAxisValueFormatter(xValueStr);
            xAxis.setValueFormatter(formatter);
        } else {
            // With eight or more entries, elements 0..7 go to x = 7..0; the loop below matches
            // each label to its point the same way.
            setData(8, 20);
            mChart.animateX(0);

            List<String> xValueStr = new ArrayList<>();
            for (int i = 1; i <= 8; i++) {
                xValueStr.add(foam.get(8-i).getTime());
            }
            IAxisValueFormatter formatter = new IndexAxisValueFormatter(xValueStr);

            xAxis.setValueFormatter(formatter);
        }
    }

    /**
     * Three-month view for block, limited to elements 0..7. Unlike the foam helper, an empty list
     * returns at once and leaves the chart as it was.
     */
    private void kuaimeisangeyue() {
        if (block.size() == 0){
            return;
        }
        if (block.size() < 8) {
            mChart.animateX(0);

            setData(block.size(), 20);
            List<String> xValueStr = new ArrayList<>();
            for (int i = 1; i <= block.size(); i++) {
                xValueStr.add(block.get(block.size()-i).getTime());
            }
            IAxisValueFormatter formatter = new IndexAxisValueFormatter(xValueStr);
            xAxis.setValueFormatter(formatter);
        } else {
            // Example: with 20 block entries, setData(8, 20) places elements 7..0 at x = 0..7, and
            // the labels are read from the same elements.
            setData(8, 20);
            mChart.animateX(0);

            List<String> xValueStr = new ArrayList<>();
            for (int i = 1; i <= 8; i++) {
                xValueStr.add(block.get(8-i).getTime());
            }
            IAxisValueFormatter formatter = new IndexAxisValueFormatter(xValueStr);

            xAxis.setValueFormatter(formatter);
        }

    }
}
