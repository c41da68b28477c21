package com.bratalia.healthrecords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratalia.healthrecords.R;

/**
 * One food of a meal: name, amount and calories, with an edit and a delete view.
 */
public abstract class ViewItemRecordDietBinding extends ViewDataBinding {

    @NonNull
    public final View editView;

    @NonNull
    public final View deleteView;

    @Bindable
    protected String mDietName;

    @Bindable
    protected String mDietAmount;

    @Bindable
    protected String mDietHeat;

    public ViewItemRecordDietBinding(Object _bindingComponent, View _root, View editView, View deleteView) {
        // No observable fields; the variables reach the views only through their setters.
        super(_bindingComponent, _root, 0);
        this.editView = editView;
        this.deleteView = deleteView;
    }

    public abstract void setDietName(@Nullable String dietName);

    public abstract void setDietAmount(@Nullable String dietAmount);

    public abstract void setDietHeat(@Nullable String dietHeat);

    /**
     * Inflates view_item_record_diet and binds it with the default component.
     */
    @NonNull
    public static ViewItemRecordDietBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewItemRecordDietBinding>inflateInternal(inflater, R.layout.view_item_record_diet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
