/*
 * Binds the health screen layout, whose one variable is a ClickHandler. Setting it marks bit 0 and
 * schedules a rebind, and executeBindings then gives the handler's clickListener to all five
 * cards. The constructor maps eight view slots, unpacks them, clears their tags and starts a first
 * full bind through invalidateAll.
 */
package com.bratalia.healthrecords.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.bratalia.healthrecords.R;
import com.google.android.material.appbar.AppBarLayout;

import binding.ClickHandler;

public class FragmentMainHealthBindingImpl extends FragmentMainHealthBinding  {

    /**
     * Slots 6 and 7 hold the app bar and toolbar, which are found only by id; slots 0 to 5 hold
     * the root and the five cards.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.data_weight_toolbar, 7);
    }

    public FragmentMainHealthBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentMainHealthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the base constructor; each card comes from the slot of its place
        // in the layout, so cardFifth from slot 5 and cardFourth from slot 4.
        super(bindingComponent, root
            , (CardView) bindings[5]
            , (CardView) bindings[1]
            , (CardView) bindings[4]
            , (CardView) bindings[2]
            , (CardView) bindings[3]
            );
        AppBarLayout appBarLayout = (AppBarLayout) bindings[6];
        Toolbar toolbar = (Toolbar) bindings[7];
        this.cardFifth.setTag(null);
        this.cardFirst.setTag(null);
        this.cardFourth.setTag(null);
        this.cardSecond.setTag(null);
        this.cardThird.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the full-rebind bit; the 0x3 mask in executeBindings tests it
                // together with bit 0.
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
        boolean variableSet = true;
        if (10 == variableId) {
            this.mClickPresenter = (ClickHandler) variable;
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
        // No observable fields are registered here, so a field change never marks a bit or
        // requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler clickPresenter = mClickPresenter;
        View.OnClickListener androidViewViewOnClickListenerClickPresenterClickListener = null;

        // Example: after a handler is set, dirtyFlags is 0x1, which meets 0x3. The handler's
        // clickListener is read once, and the same listener goes to every card, so telling the
        // cards apart is left to that one listener.
        if ((dirtyFlags & 0x3L) != 0) {

                if (clickPresenter != null) {
                    androidViewViewOnClickListenerClickPresenterClickListener = clickPresenter.clickListener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.cardFifth.setOnClickListener(androidViewViewOnClickListenerClickPresenterClickListener);
            this.cardFirst.setOnClickListener(androidViewViewOnClickListenerClickPresenterClickListener);
            this.cardFourth.setOnClickListener(androidViewViewOnClickListenerClickPresenterClickListener);
            this.cardSecond.setOnClickListener(androidViewViewOnClickListenerClickPresenterClickListener);
            this.cardThird.setOnClickListener(androidViewViewOnClickListenerClickPresenterClickListener);
        }
    }
    // dirty flags: bit 0 clickPresenter, bit 1 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
