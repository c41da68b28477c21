/*
 * Binds the record screen layout. A ClickHandler set under id 10 marks bit 0 and schedules a
 * rebind, after which executeBindings gives its clickListener to the three cards and the image
 * view. Id 36 is accepted, and the constructor's invalidateAll sets bit 2 for the first full bind.
 */
package com.bratalia.healthrecords.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.bratalia.healthrecords.R;
import com.bratalia.healthrecords.ui.main.record.RecordFragment;

import binding.ClickHandler;

public class FragmentMainRecordBindingImpl extends FragmentMainRecordBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the title layout is found by id, at slot 5; slots 0 to 4 hold the root, the image
        // view and the cards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 5);
    }

    public FragmentMainRecordBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentMainRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow the base parameter order: slot 3 is cardFirst, 4 is cardSecond, 2 is
        // cardThird and 1 is imageView.
        super(bindingComponent, root
            , (CardView) bindings[3]
            , (CardView) bindings[4]
            , (CardView) bindings[2]
            , (ImageView) bindings[1]
            );
        RelativeLayout titleLayout = (RelativeLayout) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.cardFirst.setTag(null);
        this.cardSecond.setTag(null);
        this.cardThird.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) is the full-rebind bit; nothing in this class sets bit 1, so the
                // masks below use 0x5.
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
        // Id 10 stores the handler; any id other than 10 and 36 returns false.
        boolean variableSet = true;
        if (10 == variableId) {
            this.mClickPresenter = (ClickHandler) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        }
        else if (36 == variableId) {
            // uiStates is not used by this layout
            RecordFragment.RecordFragmentUIStates uiStates = (RecordFragment.RecordFragmentUIStates) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered through updateRegistration, so no field change can mark a bit.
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

        // 0x5 joins bit 0 and the full-rebind bit. When the handler is null, the views receive a
        // null listener, which removes any earlier one.
        if ((dirtyFlags & 0x5L) != 0) {

                if (clickPresenter != null) {
                    androidViewViewOnClickListenerClickPresenterClickListener = clickPresenter.clickListener;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.cardFirst.setOnClickListener(androidViewViewOnClickListenerClickPresenterClickListener);
            this.cardSecond.setOnClickListener(androidViewViewOnClickListenerClickPresenterClickListener);
            this.cardThird.setOnClickListener(androidViewViewOnClickListenerClickPresenterClickListener);
            this.imageView.setOnClickListener(androidViewViewOnClickListenerClickPresenterClickListener);
        }
    }
    // dirty flags: bit 0 clickPresenter, bit 2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
