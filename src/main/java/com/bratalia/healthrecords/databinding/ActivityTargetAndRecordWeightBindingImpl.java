/*
 * Keeps the weight record and target screen in step with a UIStates holder. Six observable fields
 * drive the arc seek bar, the title, date, weight and remark texts, and which of the remark row
 * and unit label is shown; typing in the weight and remark boxes writes the text back into
 * valueText and note. Setters and field callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and touches only the
 * views whose bits are set, pushing the click, long-click repeat, seek-bar change and editor
 * listeners on the same pass.
 */
package com.bratalia.healthrecords.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bratalia.healthrecords.R;
import com.vallelia.base.State;
import com.bratalia.healthrecords.ui.record.weight.WeightAddRecordAndTargetActivity;
import com.bratalia.healthrecords.ui.view.ArcSeekBar;
import com.bratalia.healthrecords.ui.view.LongClickButton;
import com.bratalia.healthrecords.util.BindingAdapters;

import binding.ClickHandler;

public class ActivityTargetAndRecordWeightBindingImpl extends ActivityTargetAndRecordWeightBinding {

    /**
     * Maps the layout ids of views that carry no binding tag to slots 13 to 17 of the bindings
     * array, after the tagged views in slots 0 to 12; this class reads none of those slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 13);
        sViewsWithIds.put(R.id.target_weight_toolbar, 14);
        sViewsWithIds.put(R.id.input_layout, 15);
        sViewsWithIds.put(R.id.rule_layout, 16);
        sViewsWithIds.put(R.id.content, 17);
    }
    /**
     * Held in this class rather than passed to the superclass constructor; it is taken from slot 2
     * and shows UIStates.title.
     */
    @NonNull
    public final TextView titleText;
    // Writes the weight input back into UIStates.valueText
    public InverseBindingListener ActivityTargetAndRecordWeightValueandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each change to the weight box; with no UIStates set, or a null valueText, the
        // edit stays only in the view.
        @Override
        public final void onChange() {
            String textString = TextViewBindingAdapter.getTextString(tvWeightText);
            // The field is read once into a local, so the null check and the write use the same
            // holder even if setVariable replaces it in between.
            WeightAddRecordAndTargetActivity.WeightRecordAndTargetActivityUIStates uIStates = mUIStates;
            if (uIStates != null) {
                State<String> uIStatesWeight = uIStates.valueText;
                if (uIStatesWeight != null) {
                    uIStatesWeight.set(textString);
                }
            }
        }
    };
    // Writes the remark input back into UIStates.note
    public InverseBindingListener ActivityTargetAndRecordWeightRemarkandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back as the weight box, into note; a null holder or null note drops the edit.
        @Override
        public final void onChange() {
            String textString = TextViewBindingAdapter.getTextString(tvRemarkText);
            WeightAddRecordAndTargetActivity.WeightRecordAndTargetActivityUIStates uIStates = mUIStates;
            if (uIStates != null) {
                State<String> uIStatesRemark = uIStates.note;
                if (uIStatesRemark != null) {
                    uIStatesRemark.set(textString);
                }
            }
        }
    };
    /**
     * Dirty bits: 0x1 date, 0x2 title, 0x4 weight, 0x8 progress, 0x10 remark and 0x20 recordMode,
     * matching local field ids 0 to 5. Then 0x40 click handler, 0x80 UIStates, 0x100 change
     * listener, 0x200 long-click repeat listener, 0x400 editor action listener and 0x800 full
     * invalidation. The field starts at -1 (all bits set) until the constructor's invalidateAll
     * narrows it to 0x800.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills an 18-slot array, one slot per tagged view and
     * per id listed in sViewsWithIds.
     */
    public ActivityTargetAndRecordWeightBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    /**
     * Each cast relies on its slot holding the view type the layout declares, so the slot order
     * must match the superclass constructor's parameter order.
     */
    private ActivityTargetAndRecordWeightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ArcSeekBar) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (LongClickButton) bindings[5]
            , (LongClickButton) bindings[3]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[7]
            , (EditText) bindings[4]
            , (EditText) bindings[9]
            , (ImageView) bindings[1]
            );
        // Clears the tag mapBindings used to locate each view, so the views no longer carry
        // binding markers.
        this.arcProgress.setTag(null);
        this.baseLayout.setTag(null);
        this.btnDecrement.setTag(null);
        this.btnIncrement.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.layoutRemark.setTag(null);
        this.actionText.setTag(null);
        this.tvDate.setTag(null);
        this.layoutDate.setTag(null);
        this.unitText.setTag(null);
        this.tvWeightText.setTag(null);
        this.tvRemarkText.setTag(null);
        this.iconImage.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Must stay last: the first bind needs every view field, including titleText, already
        // assigned.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with just 0x800, which every mask in executeBindings includes, so
     * the next pass rebinds all views and attaches the text watchers again.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Also true for the initial -1 value, so a fresh binding reports pending work until its
        // first pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 7 and 16 are routed through the public setters so both paths set the same bits; an
     * unknown id returns false and changes nothing.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            this.mClickHandler = (ClickHandler) variable;
            // Only the bit is set under the lock and the rebind is scheduled, not run here, so
            // several variable changes in a row are handled by one pass.
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        }
        else if (36 == variableId) {
            this.mUIStates = (WeightAddRecordAndTargetActivity.WeightRecordAndTargetActivityUIStates) variable;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(36);
            super.requestRebind();
        }
        else if (7 == variableId) {
            setChangeListener((ArcSeekBar.OnChangeListener) variable);
        }
        else if (21 == variableId) {
            this.mLongClickRepeatListener = (LongClickButton.LongClickRepeatListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(21);
            super.requestRebind();
        }
        else if (16 == variableId) {
            setEditorActionListener((TextView.OnEditorActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x100 makes the next pass hand this listener, or null, to arcProgress.
     */
    @Override
    public void setChangeListener(@Nullable ArcSeekBar.OnChangeListener ChangeListener) {
        this.mChangeListener = ChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x400 makes the next pass set this listener on the weight box only; the remark box never
     * gets it.
     */
    @Override
    public void setEditorActionListener(@Nullable TextView.OnEditorActionListener EditorActionListener) {
        this.mEditorActionListener = EditorActionListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings (0 date through 5
     * recordMode). Returning true asks for a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUIStatesDate((State) object, fieldId);
            case 1 :
                return onChangeUIStatesTitle((State) object, fieldId);
            case 2 :
                return onChangeUIStatesWeight((State) object, fieldId);
            case 3 :
                return onChangeUIStatesProgress((State) object, fieldId);
            case 4 :
                return onChangeUIStatesRemark((State) object, fieldId);
            case 5 :
                return onChangeUIStatesRecordMode((State) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField.set reports a whole-object change as fieldId 0, the only id that marks a
     * bit; any other id returns false and asks for no rebind. The five handlers below follow the
     * same rule with their own bits.
     */
    private boolean onChangeUIStatesDate(State UIStatesDate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeUIStatesTitle(State UIStatesTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeUIStatesWeight(State UIStatesWeight, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 is the one both the progress read and arcProgress.setProgress test, so a progress
     * change skips every text view.
     */
    private boolean onChangeUIStatesProgress(State UIStatesProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeUIStatesRemark(State UIStatesRemark, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeUIStatesRecordMode(State UIStatesRecordMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them in one locked step, so a change that arrives while this
        // pass runs sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals once, so every view in this pass sees the same values.
        ClickHandler clickHandler = this.mClickHandler;
        WeightAddRecordAndTargetActivity.WeightRecordAndTargetActivityUIStates uIStates = this.mUIStates;
        ArcSeekBar.OnChangeListener changeListener = this.mChangeListener;
        LongClickButton.LongClickRepeatListener longClickRepeatListener = this.mLongClickRepeatListener;
        TextView.OnEditorActionListener editorActionListener = this.mEditorActionListener;
        // 0x840 is the click handler bit or a full pass; a null handler leaves
        // clickHandlerOnViewClicked null, which removes the listener from all six views below.
        long clickHandlerFlags = dirtyFlags & 0x840L;
        View.OnClickListener clickHandlerOnViewClicked = null;
        if (clickHandlerFlags != 0 && clickHandler != null) {
            // read clickHandler.clickListener
            clickHandlerOnViewClicked = clickHandler.clickListener;
        }
        // Defaults used when UIStates or a field is null: texts become null, progress 0 and
        // recordMode false.
        float uIStatesProgressValue = 0f;
        String uIStatesDateValue = null;
        String uIStatesTitleValue = null;
        String uIStatesRemarkValue = null;
        String uIStatesWeightValue = null;
        boolean uIStatesRecordModeValue = false;
        boolean notUIStatesRecordMode = false;

        // 0x8bf covers the six field bits, the UIStates bit 0x80 and the full pass. Example:
        // setVariable for UIStates sets 0x80, which matches every inner mask, so all six fields
        // are registered again and reread from the new holder.
        if ((dirtyFlags & 0x8bfL) != 0) {
            if ((dirtyFlags & 0x881L) != 0) {
                ObservableField uIStatesDate = uIStates != null ? uIStates.dateText : null;
                // Registering again on each read moves the change listener from the old holder's
                // field to the current one; a null field only drops the old registration.
                updateRegistration(0, uIStatesDate);
                if (uIStatesDate != null) {
                    uIStatesDateValue = (String) uIStatesDate.get();
                }
            }
            if ((dirtyFlags & 0x882L) != 0) {
                ObservableField uIStatesTitle = uIStates != null ? uIStates.title : null;
                updateRegistration(1, uIStatesTitle);
                if (uIStatesTitle != null) {
                    uIStatesTitleValue = (String) uIStatesTitle.get();
                }
            }
            if ((dirtyFlags & 0x884L) != 0) {
                ObservableField uIStatesWeight = uIStates != null ? uIStates.valueText : null;
                updateRegistration(2, uIStatesWeight);
                if (uIStatesWeight != null) {
                    uIStatesWeightValue = (String) uIStatesWeight.get();
                }
            }
            if ((dirtyFlags & 0x888L) != 0) {
                ObservableField uIStatesProgress = uIStates != null ? uIStates.value : null;
                updateRegistration(3, uIStatesProgress);
                // safeUnbox turns a null Float into 0f, so a missing value resets the arc to zero
                // instead of failing on unboxing.
                uIStatesProgressValue = ViewDataBinding.safeUnbox(uIStatesProgress != null ? (Float) uIStatesProgress.get() : null);
            }
            if ((dirtyFlags & 0x890L) != 0) {
                ObservableField uIStatesRemark = uIStates != null ? uIStates.note : null;
                updateRegistration(4, uIStatesRemark);
                if (uIStatesRemark != null) {
                    uIStatesRemarkValue = (String) uIStatesRemark.get();
                }
            }
            if ((dirtyFlags & 0x8a0L) != 0) {
                ObservableField uIStatesRecordMode = uIStates != null ? uIStates.isRecordMode : null;
                updateRegistration(5, uIStatesRecordMode);
                // A null recordMode becomes false, so notUIStatesRecordMode is then true.
                uIStatesRecordModeValue = ViewDataBinding.safeUnbox(uIStatesRecordMode != null ? (Boolean) uIStatesRecordMode.get() : null);
                notUIStatesRecordMode = !uIStatesRecordModeValue;
            }
        }
        // Uses the same mask as the progress read, so the arc is only moved when its value was
        // actually read in this pass.
        if ((dirtyFlags & 0x888L) != 0) {
            this.arcProgress.setProgress(uIStatesProgressValue);
        }
        // 0x900 is the change listener bit or a full pass; a null listener is passed on as is.
        if ((dirtyFlags & 0x900L) != 0) {
            this.arcProgress.setOnChangeListener(changeListener);
        }
        if (clickHandlerFlags != 0) {
            this.btnDecrement.setOnClickListener(clickHandlerOnViewClicked);
            this.btnIncrement.setOnClickListener(clickHandlerOnViewClicked);
            this.actionText.setOnClickListener(clickHandlerOnViewClicked);
            this.layoutDate.setOnClickListener(clickHandlerOnViewClicked);
            this.unitText.setOnClickListener(clickHandlerOnViewClicked);
            this.iconImage.setOnClickListener(clickHandlerOnViewClicked);
        }
        // Both step buttons share one repeat listener, reassigned only when that variable changes
        // or on a full pass.
        if ((dirtyFlags & 0xa00L) != 0) {
            this.btnDecrement.setLongClickRepeatListener(longClickRepeatListener);
            this.btnIncrement.setLongClickRepeatListener(longClickRepeatListener);
        }
        if ((dirtyFlags & 0x882L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, uIStatesTitleValue);
        }
        // layoutRemark and unitText always receive opposite flags. Example: recordMode true gives
        // layoutRemark true and unitText false.
        if ((dirtyFlags & 0x8a0L) != 0) {
            BindingAdapters.setInvisible(this.layoutRemark, uIStatesRecordModeValue);
            BindingAdapters.setInvisible(this.unitText, notUIStatesRecordMode);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            TextViewBindingAdapter.setText(this.tvDate, uIStatesDateValue);
        }
        // TextViewBindingAdapter.setText returns early when the content already matches, so a
        // value the watcher just wrote into valueText is not pushed back into the box and the
        // round trip ends here.
        if ((dirtyFlags & 0x884L) != 0) {
            TextViewBindingAdapter.setText(this.tvWeightText, uIStatesWeightValue);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // Only the weight box gets the editor action listener.
            this.tvWeightText.setOnEditorActionListener(editorActionListener);
        }
        // Watchers are attached only on a full pass and after the weight text is set, so the
        // initial weight is not echoed straight back into valueText; each later invalidateAll runs
        // this step again.
        if ((dirtyFlags & 0x800L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.tvWeightText, null, null, null, ActivityTargetAndRecordWeightValueandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvRemarkText, null, null, null, ActivityTargetAndRecordWeightRemarkandroidTextAttrChanged);
        }
        // This runs after the remark watcher is attached, so setting a changed note fires the
        // watcher and writes the same content back into note; the rebind that follows finds
        // matching text and setText stops there.
        if ((dirtyFlags & 0x890L) != 0) {
            TextViewBindingAdapter.setText(this.tvRemarkText, uIStatesRemarkValue);
        }
    }
}
