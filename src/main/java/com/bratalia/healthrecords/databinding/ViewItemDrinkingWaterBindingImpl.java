/*
 * Keeps a water record row's time and amount texts in step with two string variables. Each setter
 * stores its value, sets its bit and asks for a rebind, and executeBindings copies only the
 * changed strings into the two TextViews. The edit and delete views are found by id and handed to
 * the base class, and no binding logic touches them here.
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
 * Slots: 0 root; 1 time and 2 amount by their binding tags; 3 btnCompleted and 4 btnDelete by
 * their ids. Bits 0x1 time, 0x2 value, 0x4 full rebind.
 */
public class ViewItemDrinkingWaterBindingImpl extends ViewItemDrinkingWaterBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to array slots so the views without binding tags land in slots 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.water_edit, 3);
        sViewsWithIds.put(R.id.item_custom_menu, 4);
    }
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ViewItemDrinkingWaterBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five slots cover the root, the two tagged texts and the two id-only views; there is no
        // include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ViewItemDrinkingWaterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (water_edit) becomes btnCompleted and slot 4 (item_custom_menu) becomes
        // btnDelete.
        super(bindingComponent, root
            , (View) bindings[3]
            , (View) bindings[4]
            );
        ((ViewGroup) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Lets the binding be found again from root; the invalidateAll that follows schedules a
        // first pass that writes both texts.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit. Both masks, 0x5 and 0x6, include 0x4, so both texts
                // get written.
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
        // The amount arrives under BR.num, not a value id. An unlisted id returns false, and a
        // non-String value fails its cast.
        if (BR.time == variableId) {
            setTime((String) variable);
        }
        else if (BR.num == variableId) {
            setValue((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }
    @Override
    public final void setValue(@Nullable String Value) {
        // The value is stored before the bit is set, so a rebind that sees 0x2 also reads this
        // value.
        this.mValue = Value;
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
        // Flags are copied and cleared under the lock. A setter that runs after the clear sets its
        // bit again and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String time = mTime;
        String value = mValue;
        // Example: after setValue alone the flags are 0x2. Then 0x2 & 0x5 is zero, so the time
        // text is skipped, and 0x2 & 0x6 rewrites the amount.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, time);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, value);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
