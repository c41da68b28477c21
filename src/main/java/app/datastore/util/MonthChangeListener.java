/*
 * Calendar month-change callback that sets a navigation button's state and a label from the new
 * year and month. All five values are fixed at construction, and each call recomputes the button
 * from scratch, so nothing carries over between calls.
 */
package app.datastore.util;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.CalendarView;
import com.bratalia.healthrecords.R;

/**
 * Shows the month as "year/month", such as 2024/3, and toggles the button against limit.
 */
public final class MonthChangeListener implements CalendarView.OnMonthChangeListener {
    public final int limit;
    public final ImageView button;
    public final ColorStateList enabledTint;
    public final View view;
    public final TextView label;

    public MonthChangeListener(int limit, ImageView button, ColorStateList enabledTint, View view, TextView label) {
        this.limit = limit;
        this.button = button;
        this.enabledTint = enabledTint;
        this.view = view;
        this.label = label;
    }

    @Override
    public final void onMonthChange(int year, int month) {
        int limit = this.limit;
        ImageView button = this.button;
        ColorStateList enabledTint = this.enabledTint;
        View view = this.view;
        TextView label = this.label;
        // The button is greyed out and disabled once the month reaches the limit
        if (limit != month) {
            // Any month other than limit restores the supplied tint and re-enables the button; for
            // example, with limit 12, month 11 enables it and month 12 disables it.
            button.setImageTintList(enabledTint);
            button.setEnabled(true);
        } else {
            // The grey comes from a color resource read through the view's context.
            button.setImageTintList(ContextCompat.getColorStateList(view.getContext(), R.color.page_count_button_grey));
            button.setEnabled(false);
        }
        label.setText(year + "/" + month);
    }
}
