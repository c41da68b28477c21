/*
 * Declares the calendar page's views, namely the calendar, the diet record container and list, the
 * weight and water lists and the selected-date label. It also declares six bindable variables for
 * an implementation to bind to them: UI states, a diet record listener, two list adapters, and
 * calendar select and month listeners. The constructor reserves seven observable field slots for
 * that implementation, and three of the variables have abstract setters here.
 */
package com.bratalia.healthrecords.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ui.listeners.DietRecordListener;

import com.haibin.calendarview.CalendarView;
import com.bratalia.healthrecords.ui.adapter.WaterDataListAdapter;
import com.bratalia.healthrecords.ui.adapter.WeightDataListAdapter;
import com.bratalia.healthrecords.ui.main.calendar.CalendarFragment;
import com.bratalia.healthrecords.ui.view.DayDietRecordListView;
import com.bratalia.healthrecords.ui.view.SwipeMenuRecyclerView;

public abstract class FragmentMainCalendarBinding extends ViewDataBinding {
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final LinearLayout dietRecordListContainer;
    @NonNull
    public final SwipeMenuRecyclerView rvWeightItems;
    @NonNull
    public final SwipeMenuRecyclerView rvWaterItems;
    @NonNull
    public final TextView tvSelectDate;
    @NonNull
    public final DayDietRecordListView dietList;
    /**
     * These variables are plain public fields, so assigning one directly marks nothing dirty and
     * schedules no rebind; changes go through the setters or setVariable to reach the views.
     */
    @Bindable
    public CalendarFragment.CalendarFragmentUIStates mUiStates;
    @Bindable
    public DietRecordListener mDietListener;
    @Bindable
    public WeightDataListAdapter mWeightAdapter;
    @Bindable
    public WaterDataListAdapter mWaterAdapter;
    @Bindable
    public CalendarView.OnCalendarSelectListener mCalendarSelectListener;
    @Bindable
    public CalendarView.OnMonthChangeListener mCalendarMonthListener;

    public FragmentMainCalendarBinding(Object _bindingComponent, View _root
        , CalendarView calendarView
        , LinearLayout dietRecordListContainer
        , SwipeMenuRecyclerView rvWeightItems
        , SwipeMenuRecyclerView rvWaterItems
        , TextView tvSelectDate
        , DayDietRecordListView dietList
    ) {
        // The 7 is the number of observable field slots the implementation may register.
        super(_bindingComponent, _root, 7);
        this.calendarView = calendarView;
        this.dietRecordListContainer = dietRecordListContainer;
        this.rvWeightItems = rvWeightItems;
        this.rvWaterItems = rvWaterItems;
        this.tvSelectDate = tvSelectDate;
        this.dietList = dietList;
    }

    public abstract void setCalendarMonthListener(@Nullable CalendarView.OnMonthChangeListener CalendarMonthListener);

    public abstract void setCalendarSelectListener(@Nullable CalendarView.OnCalendarSelectListener CalendarSelectListener);

    public abstract void setDietListener(@Nullable DietRecordListener DietListener);

}
