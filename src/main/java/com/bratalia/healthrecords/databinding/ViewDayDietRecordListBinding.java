/*
 * Declares the binding for a day's diet record list, laid out as three sections, each with a card,
 * a title text and a swipe-menu list. For each section it holds a bindable visibility Boolean, a
 * title String and a DietRecordItemListAdapter. The getters return these fields directly, and the
 * setters are abstract, left to a subclass.
 */
package com.bratalia.healthrecords.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bratalia.healthrecords.ui.adapter.DietRecordItemListAdapter;
import com.bratalia.healthrecords.ui.view.SwipeMenuRecyclerView;

public abstract class ViewDayDietRecordListBinding extends ViewDataBinding {

    @NonNull
    public final CardView firstCard;

    @NonNull
    public final SwipeMenuRecyclerView firstList;

    @NonNull
    public final TextView firstTitle;

    @NonNull
    public final CardView secondCard;

    @NonNull
    public final SwipeMenuRecyclerView secondList;

    @NonNull
    public final TextView secondTitle;

    @NonNull
    public final CardView thirdCard;

    @NonNull
    public final SwipeMenuRecyclerView thirdList;

    @NonNull
    public final TextView thirdTitle;

    /**
     * Boxed Boolean fields can be null as well as true or false, and they stay null until set.
     */
    @Bindable
    public Boolean mFirstSectionVisible;

    @Bindable
    public String mFirstSectionTitle;

    @Bindable
    public Boolean mSecondSectionVisible;

    @Bindable
    public String mSecondSectionTitle;

    @Bindable
    public Boolean mThirdSectionVisible;

    @Bindable
    public String mThirdSectionTitle;

    @Bindable
    public DietRecordItemListAdapter mFirstSectionAdapter;

    @Bindable
    public DietRecordItemListAdapter mSecondSectionAdapter;

    @Bindable
    public DietRecordItemListAdapter mThirdSectionAdapter;

    /**
     * The parameters come grouped per section (card, title, list), which differs from the field
     * order, so a caller must pass views in this grouping.
     */
    public ViewDayDietRecordListBinding(Object _bindingComponent, View _root, CardView firstCard,
        TextView firstTitle, SwipeMenuRecyclerView firstList, CardView secondCard,
        TextView secondTitle, SwipeMenuRecyclerView secondList, CardView thirdCard,
        TextView thirdTitle, SwipeMenuRecyclerView thirdList) {
        // The 0 means this binding tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.firstCard = firstCard;
        this.firstList = firstList;
        this.firstTitle = firstTitle;
        this.secondCard = secondCard;
        this.secondList = secondList;
        this.secondTitle = secondTitle;
        this.thirdCard = thirdCard;
        this.thirdList = thirdList;
        this.thirdTitle = thirdTitle;
    }

    /**
     * The setters are abstract, so these fields change only through a subclass or by direct
     * access, since the m-prefixed fields are public.
     */
    public abstract void setFirstSectionAdapter(@Nullable DietRecordItemListAdapter firstSectionAdapter);

    public abstract void setFirstSectionTitle(@Nullable String firstSectionTitle);

    public abstract void setSecondSectionAdapter(@Nullable DietRecordItemListAdapter secondSectionAdapter);

    public abstract void setSecondSectionTitle(@Nullable String secondSectionTitle);

    public abstract void setThirdSectionAdapter(@Nullable DietRecordItemListAdapter thirdSectionAdapter);

    public abstract void setThirdSectionTitle(@Nullable String thirdSectionTitle);

    public abstract void setFirstSectionVisible(@Nullable Boolean firstSectionVisible);

    public abstract void setSecondSectionVisible(@Nullable Boolean secondSectionVisible);

    public abstract void setThirdSectionVisible(@Nullable Boolean thirdSectionVisible);

    /**
     * Each getter returns the stored field as it is, with no copy or default, so it is null until
     * something sets it.
     */
    @Nullable
    public DietRecordItemListAdapter getFirstSectionAdapter() {
        return mFirstSectionAdapter;
    }

    @Nullable
    public String getFirstSectionTitle() {
        return mFirstSectionTitle;
    }

    @Nullable
    public Boolean getFirstSectionVisible() {
        return mFirstSectionVisible;
    }

    @Nullable
    public DietRecordItemListAdapter getSecondSectionAdapter() {
        return mSecondSectionAdapter;
    }

    @Nullable
    public String getSecondSectionTitle() {
        return mSecondSectionTitle;
    }

    @Nullable
    public Boolean getSecondSectionVisible() {
        return mSecondSectionVisible;
    }

    @Nullable
    public DietRecordItemListAdapter getThirdSectionAdapter() {
        return mThirdSectionAdapter;
    }

    @Nullable
    public String getThirdSectionTitle() {
        return mThirdSectionTitle;
    }

    @Nullable
    public Boolean getThirdSectionVisible() {
        return mThirdSectionVisible;
    }
}
