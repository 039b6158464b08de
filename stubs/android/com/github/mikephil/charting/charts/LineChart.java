/*
 * Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting), which no registry here
 * serves. Not a chart renderer: it keeps the data and draws each data set as a plain line with a
 * dot and its value at every point, the Y axis labels, and under the x steps the labels the X axis
 * formatter gives, as many as fit side by side. A tap selects the nearest point and reports it;
 * centerViewToAnimated slides the points sideways until an x value sits mid-chart. Dragging and
 * zooming are not done.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;
import java.util.List;

public class LineChart extends View {
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat format = new DecimalFormat("0.##");
    private final float dp;
    private final RectF content = new RectF();
    private LineData data;
    private OnChartValueSelectedListener listener;
    private boolean touchEnabled = true;
    private boolean drawGridBackground;
    private Entry highlighted;
    private int highlightedSet;
    /** Pixels every point is slid sideways by centerViewToAnimated. */
    private float slide;
    /** The share of each line drawn, from the left; animateX runs it from 0 to 1. */
    private float phase = 1f;
    private float xMin;
    private float xSpan;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = context.getResources().getDisplayMetrics().density;
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public LineData getData() {
        return data;
    }

    /** Draws the new data from scratch: no point selected, nothing slid. */
    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** Call after the data changed (and its LineData.notifyDataChanged()). */
    public void notifyDataSetChanged() {
        highlighted = null;
        slide = 0f;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
    }

    // This stand-in neither drags nor zooms, so these settings change nothing.
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    /** Draws the lines from left to right over the given time; 0 draws them at once. */
    public void animateX(int millis) {
        animate(0f, 1f, millis, true);
    }

    /**
     * Slides the points so that x lands mid-chart. The Y range stays at its axis limits, so y
     * (and the axis it is measured on) does not move the drawing.
     */
    public void centerViewToAnimated(float x, float y, YAxis.AxisDependency axis, long millis) {
        measureContent();
        animate(slide, slide + content.centerX() - px(x), millis, false);
    }

    private void animate(float from, float to, long millis, final boolean ofPhase) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(millis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                if (ofPhase) {
                    phase = (float) a.getAnimatedValue();
                } else {
                    slide = (float) a.getAnimatedValue();
                }
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            select(event.getX());
        }
        return true;
    }

    /** Selects the point nearest to the tap along x and tells the listener. */
    private void select(float touchX) {
        measureContent();
        highlighted = null;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            for (Entry e : data.getDataSetByIndex(s).getValues()) {
                if (highlighted == null
                        || Math.abs(px(e.getX()) - touchX) < Math.abs(px(highlighted.getX()) - touchX)) {
                    highlighted = e;
                    highlightedSet = s;
                }
            }
        }
        invalidate();
        if (listener != null && highlighted == null) {
            listener.onNothingSelected();
        } else if (listener != null) {
            listener.onValueSelected(highlighted, new Highlight(highlightedSet));
        }
    }

    private float textSize(float sizeDp) {
        return sizeDp * dp;
    }

    private float yMin(YAxis axis) {
        return axis.getAxisMinimum(data.getYMin());
    }

    private float yMax(YAxis axis) {
        return axis.getAxisMaximum(data.getYMax());
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        paint.setTextSize(textSize(axis.getTextSize()));
        return paint.measureText(format.format(yMax(axis))) + 4 * dp;
    }

    /** The plotting area inside the axis labels, and the x range it spans. */
    private void measureContent() {
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        float xLabelHeight = xLabels ? textSize(xAxis.getTextSize()) + 6 * dp : 0f;
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        content.set(getPaddingLeft() + labelWidth(axisLeft) + 8 * dp,
                getPaddingTop() + 8 * dp + (bottom ? 0f : xLabelHeight),
                getWidth() - getPaddingRight() - labelWidth(axisRight) - 8 * dp,
                getHeight() - getPaddingBottom() - 8 * dp - (bottom ? xLabelHeight : 0f));
        xMin = xAxis.getAxisMinimum(data.getXMin());
        float xMax = xAxis.getAxisMaximum(data.getXMax());
        xSpan = xMax > xMin ? xMax - xMin : 1f;
    }

    /** Points keep 12dp from the sides of the plotting area. */
    private float px(float x) {
        float inset = 12 * dp;
        return content.left + inset + (x - xMin) / xSpan * (content.width() - 2 * inset) + slide;
    }

    private float py(float y, YAxis axis) {
        float min = yMin(axis);
        float span = yMax(axis) > min ? yMax(axis) - min : 1f;
        return content.bottom - (y - min) / span * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        measureContent();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(dp);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, axisLeft, content.left, Paint.Align.RIGHT, -4 * dp);
        drawYAxis(canvas, axisRight, content.right, Paint.Align.LEFT, 4 * dp);
        canvas.save();
        canvas.clipRect(content.left, 0, getWidth(), getHeight());
        drawXAxis(canvas);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            drawDataSet(canvas, data.getDataSetByIndex(s));
        }
        if (highlighted != null) {
            paint.setColor(data.getDataSetByIndex(highlightedSet).getHighLightColor());
            paint.setStrokeWidth(dp);
            float x = px(highlighted.getX());
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
        canvas.restore();
    }

    private void setText(AxisBase axis, Paint.Align align) {
        paint.setColor(axis.getTextColor());
        paint.setTextSize(textSize(axis.getTextSize()));
        paint.setTypeface(axis.getTypeface());
        paint.setTextAlign(align);
    }

    /** Five labels from the axis minimum to its maximum, with grid lines across if wanted. */
    private void drawYAxis(Canvas canvas, YAxis axis, float x, Paint.Align align, float gap) {
        if (!axis.isEnabled()) {
            return;
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
        for (int k = 0; k <= 4; k++) {
            float value = axis.roundToGranularity(yMin(axis) + (yMax(axis) - yMin(axis)) * k / 4);
            float y = py(value, axis);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.rgb(210, 210, 210));
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                setText(axis, align);
                canvas.drawText(format.format(value), x + gap, y + paint.getTextSize() / 3, paint);
            }
        }
    }

    /**
     * A label at every step of the axis from its minimum to its maximum, kept inside the chart;
     * a label that would overlap the last one drawn, or whose point is slid out of sight, is left
     * out.
     */
    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float edge = bottom ? content.bottom : content.top;
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(content.left, edge, content.right, edge, paint);
        }
        float step = xAxis.getLabelStep();
        float first = (float) Math.ceil(xMin / step) * step;
        float right = getWidth() - getPaddingRight();
        float lastEnd = content.left;
        for (int k = 0; first + k * step <= xMin + xSpan; k++) {
            float value = first + k * step;
            float x = px(value);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.rgb(210, 210, 210));
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            if (xAxis.isDrawLabelsEnabled() && x >= content.left && x <= right) {
                setText(xAxis, Paint.Align.LEFT);
                String label = xAxis.getLabel(value);
                float width = paint.measureText(label);
                float left = Math.max(content.left, Math.min(x - width / 2, right - width));
                if (left >= lastEnd) {
                    float size = paint.getTextSize();
                    canvas.drawText(label, left, bottom ? edge + 4 * dp + size : edge - 4 * dp, paint);
                    lastEnd = left + width + 4 * dp;
                }
            }
        }
    }

    /** The line through the points, then a dot and the value at each point. */
    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> values = set.getValues();
        YAxis axis = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
        int count = (int) Math.ceil(values.size() * phase);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(set.getLineWidth() * dp);
        for (int i = 1; i < count; i++) {
            Entry a = values.get(i - 1);
            Entry b = values.get(i);
            canvas.drawLine(px(a.getX()), py(a.getY(), axis), px(b.getX()), py(b.getY(), axis), paint);
        }
        float radius = set.getCircleRadius() * dp;
        for (int i = 0; i < count; i++) {
            float x = px(values.get(i).getX());
            float y = py(values.get(i).getY(), axis);
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, radius, paint);
            if (set.isDrawCircleHoleEnabled()) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, radius / 2, paint);
            }
            paint.setColor(data.getValueTextColor());
            paint.setTextSize(textSize(data.getValueTextSize()));
            paint.setTypeface(null);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(format.format(values.get(i).getY()), x, y - radius - 4 * dp, paint);
        }
    }
}
