/*
 * Holds the four views of the cart content layout that other code uses, with no bindable variables
 * and no observed fields. inflate builds the layout without a parent and without attaching it, so
 * the caller must add the root view to its container.
 */
package com.bratalia.healthrecords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratalia.healthrecords.R;
import com.bratalia.healthrecords.ui.view.DayDietRecordListView;

@SuppressWarnings("unchecked")
public abstract class ViewDietShoppingCartContentBinding extends ViewDataBinding {

    /**
     * Zero, matching the 0 passed to the base constructor, because nothing in this layout is
     * observed.
     */
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final ImageView leftIconView;
    @NonNull
    public final ImageView rightIconView;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final DayDietRecordListView dietRecordListView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ViewDietShoppingCartContentBinding(Object _bindingComponent, View _root
        , ImageView leftIconView, ImageView rightIconView, LinearLayout contentContainer, DayDietRecordListView dietRecordListView
        ) {
        // No observer slots are reserved, so no field-change callback can fire.
        super(_bindingComponent, _root, 0);
        this.leftIconView = leftIconView;
        this.rightIconView = rightIconView;
        this.contentContainer = contentContainer;
        this.dietRecordListView = dietRecordListView;
    }

    /**
     * Inflates view_diet_shopping_cart_content without a parent and binds it with the default
     * component.
     */
    @NonNull
    public static ViewDietShoppingCartContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, attachToRoot must be false, and no parent layout params are applied
        // to the root.
        return ViewDataBinding.<ViewDietShoppingCartContentBinding>inflateInternal(inflater, R.layout.view_diet_shopping_cart_content, null, false, DataBindingUtil.getDefaultComponent());
    }
}
