/*
 * Declares the five views and the two bindable variables of the shopping cart bottom bar; a
 * subclass supplies the setters and the code that writes the views. The count of 2 passed to the
 * base constructor reserves two observed-field slots, which the subclass fills with total heat and
 * item count.
 */
package com.bratalia.healthrecords.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bratalia.healthrecords.ui.record.diet.add.DietAddRecordActivity;

import binding.ClickHandler;

@SuppressWarnings("unchecked")
public abstract class ViewDietShoppingCartBottomBinding extends ViewDataBinding {

    /**
     * Its clickListener is attached to the checkout views; a null value clears those listeners.
     */
    @Nullable
        @Bindable
        public ClickHandler mCartViewModel;
    /**
     * Holds the two observable integer fields that are shown as text in the bar.
     */
    @Nullable
        @Bindable
        public DietAddRecordActivity.DietAddRecordActivityUIStates mUiStates;
    @NonNull
    public final TextView countLabelView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView badgeView;
    @NonNull
    public final RelativeLayout checkoutLayout;
    @NonNull
    public final TextView checkoutPriceView;

    public ViewDietShoppingCartBottomBinding(Object _bindingComponent, View _root
        , TextView countLabelView, TextView priceView, TextView badgeView, RelativeLayout checkoutLayout, TextView checkoutPriceView
        ) {
        // The value 2 must match the largest local field id used by the subclass plus one, because
        // the base class sizes its observer slots from it.
        super(_bindingComponent, _root, 2);
        this.countLabelView = countLabelView;
        this.priceView = priceView;
        this.badgeView = badgeView;
        this.checkoutLayout = checkoutLayout;
        this.checkoutPriceView = checkoutPriceView;
    }
    public abstract void setCartViewModel(@Nullable ClickHandler CartViewModel);

    public abstract void setUiStates(@Nullable DietAddRecordActivity.DietAddRecordActivityUIStates UiStates);
}
