/*
 * Abstract data binding for the screen that adds a weight record or sets a target weight. Final
 * fields hold the arc, the weight and notes inputs, the plus and minus long-click buttons and the
 * date views, as a subclass finds them in the layout. Five @Bindable fields carry the
 * ClickHandler, the UI states and the arc, long-click repeat and editor action listeners. The arc
 * and editor listener setters are declared abstract so callers can set them through this base
 * type.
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

import com.bratalia.healthrecords.ui.record.weight.WeightAddRecordAndTargetActivity;
import com.bratalia.healthrecords.ui.view.ArcSeekBar;
import com.bratalia.healthrecords.ui.view.LongClickButton;
import binding.ClickHandler;

/**
 * Base binding for adding a weight record or setting a target weight: the arc, the weight and
 * notes inputs, plus and minus buttons and the record date.
 */
public abstract class ActivityTargetAndRecordWeightBinding extends ViewDataBinding {
    /**
     * The arc pairs with the mChangeListener variable.
     */
    @NonNull
    public final ArcSeekBar arcProgress;
    @NonNull
    public final ConstraintLayout baseLayout;
    @NonNull
    public final LongClickButton btnDecrement;
    @NonNull
    public final LongClickButton btnIncrement;
    @NonNull
    public final LinearLayout layoutRemark;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final LinearLayout layoutDate;
    @NonNull
    public final TextView unitText;
    /**
     * Both the weight and the notes fields are EditTexts, not plain TextViews, so screen code can
     * read what the user typed.
     */
    @NonNull
    public final EditText tvWeightText;
    @NonNull
    public final EditText tvRemarkText;
    @NonNull
    public final ImageView iconImage;
    /**
     * All five variables stay null until the screen sets them; note that the states field is
     * spelled mUIStates here.
     */
    @Bindable
    public ClickHandler mClickHandler;
    @Bindable
    public WeightAddRecordAndTargetActivity.WeightRecordAndTargetActivityUIStates mUIStates;
    @Bindable
    public ArcSeekBar.OnChangeListener mChangeListener;
    @Bindable
    public LongClickButton.LongClickRepeatListener mLongClickRepeatListener;
    @Bindable
    public TextView.OnEditorActionListener mEditorActionListener;

    /**
     * Only stores views that the subclass has already looked up. The two LongClickButtons, the two
     * EditTexts and the three TextViews are positional, so swapping two of a kind still compiles
     * but binds the wrong view.
     */
    public ActivityTargetAndRecordWeightBinding(Object _bindingComponent, View _root
        , ArcSeekBar arcProgress
        , ConstraintLayout baseLayout
        , LongClickButton btnDecrement
        , LongClickButton btnIncrement
        , LinearLayout layoutRemark
        , TextView actionText
        , TextView tvDate
        , LinearLayout layoutDate
        , TextView unitText
        , EditText tvWeightText
        , EditText tvRemarkText
        , ImageView iconImage
    ) {
        // 6 observable field slots: the implementation registers one UIStates State in each of 0 to 5.
        super(_bindingComponent, _root, 6);
        this.arcProgress = arcProgress;
        this.baseLayout = baseLayout;
        this.btnDecrement = btnDecrement;
        this.btnIncrement = btnIncrement;
        this.layoutRemark = layoutRemark;
        this.actionText = actionText;
        this.tvDate = tvDate;
        this.layoutDate = layoutDate;
        this.unitText = unitText;
        this.tvWeightText = tvWeightText;
        this.tvRemarkText = tvRemarkText;
        this.iconImage = iconImage;
    }

    /**
     * Abstract so the subclass stores the arc listener and schedules the rebind that hands it on;
     * null is allowed.
     */
    public abstract void setChangeListener(@Nullable ArcSeekBar.OnChangeListener changeListener);

    /**
     * Same contract for the editor action listener of the inputs; null is allowed.
     */
    public abstract void setEditorActionListener(@Nullable TextView.OnEditorActionListener editorActionListener);
}
