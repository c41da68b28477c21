/*
 * Binds a layout that has no variables; its only work is holding noMoreView, found by id and
 * handed to the base class. The dirty bit exists so that hasPendingBindings reports true until the
 * first executeBindings clears it.
 */
package com.bratalia.healthrecords.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.bratalia.healthrecords.R;

/**
 * No variables: slot 1 is noMoreView, found by its id.
 */
public class ViewItemNoMoreDataBgBindingImpl extends ViewItemNoMoreDataBgBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The id no_more_text goes to slot 1; mapBindings puts the root in slot 0.
        sViewsWithIds.put(R.id.no_more_text, 1);
    }

    public ViewItemNoMoreDataBgBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ViewItemNoMoreDataBgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            );
        ((ViewGroup) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, and it marks that one pass is still to run.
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
        // No id is accepted, so setting any variable on this layout returns false.
        variableSet = false;
            return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits is all a pass does; no view is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
