/*
 * Declares the views and bindable variables for the diet target screen: the root layout, input
 * box, icon and action text, plus the click handler, UIStates holder and editor action listener
 * that an implementing class binds to them. The constructor reserves one observable field slot for
 * that class.
 */
package com.bratalia.healthrecords.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bratalia.healthrecords.ui.record.diet.target.DietTargetActivity;

import binding.ClickHandler;

public abstract class ActivityTargetDietBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView actionText;
    @Bindable
    public ClickHandler mClickHandler;
    @Bindable
    public DietTargetActivity.DietTargetActivityUIStates mUIStates;
    @Bindable
    public TextView.OnEditorActionListener mEditorActionListener;

    public ActivityTargetDietBinding(Object _bindingComponent, View _root
        , ConstraintLayout rootLayout
        , EditText inputEdit
        , ImageView iconImage
        , TextView actionText
    ) {
        // The 1 is the number of observable field slots the implementation may register; it uses
        // slot 0 for targetText.
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
        this.inputEdit = inputEdit;
        this.iconImage = iconImage;
        this.actionText = actionText;
    }

    /**
     * Implementations store the listener, mark it dirty and request a rebind rather than applying
     * it at once.
     */
    public abstract void setEditorActionListener(@Nullable TextView.OnEditorActionListener EditorActionListener);

}
