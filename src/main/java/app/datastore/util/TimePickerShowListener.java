/*
 * Click handler that opens the inline hour-and-minute picker. It loads the hour and minute item
 * lists into their PickerViews, makes the panel visible, and moves each picker to the position
 * stored in its shared cell. Those cells keep the last selection, so reopening the panel starts
 * from the previous choice.
 */
package app.datastore.util;

import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;

import top.defaults.view.PickerView;

public final class TimePickerShowListener implements View.OnClickListener {
    public final PickerView hourPicker;
    public final ArrayList<top.defaults.view.PickerItem> hourList;
    public final PickerView timePicker;
    public final ArrayList<top.defaults.view.PickerItem> timeList;
    public final RelativeLayout pickerLayout;
    /**
     * Read only when the panel opens; it must be a valid index into hourList at that moment.
     */
    public final IntRef hourSelectedItemPosition;
    public final IntRef timeSelectedItemPosition;

    public TimePickerShowListener(PickerView hourPicker, ArrayList<top.defaults.view.PickerItem> hourList, PickerView timePicker, ArrayList<top.defaults.view.PickerItem> timeList, RelativeLayout pickerLayout, IntRef hourSelectedItemPosition, IntRef timeSelectedItemPosition) {
        this.hourPicker = hourPicker;
        this.hourList = hourList;
        this.timePicker = timePicker;
        this.timeList = timeList;
        this.pickerLayout = pickerLayout;
        this.hourSelectedItemPosition = hourSelectedItemPosition;
        this.timeSelectedItemPosition = timeSelectedItemPosition;
    }

    @Override
    public final void onClick(View view) {
        PickerView hourPicker = this.hourPicker;
        ArrayList<top.defaults.view.PickerItem> hourList = this.hourList;
        PickerView timePicker = this.timePicker;
        ArrayList<top.defaults.view.PickerItem> timeList = this.timeList;
        RelativeLayout pickerLayout = this.pickerLayout;
        IntRef hourSelectedItemPosition = this.hourSelectedItemPosition;
        IntRef timeSelectedItemPosition = this.timeSelectedItemPosition;
        Intrinsics.checkNotNullParameter(hourList, "$hourList");
        Intrinsics.checkNotNullParameter(timeList, "$timeList");
        Intrinsics.checkNotNullParameter(hourSelectedItemPosition, "$hourSelectedItemPosition");
        Intrinsics.checkNotNullParameter(timeSelectedItemPosition, "$timeSelectedItemPosition");
        // Both lists are loaded again on every open, before the positions are restored, so the
        // stored indexes apply to the lists just set.
        hourPicker.setItems(hourList);
        timePicker.setItems(timeList);
        pickerLayout.setVisibility(View.VISIBLE);
        // Restores the stored index rather than resetting to the top. The cell starts at whatever
        // value its creator gave it and then follows each later change.
        hourPicker.setSelectedItemPosition(hourSelectedItemPosition.element);
        timePicker.setSelectedItemPosition(timeSelectedItemPosition.element);
    }
}
