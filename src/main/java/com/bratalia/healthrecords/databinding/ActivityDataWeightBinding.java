/*
 * Declares the weight data screen binding: eight view references passed in once at construction,
 * plus four bindable variables (UI states, a click handler, a list adapter and a chart callback)
 * for a subclass to set and apply.
 */
package com.bratalia.healthrecords.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.bratalia.healthrecords.ui.adapter.WeightDataListAdapter;
import com.bratalia.healthrecords.ui.data.weight.WeightDataActivity;
import com.bratalia.healthrecords.ui.view.SwipeMenuRecyclerView;

import binding.ClickHandler;

public abstract class ActivityDataWeightBinding extends ViewDataBinding {

    /**
     * The view fields are public and final, so they are assigned only in the constructor and can
     * be used directly once the binding exists.
     */
    @NonNull
    public final AAChartView chartView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final SwipeMenuRecyclerView recordList;

    @NonNull
    public final ImageView addIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final ImageView settingsIcon;

    /**
     * Holder of the observable state the screen's views are bound to.
     */
    @Bindable
    public WeightDataActivity.WeightDataActivityUIStates mUiStates;

    @Bindable
    public ClickHandler mClickHandler;

    @Bindable
    public WeightDataListAdapter mAdapter;

    @Bindable
    public AAChartView.AAChartViewCallBack mChartCallback;

    public ActivityDataWeightBinding(Object _bindingComponent, View _root,
        AAChartView chartView, ImageView backIcon, SwipeMenuRecyclerView recordList,
        ImageView addIcon, TextView titleText, ImageView deleteIcon, ImageView shareIcon,
        ImageView settingsIcon) {
        // The 5 is the number of observable-field slots this binding can register for change
        // callbacks.
        super(_bindingComponent, _root, 5);
        this.chartView = chartView;
        this.backIcon = backIcon;
        this.recordList = recordList;
        this.addIcon = addIcon;
        this.titleText = titleText;
        this.deleteIcon = deleteIcon;
        this.shareIcon = shareIcon;
        this.settingsIcon = settingsIcon;
    }
}
