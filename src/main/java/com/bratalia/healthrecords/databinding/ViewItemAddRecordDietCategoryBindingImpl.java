/*
 * Writes a category name and color to a single label. setCategoryName sets bit 0x1,
 * setCategoryColor sets bit 0x2 and invalidateAll sets 0x4. executeBindings copies and clears the
 * bits, then sets the text and color only for those that changed or for a full rebind.
 */
package com.bratalia.healthrecords.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings("unchecked")
public class ViewItemAddRecordDietCategoryBindingImpl extends ViewItemAddRecordDietCategoryBinding {

    public ViewItemAddRecordDietCategoryBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // There is no id map, so both slots, the root and the label, are found by their binding
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ViewItemAddRecordDietCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            );
        // Clears the tags that were used only for lookup.
        this.categoryLabel.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks, so the first pass writes both the text and the color.
                mDirtyFlags = 0x4L;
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
        // Only ids 25 and 11 are accepted, and any other returns false; a value of the wrong type
        // throws ClassCastException.
        if (25 == variableId) {
            setCategoryName((String) variable);
        }
        else if (11 == variableId) {
            setCategoryColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCategoryName(@Nullable String CategoryName) {
        // Sets bit 0x1, which only mask 0x5 reacts to.
        this.mCategoryName = CategoryName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public final void setCategoryColor(@Nullable Integer CategoryColor) {
        this.mCategoryColor = CategoryColor;
        synchronized(this) {
            // Sets bit 0x2, which only mask 0x6 reacts to.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change needs handling here.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String categoryName = mCategoryName;
        Integer categoryColor = mCategoryColor;
        int safeUnboxCategoryColor = 0;

        // 0x6 covers a color change or a full rebind; a null color unboxes to 0, which as an ARGB
        // int is fully transparent text.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read safeUnbox(categoryColor)
                    safeUnboxCategoryColor = ViewDataBinding.safeUnbox(categoryColor);
        }
        // 0x5 covers a name change or a full rebind; a null name is passed on to the text adapter
        // as-is.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.categoryLabel, categoryName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.categoryLabel.setTextColor(safeUnboxCategoryColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
