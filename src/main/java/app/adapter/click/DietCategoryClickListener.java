/*
 * Turns a tap on one dietary category row into a single-selection change on the owning list
 * adapter. On each click it reads the holder's current absolute adapter position. Only when that
 * position differs from the adapter's selectedPosition does it store the new position, pass the
 * category and the tapped view to the adapter's clickListener if one is set, and redraw the whole
 * list.
 */
package app.adapter.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratalia.healthrecords.commonadapter.ItemAddRecordDietCategoryDataViewHolder;
import com.bratalia.healthrecords.model.entity.DietaryCategory;
import com.bratalia.healthrecords.ui.adapter.DietCategoryListAdapter;
import kotlin.jvm.internal.Intrinsics;
import ui.listeners.DietaryCategoryListener;

public final class DietCategoryClickListener implements View.OnClickListener {
    /**
     * Typed as a generic holder but cast to ItemAddRecordDietCategoryDataViewHolder on click, so
     * any other holder type makes onClick throw ClassCastException.
     */
    public final RecyclerView.ViewHolder holder;
    public final DietCategoryListAdapter adapter;
    public final DietaryCategory category;

    public DietCategoryClickListener(RecyclerView.ViewHolder viewHolder, DietCategoryListAdapter dietCategoryListAdapter, DietaryCategory dietaryCategory) {
        this.holder = viewHolder;
        this.adapter = dietCategoryListAdapter;
        this.category = dietaryCategory;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder viewHolder = this.holder;
        DietCategoryListAdapter dietCategoryListAdapter = this.adapter;
        DietaryCategory dietaryCategory = this.category;
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        Intrinsics.checkNotNullParameter(dietCategoryListAdapter, "this$0");
        ItemAddRecordDietCategoryDataViewHolder itemAddRecordDietCategoryDataViewHolder = (ItemAddRecordDietCategoryDataViewHolder) viewHolder;
        // Read at click time rather than captured at bind time, so it reflects moves since the row
        // was bound.
        int absoluteAdapterPosition = itemAddRecordDietCategoryDataViewHolder.getAbsoluteAdapterPosition();
        // A tap on the row that is already selected does nothing, with no callback and no redraw.
        // With selectedPosition 2, a tap on row 2 is ignored, while a tap on row 4 sets it to 4.
        if (dietCategoryListAdapter.selectedPosition != absoluteAdapterPosition) {
            dietCategoryListAdapter.selectedPosition = absoluteAdapterPosition;
            DietaryCategoryListener dietaryCategoryListener = dietCategoryListAdapter.clickListener;
            if (dietaryCategoryListener != null) {
                // A null category throws here, but only when a listener is set.
                Intrinsics.checkNotNull(dietaryCategory);
                Intrinsics.checkNotNull(view);
                dietaryCategoryListener.onCategoryClick(dietaryCategory, view);
            }
            // A full refresh rebinds both the old and the new selected row. It runs even when no
            // listener is set.
            dietCategoryListAdapter.notifyDataSetChanged();
        }
    }
}
