/*
 * Shows two nullable strings in the header's two text views. Setters store the value, mark a dirty
 * bit and request a rebind. executeBindings takes and clears the bits under the lock and writes
 * only the views whose bit, or the full-rebind bit, is set. As a result, the constructor's
 * invalidateAll leads to one pass that writes both views.
 */
package com.bratalia.healthrecords.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bratalia.healthrecords.BR;

/**
 * Slots: 0 root, 1 date text and 2 count text, found by their binding tags. Bit 0x1 is date,
 * 0x2 count and 0x4 the full-rebind bit.
 */
public class ViewItemTimeHeadBindingImpl extends ViewItemTimeHeadBinding {

    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ViewItemTimeHeadBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots come from the binding tags; there are no included layouts and no views found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ViewItemTimeHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        ((ViewGroup) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing drops any single bits, since the full-rebind bit
                // already covers both views.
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
        // The id named date sets the date and the one named num sets the count; other ids return
        // false.
        if (BR.date == variableId) {
            setDate((String) variable);
        }
        else if (BR.num == variableId) {
            setCount((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setDate(@Nullable String Date) {
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.date);
        super.requestRebind();
    }
    @Override
    public final void setCount(@Nullable String Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.num);
        super.requestRebind();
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
            // A setter that runs after the lock is released sets its bit again and requests
            // another pass, so no value is lost.
            mDirtyFlags = 0;
        }
        String date = mDate;
        String count = mCount;
        // For example, calling only setCount leaves bits 0x2. Since 0x2 & 0x5 is 0, the date text
        // is not rewritten, while 0x2 & 0x6 updates the count.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, date);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, count);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
