/*
 * Binds the diet-record screen's views to a DietActivityUIStates object, a click handler and a
 * DietRecordListener, and updates only the views whose inputs changed. setListener, setVariable
 * and the eight onChangeUiStates* handlers each OR one bit into mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, re-reads and re-registers the
 * matching ObservableFields, and writes the values to text, visibility, progress and list views.
 * Bit 0x800 means a full refresh and is in every mask, and bit 0x200 (a new uiStates) is in every
 * mask that reads a uiStates field. Local names do not always match the field read: uiStatesName
 * holds remainingCalories and uiStatesSummary holds targetText.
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

import ui.listeners.DietRecordListener;

import com.bratalia.healthrecords.R;
import com.vallelia.base.State;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.bratalia.healthrecords.model.bean.DietRecordItemDataShow;
import com.bratalia.healthrecords.ui.record.diet.DietActivity;
import com.bratalia.healthrecords.ui.view.DayDietRecordListView;
import com.bratalia.healthrecords.util.BindingAdapters;

import binding.ClickHandler;

/**
 * Adds recordLayout and mealText, which are bound here but not declared by
 * ActivityRecordDietBinding.
 */
public class ActivityRecordDietBindingImpl extends ActivityRecordDietBinding  {

    /**
     * Eleven views are found by id instead of tag and stored at bindings[17] to bindings[27]; none
     * has a bound expression.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 17);
        sViewsWithIds.put(R.id.diet_toolbar, 18);
        sViewsWithIds.put(R.id.edit_weight_target_text, 19);
        sViewsWithIds.put(R.id.weight_text_layout, 20);
        sViewsWithIds.put(R.id.total_tip_text, 21);
        sViewsWithIds.put(R.id.current_weight_text_tip, 22);
        sViewsWithIds.put(R.id.current_weight_text_un, 23);
        sViewsWithIds.put(R.id.today_need_loss_text_tip, 24);
        sViewsWithIds.put(R.id.today_need_loss_text_un, 25);
        sViewsWithIds.put(R.id.diet_record_tip, 26);
        sViewsWithIds.put(R.id.data_diet_record_recyclerView_layout, 27);
    }
    /**
     * recordLayout comes from bindings[15] and mealText from bindings[8]; only this class holds
     * them.
     */
    @NonNull
    public final LinearLayout recordLayout;
    @NonNull
    public final TextView mealText;

    /**
     * mapBindings fills a 28-slot array: indices 0 to 16 hold tagged views (0 is the root
     * ConstraintLayout) and 17 to 27 come from sViewsWithIds.
     */
    public ActivityRecordDietBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    /**
     * Each cast must match the layout at that index; for example, backImage is bindings[16] and
     * summaryText is bindings[3]. A type mismatch throws ClassCastException.
     */
    private ActivityRecordDietBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[11]
            , (TextView) bindings[12]
            , (ImageView) bindings[16]
            , (DayDietRecordListView) bindings[14]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (CircularProgressBar) bindings[7]
            , (TextView) bindings[13]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            );
        // Clears the tag each bound view carried for mapBindings, the root at bindings[0]
        // included.
        this.contentLayout.setTag(null);
        this.nameText.setTag(null);
        this.backImage.setTag(null);
        this.recordList.setTag(null);
        this.hintText.setTag(null);
        this.mealLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recordLayout = (LinearLayout) bindings[15];
        this.recordLayout.setTag(null);
        this.mealText = (TextView) bindings[8];
        this.mealText.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.menuImage.setTag(null);
        this.progressBar.setTag(null);
        this.caloriesText.setTag(null);
        this.footerLayout.setTag(null);
        this.summaryText.setTag(null);
        this.goalText.setTag(null);
        // invalidateAll sets mDirtyFlags to exactly 0x800, replacing its all-ones initial value,
        // so the first pass binds every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The code assigns rather than ORs, because 0x800 alone already matches every mask in
     * executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter or observable change until executeBindings zeroes the flags.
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
     * Id 20 is passed to setListener, which sets bit 0x100. Id 36 stores uiStates with bit 0x200,
     * and id 10 stores clickHandler with bit 0x400. Any other id changes nothing and returns
     * false, and a wrongly typed value throws ClassCastException at the cast.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setListener((DietRecordListener) variable);
        }
        else if (36 == variableId) {
            this.mUiStates = (DietActivity.DietActivityUIStates) variable;
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(36);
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

    /**
     * Stores the listener, marks bit 0x100 and notifies id 20. executeBindings applies it only to
     * recordList through mask 0x900 and reads no uiStates field for it.
     */
    @Override
    public void setListener(@Nullable DietRecordListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Slots 0 to 7 are those given to updateRegistration: 0 targetText, 1 setTargetHintVisible, 2
     * intakeCalories, 3 progress, 4 addRecordVisible, 5 remainingCalories, 6 progressHintVisible
     * and 7 dietRecords. An unknown slot returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUiStatesSummary((State) object, fieldId);
            case 1 :
                return onChangeUiStatesHintVisible((State) object, fieldId);
            case 2 :
                return onChangeUiStatesCalories((State) object, fieldId);
            case 3 :
                return onChangeUiStatesProgress((State) object, fieldId);
            case 4 :
                return onChangeUiStatesAddRecordVisible((State) object, fieldId);
            case 5 :
                return onChangeUiStatesName((State) object, fieldId);
            case 6 :
                return onChangeUiStatesProgressHintVisible((State) object, fieldId);
            case 7 :
                return onChangeUiStatesDietData((State) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the id an ObservableField reports on set(). It ORs in
     * its slot's bit (slot n gives 1 << n, here 0x1) and returns true so that ViewDataBinding
     * requests a rebind.
     */
    private boolean onChangeUiStatesSummary(State UiStatesSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesHintVisible(State UiStatesHintVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesCalories(State UiStatesCalories, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesProgress(State UiStatesProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesAddRecordVisible(State UiStatesAddRecordVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesName(State UiStatesName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesProgressHintVisible(State UiStatesProgressHintVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 belongs to mask 0xa80, the only block that reads dietRecords and refreshes
     * recordList's data.
     */
    private boolean onChangeUiStatesDietData(State UiStatesDietData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and zeroes mDirtyFlags under the lock, so changes made during the pass queue another
     * rebind instead of being lost, then runs each block whose mask shares a bit with the
     * snapshot. For example, setVariable(36, states) gives 0x200, which matches all eight uiStates
     * masks, so every field is re-read and re-registered while the click block (0xc00) and the
     * listener block (0x900) are skipped.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals once, so the pass uses one set of values even if a setter
        // runs meanwhile.
        DietRecordListener listener = mListener;
        String uiStatesSummaryGet = null;
        DietActivity.DietActivityUIStates uiStates = mUiStates;
        ClickHandler clickHandler = mClickHandler;
        ObservableField<String> uiStatesSummary = null;
        Boolean uiStatesHintVisibleGetValue = null;
        Float uiStatesProgressGetValue = null;
        Boolean uiStatesAddRecordVisibleGetValue = null;
        String uiStatesNameGet = null;
        ObservableField<Boolean> uiStatesHintVisible = null;
        boolean safeUnboxUiStatesHintVisibleGetValue = false;
        ObservableField<String> uiStatesCalories = null;
        ObservableField<Float> uiStatesProgress = null;
        ObservableField<Boolean> uiStatesAddRecordVisible = null;
        String uiStatesCaloriesGet = null;
        View.OnClickListener clickHandlerClickListener = null;
        ObservableField<String> uiStatesName = null;
        ObservableField<Boolean> uiStatesProgressHintVisible = null;
        Boolean uiStatesProgressHintVisibleGetValue = null;
        boolean safeUnboxUiStatesProgressHintVisibleGetValue = false;
        boolean safeUnboxUiStatesAddRecordVisibleGetValue = false;
        DietRecordItemDataShow uiStatesDietDataGet = null;
        ObservableField<DietRecordItemDataShow> uiStatesDietData = null;

        // 0xaff covers all uiStates blocks (0x800, 0x200 and bits 0x1 to 0x80) but not the
        // listener bit 0x100, so a new listener alone reads no state.
        if ((dirtyFlags & 0xaffL) != 0) {


            if ((dirtyFlags & 0xa80L) != 0) {

                        if (uiStates != null) {
                            // read uiStates.dietRecords
                            uiStatesDietData = uiStates.dietRecords;
                        }

                        // Registers dietRecords in slot 7, which onFieldChange routes to
                        // onChangeUiStatesDietData; with a null uiStates, null is registered.
                        updateRegistration(7, uiStatesDietData);


                        if (uiStatesDietData != null) {
                            // read uiStates.dietRecords.get()
                            uiStatesDietDataGet = uiStatesDietData.get();
                        }
            }
            // Mask 0xa04: the intakeCalories string read here later feeds both caloriesText and
            // goalText.
            if ((dirtyFlags & 0xa04L) != 0) {

                        if (uiStates != null) {
                            // read uiStates.intakeCalories
                            uiStatesCalories = uiStates.intakeCalories;
                        }

                        updateRegistration(2, uiStatesCalories);


                        if (uiStatesCalories != null) {
                            // read uiStates.intakeCalories.get()
                            uiStatesCaloriesGet = uiStatesCalories.get();
                        }
            }
            if ((dirtyFlags & 0xa02L) != 0) {

                        if (uiStates != null) {
                            // read uiStates.setTargetHintVisible
                            uiStatesHintVisible = uiStates.setTargetHintVisible;
                        }

                        updateRegistration(1, uiStatesHintVisible);


                        if (uiStatesHintVisible != null) {
                            // read uiStates.setTargetHintVisible.get()
                            uiStatesHintVisibleGetValue = uiStatesHintVisible.get();
                        }

                        // safeUnbox turns a null Boolean into false, so missing state hides
                        // nothing through setVisible's flag.
                        safeUnboxUiStatesHintVisibleGetValue = ViewDataBinding.safeUnbox(uiStatesHintVisibleGetValue);
            }
            // targetText is read into uiStatesSummary and ends up on summaryText.
            if ((dirtyFlags & 0xa01L) != 0) {

                        if (uiStates != null) {
                            // read uiStates.targetText
                            uiStatesSummary = uiStates.targetText;
                        }

                        updateRegistration(0, uiStatesSummary);


                        if (uiStatesSummary != null) {
                            // read uiStates.targetText.get()
                            uiStatesSummaryGet = uiStatesSummary.get();
                        }
            }
            // progress stays a boxed Float with no unboxing step, so setCircularProgress can
            // receive null when state is missing.
            if ((dirtyFlags & 0xa08L) != 0) {

                        if (uiStates != null) {
                            // read uiStates.progress
                            uiStatesProgress = uiStates.progress;
                        }

                        updateRegistration(3, uiStatesProgress);


                        if (uiStatesProgress != null) {
                            // read uiStates.progress.get()
                            uiStatesProgressGetValue = uiStatesProgress.get();
                        }
            }
            if ((dirtyFlags & 0xa10L) != 0) {

                        if (uiStates != null) {
                            // read uiStates.addRecordVisible
                            uiStatesAddRecordVisible = uiStates.addRecordVisible;
                        }

                        updateRegistration(4, uiStatesAddRecordVisible);


                        if (uiStatesAddRecordVisible != null) {
                            // read uiStates.addRecordVisible.get()
                            uiStatesAddRecordVisibleGetValue = uiStatesAddRecordVisible.get();
                        }

                        safeUnboxUiStatesAddRecordVisibleGetValue = ViewDataBinding.safeUnbox(uiStatesAddRecordVisibleGetValue);
            }
            // remainingCalories is read into uiStatesName and shown in nameText.
            if ((dirtyFlags & 0xa20L) != 0) {

                        if (uiStates != null) {
                            // read uiStates.remainingCalories
                            uiStatesName = uiStates.remainingCalories;
                        }

                        updateRegistration(5, uiStatesName);


                        if (uiStatesName != null) {
                            // read uiStates.remainingCalories.get()
                            uiStatesNameGet = uiStatesName.get();
                        }
            }
            if ((dirtyFlags & 0xa40L) != 0) {

                        if (uiStates != null) {
                            // read uiStates.progressHintVisible
                            uiStatesProgressHintVisible = uiStates.progressHintVisible;
                        }

                        updateRegistration(6, uiStatesProgressHintVisible);


                        if (uiStatesProgressHintVisible != null) {
                            // read uiStates.progressHintVisible.get()
                            uiStatesProgressHintVisibleGetValue = uiStatesProgressHintVisible.get();
                        }

                        safeUnboxUiStatesProgressHintVisibleGetValue = ViewDataBinding.safeUnbox(uiStatesProgressHintVisibleGetValue);
            }
        }
        // 0xc00 is clickHandler 0x400 plus full refresh 0x800, so a new uiStates does not touch
        // the click listeners.
        if ((dirtyFlags & 0xc00L) != 0) {


            if (clickHandler != null) {
                // read clickHandler.clickListener
                clickHandlerClickListener = clickHandler.clickListener;
            }
        }
        // One listener object is set on nine views; a null handler gives all of them a null
        // listener.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.contentLayout.setOnClickListener(clickHandlerClickListener);
            this.backImage.setOnClickListener(clickHandlerClickListener);
            this.hintText.setOnClickListener(clickHandlerClickListener);
            this.mealLayout.setOnClickListener(clickHandlerClickListener);
            this.leftImage.setOnClickListener(clickHandlerClickListener);
            this.rightImage.setOnClickListener(clickHandlerClickListener);
            this.menuImage.setOnClickListener(clickHandlerClickListener);
            this.footerLayout.setOnClickListener(clickHandlerClickListener);
            this.summaryText.setOnClickListener(clickHandlerClickListener);
        }
        if ((dirtyFlags & 0xa20L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, uiStatesNameGet);
        }
        if ((dirtyFlags & 0xa80L) != 0) {
            // setDietData receives the value of dietRecords.get(), or null when uiStates or its
            // field is null.
            this.recordList.setDietData(uiStatesDietDataGet);
        }
        // 0x900 is listener 0x100 plus full refresh 0x800; only recordList's item listener depends
        // on it.
        if ((dirtyFlags & 0x900L) != 0) {
            this.recordList.setItemClickListener(listener);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            // hintText goes through setVisible, while recordLayout and mealText below go through
            // setInvisible. Each takes an unboxed flag that is false when state is missing.
            BindingAdapters.setVisible(this.hintText, safeUnboxUiStatesHintVisibleGetValue);
        }
        if ((dirtyFlags & 0xa10L) != 0) {
            BindingAdapters.setInvisible(this.recordLayout, safeUnboxUiStatesAddRecordVisibleGetValue);
        }
        if ((dirtyFlags & 0xa40L) != 0) {
            BindingAdapters.setInvisible(this.mealText, safeUnboxUiStatesProgressHintVisibleGetValue);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            BindingAdapters.setCircularProgress(this.progressBar, uiStatesProgressGetValue);
        }
        if ((dirtyFlags & 0xa04L) != 0) {
            // caloriesText and goalText both display the same intakeCalories string.
            TextViewBindingAdapter.setText(this.caloriesText, uiStatesCaloriesGet);
            TextViewBindingAdapter.setText(this.goalText, uiStatesCaloriesGet);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            // summaryText shows targetText, bit 0x1.
            TextViewBindingAdapter.setText(this.summaryText, uiStatesSummaryGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiStates.targetText
        flag 1 (0x2L): uiStates.setTargetHintVisible
        flag 2 (0x4L): uiStates.intakeCalories
        flag 3 (0x8L): uiStates.progress
        flag 4 (0x10L): uiStates.addRecordVisible
        flag 5 (0x20L): uiStates.remainingCalories
        flag 6 (0x40L): uiStates.progressHintVisible
        flag 7 (0x80L): uiStates.dietRecords
        flag 8 (0x100L): listener
        flag 9 (0x200L): uiStates
        flag 10 (0x400L): clickHandler
        flag 11 (0x800L): invalidateAll
    flag mapping end*/
}
