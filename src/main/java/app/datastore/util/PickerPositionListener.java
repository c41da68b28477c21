/*
 * Stores the position picked in a PickerView into a shared IntRef cell, so other handlers can read
 * the latest selection later. Each picker gets its own instance and its own cell.
 */
package app.datastore.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;

import top.defaults.view.PickerView;

public final class PickerPositionListener implements PickerView.OnSelectedItemChangedListener {
    public final int pickerType;
    /**
     * Its element is overwritten on every change, so it always holds the most recent position.
     */
    public final IntRef selectedPosition;

    public PickerPositionListener(IntRef selectedPosition, int pickerType) {
        this.pickerType = pickerType;
        this.selectedPosition = selectedPosition;
    }

    // pickerType 0 tracks the hour picker, any other value the minute picker
    @Override
    public final void onSelectedItemChanged(int position) {
        switch (this.pickerType) {
            case 0:
                IntRef hourPosition = this.selectedPosition;
                Intrinsics.checkNotNullParameter(hourPosition, "$hourSelectedItemPosition");
                // Both branches store the position the same way; only the text passed to the null
                // check differs.
                hourPosition.element = position;
                return;
            default:
                IntRef timePosition = this.selectedPosition;
                Intrinsics.checkNotNullParameter(timePosition, "$timeSelectedItemPosition");
                timePosition.element = position;
                return;
        }
    }
}
