/*
 * Abstract data binding for the meal-recording screen. Final fields hold the views that a subclass
 * finds in the layout, and four @Bindable fields hold the layout's variables: the two list
 * adapters, the UI states and a shared ClickHandler. Screen code reaches the tabs, the lists and
 * the empty, loading and cart views through these fields, while the subclass turns variable and
 * state changes into view updates.
 */
package com.bratalia.healthrecords.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratalia.healthrecords.ui.adapter.DietCategoryListAdapter;
import com.bratalia.healthrecords.ui.adapter.DietInfoListAdapter;
import com.bratalia.healthrecords.ui.record.diet.add.DietAddRecordActivity;
import binding.ClickHandler;

/**
 * Base binding for recording a meal: meal tabs, the category and food lists, empty and loading
 * views, and the included cart bar.
 */
public abstract class ActivityAddRecordDietBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView tvBreakfast;
    /**
     * emptyLayout and loadingLayout are kept only as plain references; this class never shows or
     * hides them itself.
     */
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final LinearLayout loadingLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvDinner;
    @NonNull
    public final TextView tvLunch;
    @NonNull
    public final RecyclerView infoList;
    @NonNull
    public final RecyclerView categoryList;
    /**
     * A nested binding for the included cart bar; the cart's own views are reached through it, not
     * through fields of this class.
     */
    @NonNull
    public final ViewDietShoppingCartBottomBinding shopcar;
    @NonNull
    public final RelativeLayout shopcarContainer;
    /**
     * The four variables stay null until the screen sets them, so bound views have nothing from
     * them before that.
     */
    @Bindable
    public DietInfoListAdapter infoAdapter;
    @Bindable
    public DietAddRecordActivity.DietAddRecordActivityUIStates states;
    @Bindable
    public ClickHandler click;
    @Bindable
    public DietCategoryListAdapter categoryAdapter;

    /**
     * Receives views the subclass has already looked up and only stores them. The order is fixed:
     * swapping two arguments of the same type, such as two TextViews, still compiles but points a
     * field at the wrong view.
     */
    public ActivityAddRecordDietBinding(Object _bindingComponent, View _root
        , ConstraintLayout container
        , TextView tvBreakfast
        , LinearLayout emptyLayout
        , LinearLayout loadingLayout
        , ImageView ivBack
        , TextView tvDinner
        , TextView tvLunch
        , RecyclerView infoList
        , RecyclerView categoryList
        , ViewDietShoppingCartBottomBinding shopcar
        , RelativeLayout shopcarContainer
    ) {
        // 10 observable field slots: 3 watches the included cart bar, the others one UIStates State each.
        super(_bindingComponent, _root, 10);
        this.container = container;
        this.tvBreakfast = tvBreakfast;
        this.emptyLayout = emptyLayout;
        this.loadingLayout = loadingLayout;
        this.ivBack = ivBack;
        this.tvDinner = tvDinner;
        this.tvLunch = tvLunch;
        this.infoList = infoList;
        this.categoryList = categoryList;
        this.shopcar = shopcar;
        this.shopcarContainer = shopcarContainer;
    }
}
