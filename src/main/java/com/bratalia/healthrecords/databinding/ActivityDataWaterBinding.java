/*
 * Declares the water data screen binding: eight view references set once at construction, plus
 * four bindable variables (UI states, a click presenter, a list adapter and a chart callback) that
 * a subclass stores through setVariable and applies in executeBindings.
 */
package com.bratalia.healthrecords.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.bratalia.healthrecords.ui.adapter.WaterDataListAdapter;
import com.bratalia.healthrecords.ui.data.water.WaterDataActivity;
import com.bratalia.healthrecords.ui.view.SwipeMenuRecyclerView;

import binding.ClickHandler;

public abstract class ActivityDataWaterBinding extends ViewDataBinding {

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
     * Holder whose observable fields feed the two texts, the chart options and the loading and
     * empty states.
     */
    @Bindable
    public WaterDataActivity.WaterDataActivityUIStates mUiStates;

    @Bindable
    public ClickHandler mPresenter;

    /**
     * Adapter placed on recordList when it changes or on a full invalidation.
     */
    @Bindable
    public WaterDataListAdapter mAdapter;

    @Bindable
    public AAChartView.AAChartViewCallBack mChartCallback;

    public ActivityDataWaterBinding(Object _bindingComponent, View _root,
        AAChartView chartView, ImageView backIcon, SwipeMenuRecyclerView recordList,
        ImageView addIcon, TextView titleText, ImageView deleteIcon, ImageView shareIcon,
        ImageView settingsIcon) {
        // The 5 is the number of observable-field slots; the implementation registers the UI-state
        // fields under local ids 0 to 4.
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
