/*
 * Forwards taps on a water record row to the owning WaterDataListAdapter's clickListener. The
 * adapter, the record and the action code are fixed at construction. The listener itself is read
 * from the adapter on every click, so replacing it later affects rows already bound. When no
 * listener is set the tap is dropped. The record is null-checked only after a listener is found,
 * so a null record fails only when there is someone to notify.
 */
package app.adapter.click;

import android.view.View;

import com.bratalia.healthrecords.model.entity.WaterRecords;
import com.bratalia.healthrecords.ui.adapter.WaterDataListAdapter;
import kotlin.jvm.internal.Intrinsics;
import ui.listeners.WaterRecordListener;

/**
 * Click handler for one water record row. Action 0 edits and any other value deletes.
 */
public final class WaterDataClickListener implements View.OnClickListener {
    // 0 handles the first click action, any other value the second
    public final int action;
    /**
     * Source of the clickListener, looked up on each tap.
     */
    public final WaterDataListAdapter adapter;
    /**
     * Passed unchanged to onEditClick or onDeleteClick.
     */
    public final WaterRecords records;

    public WaterDataClickListener(WaterDataListAdapter waterDataListAdapter, WaterRecords waterRecords, int i) {
        this.action = i;
        this.adapter = waterDataListAdapter;
        this.records = waterRecords;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                WaterDataListAdapter waterDataListAdapter = this.adapter;
                WaterRecords waterRecords = this.records;
                Intrinsics.checkNotNullParameter(waterDataListAdapter, "this$0");
                WaterRecordListener waterRecordListener = waterDataListAdapter.clickListener;
                if (waterRecordListener != null) {
                    // A null record throws NullPointerException here, before the listener is
                    // called.
                    Intrinsics.checkNotNull(waterRecords);
                    Intrinsics.checkNotNull(view);
                    waterRecordListener.onEditClick(waterRecords, view);
                    return;
                }
                return;
            // Any action other than 0, for example 1, takes this delete branch.
            default:
                WaterDataListAdapter waterDataListAdapter2 = this.adapter;
                WaterRecords waterRecords2 = this.records;
                Intrinsics.checkNotNullParameter(waterDataListAdapter2, "this$0");
                WaterRecordListener waterRecordListener2 = waterDataListAdapter2.clickListener;
                if (waterRecordListener2 != null) {
                    Intrinsics.checkNotNull(waterRecords2);
                    Intrinsics.checkNotNull(view);
                    waterRecordListener2.onDeleteClick(waterRecords2, view);
                    return;
                }
                return;
        }
    }
}
