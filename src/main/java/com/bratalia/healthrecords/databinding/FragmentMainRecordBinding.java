/*
 * Declares the record screen's binding: three cards and an image view handed in through the
 * constructor, plus a bindable click presenter. The 0 given to super means no observable fields
 * are tracked.
 */
package com.bratalia.healthrecords.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import binding.ClickHandler;

public abstract class FragmentMainRecordBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardFirst;

    @NonNull
    public final CardView cardSecond;

    @NonNull
    public final CardView cardThird;

    @NonNull
    public final ImageView imageView;

    @Bindable
    public ClickHandler mClickPresenter;

    public FragmentMainRecordBinding(Object _bindingComponent, View _root, CardView cardFirst,
        CardView cardSecond, CardView cardThird, ImageView imageView) {
        super(_bindingComponent, _root, 0);
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.imageView = imageView;
    }
}
