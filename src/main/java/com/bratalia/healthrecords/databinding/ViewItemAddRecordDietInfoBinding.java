/*
 * Declares three views and three bindable variables, a name, a heat-and-portion text and a
 * selected flag, with an abstract setter for each. No observable fields are tracked. The static
 * inflate creates the layout with the default binding component.
 */
package com.bratalia.healthrecords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratalia.healthrecords.R;

/**
 * Base for a diet info row: icon, badge and title views, plus the name, heat-and-portion and selected
 * variables.
 */
@SuppressWarnings("unchecked")
public abstract class ViewItemAddRecordDietInfoBinding extends ViewDataBinding {

    /**
     * Zero, matching the 0 passed to the base constructor, since none of the variables are
     * observed fields.
     */
    public static final int LOCAL_FIELD_COUNT;
    /**
     * Nullable like the other variables; the value is held until a setter on the subclass replaces
     * it.
     */
    @Nullable
        @Bindable
        public String mDietName;
    /**
     * A Boolean rather than boolean, so null is a possible value before or after a set.
     */
    @Nullable
        @Bindable
        public Boolean mDietSelected;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView badgeIconView;
    /**
     * A single text value that combines heat and portion.
     */
    @Nullable
        @Bindable
        public String mDietHeatAndPortion;
    @NonNull
    public final TextView titleView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ViewItemAddRecordDietInfoBinding(Object _bindingComponent, View _root
        , ImageView iconView, ImageView badgeIconView, TextView titleView
        ) {
        // No observer slots are reserved, so changes arrive only through the setters.
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.badgeIconView = badgeIconView;
        this.titleView = titleView;
    }
    public abstract void setDietName(@Nullable String DietName);

    public abstract void setDietSelected(@Nullable Boolean DietSelected);

    public abstract void setDietHeatAndPortion(@Nullable String DietHeatAndPortion);

    /**
     * Inflates view_item_add_record_diet_info and binds it with the default component.
     */
    @NonNull
    public static ViewItemAddRecordDietInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a root with attachToRoot true adds the inflated view to it; with a null root,
        // attachToRoot must be false.
        return ViewDataBinding.<ViewItemAddRecordDietInfoBinding>inflateInternal(inflater, R.layout.view_item_add_record_diet_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
