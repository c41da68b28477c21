/*
 * Declares the view references and bindable variables of the save screen's binding for the Android
 * data binding library. The constructor stores fifteen views handed in by a concrete binding, and
 * the two fields marked @Bindable hold the SaveActivityUIStates and ClickHandler set later.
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

import com.skydoves.progressview.ProgressView;
import com.bratalia.healthrecords.ui.save.SaveActivity;

import binding.ClickHandler;

public abstract class ActivitySaveBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout cardLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final ProgressView progressView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ImageView badgeImage;

    /**
     * Set through the binding's setVariable. It starts out null until then, so expressions that
     * read it must allow for null.
     */
    @Bindable

    public SaveActivity.SaveActivityUIStates mUiStates;

    /**
     * Null until set. The views that use it then have no click listener.
     */
    @Bindable

    public ClickHandler mClickHandler;

    public ActivitySaveBinding(Object bindingComponent, View root, RelativeLayout cardLayout, RelativeLayout contentLayout, ImageView iconImage, TextView titleText, TextView subtitleText, LinearLayout actionLayout, TextView valueText, LinearLayout footerLayout, ProgressView progressView, TextView labelText, ImageView closeIcon, TextView hintText, TextView detailText, TextView statusText, ImageView badgeImage) {
        // The count of 12 reserves that many slots for observables this binding can register for
        // change callbacks. The view arguments are stored as given.
        super(bindingComponent, root, 12);
        this.cardLayout = cardLayout;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionLayout = actionLayout;
        this.valueText = valueText;
        this.footerLayout = footerLayout;
        this.progressView = progressView;
        this.labelText = labelText;
        this.closeIcon = closeIcon;
        this.hintText = hintText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.badgeImage = badgeImage;
    }

}
