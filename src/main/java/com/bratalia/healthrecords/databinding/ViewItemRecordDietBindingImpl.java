/*
 * Copies three nullable strings into the row's three text views and hands the edit and delete
 * views, found by id, to the base class. Each setter stores its string, sets its own dirty bit and
 * requests a rebind. executeBindings snapshots and clears the bits under the lock and sets only
 * the texts whose bit, or the full-rebind bit, is present. Because invalidateAll sets only the
 * full-rebind bit, the first pass after construction writes all three texts, nulls included.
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
import com.bratalia.healthrecords.R;

/**
 * Slots: 0 root; 1 name, 2 amount and 3 calories by their binding tags; 4 editView and 5
 * deleteView by their ids. Bits 0x1 name, 0x2 amount, 0x4 calories, 0x8 full rebind.
 */
public class ViewItemRecordDietBindingImpl extends ViewItemRecordDietBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.diet_edit, 4);
        // The id item_custom_menu fills slot 5, which becomes deleteView; diet_edit fills slot 4,
        // which becomes editView.
        sViewsWithIds.put(R.id.item_custom_menu, 5);
    }
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ViewItemRecordDietBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six slots: the root, three tagged text views and the two id views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ViewItemRecordDietBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[4]
            , (View) bindings[5]
            );
        ((ViewGroup) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // BR.name, BR.g and BR.numK select name, amount and calories, in that order. An unknown id
        // returns false without touching any value.
        if (BR.name == variableId) {
            setDietName((String) variable);
        }
        else if (BR.g == variableId) {
            setDietAmount((String) variable);
        }
        else if (BR.numK == variableId) {
            setDietHeat((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setDietName(@Nullable String DietName) {
        this.mDietName = DietName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    @Override
    public final void setDietAmount(@Nullable String DietAmount) {
        this.mDietAmount = DietAmount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.g);
        super.requestRebind();
    }
    @Override
    public final void setDietHeat(@Nullable String DietHeat) {
        this.mDietHeat = DietHeat;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.numK);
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
            // Snapshotting and clearing in one locked step means a setter that runs after it marks
            // its bit again and asks for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dietName = mDietName;
        String dietAmount = mDietAmount;
        String dietHeat = mDietHeat;
        // Each mask is one variable's bit plus 0x8. Setting amount and calories before the next
        // frame leaves bits 0x6; since 0x6 & 0x9 is 0, the name view is skipped, while both other
        // masks match.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, dietName);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, dietAmount);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, dietHeat);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
