/*
 * Binds a SaveActivity.SaveActivityUIStates object and a ClickHandler to the views of the save
 * screen. Setters and field-change callbacks never touch views. They only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes those bits and clears them under the lock,
 * then updates just the views whose bits are set. Each observable field of the UI states has a
 * numbered registration slot, and the slot number passed to onFieldChange picks its bit.
 * Visibility of the card group and the button/footer groups comes from panelVisible and showButton
 * together, and showButton is read only while panelVisible is false.
 */
package com.bratalia.healthrecords.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.vallelia.base.State;
import com.bratalia.healthrecords.R;
import com.bratalia.healthrecords.ui.save.SaveActivity;
import com.bratalia.healthrecords.util.BindingAdapters;

import binding.ClickHandler;

/**
 * Bit layout of mDirtyFlags: bits 0x1 to 0x800 are the twelve observed fields in slot order (slot
 * n sets 1 << n), 0x1000 is the uiStates variable, 0x2000 is the click handler and 0x4000 is a
 * full invalidate. Bits 0x8000 to 0x40000 are set only on the local copy inside executeBindings,
 * to record which panelVisible branch was taken.
 */
public class ActivitySaveBindingImpl extends ActivitySaveBinding  {

    /**
     * Views that carry an id but no expression are placed at slots 16 to 20, after the sixteen
     * bound views at slots 0 to 15, so the bindings array needs 21 entries.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 16);
        sViewsWithIds.put(R.id.content_body, 17);
        sViewsWithIds.put(R.id.panel_body, 18);
        sViewsWithIds.put(R.id.image_body, 19);
        sViewsWithIds.put(R.id.layout_detail, 20);
    }

    public ActivitySaveBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the layout under root and returns the 21-slot array. Tagged views land
        // at their tag index and id-only views land at the index given by sViewsWithIds.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private ActivitySaveBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 1 to 15 go to the base class in the order of its constructor parameters; slot 0 is
        // the NestedScrollView root, which gets no field.
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (com.skydoves.progressview.ProgressView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            );
        // The five id-only views are cast into locals and not kept; a layout that changes one of
        // their types fails here with ClassCastException.
        AppBarLayout appBarLayout = (AppBarLayout) bindings[16];
        Toolbar contentBody = (Toolbar) bindings[17];
        LinearLayout layoutDetail = (LinearLayout) bindings[20];
        LinearLayout imageBody = (LinearLayout) bindings[19];
        LinearLayout panelBody = (LinearLayout) bindings[18];
        // mapBindings finds bound views by the tags the layout gives them; clearing the tags
        // afterwards leaves app code a null tag on each of these views.
        this.cardLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionLayout.setTag(null);
        this.valueText.setTag(null);
        this.footerLayout.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.progressView.setTag(null);
        this.labelText.setTag(null);
        this.closeIcon.setTag(null);
        this.hintText.setTag(null);
        this.detailText.setTag(null);
        this.statusText.setTag(null);
        this.badgeImage.setTag(null);
        // Links root to this binding so the data binding library can return this object for that
        // view.
        setRootTag(root);
        // Schedules the first full bind; until here mDirtyFlags still holds its all-ones
        // initializer.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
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
        if (36 == variableId) {
            this.mUiStates = (SaveActivity.SaveActivityUIStates) variable;
            synchronized(this) {
                // 0x1000 is in every uiStates mask in executeBindings, so swapping the UI states
                // object re-reads and re-registers all twelve fields on the next bind.
                mDirtyFlags |= 0x1000L;
            }
            notifyPropertyChanged(36);
            super.requestRebind();
        }
        else if (10 == variableId) {
            this.mClickHandler = (ClickHandler) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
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
                return onChangeUiStatesProgressColor((State) object, fieldId);
            case 1 :
                return onChangeUiStatesIcon((ObservableField<Drawable>) object, fieldId);
            case 2 :
                return onChangeUiStatesStatusText((State) object, fieldId);
            case 3 :
                return onChangeUiStatesValueText((State) object, fieldId);
            case 4 :
                return onChangeUiStatesProgress((State) object, fieldId);
            case 5 :
                return onChangeUiStatesShowButton((State) object, fieldId);
            case 6 :
                return onChangeUiStatesHint((State) object, fieldId);
            case 7 :
                return onChangeUiStatesButtonText((State) object, fieldId);
            case 8 :
                return onChangeUiStatesTextColor((State) object, fieldId);
            case 9 :
                return onChangeUiStatesTargetValue((State) object, fieldId);
            case 10 :
                return onChangeUiStatesPanelVisible((State) object, fieldId);
            case 11 :
                return onChangeUiStatesTitle((State) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField reports value changes with property id 0, so only that id marks the bit;
     * changes under other property ids are ignored by every handler below.
     */
    private boolean onChangeUiStatesProgressColor(State UiStatesProgressColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesIcon(ObservableField<Drawable> UiStatesIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesStatusText(State UiStatesStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesValueText(State UiStatesValueText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesProgress(State UiStatesProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 has no view mask of its own; it appears only inside 0x5420, so a showButton change
     * reruns the panelVisible block, which decides whether showButton is read.
     */
    private boolean onChangeUiStatesShowButton(State UiStatesShowButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesHint(State UiStatesHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesButtonText(State UiStatesButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesTextColor(State UiStatesTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesTargetValue(State UiStatesTargetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesPanelVisible(State UiStatesPanelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatesTitle(State UiStatesTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Taking the flags and zeroing them under the lock means a change that arrives during this
        // pass sets a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are copied once so the whole pass works on one pair even if setVariable
        // replaces them meanwhile.
        SaveActivity.SaveActivityUIStates uiStates = mUiStates;
        ClickHandler clickHandler = mClickHandler;
        // These defaults are what the views receive when uiStates, a field or its value is null:
        // null text, 0 for numbers and false for booleans.
        int androidxDatabindingViewDataBindingSafeUnboxUiStatesProgressColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxUiStatesTextColor = 0;
        float androidxDatabindingViewDataBindingSafeUnboxUiStatesProgress = 0f;
        float androidxDatabindingViewDataBindingSafeUnboxUiStatesTargetValue = 0f;
        Drawable uiStatesIconGet = null;
        java.lang.String uiStatesStatusTextGet = null;
        java.lang.String uiStatesValueTextGet = null;
        java.lang.String uiStatesHintGet = null;
        java.lang.String uiStatesButtonTextGet = null;
        java.lang.String uiStatesTitleGet = null;
        boolean notUiStatesPanelVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxNotUiStatesPanelVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxUiStatesShowButton = false;
        boolean notUiStatesShowButton = false;
        boolean notUiStatesPanelVisibleAndNotShowButton = false;
        View.OnClickListener clickHandlerClickListener = null;

        // 0x5fff is 0x4000 | 0x1000 | 0xfff, so any field bit, a new uiStates or a full invalidate
        // enters the field reads; a click-handler change alone skips them.
        if ((dirtyFlags & 0x5fffL) != 0) {


            // Each block below follows this pattern. For example, 0x5001 = 0x4000 (invalidate) |
            // 0x1000 (uiStates) | 0x1 (progressColor), so the block runs for any of those three.
            if ((dirtyFlags & 0x5001L) != 0) {
                    ObservableField uiStatesProgressColor = null;
                    if (uiStates != null) {
                        // read uiStates.progressColor
                        uiStatesProgressColor = uiStates.progressColor;
                    }
                    // Re-points slot 0 at the current field object. Passing null drops the
                    // previous listener, so a replaced or cleared uiStates stops triggering
                    // rebinds through this slot.
                    updateRegistration(0, uiStatesProgressColor);

                    // read ViewDataBinding.safeUnbox(uiStates.progressColor.get())
                    androidxDatabindingViewDataBindingSafeUnboxUiStatesProgressColor = ViewDataBinding.safeUnbox(uiStatesProgressColor != null ? (Integer) uiStatesProgressColor.get() : null);
            }
            if ((dirtyFlags & 0x5002L) != 0) {
                    ObservableField<Drawable> uiStatesIcon = null;
                    if (uiStates != null) {
                        // read uiStates.icon
                        uiStatesIcon = uiStates.icon;
                    }
                    updateRegistration(1, uiStatesIcon);


                    if (uiStatesIcon != null) {
                        // read uiStates.icon.get()
                        uiStatesIconGet = uiStatesIcon.get();
                    }
            }
            if ((dirtyFlags & 0x5004L) != 0) {
                    ObservableField uiStatesStatusText = null;
                    if (uiStates != null) {
                        // read uiStates.statusText
                        uiStatesStatusText = uiStates.statusText;
                    }
                    updateRegistration(2, uiStatesStatusText);
                    if (uiStatesStatusText != null) {
                        uiStatesStatusTextGet = (String) uiStatesStatusText.get();
                    }
            }
            if ((dirtyFlags & 0x5008L) != 0) {
                    ObservableField uiStatesValueText = null;
                    if (uiStates != null) {
                        // read uiStates.valueText
                        uiStatesValueText = uiStates.valueText;
                    }
                    updateRegistration(3, uiStatesValueText);
                    if (uiStatesValueText != null) {
                        uiStatesValueTextGet = (String) uiStatesValueText.get();
                    }
            }
            if ((dirtyFlags & 0x5010L) != 0) {
                    ObservableField uiStatesProgress = null;
                    if (uiStates != null) {
                        // read uiStates.progress
                        uiStatesProgress = uiStates.progress;
                    }
                    updateRegistration(4, uiStatesProgress);

                    // read ViewDataBinding.safeUnbox(uiStates.progress.get())
                    androidxDatabindingViewDataBindingSafeUnboxUiStatesProgress = ViewDataBinding.safeUnbox(uiStatesProgress != null ? (Float) uiStatesProgress.get() : null);
            }
            if ((dirtyFlags & 0x5040L) != 0) {
                    ObservableField uiStatesHint = null;
                    if (uiStates != null) {
                        // read uiStates.hint
                        uiStatesHint = uiStates.hint;
                    }
                    updateRegistration(6, uiStatesHint);
                    if (uiStatesHint != null) {
                        uiStatesHintGet = (String) uiStatesHint.get();
                    }
            }
            if ((dirtyFlags & 0x5080L) != 0) {
                    ObservableField uiStatesButtonText = null;
                    if (uiStates != null) {
                        // read uiStates.buttonText
                        uiStatesButtonText = uiStates.buttonText;
                    }
                    updateRegistration(7, uiStatesButtonText);
                    if (uiStatesButtonText != null) {
                        uiStatesButtonTextGet = (String) uiStatesButtonText.get();
                    }
            }
            if ((dirtyFlags & 0x5100L) != 0) {
                    ObservableField uiStatesTextColor = null;
                    if (uiStates != null) {
                        // read uiStates.completedIcon
                        uiStatesTextColor = uiStates.completedIcon;
                    }
                    // Slot 8, named TextColor, reads completedIcon, and its bit 0x100 drives
                    // badgeImage at the end of the pass.
                    updateRegistration(8, uiStatesTextColor);

                    // read ViewDataBinding.safeUnbox(uiStates.completedIcon.get())
                    androidxDatabindingViewDataBindingSafeUnboxUiStatesTextColor = ViewDataBinding.safeUnbox(uiStatesTextColor != null ? (Integer) uiStatesTextColor.get() : null);
            }
            if ((dirtyFlags & 0x5200L) != 0) {
                    ObservableField uiStatesTargetValue = null;
                    if (uiStates != null) {
                        // read uiStates.targetValue
                        uiStatesTargetValue = uiStates.targetValue;
                    }
                    updateRegistration(9, uiStatesTargetValue);

                    // read ViewDataBinding.safeUnbox(uiStates.targetValue.get())
                    androidxDatabindingViewDataBindingSafeUnboxUiStatesTargetValue = ViewDataBinding.safeUnbox(uiStatesTargetValue != null ? (Float) uiStatesTargetValue.get() : null);
            }
            // Runs for a panelVisible change (0x400) and also for a showButton change (0x20),
            // because the showButton read below depends on this branch.
            if ((dirtyFlags & 0x5420L) != 0) {
                    ObservableField uiStatesPanelVisible = null;
                    if (uiStates != null) {
                        // read uiStates.panelVisible
                        uiStatesPanelVisible = uiStates.panelVisible;
                    }
                    // A null panelVisible unboxes to false, which makes notUiStatesPanelVisible
                    // true.
                    updateRegistration(10, uiStatesPanelVisible);

                    // read !ViewDataBinding.safeUnbox(uiStates.panelVisible.get())
                    notUiStatesPanelVisible = !ViewDataBinding.safeUnbox(uiStatesPanelVisible != null ? (Boolean) uiStatesPanelVisible.get() : null);
                // remember which branch was taken so that showButton is only read when it is needed
                if((dirtyFlags & 0x5420L) != 0) {
                    // Example: panelVisible false gives notUiStatesPanelVisible true and sets
                    // 0x10000 | 0x40000, which later enables the showButton read; panelVisible
                    // true sets 0x8000 | 0x20000 instead, and no later check matches those.
                    if(notUiStatesPanelVisible) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                // 0x5400 leaves out 0x20, so a showButton change alone neither recomputes this
                // value nor touches the five views updated under the same mask.
                if ((dirtyFlags & 0x5400L) != 0) {
                    androidxDatabindingViewDataBindingSafeUnboxNotUiStatesPanelVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(notUiStatesPanelVisible));
                }
            }
            if ((dirtyFlags & 0x5800L) != 0) {
                    ObservableField uiStatesTitle = null;
                    if (uiStates != null) {
                        // read uiStates.title
                        uiStatesTitle = uiStates.title;
                    }
                    updateRegistration(11, uiStatesTitle);
                    if (uiStatesTitle != null) {
                        uiStatesTitleGet = (String) uiStatesTitle.get();
                    }
            }
        }
        // 0x6000 is 0x2000 | 0x4000: the listener is re-read for a new handler or a full
        // invalidate, not for UI-state changes.
        if ((dirtyFlags & 0x6000L) != 0) {

                if (clickHandler != null) {
                    // read clickHandler.clickListener
                    clickHandlerClickListener = clickHandler.clickListener;
                }
        }
        // 0x50000 matches the 0x10000 | 0x40000 pair set in the hidden-panel branch, so showButton
        // is registered and read in this pass only then; when the panel is visible, slot 5 keeps
        // whatever registration an earlier pass made.
        if ((dirtyFlags & 0x50000L) != 0) {
                ObservableField uiStatesShowButton = null;
                if (uiStates != null) {
                    // read uiStates.showButton
                    uiStatesShowButton = uiStates.showButton;
                }
                updateRegistration(5, uiStatesShowButton);

                // read ViewDataBinding.safeUnbox(uiStates.showButton.get())
                androidxDatabindingViewDataBindingSafeUnboxUiStatesShowButton = ViewDataBinding.safeUnbox(uiStatesShowButton != null ? (Boolean) uiStatesShowButton.get() : null);
            if((dirtyFlags & 0x40000L) != 0) {
                notUiStatesShowButton = !androidxDatabindingViewDataBindingSafeUnboxUiStatesShowButton;
            }
        }
        // Example: panelVisible false and showButton true give the button group true and the
        // footer group false. panelVisible false and showButton false give the reverse. With
        // panelVisible true, showButton is forced false and the footer value is false, so all four
        // views get false.
        if ((dirtyFlags & 0x5420L) != 0) {
            if (!notUiStatesPanelVisible) {
                androidxDatabindingViewDataBindingSafeUnboxUiStatesShowButton = false;
            }
            notUiStatesPanelVisibleAndNotShowButton = notUiStatesPanelVisible ? notUiStatesShowButton : false;
        }
        else {
            androidxDatabindingViewDataBindingSafeUnboxUiStatesShowButton = false;
        }
        if ((dirtyFlags & 0x5400L) != 0) {
                // These five views receive the inverse of panelVisible: true when the panel field
                // is false or null.
                BindingAdapters.setVisible(this.cardLayout, androidxDatabindingViewDataBindingSafeUnboxNotUiStatesPanelVisible);
                BindingAdapters.setVisible(this.iconImage, androidxDatabindingViewDataBindingSafeUnboxNotUiStatesPanelVisible);
                BindingAdapters.setVisible(this.titleText, androidxDatabindingViewDataBindingSafeUnboxNotUiStatesPanelVisible);
                BindingAdapters.setVisible(this.valueText, androidxDatabindingViewDataBindingSafeUnboxNotUiStatesPanelVisible);
                BindingAdapters.setVisible(this.closeIcon, androidxDatabindingViewDataBindingSafeUnboxNotUiStatesPanelVisible);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
                // One listener is shared by five views; a null handler passes null, which removes
                // their listeners.
                this.cardLayout.setOnClickListener(clickHandlerClickListener);
                this.contentLayout.setOnClickListener(clickHandlerClickListener);
                this.actionLayout.setOnClickListener(clickHandlerClickListener);
                this.valueText.setOnClickListener(clickHandlerClickListener);
                this.closeIcon.setOnClickListener(clickHandlerClickListener);
        }
        if ((dirtyFlags & 0x5420L) != 0) {
                // contentLayout and subtitleText take the forced showButton value, while
                // footerLayout and statusText take its complement, and both are gated on the
                // hidden panel.
                BindingAdapters.setVisible(this.contentLayout, androidxDatabindingViewDataBindingSafeUnboxUiStatesShowButton);
                BindingAdapters.setVisible(this.subtitleText, androidxDatabindingViewDataBindingSafeUnboxUiStatesShowButton);
                BindingAdapters.setVisible(this.footerLayout, notUiStatesPanelVisibleAndNotShowButton);
                BindingAdapters.setVisible(this.statusText, notUiStatesPanelVisibleAndNotShowButton);
        }
        if ((dirtyFlags & 0x5800L) != 0) {
            // Field names and views differ: title goes to titleText, buttonText to subtitleText,
            // valueText to labelText, statusText to hintText and hint to detailText.
            TextViewBindingAdapter.setText(this.titleText, uiStatesTitleGet);
        }
        if ((dirtyFlags & 0x5080L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, uiStatesButtonTextGet);
        }
        if ((dirtyFlags & 0x5002L) != 0) {
                // The icon drawable becomes valueText's background; a null icon passes null and
                // clears it.
                ViewBindingAdapter.setBackground(this.valueText, uiStatesIconGet);
        }
        if ((dirtyFlags & 0x5200L) != 0) {
            // targetValue sets the ProgressView maximum, and a null targetValue gives a maximum of
            // 0.
            this.progressView.setMax(androidxDatabindingViewDataBindingSafeUnboxUiStatesTargetValue);
        }
        if ((dirtyFlags & 0x5010L) != 0) {
            this.progressView.setProgress(androidxDatabindingViewDataBindingSafeUnboxUiStatesProgress);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            // progressColor is applied to the highlight view; a null value gives colour int 0.
            this.progressView.getHighlightView().setColor(androidxDatabindingViewDataBindingSafeUnboxUiStatesProgressColor);
        }
        if ((dirtyFlags & 0x5008L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, uiStatesValueTextGet);
        }
        if ((dirtyFlags & 0x5004L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, uiStatesStatusTextGet);
        }
        if ((dirtyFlags & 0x5040L) != 0) {
            TextViewBindingAdapter.setText(this.detailText, uiStatesHintGet);
        }
        if ((dirtyFlags & 0x5100L) != 0) {
            // The completedIcon resource id goes to the badge image; null becomes 0.
            this.badgeImage.setImageResource(androidxDatabindingViewDataBindingSafeUnboxUiStatesTextColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
