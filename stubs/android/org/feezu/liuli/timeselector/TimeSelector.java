/*
 * Stand-in for the TimeSelector date-and-time picker (org.feezu.liuli.timeselector), which no
 * registry here serves. Only the members the app calls: a dialog with a date picker and a 24-hour
 * time picker, limited to the bounds given, that hands the choice back as "yyyy-MM-dd HH:mm".
 */
package org.feezu.liuli.timeselector;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeSelector {

    /** Receives the chosen time as "yyyy-MM-dd HH:mm". */
    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final ResultHandler handler;
    private final Calendar start;
    private final Calendar end;

    /**
     * The bounds are read leniently in the form "yyyy-MM-dd HH:mm": "2050-1-1 24:00" is
     * 2050-01-02 00:00. A bound that cannot be read leaves that side open.
     */
    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        this.start = parse(startDate);
        this.end = parse(endDate);
    }

    public void show() {
        // This stub puts the platform DatePicker and TimePicker into an AlertDialog; the library's
        // TimeSelector shows its own dialog of scrolling wheels for year, month, day, hour and
        // minute.
        final DatePicker datePicker = new DatePicker(context);
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        Calendar initial = start != null ? start : Calendar.getInstance();
        if (start != null) {
            datePicker.setMinDate(dayStart(start));
        }
        if (end != null) {
            datePicker.setMaxDate(dayStart(end));
        }
        datePicker.updateDate(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        timePicker.setCurrentHour(initial.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(initial.get(Calendar.MINUTE));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(datePicker);
        layout.addView(timePicker);

        new AlertDialog.Builder(context)
                .setTitle("选择时间")
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar chosen = Calendar.getInstance();
                        chosen.clear();
                        chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                        if (start != null && chosen.before(start)) {
                            chosen = start;
                        }
                        if (end != null && chosen.after(end)) {
                            chosen = end;
                        }
                        handler.handle(new SimpleDateFormat(FORMAT, Locale.getDefault()).format(chosen.getTime()));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static Calendar parse(String text) {
        if (text == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.getDefault());
        format.setLenient(true);
        try {
            Date date = format.parse(text.trim());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    private static long dayStart(Calendar calendar) {
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        return day.getTimeInMillis();
    }
}
