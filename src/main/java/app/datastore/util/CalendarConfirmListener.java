/*
 * Confirm handler for a date-and-time dialog. It reads the day chosen in a CalendarView and the
 * hour and minute held in shared IntRef cells, and refuses any day after today. Otherwise it
 * closes RecordDialogs.currentDialog and passes the combined moment to the listener in epoch
 * milliseconds. The hour and minute cells are read only at click time, so later writes by other
 * listeners are picked up. The second is fixed when this handler is built.
 */
package app.datastore.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.haibin.calendarview.CalendarView;
import com.vallelia.base.BaseDataBindingActivity;
import com.bratalia.healthrecords.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;

public final class CalendarConfirmListener implements View.OnClickListener {
    public final CalendarView calendarView;
    public final RecordDialogs.DateSelectListener listener;
    /**
     * A mutable cell shared with other handlers; only its element at click time matters, not its
     * value at construction.
     */
    public final IntRef hour;
    public final IntRef minute;
    public final int second;
    public final Context context;

    public CalendarConfirmListener(CalendarView calendarView, RecordDialogs.DateSelectListener listener, IntRef hour, IntRef minute, int second, BaseDataBindingActivity context) {
        this.calendarView = calendarView;
        this.listener = listener;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        CalendarView calendarView = this.calendarView;
        RecordDialogs.DateSelectListener listener = this.listener;
        IntRef hour = this.hour;
        IntRef minute = this.minute;
        int second = this.second;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(hour, "$hour");
        Intrinsics.checkNotNullParameter(minute, "$minute");
        Intrinsics.checkNotNullParameter(context, "$context");
        SimpleDateFormat simpleDateFormat = DateFormats.INSTANCE.getChineseDate();
        // Holds the current year, month and day at indexes 0, 1 and 2. The test below compares
        // them directly with the selected calendar's fields.
        Integer[] today = DateFormats.INSTANCE.parseIsoDateParts(System.currentTimeMillis());
        // Only a date after today is rejected: compare year, then month, then day
        if (calendarView.getSelectedCalendar().getYear() > today[0].intValue()
                || (calendarView.getSelectedCalendar().getYear() == today[0].intValue()
                && (calendarView.getSelectedCalendar().getMonth() > today[1].intValue()
                || (calendarView.getSelectedCalendar().getMonth() == today[1].intValue()
                && calendarView.getSelectedCalendar().getDay() > today[2].intValue())))) {
            // Returns before any dismiss, so the dialog stays open and the user can pick another
            // day.
            Toast.makeText(context, context.getString(R.string.me_health_record_cannot_add_future), Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is dismissed and the static field cleared before the callback, so the
        // listener runs with no dialog recorded as open.
        Dialog dialog = RecordDialogs.currentDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog shownDialog = RecordDialogs.currentDialog;
            Intrinsics.checkNotNull(shownDialog);
            shownDialog.dismiss();
            RecordDialogs.currentDialog = null;
        }
        int year = calendarView.getSelectedCalendar().getYear();
        int month = calendarView.getSelectedCalendar().getMonth();
        int day = calendarView.getSelectedCalendar().getDay();
        int hourOfDay = hour.element;
        int minuteOfHour = minute.element;
        // getInstance starts at the current moment in the default time zone. The fields set below
        // replace every part down to the millisecond, so only the zone comes from the device.
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.YEAR, year);
        // The selected calendar's month is treated as 1-based, while Calendar.MONTH is 0-based.
        // For example, a selected month of 3 is stored as 2, which is Calendar.MARCH.
        instance.set(Calendar.MONTH, month - 1);
        instance.set(Calendar.DAY_OF_MONTH, day);
        instance.set(Calendar.HOUR_OF_DAY, hourOfDay);
        instance.set(Calendar.MINUTE, minuteOfHour);
        instance.set(Calendar.SECOND, second);
        // Milliseconds are pinned to 10 instead of keeping the milliseconds from getInstance.
        // Picking the same day, hour, minute and second therefore always gives the same result.
        instance.set(Calendar.MILLISECOND, 10);
        listener.onDateSelected(instance.getTimeInMillis());
    }
}
