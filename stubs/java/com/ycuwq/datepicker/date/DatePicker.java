// Stand-in for com.ycuwq.datepicker.date.DatePicker (not served by any registry here): three wheel
// columns (year, month 1-12, day) side by side; drag a column up/down or tap a row above/below the
// middle to change it. The selected row sits in the middle, optionally on a shaded "curtain".
package com.ycuwq.datepicker.date;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Calendar;

public class DatePicker extends LinearLayout {

    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    private final WheelColumn yearColumn;
    private final WheelColumn monthColumn;
    private final WheelColumn dayColumn;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        yearColumn = addColumn(MIN_YEAR, MAX_YEAR, "年");
        monthColumn = addColumn(1, 12, "月");
        dayColumn = addColumn(1, 31, "日");
        Calendar today = Calendar.getInstance();
        setDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    private WheelColumn addColumn(int min, int max, String suffix) {
        WheelColumn column = new WheelColumn(getContext(), min, max, suffix);
        addView(column, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return column;
    }

    /** Called by a column after its value changed: keep the day within the chosen month. */
    void onColumnChanged(WheelColumn column) {
        if (column != dayColumn) {
            dayColumn.setRange(1, daysInMonth(yearColumn.value, monthColumn.value));
        }
    }

    private static int daysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Shows this date; month is 1-12. Values outside the ranges are clamped. */
    public void setDate(int year, int month, int day) {
        yearColumn.setValue(year);
        monthColumn.setValue(month);
        dayColumn.setRange(1, daysInMonth(yearColumn.value, monthColumn.value));
        dayColumn.setValue(day);
    }

    public int getYear() {
        return yearColumn.value;
    }

    /** 1-12. */
    public int getMonth() {
        return monthColumn.value;
    }

    public int getDay() {
        return dayColumn.value;
    }

    /** Colour of the rows that are not selected. */
    public void setTextColor(int textColor) {
        yearColumn.textColor = textColor;
        monthColumn.textColor = textColor;
        dayColumn.textColor = textColor;
        invalidateColumns();
    }

    public void setSelectedItemTextColor(int selectedItemTextColor) {
        yearColumn.selectedColor = selectedItemTextColor;
        monthColumn.selectedColor = selectedItemTextColor;
        dayColumn.selectedColor = selectedItemTextColor;
        invalidateColumns();
    }

    /** Whether the middle (selected) row is drawn on a shaded band. */
    public void setShowCurtain(boolean showCurtain) {
        yearColumn.showCurtain = showCurtain;
        monthColumn.showCurtain = showCurtain;
        dayColumn.showCurtain = showCurtain;
        invalidateColumns();
    }

    private void invalidateColumns() {
        yearColumn.invalidate();
        monthColumn.invalidate();
        dayColumn.invalidate();
    }

    /** One wheel: five rows of numbers, the middle one selected. */
    private final class WheelColumn extends View {
        private static final int VISIBLE_ROWS = 5;

        private final String suffix;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int itemHeight;
        private final int touchSlop;
        int min;
        int max;
        int value;
        int textColor = 0xFF999999;
        int selectedColor = Color.BLACK;
        boolean showCurtain = true;
        private float lastY;
        private float downY;
        private float pending;
        private boolean dragged;

        WheelColumn(Context context, int min, int max, String suffix) {
            super(context);
            this.min = min;
            this.max = max;
            this.value = min;
            this.suffix = suffix;
            float density = context.getResources().getDisplayMetrics().density;
            itemHeight = Math.round(40 * density);
            paint.setTextSize(16 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            setClickable(true);
        }

        void setRange(int newMin, int newMax) {
            min = newMin;
            max = newMax;
            setValue(value);
        }

        void setValue(int newValue) {
            int clamped = Math.max(min, Math.min(max, newValue));
            if (clamped != value) {
                value = clamped;
                onColumnChanged(this);
            }
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int wanted = (int) paint.measureText(max + suffix) + itemHeight;
            setMeasuredDimension(resolveSize(wanted, widthMeasureSpec),
                    resolveSize(itemHeight * VISIBLE_ROWS, heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float centerY = getHeight() / 2f;
            if (showCurtain) {
                paint.setColor(0x1A000000);
                canvas.drawRect(0, centerY - itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
            }
            float textOffset = (paint.descent() + paint.ascent()) / 2f;
            for (int row = -VISIBLE_ROWS / 2; row <= VISIBLE_ROWS / 2; row++) {
                int v = value + row;
                if (v < min || v > max) {
                    continue;
                }
                paint.setColor(row == 0 ? selectedColor : textColor);
                canvas.drawText(v + suffix, getWidth() / 2f, centerY + row * itemHeight - textOffset, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    getParent().requestDisallowInterceptTouchEvent(true);
                    downY = event.getY();
                    lastY = downY;
                    pending = 0;
                    dragged = false;
                    return true;
                // Finger travel moves the value one row per itemHeight and stops as soon as the
                // finger stops; there is no fling or snap animation, unlike the library's wheel,
                // which keeps scrolling after a fast swipe before it settles on a row.
                case MotionEvent.ACTION_MOVE:
                    if (Math.abs(event.getY() - downY) > touchSlop) {
                        dragged = true;
                    }
                    // dragging up shows later values
                    pending += lastY - event.getY();
                    lastY = event.getY();
                    while (pending >= itemHeight) {
                        pending -= itemHeight;
                        setValue(value + 1);
                    }
                    while (pending <= -itemHeight) {
                        pending += itemHeight;
                        setValue(value - 1);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!dragged) {
                        // a tap on a row above/below the middle selects that row
                        float fromCenter = event.getY() - getHeight() / 2f;
                        int rows = Math.round(fromCenter / itemHeight);
                        if (rows != 0) {
                            setValue(value + rows);
                        }
                        performClick();
                    }
                    return true;
                default:
                    return true;
            }
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }
    }
}
