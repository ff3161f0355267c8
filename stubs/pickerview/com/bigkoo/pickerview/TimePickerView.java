/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview): picks a date and time, one wheel for each
 * of year, month, day, hour, minute and second that setType turns on, starting at setDate (else now)
 * and kept within setRangDate; hands the picked Date to the caller's listener.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final NumberPicker[] columns = new NumberPicker[FIELDS.length];
    private final Calendar start;
    private final Calendar end;

    private TimePickerView(Builder builder) {
        super(builder.context, builder.titleText, builder.titleSize, 17, builder.contentSize);
        listener = builder.listener;
        start = builder.start;
        end = builder.end;
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        int[][] ranges = {{start.get(Calendar.YEAR), end.get(Calendar.YEAR)}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < FIELDS.length; i++) {
            columns[i] = addColumn();
            columns[i].setMinValue(ranges[i][0]);
            columns[i].setMaxValue(ranges[i][1]);
            columns[i].setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            columns[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
        }
        NumberPicker.OnValueChangeListener monthDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays();
            }
        };
        columns[0].setOnValueChangedListener(monthDays);
        columns[1].setOnValueChangedListener(monthDays);
        fitDays();
    }

    /** The day wheel ends at the last day of the picked month. */
    private void fitDays() {
        Calendar month = at(columns[0].getValue(), columns[1].getValue(), 1, 0, 0, 0);
        columns[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** month counts from 1. */
    private static Calendar at(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar;
    }

    @Override
    protected void onSubmit(View v) {
        Calendar picked = at(columns[0].getValue(), columns[1].getValue(), columns[2].getValue(),
                columns[3].getValue(), columns[4].getValue(), columns[5].getValue());
        // The stub bounds only the year wheel by setRangDate, while the month, day, hour, minute
        // and second wheels always span their full ranges. A pick outside the range is therefore
        // moved to the nearer bound here on submit. The library's wheels instead stop at the start
        // and end months and days, so such a pick cannot be made there.
        if (picked.before(start)) {
            picked = start;
        } else if (picked.after(end)) {
            picked = end;
        }
        listener.onTimeSelect(picked.getTime(), v);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String titleText = "";
        private int titleSize = 18;
        private int contentSize = 18;
        private Calendar date;
        private Calendar start = at(1900, 1, 1, 0, 0, 0);
        private Calendar end = at(2100, 12, 31, 23, 59, 59);

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second are picked. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
