/*
 * Turns a tap on one diet record row into a call on the owning adapter's DietRecordListener. The
 * call also carries the adapter's DietTypeEnum, so the receiver learns which typed list the row
 * came from. Action 0 reports an item click and any other value reports a delete. The diet type is
 * read from the adapter at click time rather than at bind time. The record info gets no null check
 * here, so a null value reaches the listener as is.
 */
package app.adapter.click;

import android.view.View;

import com.bratalia.healthrecords.model.bean.DietRecordItemDataShow;
import com.bratalia.healthrecords.model.entity.DietTypeEnum;
import com.bratalia.healthrecords.ui.adapter.DietRecordItemListAdapter;
import kotlin.jvm.internal.Intrinsics;
import ui.listeners.DietRecordListener;

public final class DietRecordItemClickListener implements View.OnClickListener {
    // 0 handles an item click, any other value a delete
    public final int action;
    public final DietRecordItemListAdapter adapter;
    /**
     * Row payload, forwarded as is to either callback.
     */
    public final DietRecordItemDataShow.ShowDietRecordInfo info;

    public DietRecordItemClickListener(DietRecordItemListAdapter dietRecordItemListAdapter, DietRecordItemDataShow.ShowDietRecordInfo showDietRecordInfo, int i) {
        this.action = i;
        this.adapter = dietRecordItemListAdapter;
        this.info = showDietRecordInfo;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DietRecordItemListAdapter dietRecordItemListAdapter = this.adapter;
                DietRecordItemDataShow.ShowDietRecordInfo showDietRecordInfo = this.info;
                Intrinsics.checkNotNullParameter(dietRecordItemListAdapter, "this$0");
                // With no listener set, the tap is silently ignored.
                DietRecordListener dietRecordListener = dietRecordItemListAdapter.clickListener;
                if (dietRecordListener != null) {
                    // Fetched only when a listener exists, so an unhandled tap never calls
                    // getDietTypeEnum.
                    DietTypeEnum dietTypeEnum = dietRecordItemListAdapter.getDietTypeEnum();
                    Intrinsics.checkNotNull(view);
                    dietRecordListener.onItemClick(dietTypeEnum, showDietRecordInfo, view);
                    return;
                }
                return;
            default:
                // Any action other than 0, for example 1, lands here and calls del with the same
                // three arguments as the item click.
                DietRecordItemListAdapter dietRecordItemListAdapter2 = this.adapter;
                DietRecordItemDataShow.ShowDietRecordInfo showDietRecordInfo2 = this.info;
                Intrinsics.checkNotNullParameter(dietRecordItemListAdapter2, "this$0");
                DietRecordListener dietRecordListener2 = dietRecordItemListAdapter2.clickListener;
                if (dietRecordListener2 != null) {
                    DietTypeEnum dietTypeEnum2 = dietRecordItemListAdapter2.getDietTypeEnum();
                    Intrinsics.checkNotNull(view);
                    dietRecordListener2.del(dietTypeEnum2, showDietRecordInfo2, view);
                    return;
                }
                return;
        }
    }
}
