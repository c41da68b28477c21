/*
 * Keeps the diet target input box and UIStates.targetText in step in both directions, and passes
 * the click handler to the icon and action text and the editor listener to the input box. Setters
 * and the field callback only set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits and updates only the matching views. The constructor's closing
 * invalidateAll makes the first pass bind everything and attach the text watcher.
 */
package com.bratalia.healthrecords.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bratalia.healthrecords.R;
import com.vallelia.base.State;
import com.bratalia.healthrecords.ui.record.diet.target.DietTargetActivity;

import binding.ClickHandler;

/**
 * Binds the diet target input two ways to UIStates.targetText and wires the click and editor
 * listeners.
 */
public class ActivityTargetDietBindingImpl extends ActivityTargetDietBinding {

    /**
     * Views with no binding tag get slots 4 to 7, after the tagged views in slots 0 to 3; this
     * class reads none of those slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.target_diet_toolbar, 5);
        sViewsWithIds.put(R.id.input_layout, 6);
        sViewsWithIds.put(R.id.unit_text, 7);
    }
    // Writes the input text back into UIStates.targetText
    public InverseBindingListener InputEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Each edit is pushed into targetText; with no UIStates or a null targetText the edit
            // stays only in the view.
            String inputEditGetText = TextViewBindingAdapter.getTextString(inputEdit);
            // Read once into a local so the null check and the write use the same holder.
            DietTargetActivity.DietTargetActivityUIStates uIStates = mUIStates;
            if (uIStates != null) {
                State<String> uIStatesTargetValue = uIStates.targetText;
                if (uIStatesTargetValue != null) {
                    uIStatesTargetValue.set(inputEditGetText);
                }
            }
        }
    };
    /**
     * Dirty bits: 0x1 targetText, 0x2 click handler, 0x4 UIStates, 0x8 editor action listener and
     * 0x10 full invalidation. The field starts all set until invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ActivityTargetDietBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills an 8-slot array from the inflated root, tagged views first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityTargetDietBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (EditText) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        // Clears the tag mapBindings used to locate each view.
        this.rootLayout.setTag(null);
        this.inputEdit.setTag(null);
        this.iconImage.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Must stay last so the first pass sees every view field assigned.
        invalidateAll();
    }

    /**
     * Sets only 0x10, which every mask in executeBindings includes, so any pending bits are
     * replaced by one full pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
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

    /**
     * Unknown ids return false and change nothing; id 16 goes through setEditorActionListener so
     * both paths set 0x8.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            this.mClickHandler = (ClickHandler) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        }
        else if (36 == variableId) {
            this.mUIStates = (DietTargetActivity.DietTargetActivityUIStates) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(36);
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

    @Override
    public void setEditorActionListener(@Nullable TextView.OnEditorActionListener EditorActionListener) {
        this.mEditorActionListener = EditorActionListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUIStatesTargetValue((State) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks targetText dirty. Other ids cause no rebind.
     */
    private boolean onChangeUIStatesTargetValue(State UIStatesTargetValue, int fieldId) {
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

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so changes during this pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler clickHandler = this.mClickHandler;
        DietTargetActivity.DietTargetActivityUIStates uIStates = this.mUIStates;
        TextView.OnEditorActionListener editorActionListener = this.mEditorActionListener;
        View.OnClickListener clickHandlerOnViewClicked = null;
        String uIStatesTargetValueGetValue = null;
        ObservableField uIStatesTargetValue = null;

        // 0x12 is the click handler bit or a full pass; a null handler leaves the listener null,
        // which removes it from the icon and action text below.
        if ((dirtyFlags & 0x12L) != 0) {
            if (clickHandler != null) {
                // read clickHandler.clickListener
                clickHandlerOnViewClicked = clickHandler.clickListener;
            }
        }
        // 0x15 means targetText changed, UIStates was replaced, or a full pass. A null UIStates
        // unregisters slot 0 and clears the text.
        if ((dirtyFlags & 0x15L) != 0) {
            if (uIStates != null) {
                // read UIStates.targetText
                uIStatesTargetValue = uIStates.targetText;
            }

            updateRegistration(0, uIStatesTargetValue);

            if (uIStatesTargetValue != null) {
                // read UIStates.targetText.get()
                uIStatesTargetValueGetValue = (String) uIStatesTargetValue.get();
            }
        }
        // setText skips text that already matches, so a value the watcher just wrote into
        // targetText does not loop back into the box.
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.inputEdit, uIStatesTargetValueGetValue);
        }
        // 0x18 is the editor listener bit or a full pass; a null listener is passed on as is.
        if ((dirtyFlags & 0x18L) != 0) {
            this.inputEdit.setOnEditorActionListener(editorActionListener);
        }
        // The watcher is attached only on a full pass and after the first setText, so loading the
        // initial target does not write it straight back into targetText.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, InputEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.iconImage.setOnClickListener(clickHandlerOnViewClicked);
            this.actionText.setOnClickListener(clickHandlerOnViewClicked);
        }
    }
}
