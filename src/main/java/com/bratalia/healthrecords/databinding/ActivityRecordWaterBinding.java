/*
 * Abstract data binding for the water-record screen. Final fields hold the views that a subclass
 * finds in the layout, and three @Bindable fields hold the UI states, the paging adapter and the
 * shared ClickHandler that the layout reads. Screen code reaches the buttons, texts and progress
 * views through these fields, and the subclass turns changes in the observed states into view
 * updates.
 */
package com.bratalia.healthrecords.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.yangp.ypwaveview.YPWaveView;
import com.bratalia.healthrecords.ui.adapter.WaterPagingListAdapter;
import com.bratalia.healthrecords.ui.record.water.WaterActivity;
import com.bratalia.healthrecords.ui.view.SwipeMenuRecyclerView;
import binding.ClickHandler;

/**
 * Base binding for the water screen: wave and ring progress, target and amount texts, the paged
 * record list and the views that share the click handler.
 */
public abstract class ActivityRecordWaterBinding extends ViewDataBinding {
    /**
     * Typed as the app's own SwipeMenuRecyclerView rather than a plain RecyclerView, so screen
     * code can use that class's members without a cast.
     */
    @NonNull
    public final SwipeMenuRecyclerView recyclerView;
    @NonNull
    public final LinearLayout quickAddLayout;
    @NonNull
    public final ImageView decreaseButton;
    @NonNull
    public final ImageView increaseButton;
    /**
     * This ring and waveView below are two separate progress views from third-party libraries, and
     * each is a distinct field.
     */
    @NonNull
    public final CircularProgressBar progressBar;
    @NonNull
    public final TextView remainingAmountView;
    @NonNull
    public final TextView currentAmountView;
    @NonNull
    public final ImageView resetButton;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final TextView currentAmountLabel;
    @NonNull
    public final TextView progressTextView;
    @NonNull
    public final TextView targetTextView;
    @NonNull
    public final YPWaveView waveView;
    @NonNull
    public final RelativeLayout progressLayout;
    /**
     * These three variables stay null until the screen sets them.
     */
    @Bindable
    public WaterActivity.WaterActivityUIStates mUiStates;
    @Bindable
    public WaterPagingListAdapter mPagingAdapter;
    @Bindable
    public ClickHandler mClickHandler;

    /**
     * Stores views the subclass has already looked up and does no lookup itself. The order is
     * fixed: the TextViews and ImageViews are positional, so passing two of the same type in
     * swapped order still compiles but binds the wrong view to each field.
     */
    public ActivityRecordWaterBinding(Object _bindingComponent, View _root
        , SwipeMenuRecyclerView recyclerView
        , LinearLayout quickAddLayout
        , ImageView decreaseButton
        , ImageView increaseButton
        , CircularProgressBar progressBar
        , TextView remainingAmountView
        , TextView currentAmountView
        , ImageView resetButton
        , TextView hintView
        , TextView currentAmountLabel
        , TextView progressTextView
        , TextView targetTextView
        , YPWaveView waveView
        , RelativeLayout progressLayout
    ) {
        // 8 observable field slots: the implementation registers one UIStates State in each of 0 to 7.
        super(_bindingComponent, _root, 8);
        this.recyclerView = recyclerView;
        this.quickAddLayout = quickAddLayout;
        this.decreaseButton = decreaseButton;
        this.increaseButton = increaseButton;
        this.progressBar = progressBar;
        this.remainingAmountView = remainingAmountView;
        this.currentAmountView = currentAmountView;
        this.resetButton = resetButton;
        this.hintView = hintView;
        this.currentAmountLabel = currentAmountLabel;
        this.progressTextView = progressTextView;
        this.targetTextView = targetTextView;
        this.waveView = waveView;
        this.progressLayout = progressLayout;
    }
}
