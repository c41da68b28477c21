/*
 * Declares the binding holder for the diet-record screen: fourteen views fixed at construction and
 * three @Bindable variables, mUiStates, mClickHandler and mListener. The 8 passed to
 * ViewDataBinding reserves that many observable slots; ActivityRecordDietBindingImpl uses slots 0
 * to 7 for the UI-state fields it watches. Only mListener has a declared setter, setListener,
 * which subclasses must implement.
 */
package com.bratalia.healthrecords.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ui.listeners.DietRecordListener;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.bratalia.healthrecords.ui.record.diet.DietActivity;
import com.bratalia.healthrecords.ui.view.DayDietRecordListView;

import binding.ClickHandler;

public abstract class ActivityRecordDietBinding extends ViewDataBinding {

    @Bindable
    public DietActivity.DietActivityUIStates mUiStates;

    @Bindable
    public ClickHandler mClickHandler;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final DayDietRecordListView recordList;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final LinearLayout mealLayout;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final ImageView menuImage;

    @NonNull
    public final CircularProgressBar progressBar;

    @NonNull
    public final TextView caloriesText;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView goalText;

    @Bindable
    public DietRecordListener mListener;

    /**
     * Arguments are assigned with no null checks. A subclass casts them from its bindings array,
     * so the argument order must line up with those casts.
     */
    public ActivityRecordDietBinding(Object _bindingComponent, View _root, LinearLayout contentLayout, TextView nameText, ImageView backImage, DayDietRecordListView recordList, TextView hintText, LinearLayout mealLayout, ImageView leftImage, ImageView rightImage, ImageView menuImage, CircularProgressBar progressBar, TextView caloriesText, RelativeLayout footerLayout, TextView summaryText, TextView goalText) {
        super(_bindingComponent, _root, 8);
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.backImage = backImage;
        this.recordList = recordList;
        this.hintText = hintText;
        this.mealLayout = mealLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.menuImage = menuImage;
        this.progressBar = progressBar;
        this.caloriesText = caloriesText;
        this.footerLayout = footerLayout;
        this.summaryText = summaryText;
        this.goalText = goalText;
    }

    /**
     * ActivityRecordDietBindingImpl stores the listener, sets dirty bit 0x100 and requests a
     * rebind.
     */
    public abstract void setListener(@Nullable DietRecordListener listener);

}
