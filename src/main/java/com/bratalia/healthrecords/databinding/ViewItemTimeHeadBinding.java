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
 * Date header of a record list: the day and, for water, the number of records that day.
 */
public abstract class ViewItemTimeHeadBinding extends ViewDataBinding {

    @Bindable
    protected String mDate;

    @Bindable
    protected String mCount;

    public ViewItemTimeHeadBinding(Object _bindingComponent, View _root) {
        // No observable fields; the variables reach the views only through their setters.
        super(_bindingComponent, _root, 0);
    }

    public abstract void setDate(@Nullable String date);

    @Nullable
    public String getDate() {
        return mDate;
    }

    public abstract void setCount(@Nullable String count);

    @Nullable
    public String getCount() {
        return mCount;
    }

    /**
     * Inflates view_item_time_head and binds it with the default component.
     */
    @NonNull
    public static ViewItemTimeHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewItemTimeHeadBinding>inflateInternal(inflater, R.layout.view_item_time_head, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
