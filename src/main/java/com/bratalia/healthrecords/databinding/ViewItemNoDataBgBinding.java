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
 * Empty-list row: a picture, shown while isWaterType is true, above a hint text.
 */
public abstract class ViewItemNoDataBgBinding extends ViewDataBinding {

    @Bindable
    protected Boolean mIsWaterType;

    @Bindable
    protected String mText;

    public ViewItemNoDataBgBinding(Object _bindingComponent, View _root) {
        // No observable fields; the variables reach the views only through their setters.
        super(_bindingComponent, _root, 0);
    }

    public abstract void setIsWaterType(@Nullable Boolean isWaterType);

    @Nullable
    public Boolean getIsWaterType() {
        return mIsWaterType;
    }

    public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        return mText;
    }

    /**
     * Inflates view_item_no_data_bg and binds it with the default component.
     */
    @NonNull
    public static ViewItemNoDataBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewItemNoDataBgBinding>inflateInternal(inflater, R.layout.view_item_no_data_bg, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
