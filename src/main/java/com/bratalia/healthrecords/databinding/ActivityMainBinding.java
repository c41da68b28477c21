/*
 * Declares the binding holder for the main screen, with three tab TextViews and a ViewPager2 fixed
 * at construction and two @Bindable variables, uiStates and clickHandler. The 5 passed to
 * ViewDataBinding is the number of observable slots reserved for change listeners.
 */
package com.bratalia.healthrecords.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bratalia.healthrecords.ui.main.MainActivity;

import binding.ClickHandler;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @Bindable
    public MainActivity.MainUIStates uiStates;

    @Bindable
    public ClickHandler clickHandler;

    @NonNull
    public final TextView homeTab;

    @NonNull
    public final TextView statsTab;

    @NonNull
    public final TextView recordTab;

    @NonNull
    public final ViewPager2 pager;

    public ActivityMainBinding(Object _bindingComponent, View _root, TextView homeTab, TextView statsTab, TextView recordTab, ViewPager2 pager) {
        super(_bindingComponent, _root, 5);
        this.homeTab = homeTab;
        this.statsTab = statsTab;
        this.recordTab = recordTab;
        this.pager = pager;
    }

}
