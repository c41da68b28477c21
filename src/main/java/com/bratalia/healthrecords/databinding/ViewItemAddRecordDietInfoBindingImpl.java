/*
 * Keeps one food row's views in step with three variables. Each setter stores its value, sets its
 * dirty bit and asks for a rebind, and executeBindings later writes only the changed values into
 * the views. Values can arrive through the typed setters or through setVariable with a BR id. The
 * lock on this object guards only the dirty flags, so values are read outside it.
 */
package com.bratalia.healthrecords.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bratalia.healthrecords.BR;

/**
 * Food row of the add-record list. Slots: 0 root, 1 iconView, 2 badgeIconView, 3 titleView and 4
 * the detail text, all found by their binding tags. Bit 0x1 drives titleView from dietName, 0x2
 * the badge's visibility from dietSelected, 0x4 the detail text from dietHeatAndPortion, and 0x8
 * is the full-rebind bit.
 */
@SuppressWarnings("unchecked")
public class ViewItemAddRecordDietInfoBindingImpl extends ViewItemAddRecordDietInfoBinding {

    @NonNull
    private final TextView mboundView4;

    /**
     * Finds the tagged views under root and puts them in a five-slot array before delegating.
     */
    public ViewItemAddRecordDietInfoBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // No id-only views, so the table is null and 5 slots cover the root and four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private ViewItemAddRecordDietInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 go to the base class's fields; slot 4 is kept here as mboundView4.
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        // The binding tags were needed only to find these views. Clearing them frees each view's
        // tag for other use.
        this.iconView.setTag(null);
        this.badgeIconView.setTag(null);
        this.titleView.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        ((ViewGroup) bindings[0]).setTag(null);
        // Marks root so the binding can be found again from the view, as
        // DataBindingUtil.getBinding does.
        setRootTag(root);
        // Schedules a first pass that writes every view, even while all variables are still null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set. Every mask in executeBindings (0x9, 0xa, 0xc)
                // includes 0x8, so all three views get written.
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
        // Example: setVariable(BR.isShow, Boolean.TRUE) calls setDietSelected and returns true. An
        // id not listed here returns false and changes nothing. A value of the wrong type fails
        // its cast with ClassCastException.
        if (BR.name == variableId) {
            setDietName((String) variable);
        }
        else if (BR.isShow == variableId) {
            setDietSelected((Boolean) variable);
        }
        else if (BR.numK == variableId) {
            setDietHeatAndPortion((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setDietName(@Nullable String DietName) {
        // The value is stored before its bit is set, so a rebind that sees the bit also sees the
        // new value.
        this.mDietName = DietName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    @Override
    public final void setDietSelected(@Nullable Boolean DietSelected) {
        this.mDietSelected = DietSelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isShow);
        super.requestRebind();
    }
    @Override
    public final void setDietHeatAndPortion(@Nullable String DietHeatAndPortion) {
        this.mDietHeatAndPortion = DietHeatAndPortion;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.numK);
        super.requestRebind();
    }

    /**
     * No field of this row is observed, so a reported field change never marks anything dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A setter that runs after the clear sets its
        // bit again and schedules another pass, so no change is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dietName = mDietName;
        String dietHeatAndPortion = mDietHeatAndPortion;
        int badgeVisibility = 0;

        // A null flag unboxes to false, which hides the badge.
        if ((dirtyFlags & 0xaL) != 0) {
                // A null flag unboxes to false. Example: setDietSelected(null) sets 0x2, 0x2 & 0xa
                // is nonzero, and the badge becomes GONE.
                badgeVisibility = ViewDataBinding.safeUnbox(mDietSelected) ? View.VISIBLE : View.GONE;
        }
        // Example: after setDietName alone the flags are 0x1. Then 0x1 & 0x9 rewrites the title,
        // while 0x1 & 0xa and 0x1 & 0xc are zero, so the badge and detail text are left alone.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, dietName);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.badgeIconView.setVisibility(badgeVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, dietHeatAndPortion);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
