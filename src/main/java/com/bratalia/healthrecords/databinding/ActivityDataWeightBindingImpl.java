/*
 * Binds the weight-data screen's views to a UI-state object, a chart callback, a click handler and
 * a list adapter, and updates only the views whose inputs changed. setVariable and the
 * onChangeUiStates* handlers each OR one bit into mDirtyFlags and request a rebind. Later,
 * executeBindings takes and clears those bits under the lock. For each mask that matches, it reads
 * the matching ObservableField of uiStates, re-registers it for change events and writes its value
 * to the views. Bit 0x200 means a full refresh and is part of every mask, so invalidateAll, which
 * the constructor also runs, rebinds everything. Changes to mDirtyFlags are made inside
 * synchronized(this) blocks.
 */
package com.bratalia.healthrecords.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bratalia.healthrecords.R;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.github.aachartmodel.aainfographics.aachartcreator.AAOptions;
import com.vallelia.base.State;
import com.bratalia.healthrecords.ui.adapter.WeightDataListAdapter;
import com.bratalia.healthrecords.ui.data.weight.WeightDataActivity;
import com.bratalia.healthrecords.ui.view.SwipeMenuRecyclerView;
import com.bratalia.healthrecords.util.BindingAdapters;

import binding.ClickHandler;
import app.datastore.util.RecyclerViewBindingsKt;

/**
 * The base class ActivityDataWeightBinding supplies chartView, backIcon, recordList, addIcon,
 * titleText, deleteIcon, shareIcon and settingsIcon through its constructor; this class adds
 * listLayout and dateText.
 */
public class ActivityDataWeightBindingImpl extends ActivityDataWeightBinding  {

    /**
     * These views are found by resource id instead of binding tag, and mapBindings stores them at
     * the given slots: appbar in bindings[11], the toolbar in bindings[12] and content in
     * bindings[13]. None of them has a bound expression or a field here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 11);
        sViewsWithIds.put(R.id.data_weight_toolbar, 12);
        sViewsWithIds.put(R.id.content, 13);
    }
    /**
     * listLayout and dateText are bound views held only by this class; they come from bindings[10]
     * and bindings[3].
     */
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final TextView dateText;

    /**
     * mapBindings walks the root's view tree into a 14-slot array, indices 0 to 13: the tagged
     * views 0 to 10 plus the three id-mapped views from sViewsWithIds.
     */
    public ActivityDataWeightBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    /**
     * Each slot is cast to its view type and passed to the base class, so every index must match
     * the layout's binding order; a wrong type at an index throws ClassCastException here.
     */
    private ActivityDataWeightBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (AAChartView) bindings[7]
            , (ImageView) bindings[1]
            , (SwipeMenuRecyclerView) bindings[9]
            , (ImageView) bindings[2]
            , (TextView) bindings[8]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            );
        // Clears the tag that mapBindings used to locate each bound view, including the root
        // ConstraintLayout at bindings[0].
        this.chartView.setTag(null);
        this.backIcon.setTag(null);
        this.recordList.setTag(null);
        this.addIcon.setTag(null);
        this.titleText.setTag(null);
        this.deleteIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.listLayout = (LinearLayout) bindings[10];
        this.listLayout.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.shareIcon.setTag(null);
        this.settingsIcon.setTag(null);
        // setRootTag ties this binding to the root view. invalidateAll then replaces the all-ones
        // initial value of mDirtyFlags with exactly 0x200, so the first pass fills every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The code assigns 0x200 rather than ORing it in, because every mask in executeBindings
     * contains that bit and the next pass rebinds all views whatever else was pending.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, from a setter or observable change until
     * the executeBindings pass that zeroes the flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores a layout variable by numeric id, marks that variable's bit and requests a rebind. Ids
     * other than 9, 10, 36 and 1 change nothing and return false. A value of the wrong type for a
     * known id throws ClassCastException at the cast.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            this.mChartCallback = (AAChartView.AAChartViewCallBack) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            // Notifies observers of this binding under the same id, then schedules a rebind; the
            // views themselves change only in executeBindings.
            notifyPropertyChanged(9);
            super.requestRebind();
        }
        else if (10 == variableId) {
            this.mClickHandler = (ClickHandler) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        }
        else if (36 == variableId) {
            this.mUiStates = (WeightDataActivity.WeightDataActivityUIStates) variable;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(36);
            super.requestRebind();
        }
        else if (1 == variableId) {
            this.mAdapter = (WeightDataListAdapter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 is dateRange, 1
     * chartOptions, 2 isLoading, 3 isEmpty and 4 summary. Any other slot returns false, and the
     * change is ignored.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUiStatesDateRange((State) object, fieldId);
            case 1 :
                return onChangeUiStatesChartOptions((State) object, fieldId);
            case 2 :
                return onChangeUiStatesIsLoading((State) object, fieldId);
            case 3 :
                return onChangeUiStatesIsEmpty((State) object, fieldId);
            case 4 :
                return onChangeUiStatesSummary((State) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, the id an ObservableField reports on set(). It ORs in bit 0x1
     * (slot n gives 1 << n) and returns true, which makes ViewDataBinding request a rebind.
     */
    private boolean onChangeUiStatesDateRange(State UiStatesDateRange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 sits in the chart mask 0x2a2 together with chartCallback's 0x20, so either change
     * re-applies both.
     */
    private boolean onChangeUiStatesChartOptions(State UiStatesChartOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesIsLoading(State UiStatesIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesIsEmpty(State UiStatesIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesSummary(State UiStatesSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and zeroes mDirtyFlags under the lock, so changes that arrive during the pass set
     * fresh bits for the next pass instead of being lost. Each block then runs only if the
     * snapshot shares a bit with its mask. For example, a lone dateRange change gives 0x1, which
     * matches 0x2bf and 0x281 but no other mask, so only dateText is rewritten.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals once, so the whole pass uses one set of values even if a
        // setter runs meanwhile.
        AAChartView.AAChartViewCallBack chartCallback = mChartCallback;
        ClickHandler clickHandler = mClickHandler;
        String uiStatesDateRangeGet = null;
        WeightDataActivity.WeightDataActivityUIStates uiStates = mUiStates;
        AAOptions uiStatesChartOptionsGet = null;
        ObservableField<String> uiStatesDateRange = null;
        ObservableField<AAOptions> uiStatesChartOptions = null;
        View.OnClickListener clickHandlerClickListener = null;
        ObservableField<Boolean> uiStatesIsLoading = null;
        WeightDataListAdapter adapter = mAdapter;
        Boolean uiStatesIsLoadingGetValue = null;
        Boolean uiStatesIsEmptyGetValue = null;
        ObservableField<Boolean> uiStatesIsEmpty = null;
        ObservableField<String> uiStatesSummary = null;
        boolean safeUnboxUiStatesIsEmptyGetValue = false;
        boolean safeUnboxUiStatesIsLoadingGetValue = false;
        String uiStatesSummaryGet = null;

        // 0x2bf is the union of the five uiStates masks below, so a pass with only the
        // clickHandler or adapter bits skips every uiStates read.
        if ((dirtyFlags & 0x2bfL) != 0) {
            // 0x2a2 is chartOptions 0x2 plus chartCallback 0x20 plus uiStates 0x80 plus full
            // refresh 0x200, so a new callback also re-reads the options.
            if ((dirtyFlags & 0x2a2L) != 0) {

                    if (uiStates != null) {
                        // read uiStates.chartOptions
                        uiStatesChartOptions = uiStates.chartOptions;
                    }

                    // Registers the current field in slot 1, which onFieldChange routes to
                    // onChangeUiStatesChartOptions, so later set() calls mark bit 0x2. With a null
                    // uiStates, null is passed here.
                    updateRegistration(1, uiStatesChartOptions);


                    if (uiStatesChartOptions != null) {
                        // read uiStates.chartOptions.get()
                        uiStatesChartOptionsGet = uiStatesChartOptions.get();
                    }
            }
            if ((dirtyFlags & 0x281L) != 0) {

                    if (uiStates != null) {
                        // read uiStates.dateRange
                        uiStatesDateRange = uiStates.dateRange;
                    }

                    updateRegistration(0, uiStatesDateRange);


                    if (uiStatesDateRange != null) {
                        // read uiStates.dateRange.get()
                        uiStatesDateRangeGet = uiStatesDateRange.get();
                    }
            }
            if ((dirtyFlags & 0x284L) != 0) {

                    if (uiStates != null) {
                        // read uiStates.isLoading
                        uiStatesIsLoading = uiStates.isLoading;
                    }

                    updateRegistration(2, uiStatesIsLoading);


                    if (uiStatesIsLoading != null) {
                        // read uiStates.isLoading.get()
                        uiStatesIsLoadingGetValue = uiStatesIsLoading.get();
                    }

                    // safeUnbox turns a null Boolean, from a missing uiStates or an unset field,
                    // into false.
                    safeUnboxUiStatesIsLoadingGetValue = ViewDataBinding.safeUnbox(uiStatesIsLoadingGetValue);
            }
            if ((dirtyFlags & 0x288L) != 0) {

                    if (uiStates != null) {
                        // read uiStates.isEmpty
                        uiStatesIsEmpty = uiStates.isEmpty;
                    }

                    updateRegistration(3, uiStatesIsEmpty);


                    if (uiStatesIsEmpty != null) {
                        // read uiStates.isEmpty.get()
                        uiStatesIsEmptyGetValue = uiStatesIsEmpty.get();
                    }

                    safeUnboxUiStatesIsEmptyGetValue = ViewDataBinding.safeUnbox(uiStatesIsEmptyGetValue);
            }
            if ((dirtyFlags & 0x290L) != 0) {

                    if (uiStates != null) {
                        // read uiStates.summary
                        uiStatesSummary = uiStates.summary;
                    }

                    updateRegistration(4, uiStatesSummary);


                    if (uiStatesSummary != null) {
                        // read uiStates.summary.get()
                        uiStatesSummaryGet = uiStatesSummary.get();
                    }
            }
        }
        // 0x240 is clickHandler 0x40 plus full refresh 0x200. The handler's single listener is
        // shared by all five icons, and a null handler leaves them with null listeners.
        if ((dirtyFlags & 0x240L) != 0) {


            if (clickHandler != null) {
                // read clickHandler.clickListener
                clickHandlerClickListener = clickHandler.clickListener;
            }
        }
        if ((dirtyFlags & 0x2a2L) != 0) {
            // Options and callback are applied together; the options are null when uiStates or its
            // chartOptions field is null.
            BindingAdapters.bindChartOptions(this.chartView, uiStatesChartOptionsGet, chartCallback);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.backIcon.setOnClickListener(clickHandlerClickListener);
            this.addIcon.setOnClickListener(clickHandlerClickListener);
            this.deleteIcon.setOnClickListener(clickHandlerClickListener);
            this.shareIcon.setOnClickListener(clickHandlerClickListener);
            this.settingsIcon.setOnClickListener(clickHandlerClickListener);
        }
        // 0x300 is adapter 0x100 plus full refresh 0x200, so a new uiStates does not reattach the
        // adapter.
        if ((dirtyFlags & 0x300L) != 0) {
            RecyclerViewBindingsKt.setAdapterWithAnimation(this.recordList, adapter);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            // titleText shows the summary field, bit 0x10.
            TextViewBindingAdapter.setText(this.titleText, uiStatesSummaryGet);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            // The unboxed isEmpty value is the flag given to setInvisible for listLayout; missing
            // state gives false.
            BindingAdapters.setInvisible(this.listLayout, safeUnboxUiStatesIsEmptyGetValue);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, uiStatesDateRangeGet);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            // shareIcon and settingsIcon both take isLoading as their tint selector, so they
            // change together whenever bit 0x4 is set.
            BindingAdapters.setSelectBlackSvgTint(this.shareIcon, safeUnboxUiStatesIsLoadingGetValue);
            BindingAdapters.setSelectBlackSvgTint(this.settingsIcon, safeUnboxUiStatesIsLoadingGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiStates.dateRange
        flag 1 (0x2L): uiStates.chartOptions
        flag 2 (0x4L): uiStates.isLoading
        flag 3 (0x8L): uiStates.isEmpty
        flag 4 (0x10L): uiStates.summary
        flag 5 (0x20L): chartCallback
        flag 6 (0x40L): clickHandler
        flag 7 (0x80L): uiStates
        flag 8 (0x100L): adapter
        flag 9 (0x200L): invalidateAll
    flag mapping end*/
}
