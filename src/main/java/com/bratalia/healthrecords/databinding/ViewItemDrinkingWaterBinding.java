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
 * One water record: its time and amount, with an edit (btnCompleted) and a delete view.
 */
public abstract class ViewItemDrinkingWaterBinding extends ViewDataBinding {

    @NonNull
    public final View btnCompleted;

    @NonNull
    public final View btnDelete;

    @Bindable
    protected String mTime;

    @Bindable
    protected String mValue;

    public ViewItemDrinkingWaterBinding(Object _bindingComponent, View _root, View btnCompleted, View btnDelete) {
        // No observable fields; the variables reach the views only through their setters.
        super(_bindingComponent, _root, 0);
        this.btnCompleted = btnCompleted;
        this.btnDelete = btnDelete;
    }

    public abstract void setTime(@Nullable String time);

    @Nullable
    public String getTime() {
        return mTime;
    }

    public abstract void setValue(@Nullable String value);

    @Nullable
    public String getValue() {
        return mValue;
    }

    /**
     * Inflates view_item_drinking_water and binds it with the default component.
     */
    @NonNull
    public static ViewItemDrinkingWaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewItemDrinkingWaterBinding>inflateInternal(inflater, R.layout.view_item_drinking_water, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
