/*
 * Locates the cart content views by id and passes four of them to the base class. It has no
 * variables: setVariable accepts any id by returning true, and executeBindings only clears the
 * dirty flag. The constructor still runs invalidateAll, so one empty pass follows construction.
 */
package com.bratalia.healthrecords.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.bratalia.healthrecords.R;
import com.bratalia.healthrecords.ui.view.DayDietRecordListView;

@SuppressWarnings("unchecked")
public class ViewDietShoppingCartContentBindingImpl extends ViewDietShoppingCartContentBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // All five views are found by id into slots 1 to 5, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.right_icon, 1);
        sViewsWithIds.put(R.id.left_icon, 2);
        sViewsWithIds.put(R.id.foldable_layout, 3);
        sViewsWithIds.put(R.id.left_icon_view, 4);
        sViewsWithIds.put(R.id.diet_record_list_view, 5);
    }

    public ViewDietShoppingCartContentBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ViewDietShoppingCartContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[3]
            , (DayDietRecordListView) bindings[5]
            );
        // Located but never stored or written.
        LinearLayout leftIconLayout = (LinearLayout) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The single bit only marks a pending pass, since there is nothing to write.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id without storing the value, so a caller cannot tell that
            // the id was ignored.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is all a pass does; afterward hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
