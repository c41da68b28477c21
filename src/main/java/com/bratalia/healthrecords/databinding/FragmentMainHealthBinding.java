/*
 * Declares the health screen's binding: five card views handed in through the constructor, plus a
 * bindable click presenter field that a subclass sets and applies to the cards.
 */
package com.bratalia.healthrecords.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import binding.ClickHandler;

public abstract class FragmentMainHealthBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardFifth;

    @NonNull
    public final CardView cardFirst;

    @NonNull
    public final CardView cardFourth;

    @NonNull
    public final CardView cardSecond;

    @NonNull
    public final CardView cardThird;

    @Bindable
    public ClickHandler mClickPresenter;

    public FragmentMainHealthBinding(Object _bindingComponent, View _root, CardView cardFifth,
        CardView cardFirst, CardView cardFourth, CardView cardSecond, CardView cardThird) {
        // The 0 is the number of observable fields this binding tracks, so no field listeners are
        // set up.
        super(_bindingComponent, _root, 0);
        this.cardFifth = cardFifth;
        this.cardFirst = cardFirst;
        this.cardFourth = cardFourth;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
    }
}
