/*
 * Binds a water record-and-target screen's views to a WaterRecordAndTargetActivityUIStates holder
 * and four listener variables, and sends edits in the value field back into that holder. Each
 * observed State field, each variable and one full-refresh marker own a bit of mDirtyFlags. Field
 * changes arrive through onFieldChange and variable changes through setVariable or the two
 * setters; both only set bits and request a rebind. executeBindings then takes and clears those
 * bits, re-reads only the fields whose bits are set, re-registers observers on them and pushes the
 * values into the matching views.
 */
package com.bratalia.healthrecords.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.bratalia.healthrecords.R;
import com.vallelia.base.State;
import com.bratalia.healthrecords.BR;
import com.bratalia.healthrecords.ui.record.water.WaterAddRecordAndTargetActivity;
import com.bratalia.healthrecords.ui.view.LongClickButton;
import com.bratalia.healthrecords.ui.view.RuleView;
import com.bratalia.healthrecords.util.BindingAdapters;

import binding.ClickHandler;

/**
 * The views with binding expressions come from the base constructor, except summaryText, which
 * this class holds itself.
 */
public class ActivityTargetAndRecordWaterBindingImpl extends ActivityTargetAndRecordWaterBinding  {

    /**
     * Maps four layout ids that carry no binding expression to slots 18 to 21 of the 22-entry
     * array mapBindings fills, so those containers are still found by id; slots 0 to 17 hold the
     * bound views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 18);
        sViewsWithIds.put(R.id.target_water_toolbar, 19);
        sViewsWithIds.put(R.id.input_layout, 20);
        sViewsWithIds.put(R.id.rule_layout, 21);
    }
    // views
    @NonNull
    public final TextView summaryText;
    // writes the edited text back into uiStates.valueText
    public InverseBindingListener inputChangeListener = new InverseBindingListener() {
        // If there is no holder, or it has no valueText State, the edit is dropped and the view
        // and holder stay out of step. Setting valueText makes that State notify, which sets bit
        // 10 and leads to a setText on valueEdit with the same string.
        @Override
        public final void onChange() {
            String textString = TextViewBindingAdapter.getTextString(valueEdit);
            // Reads mUiStates once into a local, so the null check and the write use the same
            // holder even if setVariable swaps it in between.
            WaterAddRecordAndTargetActivity.WaterRecordAndTargetActivityUIStates uiStates = mUiStates;
            if (uiStates != null) {
                State<String> valueText = uiStates.valueText;
                if (valueText != null) {
                    valueText.set(textString);
                }
            }
        }
    };

    /**
     * mapBindings walks the root's view tree and returns an array of 22 views, indexed by binding
     * slot or by the sViewsWithIds entries.
     */
    public ActivityTargetAndRecordWaterBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    /**
     * The casts must follow the base constructor's parameter order and the slot each view got in
     * the layout; a mismatch throws ClassCastException here. Slot 2 is not passed up and is kept
     * below as summaryText.
     */
    private ActivityTargetAndRecordWaterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.bratalia.healthrecords.ui.view.LongClickButton) bindings[5]
            , (com.bratalia.healthrecords.ui.view.LongClickButton) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (com.bratalia.healthrecords.ui.view.RuleView) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags mapBindings used to find each bound view, so the views carry no leftover
        // tag.
        this.rootLayout.setTag(null);
        this.fifthOptionText.setTag(null);
        this.fourthOptionText.setTag(null);
        this.increaseButton.setTag(null);
        this.decreaseButton.setTag(null);
        this.summaryText = (android.widget.TextView) bindings[2];
        this.summaryText.setTag(null);
        this.firstOptionText.setTag(null);
        this.optionsLayout.setTag(null);
        this.confirmText.setTag(null);
        this.dateLabel.setTag(null);
        this.ruleView.setTag(null);
        this.dateLayout.setTag(null);
        this.sixthOptionText.setTag(null);
        this.modeHintText.setTag(null);
        this.thirdOptionText.setTag(null);
        this.secondOptionText.setTag(null);
        this.valueEdit.setTag(null);
        this.backImage.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Runs last because the first rebind writes to every view field assigned above.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 22 (0x400000) is in every mask executeBindings
                // tests, so it alone covers any pending bits it overwrites.
                mDirtyFlags = 0x400000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use. Before the first executeBindings this is
            // true, because the constructor leaves bit 22 set.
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
            this.mUiStates = (WaterAddRecordAndTargetActivity.WaterRecordAndTargetActivityUIStates) variable;
            synchronized(this) {
                // Bit 17 is in the mask of all 17 holder fields, so a new holder, or null, makes
                // the next pass re-read every field and move each observer from the old holder's
                // State to the new one's.
                mDirtyFlags |= 0x20000L;
            }
            // Tells observers of this binding that the variable changed; requestRebind then
            // schedules executeBindings rather than running it here.
            notifyPropertyChanged(36);
            super.requestRebind();
        }
        else if (21 == variableId) {
            this.mRepeatListener = (LongClickButton.LongClickRepeatListener) variable;
            synchronized(this) {
                // Bit 18 only drives the long-click repeat listener on the increase and decrease
                // buttons.
                mDirtyFlags |= 0x40000L;
            }
            notifyPropertyChanged(21);
            super.requestRebind();
        }
        else if (16 == variableId) {
            setEditorActionListener((android.widget.TextView.OnEditorActionListener) variable);
        }
        else if (38 == variableId) {
            setValueChangedListener((com.bratalia.healthrecords.ui.view.RuleView.OnValueChangedListener) variable);
        }
        else if (10 == variableId) {
            this.mClickHandler = (ClickHandler) variable;
            synchronized(this) {
                // Bit 21 only drives the shared click listener on the twelve clickable views.
                mDirtyFlags |= 0x200000L;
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
    public void setEditorActionListener(@Nullable android.widget.TextView.OnEditorActionListener EditorActionListener) {
        this.mEditorActionListener = EditorActionListener;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setValueChangedListener(@Nullable com.bratalia.healthrecords.ui.view.RuleView.OnValueChangedListener ValueChangedListener) {
        this.mValueChangedListener = ValueChangedListener;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUiStatesFirstBgDrawable((com.vallelia.base.State<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeUiStatesSecondColor((com.vallelia.base.State<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeUiStatesFifthBgDrawable((com.vallelia.base.State<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeUiStatesTargetValue((com.vallelia.base.State<java.lang.Float>) object, fieldId);
            case 4 :
                return onChangeUiStatesSecondBgDrawable((com.vallelia.base.State<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeUiStatesFirstColor((com.vallelia.base.State<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeUiStatesDateText((com.vallelia.base.State<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeUiStatesSixthBgDrawable((com.vallelia.base.State<android.graphics.drawable.Drawable>) object, fieldId);
            case 8 :
                return onChangeUiStatesTitle((com.vallelia.base.State<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeUiStatesSixthColor((com.vallelia.base.State<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeUiStatesValueText((com.vallelia.base.State<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeUiStatesFourthBgDrawable((com.vallelia.base.State<android.graphics.drawable.Drawable>) object, fieldId);
            case 12 :
                return onChangeUiStatesThirdColor((com.vallelia.base.State<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeUiStatesFourthColor((com.vallelia.base.State<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeUiStatesIsRecordMode((com.vallelia.base.State<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeUiStatesFifthColor((com.vallelia.base.State<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeUiStatesThirdBgDrawable((com.vallelia.base.State<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * All 17 handlers work the same way and differ only in the bit they set. A change is counted
     * only when the State reports BR._all; a change reported with any other property id sets no
     * bit, returns false and leaves the view as it is.
     */
    private boolean onChangeUiStatesFirstBgDrawable(com.vallelia.base.State<android.graphics.drawable.Drawable> UiStatesFirstBgDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesSecondColor(com.vallelia.base.State<java.lang.Integer> UiStatesSecondColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesFifthBgDrawable(com.vallelia.base.State<android.graphics.drawable.Drawable> UiStatesFifthBgDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 3, which drives ruleView's current value.
     */
    private boolean onChangeUiStatesTargetValue(com.vallelia.base.State<java.lang.Float> UiStatesTargetValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesSecondBgDrawable(com.vallelia.base.State<android.graphics.drawable.Drawable> UiStatesSecondBgDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesFirstColor(com.vallelia.base.State<java.lang.Integer> UiStatesFirstColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesDateText(com.vallelia.base.State<java.lang.String> UiStatesDateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesSixthBgDrawable(com.vallelia.base.State<android.graphics.drawable.Drawable> UiStatesSixthBgDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesTitle(com.vallelia.base.State<java.lang.String> UiStatesTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesSixthColor(com.vallelia.base.State<java.lang.Integer> UiStatesSixthColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesValueText(com.vallelia.base.State<java.lang.String> UiStatesValueText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesFourthBgDrawable(com.vallelia.base.State<android.graphics.drawable.Drawable> UiStatesFourthBgDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesThirdColor(com.vallelia.base.State<java.lang.Integer> UiStatesThirdColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesFourthColor(com.vallelia.base.State<java.lang.Integer> UiStatesFourthColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 sets bit 14, which drives both the options row and the mode hint at once.
     */
    private boolean onChangeUiStatesIsRecordMode(com.vallelia.base.State<java.lang.Boolean> UiStatesIsRecordMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesFifthColor(com.vallelia.base.State<java.lang.Integer> UiStatesFifthColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesThirdBgDrawable(com.vallelia.base.State<android.graphics.drawable.Drawable> UiStatesThirdBgDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the bits under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep every read in this pass on the same variables even if setVariable runs
        // on another thread meanwhile.
        WaterAddRecordAndTargetActivity.WaterRecordAndTargetActivityUIStates uiStates = mUiStates;
        LongClickButton.LongClickRepeatListener repeatListener = mRepeatListener;
        TextView.OnEditorActionListener editorActionListener = mEditorActionListener;
        RuleView.OnValueChangedListener valueChangedListener = mValueChangedListener;
        ClickHandler clickHandler = mClickHandler;
        // These defaults are what the views get when the holder or a field is null: no drawable,
        // color 0, value 0f, empty text, record mode false.
        Drawable firstBgDrawable = null;
        Drawable secondBgDrawable = null;
        Drawable thirdBgDrawable = null;
        Drawable fourthBgDrawable = null;
        Drawable fifthBgDrawable = null;
        Drawable sixthBgDrawable = null;
        int firstColor = 0;
        int secondColor = 0;
        int thirdColor = 0;
        int fourthColor = 0;
        int fifthColor = 0;
        int sixthColor = 0;
        float targetValue = 0f;
        String title = null;
        String dateText = null;
        String valueText = null;
        boolean isRecordMode = false;
        boolean notRecordMode = false;
        // 0x43ffff covers bits 0 to 17 and 22. If only listener bits changed, for example only
        // clickHandler (0x200000), no holder field is read at all.
        if ((dirtyFlags & 0x43ffffL) != 0) {
            if ((dirtyFlags & 0x420001L) != 0) {
                // Each block below tests its own bit plus bit 17 (new holder) and bit 22 (full
                // refresh): 0x420001 for this field.
                ObservableField uiStatesFirstBgDrawable = uiStates != null ? uiStates.firstBgDrawable : null;
                // With a null State this drops the observer in slot 0. With a State it observes
                // it, so its later changes come back through onFieldChange with slot 0.
                updateRegistration(0, uiStatesFirstBgDrawable);
                if (uiStatesFirstBgDrawable != null) {
                    firstBgDrawable = (Drawable) uiStatesFirstBgDrawable.get();
                }
            }
            if ((dirtyFlags & 0x420002L) != 0) {
                ObservableField uiStatesSecondColor = uiStates != null ? uiStates.secondColor : null;
                updateRegistration(1, uiStatesSecondColor);
                // safeUnbox turns a null Integer into 0, so an unset color gives color 0 rather
                // than an exception.
                secondColor = ViewDataBinding.safeUnbox(uiStatesSecondColor != null ? (Integer) uiStatesSecondColor.get() : null);
            }
            if ((dirtyFlags & 0x420004L) != 0) {
                ObservableField uiStatesFifthBgDrawable = uiStates != null ? uiStates.fifthBgDrawable : null;
                updateRegistration(2, uiStatesFifthBgDrawable);
                if (uiStatesFifthBgDrawable != null) {
                    fifthBgDrawable = (Drawable) uiStatesFifthBgDrawable.get();
                }
            }
            if ((dirtyFlags & 0x420008L) != 0) {
                ObservableField uiStatesTargetValue = uiStates != null ? uiStates.targetValue : null;
                updateRegistration(3, uiStatesTargetValue);
                // A missing or null target value becomes 0f.
                targetValue = ViewDataBinding.safeUnbox(uiStatesTargetValue != null ? (Float) uiStatesTargetValue.get() : null);
            }
            if ((dirtyFlags & 0x420010L) != 0) {
                ObservableField uiStatesSecondBgDrawable = uiStates != null ? uiStates.secondBgDrawable : null;
                updateRegistration(4, uiStatesSecondBgDrawable);
                if (uiStatesSecondBgDrawable != null) {
                    secondBgDrawable = (Drawable) uiStatesSecondBgDrawable.get();
                }
            }
            if ((dirtyFlags & 0x420020L) != 0) {
                ObservableField uiStatesFirstColor = uiStates != null ? uiStates.firstColor : null;
                updateRegistration(5, uiStatesFirstColor);
                firstColor = ViewDataBinding.safeUnbox(uiStatesFirstColor != null ? (Integer) uiStatesFirstColor.get() : null);
            }
            if ((dirtyFlags & 0x420040L) != 0) {
                ObservableField uiStatesDateText = uiStates != null ? uiStates.dateText : null;
                updateRegistration(6, uiStatesDateText);
                if (uiStatesDateText != null) {
                    dateText = (String) uiStatesDateText.get();
                }
            }
            if ((dirtyFlags & 0x420080L) != 0) {
                ObservableField uiStatesSixthBgDrawable = uiStates != null ? uiStates.sixthBgDrawable : null;
                updateRegistration(7, uiStatesSixthBgDrawable);
                if (uiStatesSixthBgDrawable != null) {
                    sixthBgDrawable = (Drawable) uiStatesSixthBgDrawable.get();
                }
            }
            if ((dirtyFlags & 0x420100L) != 0) {
                ObservableField uiStatesTitle = uiStates != null ? uiStates.title : null;
                updateRegistration(8, uiStatesTitle);
                if (uiStatesTitle != null) {
                    title = (String) uiStatesTitle.get();
                }
            }
            if ((dirtyFlags & 0x420200L) != 0) {
                ObservableField uiStatesSixthColor = uiStates != null ? uiStates.sixthColor : null;
                updateRegistration(9, uiStatesSixthColor);
                sixthColor = ViewDataBinding.safeUnbox(uiStatesSixthColor != null ? (Integer) uiStatesSixthColor.get() : null);
            }
            if ((dirtyFlags & 0x420400L) != 0) {
                ObservableField uiStatesValueText = uiStates != null ? uiStates.valueText : null;
                updateRegistration(10, uiStatesValueText);
                if (uiStatesValueText != null) {
                    valueText = (String) uiStatesValueText.get();
                }
            }
            if ((dirtyFlags & 0x420800L) != 0) {
                ObservableField uiStatesFourthBgDrawable = uiStates != null ? uiStates.fourthBgDrawable : null;
                updateRegistration(11, uiStatesFourthBgDrawable);
                if (uiStatesFourthBgDrawable != null) {
                    fourthBgDrawable = (Drawable) uiStatesFourthBgDrawable.get();
                }
            }
            if ((dirtyFlags & 0x421000L) != 0) {
                ObservableField uiStatesThirdColor = uiStates != null ? uiStates.thirdColor : null;
                updateRegistration(12, uiStatesThirdColor);
                thirdColor = ViewDataBinding.safeUnbox(uiStatesThirdColor != null ? (Integer) uiStatesThirdColor.get() : null);
            }
            if ((dirtyFlags & 0x422000L) != 0) {
                ObservableField uiStatesFourthColor = uiStates != null ? uiStates.fourthColor : null;
                updateRegistration(13, uiStatesFourthColor);
                fourthColor = ViewDataBinding.safeUnbox(uiStatesFourthColor != null ? (Integer) uiStatesFourthColor.get() : null);
            }
            if ((dirtyFlags & 0x424000L) != 0) {
                ObservableField uiStatesIsRecordMode = uiStates != null ? uiStates.isRecordMode : null;
                updateRegistration(14, uiStatesIsRecordMode);
                // A null isRecordMode counts as false.
                isRecordMode = ViewDataBinding.safeUnbox(uiStatesIsRecordMode != null ? (Boolean) uiStatesIsRecordMode.get() : null);
                // notRecordMode is always the opposite of isRecordMode, so with no holder it is
                // true.
                notRecordMode = ViewDataBinding.safeUnbox(Boolean.valueOf(!isRecordMode));
            }
            if ((dirtyFlags & 0x428000L) != 0) {
                ObservableField uiStatesFifthColor = uiStates != null ? uiStates.fifthColor : null;
                updateRegistration(15, uiStatesFifthColor);
                fifthColor = ViewDataBinding.safeUnbox(uiStatesFifthColor != null ? (Integer) uiStatesFifthColor.get() : null);
            }
            if ((dirtyFlags & 0x430000L) != 0) {
                ObservableField uiStatesThirdBgDrawable = uiStates != null ? uiStates.thirdBgDrawable : null;
                updateRegistration(16, uiStatesThirdBgDrawable);
                if (uiStatesThirdBgDrawable != null) {
                    thirdBgDrawable = (Drawable) uiStatesThirdBgDrawable.get();
                }
            }
        }
        // The listener is read from clickHandler.clickListener only during a pass with bit 21 or
        // 22 set. Replacing that field inside the same handler does not reach the views until
        // setVariable or invalidateAll runs again.
        View.OnClickListener clickListener = null;
        if ((dirtyFlags & 0x600000L) != 0 && clickHandler != null) {
            clickListener = clickHandler.clickListener;
        }
        // Each view write uses the same mask as its read, so a view changes only when its value
        // was re-read in this pass. Example: a change to fifthColor sets 0x8000; only the 0x428000
        // checks match, so only fifthOptionText's text color is updated, and the zero defaults
        // never overwrite the other views.
        if ((dirtyFlags & 0x420004L) != 0) {
            ViewBindingAdapter.setBackground(this.fifthOptionText, fifthBgDrawable);
        }
        // Twelve views share one listener. With a null clickHandler each of them is handed a null
        // listener.
        if ((dirtyFlags & 0x600000L) != 0) {
            this.fifthOptionText.setOnClickListener(clickListener);
            this.fourthOptionText.setOnClickListener(clickListener);
            this.increaseButton.setOnClickListener(clickListener);
            this.decreaseButton.setOnClickListener(clickListener);
            this.firstOptionText.setOnClickListener(clickListener);
            this.confirmText.setOnClickListener(clickListener);
            this.dateLayout.setOnClickListener(clickListener);
            this.sixthOptionText.setOnClickListener(clickListener);
            this.modeHintText.setOnClickListener(clickListener);
            this.thirdOptionText.setOnClickListener(clickListener);
            this.secondOptionText.setOnClickListener(clickListener);
            this.backImage.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x428000L) != 0) {
            this.fifthOptionText.setTextColor(fifthColor);
        }
        if ((dirtyFlags & 0x420800L) != 0) {
            ViewBindingAdapter.setBackground(this.fourthOptionText, fourthBgDrawable);
        }
        if ((dirtyFlags & 0x422000L) != 0) {
            this.fourthOptionText.setTextColor(fourthColor);
        }
        // Both buttons always receive the same repeat listener, or null together.
        if ((dirtyFlags & 0x440000L) != 0) {
            this.increaseButton.setLongClickRepeatListener(repeatListener);
            this.decreaseButton.setLongClickRepeatListener(repeatListener);
        }
        if ((dirtyFlags & 0x420100L) != 0) {
            // The holder's title is shown in summaryText, not in the toolbar.
            TextViewBindingAdapter.setText(this.summaryText, title);
        }
        if ((dirtyFlags & 0x420001L) != 0) {
            ViewBindingAdapter.setBackground(this.firstOptionText, firstBgDrawable);
        }
        if ((dirtyFlags & 0x420020L) != 0) {
            this.firstOptionText.setTextColor(firstColor);
        }
        // The two views get opposite flags, so setInvisible is called with true for exactly one of
        // them. In record mode the options row gets true; otherwise the mode hint does.
        if ((dirtyFlags & 0x424000L) != 0) {
            BindingAdapters.setInvisible(this.optionsLayout, isRecordMode);
            BindingAdapters.setInvisible(this.modeHintText, notRecordMode);
        }
        if ((dirtyFlags & 0x420040L) != 0) {
            // A null dateText is passed through as it is.
            TextViewBindingAdapter.setText(this.dateLabel, dateText);
        }
        // 0x500000 is valueChangedListener bit 20 plus bit 22. It is independent of uiStates, so
        // replacing uiStates keeps the listener. It is attached before the value is set, so the
        // first value (a saved target or the edited record's amount) reaches the listener too.
        if ((dirtyFlags & 0x500000L) != 0) {
            this.ruleView.setOnValueChangedListener(valueChangedListener);
        }
        if ((dirtyFlags & 0x420008L) != 0) {
            // With no holder, or no target value, the rule is set to 0f.
            this.ruleView.setCurrentValue(targetValue);
        }
        if ((dirtyFlags & 0x420080L) != 0) {
            ViewBindingAdapter.setBackground(this.sixthOptionText, sixthBgDrawable);
        }
        if ((dirtyFlags & 0x420200L) != 0) {
            // The sixth option's text color comes from sixthColor, which is read in the 0x420200
            // block.
            this.sixthOptionText.setTextColor(sixthColor);
        }
        if ((dirtyFlags & 0x430000L) != 0) {
            ViewBindingAdapter.setBackground(this.thirdOptionText, thirdBgDrawable);
        }
        if ((dirtyFlags & 0x421000L) != 0) {
            this.thirdOptionText.setTextColor(thirdColor);
        }
        if ((dirtyFlags & 0x420010L) != 0) {
            ViewBindingAdapter.setBackground(this.secondOptionText, secondBgDrawable);
        }
        if ((dirtyFlags & 0x420002L) != 0) {
            this.secondOptionText.setTextColor(secondColor);
        }
        if ((dirtyFlags & 0x480000L) != 0) {
            // Bit 19 plus 22: an editor-action listener set to null is passed on as null.
            this.valueEdit.setOnEditorActionListener(editorActionListener);
        }
        if ((dirtyFlags & 0x420400L) != 0) {
            // Runs whenever valueText changes, including the change made by inputChangeListener.
            // The text adapter leaves the view alone when the text already matches, so typing does
            // not reset the cursor.
            TextViewBindingAdapter.setText(this.valueEdit, valueText);
        }
        // Only a full refresh (bit 22) attaches the watcher, and it is always the same
        // inputChangeListener. The adapter removes the watcher it added before, so repeated
        // invalidateAll calls do not stack watchers.
        if ((dirtyFlags & 0x400000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.valueEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputChangeListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiStates.firstBgDrawable
        flag 1 (0x2L): uiStates.secondColor
        flag 2 (0x4L): uiStates.fifthBgDrawable
        flag 3 (0x8L): uiStates.targetValue
        flag 4 (0x10L): uiStates.secondBgDrawable
        flag 5 (0x20L): uiStates.firstColor
        flag 6 (0x40L): uiStates.dateText
        flag 7 (0x80L): uiStates.sixthBgDrawable
        flag 8 (0x100L): uiStates.title
        flag 9 (0x200L): uiStates.sixthColor
        flag 10 (0x400L): uiStates.valueText
        flag 11 (0x800L): uiStates.fourthBgDrawable
        flag 12 (0x1000L): uiStates.thirdColor
        flag 13 (0x2000L): uiStates.fourthColor
        flag 14 (0x4000L): uiStates.isRecordMode
        flag 15 (0x8000L): uiStates.fifthColor
        flag 16 (0x10000L): uiStates.thirdBgDrawable
        flag 17 (0x20000L): uiStates
        flag 18 (0x40000L): repeatListener
        flag 19 (0x80000L): editorActionListener
        flag 20 (0x100000L): valueChangedListener
        flag 21 (0x200000L): clickHandler
        flag 22 (0x400000L): null
    flag mapping end*/
}
