/*
 * Abstract data binding for the screen that adds a water record or sets the water target. Final
 * fields hold the amount EditText, the ruler, the plus and minus long-click buttons, six preset
 * texts and the date views, as a subclass finds them in the layout. Five @Bindable fields carry
 * the UI states, the shared ClickHandler and three listeners for the ruler, the buttons' repeat
 * and the editor action key. Two listener setters are declared abstract here so callers can set
 * them through this base type.
 */
package com.bratalia.healthrecords.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bratalia.healthrecords.ui.record.water.WaterAddRecordAndTargetActivity;
import com.bratalia.healthrecords.ui.view.LongClickButton;
import com.bratalia.healthrecords.ui.view.RuleView;
import binding.ClickHandler;

/**
 * Base binding for adding a water record or setting the water target: the amount input, ruler,
 * plus and minus buttons, six preset amounts and the record date.
 */
public abstract class ActivityTargetAndRecordWaterBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The six preset texts are separate fields named by their position, so code that handles the
     * presets has to touch each field.
     */
    @NonNull
    public final TextView fifthOptionText;
    @NonNull
    public final TextView fourthOptionText;
    /**
     * Both LongClickButtons pair with the mRepeatListener variable below, which is declared only
     * as a field and has no abstract setter in this class.
     */
    @NonNull
    public final LongClickButton increaseButton;
    @NonNull
    public final LongClickButton decreaseButton;
    @NonNull
    public final TextView firstOptionText;
    @NonNull
    public final LinearLayout optionsLayout;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView dateLabel;
    /**
     * The ruler pairs with the mValueChangedListener variable.
     */
    @NonNull
    public final RuleView ruleView;
    @NonNull
    public final LinearLayout dateLayout;
    @NonNull
    public final TextView sixthOptionText;
    @NonNull
    public final TextView modeHintText;
    @NonNull
    public final TextView thirdOptionText;
    @NonNull
    public final TextView secondOptionText;
    /**
     * The amount input pairs with mEditorActionListener.
     */
    @NonNull
    public final EditText valueEdit;
    @NonNull
    public final ImageView backImage;
    /**
     * All five variables stay null until the screen sets them.
     */
    @Bindable
    public WaterAddRecordAndTargetActivity.WaterRecordAndTargetActivityUIStates mUiStates;
    @Bindable
    public LongClickButton.LongClickRepeatListener mRepeatListener;
    @Bindable
    public TextView.OnEditorActionListener mEditorActionListener;
    @Bindable
    public RuleView.OnValueChangedListener mValueChangedListener;
    @Bindable
    public ClickHandler mClickHandler;

    /**
     * Only stores views that the subclass has already looked up. Many arguments share a type
     * (eight TextViews, two LongClickButtons), so the order must match exactly: swapping two of
     * them still compiles but points fields at the wrong views.
     */
    public ActivityTargetAndRecordWaterBinding(Object _bindingComponent, View _root
        , ConstraintLayout rootLayout
        , TextView fifthOptionText
        , TextView fourthOptionText
        , LongClickButton increaseButton
        , LongClickButton decreaseButton
        , TextView firstOptionText
        , LinearLayout optionsLayout
        , TextView confirmText
        , TextView dateLabel
        , RuleView ruleView
        , LinearLayout dateLayout
        , TextView sixthOptionText
        , TextView modeHintText
        , TextView thirdOptionText
        , TextView secondOptionText
        , EditText valueEdit
        , ImageView backImage
    ) {
        // 17 observable field slots: the implementation registers one UIStates State in each of 0 to 16.
        super(_bindingComponent, _root, 17);
        this.rootLayout = rootLayout;
        this.fifthOptionText = fifthOptionText;
        this.fourthOptionText = fourthOptionText;
        this.increaseButton = increaseButton;
        this.decreaseButton = decreaseButton;
        this.firstOptionText = firstOptionText;
        this.optionsLayout = optionsLayout;
        this.confirmText = confirmText;
        this.dateLabel = dateLabel;
        this.ruleView = ruleView;
        this.dateLayout = dateLayout;
        this.sixthOptionText = sixthOptionText;
        this.modeHintText = modeHintText;
        this.thirdOptionText = thirdOptionText;
        this.secondOptionText = secondOptionText;
        this.valueEdit = valueEdit;
        this.backImage = backImage;
    }

    public abstract void setEditorActionListener(@Nullable TextView.OnEditorActionListener editorActionListener);

    /**
     * Same contract as setEditorActionListener, for the ruler's value listener; null is allowed.
     */
    public abstract void setValueChangedListener(@Nullable RuleView.OnValueChangedListener valueChangedListener);
}
