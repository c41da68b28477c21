/*
 * Declares the binding base for the diet data screen: four bindable variables (UI states, a click
 * handler as presenter, a chart callback and a record listener) plus eight views that a concrete
 * subclass finds and passes in. The views are final and set once in the constructor. The variables
 * are public, and setListener is the one method left for the subclass to implement.
 */
package com.bratalia.healthrecords.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ui.listeners.DietRecordListener;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.bratalia.healthrecords.ui.data.diet.DietDataActivity;
import com.bratalia.healthrecords.ui.view.DayDietRecordListView;

import binding.ClickHandler;

public abstract class ActivityDataDietBinding extends ViewDataBinding {

    @Bindable
    public DietDataActivity.DietDataActivityUIStates mUiStates;

    @Bindable
    public ClickHandler mPresenter;

    @Bindable
    public AAChartView.AAChartViewCallBack mChartCallback;

    @Bindable
    public DietRecordListener mListener;

    @NonNull
    public final AAChartView chart;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivMenu;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final DayDietRecordListView recordList;

    @NonNull
    public final ImageView ivPrev;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivShare;

    public ActivityDataDietBinding(Object _bindingComponent, View _root,
                                      AAChartView chart, ImageView ivBack, ImageView ivMenu, TextView tvTitle, DayDietRecordListView recordList, ImageView ivPrev, ImageView ivNext, ImageView ivShare) {
        // 6 is passed to ViewDataBinding as the number of local field ids this binding may
        // register for observable changes.
        super(_bindingComponent, _root, 6);
        this.chart = chart;
        this.ivBack = ivBack;
        this.ivMenu = ivMenu;
        this.tvTitle = tvTitle;
        this.recordList = recordList;
        this.ivPrev = ivPrev;
        this.ivNext = ivNext;
        this.ivShare = ivShare;
    }

    /**
     * Has no body here, so the subclass decides how storing mListener marks the binding for
     * rebinding.
     */
    public abstract void setListener(@Nullable DietRecordListener listener);
}
