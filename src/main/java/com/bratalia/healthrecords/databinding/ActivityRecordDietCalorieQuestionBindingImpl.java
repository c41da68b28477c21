/*
 * Binds a layout whose only dynamic part is the help icon. A ClickHandler passed through
 * setVariable sets bit 0 of mDirtyFlags and requests a rebind, and executeBindings then copies
 * that handler's clickListener onto the icon. Bit 1 forces a full rebind. Both bits are read and
 * written only while holding this instance's lock.
 */
package com.bratalia.healthrecords.databinding;

import binding.ClickHandler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratalia.healthrecords.R;

public class ActivityRecordDietCalorieQuestionBindingImpl extends ActivityRecordDietCalorieQuestionBinding {

    /**
     * Maps layout view ids to bindings-array slots 2 to 4. Slot 0 is the root layout and slot 1 is
     * the help icon, which is why mapBindings is sized 5.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.question_toolbar, 3);
        sViewsWithIds.put(R.id.question_layout, 4);
    }

    public ActivityRecordDietCalorieQuestionBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityRecordDietCalorieQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            );
        this.helpIcon.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with the full-rebind bit rather than adding it. Because executeBindings
     * tests the mask 0x3, which includes this bit, the next pass reapplies the listener even when
     * no variable was set.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // Only variable id 10, the click handler, is stored here. Any other id returns false and
        // leaves the binding untouched.
        boolean variableSet = true;
        if (10 == variableId) {
            this.mClickHandler = (ClickHandler) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock. A setVariable call that races with this
        // pass sets its bit again, so the next rebind handles it instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler clickHandler = mClickHandler;
        android.view.View.OnClickListener clickHandlerListenerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null handler leaves the listener null, so the icon's click listener is cleared
                // rather than kept from an earlier handler.
                if (clickHandler != null) {
                    // read clickHandler.clickListener
                    clickHandlerListenerOnClickAndroidViewViewOnClickListener = clickHandler.clickListener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.helpIcon.setOnClickListener(clickHandlerListenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
