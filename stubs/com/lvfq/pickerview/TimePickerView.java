// Stand-in for lvfq's PickerView TimePickerView (com.lvfq.pickerview, not served on Maven Central):
// instead of the library's wheels it shows the platform picker: android.app.DatePickerDialog for
// the types with a date part (the time of day is kept from setTime), android.app.TimePickerDialog
// for HOURS_MINS; the chosen moment goes to OnTimeSelectListener.onTimeSelect(Date).
package com.lvfq.pickerview;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context context;
    private final Type type;
    private final Calendar calendar = Calendar.getInstance();
    private boolean cancelable = true;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        this.context = context;
        this.type = type;
    }

    public void setTime(Date date) {
        calendar.setTime(date == null ? new Date() : date);
    }

    /** 滚轮是否循环：平台对话框没有这一项，接受即可。 */
    public void setCyclic(boolean cyclic) {
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        Dialog dialog;
        if (type == Type.HOURS_MINS) {
            dialog = new TimePickerDialog(context, (view, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                deliver();
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        } else {
            dialog = new DatePickerDialog(context, (view, year, month, day) -> {
                calendar.set(year, month, day);
                deliver();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    private void deliver() {
        if (listener != null) listener.onTimeSelect(calendar.getTime());
    }
}
