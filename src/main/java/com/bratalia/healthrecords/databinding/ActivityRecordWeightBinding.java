/*
 * Abstract data binding for the weight-record screen. Final fields hold the layout's header, list,
 * progress and text views as a subclass finds them, and three @Bindable fields hold the UI states,
 * the paging adapter and the ClickHandler the layout reads. Screen code uses the fields to reach
 * views directly, while the subclass watches the states and writes their values into the views.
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
import com.bratalia.healthrecords.ui.adapter.WeightPagingListAdapter;
import com.bratalia.healthrecords.ui.record.weight.WeightActivity;
import com.bratalia.healthrecords.ui.view.SwipeMenuRecyclerView;
import binding.ClickHandler;

/**
 * Base binding for the weight screen: progress ring, target and change texts, the paged record
 * list and the views that share the click handler.
 */
public abstract class ActivityRecordWeightBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout recordHeaderLayout;
    @NonNull
    public final TextView recordTitleText;
    /**
     * Typed as the app's SwipeMenuRecyclerView so screen code can use that class's own members on
     * the record list without a cast.
     */
    @NonNull
    public final SwipeMenuRecyclerView recordRecyclerView;
    @NonNull
    public final LinearLayout weightInfoLayout;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView actionImage;
    /**
     * Ring from a third-party library; it is a separate view from the progress texts below, so
     * each is its own field.
     */
    @NonNull
    public final CircularProgressBar progressBar;
    @NonNull
    public final TextView recordSummaryText;
    @NonNull
    public final TextView progressValueText;
    @NonNull
    public final TextView progressLabelText;
    @NonNull
    public final RelativeLayout progressLayout;
    @NonNull
    public final ImageView addImage;
    @NonNull
    public final TextView switchText;
    @NonNull
    public final TextView weightText;
    @NonNull
    public final TextView statusText;
    /**
     * The UI states, adapter and click handler stay null until the screen sets them.
     */
    @Bindable
    public WeightActivity.WeightActivityUIStates mUiStates;
    @Bindable
    public WeightPagingListAdapter mAdapter;
    @Bindable
    public ClickHandler mClickHandler;

    /**
     * Only stores views that the subclass has already looked up. The five TextViews and four
     * ImageViews are positional, so swapping two of the same type still compiles but leaves a
     * field pointing at the wrong view.
     */
    public ActivityRecordWeightBinding(Object _bindingComponent, View _root
        , LinearLayout recordHeaderLayout
        , TextView recordTitleText
        , SwipeMenuRecyclerView recordRecyclerView
        , LinearLayout weightInfoLayout
        , ImageView backImage
        , ImageView actionImage
        , CircularProgressBar progressBar
        , TextView recordSummaryText
        , TextView progressValueText
        , TextView progressLabelText
        , RelativeLayout progressLayout
        , ImageView addImage
        , TextView switchText
        , TextView weightText
        , TextView statusText
    ) {
        // 9 observable field slots: the implementation registers one UIStates State in each of 0 to 8.
        super(_bindingComponent, _root, 9);
        this.recordHeaderLayout = recordHeaderLayout;
        this.recordTitleText = recordTitleText;
        this.recordRecyclerView = recordRecyclerView;
        this.weightInfoLayout = weightInfoLayout;
        this.backImage = backImage;
        this.actionImage = actionImage;
        this.progressBar = progressBar;
        this.recordSummaryText = recordSummaryText;
        this.progressValueText = progressValueText;
        this.progressLabelText = progressLabelText;
        this.progressLayout = progressLayout;
        this.addImage = addImage;
        this.switchText = switchText;
        this.weightText = weightText;
        this.statusText = statusText;
    }
}
