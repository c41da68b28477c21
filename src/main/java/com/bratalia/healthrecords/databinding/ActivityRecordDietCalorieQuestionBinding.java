/*
 * Holds the binding for the calorie-question screen: one bound view, helpIcon, and a @Bindable
 * click handler. The 0 passed to ViewDataBinding reserves no observable slots, so nothing here
 * listens for field changes.
 */
package com.bratalia.healthrecords.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import binding.ClickHandler;

public abstract class ActivityRecordDietCalorieQuestionBinding extends ViewDataBinding {

    @Bindable
    public ClickHandler mClickHandler;

    @NonNull
    public final ImageView helpIcon;

    public ActivityRecordDietCalorieQuestionBinding(Object _bindingComponent, View _root, ImageView helpIcon) {
        super(_bindingComponent, _root, 0);
        this.helpIcon = helpIcon;
    }

}
