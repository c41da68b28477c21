/*
 * Fills the cart bottom bar from a ClickHandler and a UI-state object that holds two observable
 * integer fields. The setters and the field-change callbacks set bits in mDirtyFlags: 0x1 total
 * heat changed, 0x2 item count changed, 0x4 new handler, 0x8 new UI states and 0x10 full rebind.
 * executeBindings copies and clears those bits, re-registers observers on both fields, and turns
 * the numbers into text. It caps the badge at 99, enables the checkout views only when the count
 * is above zero, and attaches the handler's click listener.
 */
package com.bratalia.healthrecords.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.vallelia.base.State;
import com.bratalia.healthrecords.R;
import com.bratalia.healthrecords.ui.record.diet.add.DietAddRecordActivity;

import binding.ClickHandler;

@SuppressWarnings("unchecked")
public class ViewDietShoppingCartBottomBindingImpl extends ViewDietShoppingCartBottomBinding {

    /**
     * Two layout views without binding tags are located by id into slots 7 and 8.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout1, 7);
        sViewsWithIds.put(R.id.layout2, 8);
    }
    // views
    @NonNull
    public final TextView checkoutButton;
    // StateFieldData flag mapping
    private static final int LOCAL_FIELD_ID_UI_STATES_TOTAL_HEAT = 0;
    /**
     * This must equal the index passed to updateRegistration for itemCount, as the one above does
     * for totalHeat.
     */
    private static final int LOCAL_FIELD_ID_UI_STATES_ITEM_COUNT = 1;

    public ViewDietShoppingCartBottomBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The array has 9 slots: slot 0 is the root, slots 1 to 6 are tagged views and slots 7 and
        // 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ViewDietShoppingCartBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[1]
            );
        // These two views are located but never written.
        TextView layout1View = (TextView) bindings[7];
        TextView layout2View = (TextView) bindings[8];
        this.countLabelView.setTag(null);
        this.priceView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.checkoutButton = (TextView) bindings[3];
        this.checkoutButton.setTag(null);
        this.badgeView.setTag(null);
        this.checkoutLayout.setTag(null);
        this.checkoutPriceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 appears in every mask below, so this forces every view to be written.
                mDirtyFlags = 0x10L;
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
        // Ids 10 and 36 are the only ones this layout accepts; any other id returns false.
        if (10 == variableId) {
            setCartViewModel((ClickHandler) variable);
        }
        else if (36 == variableId) {
            setUiStates((DietAddRecordActivity.DietAddRecordActivityUIStates) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCartViewModel(@Nullable ClickHandler CartViewModel) {
        // Only bit 0x4 is set, which re-reads the click listener and nothing else.
        this.mCartViewModel = CartViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public final void setUiStates(@Nullable DietAddRecordActivity.DietAddRecordActivityUIStates UiStates) {
        this.mUiStates = UiStates;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x19 and 0x1a, so a new UI-state object re-reads both
            // fields and moves both observer registrations to them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration: 0 for totalHeat and 1 for
        // itemCount. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case LOCAL_FIELD_ID_UI_STATES_TOTAL_HEAT :
                return onChangeUiStatesTotalHeat((State) object, fieldId);
            case LOCAL_FIELD_ID_UI_STATES_ITEM_COUNT :
                return onChangeUiStatesItemCount((State) object, fieldId);
        }
        return false;
    }
    /**
     * A change with a nonzero fieldId returns false and leaves the bits unchanged.
     */
    private boolean onChangeUiStatesTotalHeat(State UiStatesTotalHeat, int fieldId) {
        // field id 0 means that all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesItemCount(State UiStatesItemCount, int fieldId) {
        // Same rule as for total heat, but it marks bit 0x2 so that only the count-based views are
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler cartViewModel = mCartViewModel;
        // With a null UI-state object or null field values, both numbers unbox to 0, so the bar
        // shows "0" and checkout stays disabled.
        boolean uiStatesItemCountInteger99 = false;
        ObservableField<Integer> uiStatesTotalHeat = null;
        View.OnClickListener cartViewModelOnClickListener = null;
        boolean uiStatesItemCountInteger0Boole = false;
        DietAddRecordActivity.DietAddRecordActivityUIStates uiStates = mUiStates;
        ObservableField<Integer> uiStatesItemCount = null;
        String androidStringPlusStringValueOfSafeUnboxUiStatesTotalHeatGet = null;
        int safeUnboxUiStatesTotalHeatGet = 0;
        int safeUnboxUiStatesItemCountGet = 0;
        String integerToStringSafeUnboxUiStatesItemCountGet = null;
        String uiStatesItemCountGetInt99String99 = null;
        Integer uiStatesItemCountGet = null;
        Integer uiStatesTotalHeatGet = null;

        // 0x14 combines the handler bit 0x4 with the full-rebind bit 0x10.
        if ((dirtyFlags & 0x14L) != 0) {
            if (cartViewModel != null) {
                // read cartViewModel.clickListener
                cartViewModelOnClickListener = cartViewModel.clickListener;
            }
        }
        // 0x1b covers bits 0x1, 0x2, 0x8 and 0x10, which are all the inputs that feed the two
        // numbers.
        if ((dirtyFlags & 0x1bL) != 0) {

            // 0x19 covers a total-heat change, a new UI-state object or a full rebind.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (uiStates != null) {
                        // read uiStates.totalHeat
                        uiStatesTotalHeat = uiStates.totalHeat;
                    }
                    // This is called even when the field is null, so the observer on a previous
                    // object's field is dropped or moved; index 0 must equal
                    // LOCAL_FIELD_ID_UI_STATES_TOTAL_HEAT.
                    updateRegistration(0, uiStatesTotalHeat);


                    if (uiStatesTotalHeat != null) {
                        // read uiStates.totalHeat.get()
                        uiStatesTotalHeatGet = uiStatesTotalHeat.get();
                    }


                    // read safeUnbox(uiStates.totalHeat.get())
                    safeUnboxUiStatesTotalHeatGet = ViewDataBinding.safeUnbox(uiStatesTotalHeatGet);


                    // read String.valueOf(safeUnbox(uiStates.totalHeat.get()))
                    androidStringPlusStringValueOfSafeUnboxUiStatesTotalHeatGet = String.valueOf(safeUnboxUiStatesTotalHeatGet);
            }
            // 0x1a covers an item-count change, a new UI-state object or a full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (uiStates != null) {
                        // read uiStates.itemCount
                        uiStatesItemCount = uiStates.itemCount;
                    }
                    // Index 1 must equal LOCAL_FIELD_ID_UI_STATES_ITEM_COUNT, otherwise changes
                    // reach the wrong callback.
                    updateRegistration(1, uiStatesItemCount);


                    if (uiStatesItemCount != null) {
                        // read uiStates.itemCount.get()
                        uiStatesItemCountGet = uiStatesItemCount.get();
                    }


                    // read safeUnbox(uiStates.itemCount.get())
                    safeUnboxUiStatesItemCountGet = ViewDataBinding.safeUnbox(uiStatesItemCountGet);


                    // read (safeUnbox(uiStates.itemCount.get())) > (99)
                    uiStatesItemCountInteger99 = (safeUnboxUiStatesItemCountGet) > (99);
                // These bits are set only in the local copy to record which side of the 99 cap
                // applies: 0x40 above 99, 0x20 otherwise.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(uiStatesItemCountInteger99) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read (safeUnbox(uiStates.itemCount.get())) > (0)
                    uiStatesItemCountInteger0Boole = (safeUnboxUiStatesItemCountGet) > (0);


                    // read String.valueOf(safeUnbox(uiStates.itemCount.get()))
                    integerToStringSafeUnboxUiStatesItemCountGet = String.valueOf(safeUnboxUiStatesItemCountGet);
            }
        }

        // For a count of 150, the badge reads "99" while priceView still shows "150"; for a count
        // of 42, both show "42".
        if ((dirtyFlags & 0x1aL) != 0) {
                // the badge shows at most 99
                if(uiStatesItemCountInteger99) {
                    uiStatesItemCountGetInt99String99 = String.valueOf(99);
                }
                else {
                    uiStatesItemCountGetInt99String99 = integerToStringSafeUnboxUiStatesItemCountGet;
                }
        }
        // countLabelView receives the total heat as text, for example 0 becomes "0".
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.countLabelView, androidStringPlusStringValueOfSafeUnboxUiStatesTotalHeatGet);
        }
        // A count of 0 disables both checkout views, and a count of 1 or more enables them.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.priceView, integerToStringSafeUnboxUiStatesItemCountGet);
            this.checkoutButton.setEnabled(uiStatesItemCountInteger0Boole);
            TextViewBindingAdapter.setText(this.badgeView, uiStatesItemCountGetInt99String99);
            this.checkoutPriceView.setEnabled(uiStatesItemCountInteger0Boole);
        }
        // A null handler leaves the listener null, which clears any listener set on an earlier
        // pass.
        if ((dirtyFlags & 0x14L) != 0) {
            this.checkoutLayout.setOnClickListener(cartViewModelOnClickListener);
            this.checkoutPriceView.setOnClickListener(cartViewModelOnClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
