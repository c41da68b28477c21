package com.bratalia.healthrecords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratalia.healthrecords.R;

/**
 * End-of-list footer; its adapter shows or hides noMoreView.
 */
public abstract class ViewItemNoMoreDataBgBinding extends ViewDataBinding {

    @NonNull
    public final TextView noMoreView;

    public ViewItemNoMoreDataBgBinding(Object _bindingComponent, View _root, TextView noMoreView) {
        // No observable fields; the variables reach the views only through their setters.
        super(_bindingComponent, _root, 0);
        this.noMoreView = noMoreView;
    }

    /**
     * Inflates view_item_no_more_data_bg and binds it with the default component.
     */
    @NonNull
    public static ViewItemNoMoreDataBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewItemNoMoreDataBgBinding>inflateInternal(inflater, R.layout.view_item_no_more_data_bg, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
