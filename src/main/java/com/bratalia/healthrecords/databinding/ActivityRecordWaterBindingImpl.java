/*
 * Keeps the water-tracking screen's views in step with three variables: a WaterActivityUIStates
 * holder, a paging adapter and a click handler. setVariable stores each one and sets its own bit
 * in mDirtyFlags. Each observable State inside the UI states is registered under a local slot 0 to
 * 7, and onFieldChange turns a change in that State into the matching bit 0 to 7. executeBindings
 * takes and clears the flags once, then reads and applies only the values whose own bit, or a
 * covering bit, is set. Bit 8 marks a new UI-states object and bit 11 a full rebind, so either one
 * refreshes every State-backed view.
 */
package com.bratalia.healthrecords.databinding;

import binding.ClickHandler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratalia.healthrecords.R;

public class ActivityRecordWaterBindingImpl extends ActivityRecordWaterBinding {

    /**
     * Lists layout views that get ids but no bound value, at slots 16 to 25. Slots 0 to 15 hold
     * the root and the bound views, which is why mapBindings is sized 26.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 16);
        sViewsWithIds.put(R.id.water_toolbar, 17);
        sViewsWithIds.put(R.id.edit_water_target_text, 18);
        sViewsWithIds.put(R.id.water_text_layout, 19);
        sViewsWithIds.put(R.id.water_ml_layout, 20);
        sViewsWithIds.put(R.id.today_drinking_text_tip, 21);
        sViewsWithIds.put(R.id.today_drinking_text_un, 22);
        sViewsWithIds.put(R.id.today_need_drinking_text_tip, 23);
        sViewsWithIds.put(R.id.today_need_drinking_text_un, 24);
        sViewsWithIds.put(R.id.water_drinking_record_tip, 25);
    }
    /**
     * Slot 8 has no field in the base binding, so this class keeps it itself for the
     * progress-click-enabled visibility binding.
     */
    @NonNull
    public final android.widget.TextView mboundView8;

    public ActivityRecordWaterBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    /**
     * Each slot is cast to the view type the base binding expects. If the layout puts a different
     * view type at a slot, construction fails here with a ClassCastException.
     */
    private ActivityRecordWaterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.bratalia.healthrecords.ui.view.SwipeMenuRecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (com.yangp.ypwaveview.YPWaveView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // Tags are cleared once mapBindings has used them to find the views. The invalidateAll
        // call at the end schedules the first full binding pass.
        this.currentAmountLabel.setTag(null);
        this.currentAmountView.setTag(null);
        this.decreaseButton.setTag(null);
        this.hintView.setTag(null);
        this.increaseButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.progressBar.setTag(null);
        this.progressLayout.setTag(null);
        this.progressTextView.setTag(null);
        this.quickAddLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.remainingAmountView.setTag(null);
        this.resetButton.setTag(null);
        this.targetTextView.setTag(null);
        this.waveView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Replaces all flags with bit 11 alone. Every guard in executeBindings includes 0x800, so
        // the next pass rebinds every view.
        synchronized(this) {
            mDirtyFlags = 0x800L;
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
        // Each accepted id sets its own bit: 36 for the UI states sets 0x100, 1 for the adapter
        // sets 0x200, and 10 for the click handler sets 0x400. Unknown ids return false without
        // touching any state.
        boolean variableSet = true;
        if (36 == variableId) {
            // Nothing is read from the new UI states here. Bit 8 makes every State block in
            // executeBindings run, which re-registers slots 0 to 7 on the new object's fields.
            this.mUiStates = (com.bratalia.healthrecords.ui.record.water.WaterActivity.WaterActivityUIStates) variable;
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(36);
            super.requestRebind();
        }
        else if (1 == variableId) {
            this.mPagingAdapter = (com.bratalia.healthrecords.ui.adapter.WaterPagingListAdapter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else if (10 == variableId) {
            this.mClickHandler = (ClickHandler) variable;
            synchronized(this) {
                mDirtyFlags |= 0x400L;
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
        // localFieldId is the slot number passed to updateRegistration in executeBindings, so case
        // 2 is the progressPercent State registered as slot 2. Ids outside 0 to 7 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeUiStatesTargetText((com.vallelia.base.State<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUiStatesHintVisible((com.vallelia.base.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeUiStatesProgressPercent((com.vallelia.base.State<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeUiStatesCurrentAmount((com.vallelia.base.State<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeUiStatesProgressClickEnabled((com.vallelia.base.State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeUiStatesProgressFraction((com.vallelia.base.State<java.lang.Float>) object, fieldId);
            case 6 :
                return onChangeUiStatesRemainingAmount((com.vallelia.base.State<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeUiStatesProgressText((com.vallelia.base.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole observable
    private boolean onChangeUiStatesTargetText(com.vallelia.base.State<java.lang.String> UiStatesTargetText, int fieldId) {
        // Any other field id returns false and sets no flag. For example, a new target text sets
        // 0x1, and the next executeBindings then passes only the 0x901 guards, so only
        // targetTextView is updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesHintVisible(com.vallelia.base.State<java.lang.Boolean> UiStatesHintVisible, int fieldId) {
        // Uses the same rule as the target-text handler, but sets bit 1 (0x2), so only the hint's
        // visibility is recomputed and reapplied.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesProgressPercent(com.vallelia.base.State<java.lang.Integer> UiStatesProgressPercent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesCurrentAmount(com.vallelia.base.State<java.lang.String> UiStatesCurrentAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesProgressClickEnabled(com.vallelia.base.State<java.lang.Boolean> UiStatesProgressClickEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesProgressFraction(com.vallelia.base.State<java.lang.Float> UiStatesProgressFraction, int fieldId) {
        // Sets bit 5 (0x20), which reaches only the circular progress bar. The wave view follows
        // progressPercent on bit 2 instead.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesRemainingAmount(com.vallelia.base.State<java.lang.String> UiStatesRemainingAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesProgressText(com.vallelia.base.State<java.lang.String> UiStatesProgressText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are taken and zeroed in one synchronized step. A State change that arrives
        // during the pass sets new bits, which hasPendingBindings reports and the next pass
        // applies.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uiStatesTargetTextGet = null;
        boolean uiStatesHintVisibleGet = false;
        // The variable fields are copied into locals once, so the whole pass works on one snapshot
        // even if setVariable replaces a field meanwhile.
        com.bratalia.healthrecords.ui.record.water.WaterActivity.WaterActivityUIStates uiStates = mUiStates;
        com.bratalia.healthrecords.ui.adapter.WaterPagingListAdapter pagingAdapter = mPagingAdapter;
        boolean uiStatesProgressClickEnabledGet = false;
        java.lang.String uiStatesCurrentAmountGet = null;
        java.lang.Float uiStatesProgressFractionGet = null;
        java.lang.String uiStatesRemainingAmountGet = null;
        java.lang.String uiStatesProgressTextGet = null;
        ClickHandler clickHandler = mClickHandler;
        int uiStatesProgressPercentGet = 0;
        android.view.View.OnClickListener clickHandlerListenerOnClickAndroidViewViewOnClickListener = null;
        com.vallelia.base.State<java.lang.String> uiStatesTargetText = null;
        com.vallelia.base.State<java.lang.Boolean> uiStatesHintVisible = null;
        com.vallelia.base.State<java.lang.Integer> uiStatesProgressPercent = null;
        com.vallelia.base.State<java.lang.String> uiStatesCurrentAmount = null;
        com.vallelia.base.State<java.lang.Float> uiStatesProgressFraction = null;
        com.vallelia.base.State<java.lang.String> uiStatesRemainingAmount = null;
        com.vallelia.base.State<java.lang.String> uiStatesProgressText = null;
        com.vallelia.base.State<java.lang.Boolean> uiStatesProgressClickEnabled = null;

        // 0x9ff covers bits 0 to 8 and bit 11: any State change, a new UI-states object, or a full
        // rebind. Each inner mask adds bits 8 and 11 to one State's own bit; for example, 0x904 is
        // 0x4 plus 0x100 plus 0x800.
        if ((dirtyFlags & 0x9ffL) != 0) {


            if ((dirtyFlags & 0x901L) != 0) {
                    // read uiStates.targetText
                    uiStatesTargetText = uiStates != null ? uiStates.targetText : null;
                    // Registering under slot 0 ties this State to onFieldChange case 0. When
                    // uiStates is null, the slot is updated with null and no longer tracks the
                    // previous object's State.
                    updateRegistration(0, uiStatesTargetText);


                    // A null State leaves the value null, and that null is still passed to
                    // targetTextView further down.
                    if (uiStatesTargetText != null) {
                        // read uiStates.targetText.get()
                        uiStatesTargetTextGet = uiStatesTargetText.get();
                    }
            }
            if ((dirtyFlags & 0x902L) != 0) {

                    // read uiStates.hintVisible
                    uiStatesHintVisible = uiStates != null ? uiStates.hintVisible : null;
                    updateRegistration(1, uiStatesHintVisible);


                    // read uiStates.hintVisible.get(), null counts as false
                    uiStatesHintVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(uiStatesHintVisible != null ? uiStatesHintVisible.get() : null);
            }
            if ((dirtyFlags & 0x904L) != 0) {

                    // read uiStates.progressPercent
                    uiStatesProgressPercent = uiStates != null ? uiStates.progressPercent : null;
                    updateRegistration(2, uiStatesProgressPercent);


                    // read uiStates.progressPercent.get(), null counts as 0
                    uiStatesProgressPercentGet = androidx.databinding.ViewDataBinding.safeUnbox(uiStatesProgressPercent != null ? uiStatesProgressPercent.get() : null);
            }
            if ((dirtyFlags & 0x908L) != 0) {

                    // read uiStates.currentAmount
                    uiStatesCurrentAmount = uiStates != null ? uiStates.currentAmount : null;
                    updateRegistration(3, uiStatesCurrentAmount);


                    if (uiStatesCurrentAmount != null) {
                        // read uiStates.currentAmount.get()
                        uiStatesCurrentAmountGet = uiStatesCurrentAmount.get();
                    }
            }
            if ((dirtyFlags & 0x910L) != 0) {

                    // read uiStates.progressClickEnabled
                    uiStatesProgressClickEnabled = uiStates != null ? uiStates.progressClickEnabled : null;
                    updateRegistration(4, uiStatesProgressClickEnabled);


                    // read uiStates.progressClickEnabled.get(), null counts as false
                    uiStatesProgressClickEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(uiStatesProgressClickEnabled != null ? uiStatesProgressClickEnabled.get() : null);
            }
            if ((dirtyFlags & 0x920L) != 0) {

                    // read uiStates.progressFraction
                    uiStatesProgressFraction = uiStates != null ? uiStates.progressFraction : null;
                    updateRegistration(5, uiStatesProgressFraction);


                    // progressFraction stays a boxed Float, so a null State hands null to
                    // setCircularProgress rather than 0.
                    if (uiStatesProgressFraction != null) {
                        // read uiStates.progressFraction.get()
                        uiStatesProgressFractionGet = uiStatesProgressFraction.get();
                    }
            }
            if ((dirtyFlags & 0x940L) != 0) {

                    // read uiStates.remainingAmount
                    uiStatesRemainingAmount = uiStates != null ? uiStates.remainingAmount : null;
                    updateRegistration(6, uiStatesRemainingAmount);


                    if (uiStatesRemainingAmount != null) {
                        // read uiStates.remainingAmount.get()
                        uiStatesRemainingAmountGet = uiStatesRemainingAmount.get();
                    }
            }
            if ((dirtyFlags & 0x980L) != 0) {

                    // read uiStates.progressText
                    uiStatesProgressText = uiStates != null ? uiStates.progressText : null;
                    updateRegistration(7, uiStatesProgressText);


                    if (uiStatesProgressText != null) {
                        // read uiStates.progressText.get()
                        uiStatesProgressTextGet = uiStatesProgressText.get();
                    }
            }
        }
        // 0xc00 is the click-handler bit plus the full-rebind bit. A null handler leaves the
        // listener null, which clears clicks on all seven views set below.
        if ((dirtyFlags & 0xc00L) != 0) {



                if (clickHandler != null) {
                    // read clickHandler.clickListener
                    clickHandlerListenerOnClickAndroidViewViewOnClickListener = clickHandler.clickListener;
                }
        }
        // Runs when the adapter is replaced (0x200) or on a full rebind. The adapter, which may be
        // null, is handed to setAdapterWithAnimation.
        if ((dirtyFlags & 0xa00L) != 0) {

            app.datastore.util.RecyclerViewBindingsKt.setAdapterWithAnimation(this.recyclerView, pagingAdapter);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // All seven views receive the same listener object taken from the handler's
            // clickListener.
            this.quickAddLayout.setOnClickListener(clickHandlerListenerOnClickAndroidViewViewOnClickListener);
            this.decreaseButton.setOnClickListener(clickHandlerListenerOnClickAndroidViewViewOnClickListener);
            this.increaseButton.setOnClickListener(clickHandlerListenerOnClickAndroidViewViewOnClickListener);
            this.resetButton.setOnClickListener(clickHandlerListenerOnClickAndroidViewViewOnClickListener);
            this.hintView.setOnClickListener(clickHandlerListenerOnClickAndroidViewViewOnClickListener);
            this.targetTextView.setOnClickListener(clickHandlerListenerOnClickAndroidViewViewOnClickListener);
            this.progressLayout.setOnClickListener(clickHandlerListenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x910L) != 0) {

            // The slot-8 view is shown or hidden from progressClickEnabled through setInvisible.
            com.bratalia.healthrecords.util.BindingAdapters.setInvisible(this.mboundView8, uiStatesProgressClickEnabledGet);
        }
        if ((dirtyFlags & 0x920L) != 0) {

            com.bratalia.healthrecords.util.BindingAdapters.setCircularProgress(this.progressBar, uiStatesProgressFractionGet);
        }
        if ((dirtyFlags & 0x908L) != 0) {

            // The label and the amount view get the same currentAmount string, so both update
            // together from bit 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentAmountLabel, uiStatesCurrentAmountGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentAmountView, uiStatesCurrentAmountGet);
        }
        if ((dirtyFlags & 0x940L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainingAmountView, uiStatesRemainingAmountGet);
        }
        if ((dirtyFlags & 0x980L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressTextView, uiStatesProgressTextGet);
        }
        if ((dirtyFlags & 0x902L) != 0) {

            // The hint view's visibility follows hintVisible through setVisible. Because the
            // handler's listener is also set on this view, it stays clickable whenever it is
            // shown.
            com.bratalia.healthrecords.util.BindingAdapters.setVisible(this.hintView, uiStatesHintVisibleGet);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.targetTextView, uiStatesTargetTextGet);
        }
        if ((dirtyFlags & 0x904L) != 0) {

            // The wave takes the int percent from progressPercent on bit 2, while the bar above
            // takes the Float fraction on bit 5. A change to one State therefore never redraws the
            // other view.
            this.waveView.setProgress(uiStatesProgressPercentGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiStates.targetText
        flag 1 (0x2L): uiStates.hintVisible
        flag 2 (0x4L): uiStates.progressPercent
        flag 3 (0x8L): uiStates.currentAmount
        flag 4 (0x10L): uiStates.progressClickEnabled
        flag 5 (0x20L): uiStates.progressFraction
        flag 6 (0x40L): uiStates.remainingAmount
        flag 7 (0x80L): uiStates.progressText
        flag 8 (0x100L): uiStates
        flag 9 (0x200L): pagingAdapter
        flag 10 (0x400L): clickHandler
        flag 11 (0x800L): null
    flag mapping end*/
}
