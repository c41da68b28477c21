/*
 * Binds the weight-record screen's views to three values through the Android data binding library:
 * a WeightActivityUIStates, a WeightPagingListAdapter and a ClickHandler. The constructor maps the
 * inflated layout into a 26-slot array, passes the bound views to the superclass and schedules a
 * full rebind. setVariable and the onChangeUiStates* callbacks record each change as a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock. It then re-reads only the affected observable fields, re-registers them for change
 * callbacks, and pushes their values into text, visibility, progress, adapter and click-listener
 * setters.
 */
package com.bratalia.healthrecords.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bratalia.healthrecords.R;
import com.vallelia.base.State;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.bratalia.healthrecords.BR;
import com.bratalia.healthrecords.ui.adapter.WeightPagingListAdapter;
import com.bratalia.healthrecords.ui.record.weight.WeightActivity;
import com.bratalia.healthrecords.ui.view.SwipeMenuRecyclerView;
import com.bratalia.healthrecords.util.BindingAdapters;

import app.datastore.util.RecyclerViewBindingsKt;

import binding.ClickHandler;

/**
 * ActivityRecordWeightBindingImpl 实现类，用于类型安全地设置UI组件和数据
 */
public class ActivityRecordWeightBindingImpl extends ActivityRecordWeightBinding {

    /**
     * Views that carry no binding expression but still need a reference, keyed by resource id to
     * their slot in the bindings array. They take slots 17 to 25, after the bound views in slots 0
     * to 16, which is why mapBindings is asked for 26 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 17);
        sViewsWithIds.put(R.id.weight_toolbar, 18);
        sViewsWithIds.put(R.id.edit_weight_target_text, 19);
        sViewsWithIds.put(R.id.weight_text_layout, 20);
        sViewsWithIds.put(R.id.current_weight_text_tip, 21);
        sViewsWithIds.put(R.id.current_weight_text_un, 22);
        sViewsWithIds.put(R.id.today_need_loss_text_tip, 23);
        sViewsWithIds.put(R.id.today_need_loss_text_un, 24);
        sViewsWithIds.put(R.id.weight_record_tip, 25);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Held here rather than in the superclass. executeBindings toggles its visibility from
     * progressClickEnabled.
     */
    @NonNull
    public final TextView titleText;

    public ActivityRecordWeightBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree and fills each slot from either a layout tag or
        // sViewsWithIds. The private constructor then unpacks the slots by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    private ActivityRecordWeightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[12]
            , (TextView) bindings[13]
            , (SwipeMenuRecyclerView) bindings[15]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (CircularProgressBar) bindings[6]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[16]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            );
        // Clearing the tags after mapping keeps them from being read again as binding markers. The
        // root ConstraintLayout in slot 0 and titleText in slot 7 are cleared the same way.
        this.recordHeaderLayout.setTag(null);
        this.recordTitleText.setTag(null);
        this.recordRecyclerView.setTag(null);
        this.weightInfoLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[7];
        this.titleText.setTag(null);
        this.backImage.setTag(null);
        this.actionImage.setTag(null);
        this.progressBar.setTag(null);
        this.recordSummaryText.setTag(null);
        this.progressValueText.setTag(null);
        this.progressLabelText.setTag(null);
        this.progressLayout.setTag(null);
        this.addImage.setTag(null);
        this.switchText.setTag(null);
        this.weightText.setTag(null);
        this.statusText.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll must follow so the
        // first executeBindings writes every view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with just 0x1000. That bit appears
        // in every mask that executeBindings tests.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: a full invalidate drops any narrower bits already
                // set, since 0x1000 covers them all.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set, including one set after executeBindings took its snapshot.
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
        if (36 == variableId) {
            this.mUiStates = (WeightActivity.WeightActivityUIStates) variable;
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(36);
            super.requestRebind();
        }
        else if (1 == variableId) {
            this.mAdapter = (WeightPagingListAdapter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else if (10 == variableId) {
            this.mClickHandler = (ClickHandler) variable;
            synchronized(this) {
                mDirtyFlags |= 0x800L;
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
        switch (localFieldId) {
            case 0 :
                return onChangeUiStatesWeight((State) object, fieldId);
            case 1 :
                return onChangeUiStatesSwitchSelected((State) object, fieldId);
            case 2 :
                return onChangeUiStatesRecordTitle((State) object, fieldId);
            case 3 :
                return onChangeUiStatesProgress((State) object, fieldId);
            case 4 :
                return onChangeUiStatesRecordSummary((State) object, fieldId);
            case 5 :
                return onChangeUiStatesProgressValue((State) object, fieldId);
            case 6 :
                return onChangeUiStatesProgressLabel((State) object, fieldId);
            case 7 :
                return onChangeUiStatesTitleSelected((State) object, fieldId);
            case 8 :
                return onChangeUiStatesStatus((State) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiStatesWeight(State UiStatesWeight, int fieldId) {
        // Only a whole-object change (BR._all) marks slot 0 dirty. A change reported for any
        // narrower field id returns false and leaves the view as it was. The eight handlers below
        // follow the same rule for bits 0x2 to 0x100.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesSwitchSelected(State UiStatesSwitchSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesRecordTitle(State UiStatesRecordTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesProgress(State UiStatesProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesRecordSummary(State UiStatesRecordSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesProgressValue(State UiStatesProgressValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesProgressLabel(State UiStatesProgressLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesTitleSelected(State UiStatesTitleSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesStatus(State UiStatesStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking the flags and zeroing them in one locked step means a change that arrives
        // mid-bind sets fresh bits and triggers another pass rather than being lost. The three
        // variables are likewise read once so the whole pass sees one set of values.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WeightActivity.WeightActivityUIStates uiStates = mUiStates;
        WeightPagingListAdapter adapter = mAdapter;
        ClickHandler clickHandler = mClickHandler;
        String uiStatesWeightGet;
        boolean uiStatesSwitchSelectedGet;
        String uiStatesRecordTitleGet;
        Float uiStatesProgressGet;
        String uiStatesRecordSummaryGet;
        String uiStatesProgressValueGet;
        String uiStatesProgressLabelGet;
        boolean uiStatesTitleSelectedGet;
        String uiStatesStatusGet;
        // Bits 0x1 to 0x100 stand for local ids 0 to 8, 0x200 for uiStates, 0x400 for adapter,
        // 0x800 for clickHandler and 0x1000 for a full invalidate. 0x13ff covers every bit that
        // can alter a uiStates value. So dirtyFlags of just 0x800 skips all reads and takes the
        // defaults below.
        if ((dirtyFlags & 0x13ffL) != 0L) {
            // Each mask joins one field bit with 0x200 and 0x1000. For example, 0x1201 matches
            // when targetWeightText fired, uiStates was replaced, or all was invalidated.
            // updateRegistration moves slot 0's listener to the current field object, or removes
            // it when that is null.
            if ((dirtyFlags & 0x1201L) != 0L) {
                // read uiStates.targetWeightText.get()
                ObservableField uiStatesWeight = uiStates != null ? uiStates.targetWeightText : null;
                updateRegistration(0, uiStatesWeight);
                uiStatesWeightGet = uiStatesWeight != null ? (String) uiStatesWeight.get() : null;
            } else {
                uiStatesWeightGet = null;
            }
            if ((dirtyFlags & 0x1202L) != 0L) {
                // read safeUnbox(uiStates.targetHidden.get())
                ObservableField uiStatesSwitchSelected = uiStates != null ? uiStates.targetHidden : null;
                updateRegistration(1, uiStatesSwitchSelected);
                // safeUnbox turns a missing or null Boolean into false, so switchText visibility
                // never receives null.
                uiStatesSwitchSelectedGet = ViewDataBinding.safeUnbox(uiStatesSwitchSelected != null ? (Boolean) uiStatesSwitchSelected.get() : null);
            } else {
                uiStatesSwitchSelectedGet = false;
            }
            if ((dirtyFlags & 0x1204L) != 0L) {
                // read uiStates.initialWeight.get()
                ObservableField uiStatesRecordTitle = uiStates != null ? uiStates.initialWeight : null;
                updateRegistration(2, uiStatesRecordTitle);
                uiStatesRecordTitleGet = uiStatesRecordTitle != null ? (String) uiStatesRecordTitle.get() : null;
            } else {
                uiStatesRecordTitleGet = null;
            }
            if ((dirtyFlags & 0x1208L) != 0L) {
                // read uiStates.progress.get()
                ObservableField uiStatesProgress = uiStates != null ? uiStates.progress : null;
                updateRegistration(3, uiStatesProgress);
                // May stay null. setCircularProgress receives null when uiStates, the field or its value
                // is absent.
                uiStatesProgressGet = uiStatesProgress != null ? (Float) uiStatesProgress.get() : null;
            } else {
                uiStatesProgressGet = null;
            }
            if ((dirtyFlags & 0x1210L) != 0L) {
                // read uiStates.remainingText.get()
                ObservableField uiStatesRecordSummary = uiStates != null ? uiStates.remainingText : null;
                updateRegistration(4, uiStatesRecordSummary);
                uiStatesRecordSummaryGet = uiStatesRecordSummary != null ? (String) uiStatesRecordSummary.get() : null;
            } else {
                uiStatesRecordSummaryGet = null;
            }
            if ((dirtyFlags & 0x1220L) != 0L) {
                // read uiStates.changeText.get()
                ObservableField uiStatesProgressValue = uiStates != null ? uiStates.changeText : null;
                updateRegistration(5, uiStatesProgressValue);
                uiStatesProgressValueGet = uiStatesProgressValue != null ? (String) uiStatesProgressValue.get() : null;
            } else {
                uiStatesProgressValueGet = null;
            }
            if ((dirtyFlags & 0x1240L) != 0L) {
                // read uiStates.changeLabel.get()
                ObservableField uiStatesProgressLabel = uiStates != null ? uiStates.changeLabel : null;
                updateRegistration(6, uiStatesProgressLabel);
                uiStatesProgressLabelGet = uiStatesProgressLabel != null ? (String) uiStatesProgressLabel.get() : null;
            } else {
                uiStatesProgressLabelGet = null;
            }
            if ((dirtyFlags & 0x1280L) != 0L) {
                // read safeUnbox(uiStates.progressClickEnabled.get())
                ObservableField uiStatesTitleSelected = uiStates != null ? uiStates.progressClickEnabled : null;
                updateRegistration(7, uiStatesTitleSelected);
                uiStatesTitleSelectedGet = ViewDataBinding.safeUnbox(uiStatesTitleSelected != null ? (Boolean) uiStatesTitleSelected.get() : null);
            } else {
                uiStatesTitleSelectedGet = false;
            }
            if ((dirtyFlags & 0x1300L) != 0L) {
                // read uiStates.currentWeightText.get()
                ObservableField uiStatesStatus = uiStates != null ? uiStates.currentWeightText : null;
                updateRegistration(8, uiStatesStatus);
                uiStatesStatusGet = uiStatesStatus != null ? (String) uiStatesStatus.get() : null;
            } else {
                uiStatesStatusGet = null;
            }
        } else {
            // Defaults for a pass with no uiStates-related bit. None of them reaches a view,
            // because every setter below is guarded by a mask that also failed.
            uiStatesStatusGet = null;
            uiStatesTitleSelectedGet = false;
            uiStatesWeightGet = null;
            uiStatesSwitchSelectedGet = false;
            uiStatesRecordTitleGet = null;
            uiStatesProgressGet = null;
            uiStatesRecordSummaryGet = null;
            uiStatesProgressValueGet = null;
            uiStatesProgressLabelGet = null;
        }
        long adapterFlags = dirtyFlags & 0x1400L;
        long clickHandlerFlags = dirtyFlags & 0x1800L;
        View.OnClickListener clickHandlerOnClickListener;
        // A null clickHandler with its bit set yields a null listener. That clears click handling
        // on all eight views rather than leaving the old one.
        if (clickHandlerFlags != 0L && clickHandler != null) {
            clickHandlerOnClickListener = clickHandler.clickListener;
        } else {
            clickHandlerOnClickListener = null;
        }
        // All eight views share one listener object. Telling taps apart is left to that listener.
        if (clickHandlerFlags != 0L) {
            this.recordHeaderLayout.setOnClickListener(clickHandlerOnClickListener);
            this.weightInfoLayout.setOnClickListener(clickHandlerOnClickListener);
            this.backImage.setOnClickListener(clickHandlerOnClickListener);
            this.actionImage.setOnClickListener(clickHandlerOnClickListener);
            this.progressLayout.setOnClickListener(clickHandlerOnClickListener);
            this.addImage.setOnClickListener(clickHandlerOnClickListener);
            this.switchText.setOnClickListener(clickHandlerOnClickListener);
            this.weightText.setOnClickListener(clickHandlerOnClickListener);
        }
        // Setters use the same masks as the reads above. Example: if only targetHidden changed
        // (0x2), 0x1202 is the only match, so only switchText visibility is rewritten.
        if ((dirtyFlags & 0x1204L) != 0L) {
            TextViewBindingAdapter.setText(this.recordTitleText, uiStatesRecordTitleGet);
        }
        if (adapterFlags != 0L) {
            // Runs only when the adapter was set or all was invalidated (0x1400). Changes inside
            // uiStates never rebind the list.
            RecyclerViewBindingsKt.setAdapterWithAnimation(this.recordRecyclerView, adapter);
        }
        if ((dirtyFlags & 0x1280L) != 0L) {
            // Receives false when uiStates or progressClickEnabled is absent.
            BindingAdapters.setInvisible(this.titleText, uiStatesTitleSelectedGet);
        }
        if ((dirtyFlags & 0x1208L) != 0L) {
            BindingAdapters.setCircularProgress(this.progressBar, uiStatesProgressGet);
        }
        if ((dirtyFlags & 0x1210L) != 0L) {
            TextViewBindingAdapter.setText(this.recordSummaryText, uiStatesRecordSummaryGet);
        }
        if ((dirtyFlags & 0x1220L) != 0L) {
            TextViewBindingAdapter.setText(this.progressValueText, uiStatesProgressValueGet);
        }
        if ((dirtyFlags & 0x1240L) != 0L) {
            TextViewBindingAdapter.setText(this.progressLabelText, uiStatesProgressLabelGet);
        }
        if ((dirtyFlags & 0x1202L) != 0L) {
            BindingAdapters.setVisible(this.switchText, uiStatesSwitchSelectedGet);
        }
        if ((dirtyFlags & 0x1201L) != 0L) {
            TextViewBindingAdapter.setText(this.weightText, uiStatesWeightGet);
        }
        // currentWeightText goes to statusText. The weight text shown in weightText comes from
        // targetWeightText.
        if ((dirtyFlags & 0x1300L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, uiStatesStatusGet);
        }
    }
}
