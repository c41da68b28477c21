/*
 * Forwards edit and delete taps on a weight row to the WeightDataListAdapter's clickListener. It
 * holds the WeightDataShow display wrapper and unwraps it with getData() only when a listener
 * exists, so the listener receives a WeightRecords rather than the wrapper. Action 0 reports an
 * edit and any other value a delete. Both the adapter and the wrapper must be non-null; both are
 * checked before the listener lookup. With no listener set the tap does nothing more.
 */
package app.adapter.click;

import android.view.View;

import com.bratalia.healthrecords.model.bean.WeightDataShow;
import com.bratalia.healthrecords.model.entity.WeightRecords;
import com.bratalia.healthrecords.ui.adapter.WeightDataListAdapter;
import kotlin.jvm.internal.Intrinsics;
import ui.listeners.WeightRecordListener;

public final class WeightDataClickListener implements View.OnClickListener {
    // 0 handles the first click action, any other value the second
    public final int action;
    public final WeightDataListAdapter adapter;
    /**
     * Display wrapper whose getData() supplies the record at click time.
     */
    public final WeightDataShow show;

    public WeightDataClickListener(WeightDataListAdapter weightDataListAdapter, WeightDataShow weightDataShow, int i) {
        this.action = i;
        this.adapter = weightDataListAdapter;
        this.show = weightDataShow;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                WeightDataListAdapter weightDataListAdapter = this.adapter;
                WeightDataShow weightDataShow = this.show;
                Intrinsics.checkNotNullParameter(weightDataListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(weightDataShow, "$weightDataShow");
                WeightRecordListener weightRecordListener = weightDataListAdapter.clickListener;
                if (weightRecordListener != null) {
                    // Unwrapped when the row is tapped, so the listener gets whatever record the
                    // wrapper holds at that moment, not at bind time.
                    WeightRecords data = weightDataShow.getData();
                    Intrinsics.checkNotNull(view);
                    weightRecordListener.onEditClick(data, view);
                    return;
                }
                return;
            default:
                // Any action other than 0, such as 1, reaches this branch.
                WeightDataListAdapter weightDataListAdapter2 = this.adapter;
                WeightDataShow weightDataShow2 = this.show;
                Intrinsics.checkNotNullParameter(weightDataListAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(weightDataShow2, "$weightDataShow");
                WeightRecordListener weightRecordListener2 = weightDataListAdapter2.clickListener;
                if (weightRecordListener2 != null) {
                    // Same unwrapping as the edit branch. The result is passed to onDeleteClick
                    // without a null check.
                    WeightRecords data2 = weightDataShow2.getData();
                    Intrinsics.checkNotNull(view);
                    weightRecordListener2.onDeleteClick(data2, view);
                    return;
                }
                return;
        }
    }
}
