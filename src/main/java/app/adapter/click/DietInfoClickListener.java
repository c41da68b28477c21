/*
 * Forwards a tap on one dietary info row to the owning adapter's clickListener, picking the
 * callback by the action code fixed at construction. Action 0 reports a delete and any other value
 * reports an edit, each with the row's data and the tapped view. The listener is looked up on the
 * adapter at click time, so one attached after binding is still used. When none is set, the tap is
 * dropped.
 */
package app.adapter.click;

import android.view.View;

import com.bratalia.healthrecords.model.entity.DietaryInfo;
import com.bratalia.healthrecords.ui.adapter.DietInfoListAdapter;
import kotlin.jvm.internal.Intrinsics;
import ui.listeners.DietaryInfoListener;

public final class DietInfoClickListener implements View.OnClickListener {
    // 0 handles the first click action, any other value the second
    public final int action;
    /**
     * Its clickListener field is read on every click, never cached here.
     */
    public final DietInfoListAdapter adapter;
    /**
     * Passed unchanged to the callback. A null value fails the non-null parameter check on both
     * branches, even when no listener is set.
     */
    public final DietaryInfo data;

    public DietInfoClickListener(DietInfoListAdapter dietInfoListAdapter, DietaryInfo dietaryInfo, int i) {
        this.action = i;
        this.adapter = dietInfoListAdapter;
        this.data = dietaryInfo;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DietInfoListAdapter dietInfoListAdapter = this.adapter;
                DietaryInfo dietaryInfo = this.data;
                Intrinsics.checkNotNullParameter(dietInfoListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(dietaryInfo, "$data");
                DietaryInfoListener dietaryInfoListener = dietInfoListAdapter.clickListener;
                if (dietaryInfoListener != null) {
                    Intrinsics.checkNotNull(view);
                    // Action 0 only.
                    dietaryInfoListener.onDeleteClick(dietaryInfo, view);
                    return;
                }
                return;
            default:
                // Any action other than 0, such as 1 or -1, reaches this branch and reports an
                // edit.
                DietInfoListAdapter dietInfoListAdapter2 = this.adapter;
                DietaryInfo dietaryInfo2 = this.data;
                Intrinsics.checkNotNullParameter(dietInfoListAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(dietaryInfo2, "$data");
                DietaryInfoListener dietaryInfoListener2 = dietInfoListAdapter2.clickListener;
                if (dietaryInfoListener2 != null) {
                    Intrinsics.checkNotNull(view);
                    dietaryInfoListener2.onEditClick(dietaryInfo2, view);
                    return;
                }
                return;
        }
    }
}
