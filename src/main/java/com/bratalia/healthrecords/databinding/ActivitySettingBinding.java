/*
 * Declares the views and bindable variables of the settings screen, which the implementation class
 * fills. The five views arrive through the constructor, and the click handler and UI states are
 * public @Bindable fields assigned by setVariable.
 */
package com.bratalia.healthrecords.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bratalia.healthrecords.ui.setting.SettingActivity;

import binding.ClickHandler;

public abstract class ActivitySettingBinding extends ViewDataBinding {

    @Bindable
    public ClickHandler mClickActions;
    @Bindable
    public SettingActivity.SettingUIStates mUiStates;

    @NonNull public final CardView cardProfile;
    @NonNull public final CardView cardAbout;
    @NonNull public final TextView titleText;
    @NonNull public final CardView cardLogout;
    @NonNull public final ImageView backImage;

    public ActivitySettingBinding(Object _bindingComponent, View _root, CardView cardProfile,
                              CardView cardAbout,
                              TextView titleText,
                              CardView cardLogout,
                              ImageView backImage) {
        // The third argument reserves one observable registration slot, which the implementation
        // uses for versionInfo.
        super(_bindingComponent, _root, 1);
        this.cardProfile = cardProfile;
        this.cardAbout = cardAbout;
        this.titleText = titleText;
        this.cardLogout = cardLogout;
        this.backImage = backImage;
    }
}
