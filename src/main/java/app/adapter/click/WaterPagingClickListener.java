/*
 * Forwards taps on a water record row in the paging list to the WaterPagingListAdapter's
 * clickListener. The mapping is the reverse of the plain water list: action 0 reports a delete and
 * any other value reports an edit. The record is checked as a non-null parameter before the
 * listener lookup, so a null record throws even when no listener is set. When no listener is set
 * the tap is otherwise dropped.
 */
package app.adapter.click;

import android.view.View;

import com.bratalia.healthrecords.model.entity.WaterRecords;
import com.bratalia.healthrecords.ui.adapter.WaterPagingListAdapter;
import kotlin.jvm.internal.Intrinsics;
import ui.listeners.WaterRecordListener;

public final class WaterPagingClickListener implements View.OnClickListener {
    // 0 handles the first click action, any other value the second
    public final int action;
    /**
     * Its clickListener is read at click time.
     */
    public final WaterPagingListAdapter adapter;
    public final WaterRecords records;

    public WaterPagingClickListener(WaterPagingListAdapter waterPagingListAdapter, WaterRecords waterRecords, int i) {
        this.action = i;
        this.adapter = waterPagingListAdapter;
        this.records = waterRecords;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                WaterPagingListAdapter waterPagingListAdapter = this.adapter;
                WaterRecords waterRecords = this.records;
                Intrinsics.checkNotNullParameter(waterPagingListAdapter, "this$0");
                // Runs before the listener check, unlike the plain water list listener.
                Intrinsics.checkNotNullParameter(waterRecords, "$data");
                WaterRecordListener waterRecordListener = waterPagingListAdapter.clickListener;
                if (waterRecordListener != null) {
                    Intrinsics.checkNotNull(view);
                    // Delete for action 0 here. The plain water list uses action 0 for edit.
                    waterRecordListener.onDeleteClick(waterRecords, view);
                    return;
                }
                return;
            default:
                WaterPagingListAdapter waterPagingListAdapter2 = this.adapter;
                WaterRecords waterRecords2 = this.records;
                Intrinsics.checkNotNullParameter(waterPagingListAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(waterRecords2, "$data");
                WaterRecordListener waterRecordListener2 = waterPagingListAdapter2.clickListener;
                if (waterRecordListener2 != null) {
                    Intrinsics.checkNotNull(view);
                    // Edit for any non-zero action, for example 1.
                    waterRecordListener2.onEditClick(waterRecords2, view);
                    return;
                }
                return;
        }
    }
}
