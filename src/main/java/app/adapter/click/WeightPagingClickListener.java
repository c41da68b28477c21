/*
 * Forwards edit and delete taps on a weight row in the paging list to the
 * WeightPagingListAdapter's clickListener. The row holds a
 * WeightDataStatisticsShow.WeightRecordItem, and getData() unwraps it into the WeightRecords the
 * listener expects. That happens only after a listener is found. Action 0 reports an edit and any
 * other value a delete, the same mapping as the non-paging weight list, and both use the same
 * WeightRecordListener methods. The adapter and item are checked as non-null parameters before the
 * listener lookup, so null values throw even when nothing would be notified.
 */
package app.adapter.click;

import android.view.View;

import com.bratalia.healthrecords.model.bean.WeightDataStatisticsShow;
import com.bratalia.healthrecords.model.entity.WeightRecords;
import com.bratalia.healthrecords.ui.adapter.WeightPagingListAdapter;
import kotlin.jvm.internal.Intrinsics;
import ui.listeners.WeightRecordListener;

public final class WeightPagingClickListener implements View.OnClickListener {
    // 0 handles the first click action, any other value the second
    public final int action;
    public final WeightPagingListAdapter adapter;
    /**
     * Paging list item. Its getData() supplies the record at click time.
     */
    public final WeightDataStatisticsShow.WeightRecordItem item;

    public WeightPagingClickListener(WeightPagingListAdapter weightPagingListAdapter, WeightDataStatisticsShow.WeightRecordItem weightRecordItem, int i) {
        this.action = i;
        this.adapter = weightPagingListAdapter;
        this.item = weightRecordItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                WeightPagingListAdapter weightPagingListAdapter = this.adapter;
                WeightDataStatisticsShow.WeightRecordItem weightRecordItem = this.item;
                Intrinsics.checkNotNullParameter(weightPagingListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(weightRecordItem, "$item");
                WeightRecordListener weightRecordListener = weightPagingListAdapter.clickListener;
                if (weightRecordListener != null) {
                    // Read at click time, so later changes to the item's data are seen.
                    WeightRecords data = weightRecordItem.getData();
                    Intrinsics.checkNotNull(view);
                    weightRecordListener.onEditClick(data, view);
                    return;
                }
                return;
            default:
                // Any action other than 0, for example 1, lands here and reports a delete.
                WeightPagingListAdapter weightPagingListAdapter2 = this.adapter;
                WeightDataStatisticsShow.WeightRecordItem weightRecordItem2 = this.item;
                Intrinsics.checkNotNullParameter(weightPagingListAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(weightRecordItem2, "$item");
                WeightRecordListener weightRecordListener2 = weightPagingListAdapter2.clickListener;
                if (weightRecordListener2 != null) {
                    WeightRecords data2 = weightRecordItem2.getData();
                    Intrinsics.checkNotNull(view);
                    // The unwrapped record is passed without a null check of its own.
                    weightRecordListener2.onDeleteClick(data2, view);
                    return;
                }
                return;
        }
    }
}
