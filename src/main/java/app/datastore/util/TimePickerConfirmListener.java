/*
 * Confirm handler for an inline hour-and-minute picker. It hides the picker panel, shows the
 * chosen hour and minute as text in the form hour:minute, and stores both values as integers in
 * shared cells. The selected indexes come from cells that the pickers' change listeners update, so
 * the click reads whatever was selected last.
 */
package app.datastore.util;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;

public final class TimePickerConfirmListener implements View.OnClickListener {
    public final RelativeLayout pickerLayout;
    public final ArrayList<top.defaults.view.PickerItem> hourList;
    public final IntRef hourSelectedItemPosition;
    public final ArrayList<top.defaults.view.PickerItem> timeList;
    public final IntRef timeSelectedItemPosition;
    public final TextView timeText;
    /**
     * Written on every confirm with the parsed hour; the hour and minute cells are the only
     * outputs besides the text view.
     */
    public final IntRef hour;
    public final IntRef minute;

    public TimePickerConfirmListener(RelativeLayout pickerLayout, ArrayList<top.defaults.view.PickerItem> hourList, IntRef hourSelectedItemPosition, ArrayList<top.defaults.view.PickerItem> timeList, IntRef timeSelectedItemPosition, TextView timeText, IntRef hour, IntRef minute) {
        this.pickerLayout = pickerLayout;
        this.hourList = hourList;
        this.hourSelectedItemPosition = hourSelectedItemPosition;
        this.timeList = timeList;
        this.timeSelectedItemPosition = timeSelectedItemPosition;
        this.timeText = timeText;
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public final void onClick(View view) {
        RelativeLayout pickerLayout = this.pickerLayout;
        ArrayList<top.defaults.view.PickerItem> hourList = this.hourList;
        IntRef hourSelectedItemPosition = this.hourSelectedItemPosition;
        ArrayList<top.defaults.view.PickerItem> timeList = this.timeList;
        IntRef timeSelectedItemPosition = this.timeSelectedItemPosition;
        TextView timeText = this.timeText;
        IntRef hour = this.hour;
        IntRef minute = this.minute;
        Intrinsics.checkNotNullParameter(hourList, "$hourList");
        Intrinsics.checkNotNullParameter(hourSelectedItemPosition, "$hourSelectedItemPosition");
        Intrinsics.checkNotNullParameter(timeList, "$timeList");
        Intrinsics.checkNotNullParameter(timeSelectedItemPosition, "$timeSelectedItemPosition");
        Intrinsics.checkNotNullParameter(hour, "$hour");
        Intrinsics.checkNotNullParameter(minute, "$minute");
        // The panel is hidden first, so it closes even if a lookup or parse below throws.
        pickerLayout.setVisibility(View.GONE);
        String hourText = hourList.get(hourSelectedItemPosition.element).text;
        String minuteText = timeList.get(timeSelectedItemPosition.element).text;
        // The item texts are joined exactly as shown. Items "08" and "05" display "08:05", while
        // the cells receive 8 and 5.
        timeText.setText(hourText + ":" + minuteText);
        Intrinsics.checkNotNull(hourText);
        // parseInt reads "08" as base 10 and gives 8. Text that is not a number throws, after the
        // text view has already been updated.
        hour.element = Integer.parseInt(hourText);
        Intrinsics.checkNotNull(minuteText);
        minute.element = Integer.parseInt(minuteText);
    }
}
