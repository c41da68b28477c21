/*
 * Binds three card sections of a day diet record layout, each with a title, a list adapter and a
 * visibility flag. Each setter stores its value, sets one bit in mDirtyFlags, notifies its
 * property id and asks for a rebind. executeBindings later copies and clears the bits under the
 * lock, then writes only the values whose bits were set. Bit 0x400, set by invalidateAll, is part
 * of every mask, so a full invalidation rewrites every bound view. The constructor fills a 16-slot
 * view array and passes nine of those views to the base class before the first invalidation.
 */
package com.bratalia.healthrecords.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.datastore.util.RecyclerViewBindingsKt;

import com.bratalia.healthrecords.R;
import com.bratalia.healthrecords.ui.adapter.DietRecordItemListAdapter;
import com.bratalia.healthrecords.ui.view.SwipeMenuRecyclerView;
import com.bratalia.healthrecords.util.BindingAdapters;

@SuppressWarnings("unchecked")
public class ViewDayDietRecordListBindingImpl extends ViewDayDietRecordListBinding {

    /**
     * Maps the three title ids to array slots 13, 14 and 15, so mapBindings can find views that
     * carry no binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.breakfast_title, 13);
        sViewsWithIds.put(R.id.lunch_title, 14);
        sViewsWithIds.put(R.id.dinner_title, 15);
    }
    // views
    @NonNull
    public final RelativeLayout breakfastLayout;
    /**
     * Each of the three layout fields is shown or hidden together with one of the cards in
     * executeBindings.
     */
    @NonNull
    public final RelativeLayout lunchLayout;
    @NonNull
    public final RelativeLayout dinnerLayout;

    public ViewDayDietRecordListBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree and fills 16 slots: tagged views go by their tag
        // index and the three titles go by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ViewDayDietRecordListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CardView) bindings[3]
            , (TextView) bindings[2]
            , (SwipeMenuRecyclerView) bindings[4]
            , (CardView) bindings[11]
            , (TextView) bindings[10]
            , (SwipeMenuRecyclerView) bindings[12]
            , (CardView) bindings[7]
            , (TextView) bindings[6]
            , (SwipeMenuRecyclerView) bindings[8]
            );
        // The titles are only looked up here; no expression writes to them.
        TextView breakfastTitle = (TextView) bindings[13];
        TextView dinnerTitle = (TextView) bindings[15];
        TextView lunchTitle = (TextView) bindings[14];
        // The tags were needed only to locate the views, so they are cleared; setRootTag then
        // attaches this binding to the root view.
        this.firstCard.setTag(null);
        this.firstTitle.setTag(null);
        this.firstList.setTag(null);
        this.secondCard.setTag(null);
        this.secondTitle.setTag(null);
        this.secondList.setTag(null);
        this.thirdCard.setTag(null);
        this.thirdTitle.setTag(null);
        this.thirdList.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.breakfastLayout = (RelativeLayout) bindings[1];
        this.breakfastLayout.setTag(null);
        this.lunchLayout = (RelativeLayout) bindings[5];
        this.lunchLayout.setTag(null);
        this.dinnerLayout = (RelativeLayout) bindings[9];
        this.dinnerLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings pass writes every view, even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any separate bits, which is harmless because
                // every mask in executeBindings includes 0x400.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Stays true from any setter or invalidateAll until executeBindings resets the bits to
        // zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell it was
        // ignored; a value of the wrong type throws ClassCastException on the cast.
        boolean variableSet = true;
        if (32 == variableId) {
            // the value is only type-checked, nothing is bound to it
            Boolean rvVisibility = (Boolean) variable;
        }
        else if (3 == variableId) {
            setFirstSectionAdapter((DietRecordItemListAdapter) variable);
        }
        else if (33 == variableId) {
            setSecondSectionVisible((Boolean) variable);
        }
        else if (23 == variableId) {
            setThirdSectionAdapter((DietRecordItemListAdapter) variable);
        }
        else if (34 == variableId) {
            setThirdSectionVisible((Boolean) variable);
        }
        else if (15 == variableId) {
            setSecondSectionAdapter((DietRecordItemListAdapter) variable);
        }
        else if (14 == variableId) {
            setSecondSectionTitle((String) variable);
        }
        else if (31 == variableId) {
            setFirstSectionVisible((Boolean) variable);
        }
        else if (2 == variableId) {
            setFirstSectionTitle((String) variable);
        }
        else if (22 == variableId) {
            setThirdSectionTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setFirstSectionAdapter(@Nullable DietRecordItemListAdapter FirstSectionAdapter) {
        // Every setter follows the same order: store the field, set its own bit under the lock,
        // notify the property id, then schedule a pass. The bits are 0x2 first adapter, 0x4 second
        // visible, 0x8 third adapter, 0x10 third visible, 0x20 second adapter, 0x40 second title,
        // 0x80 first visible, 0x100 first title and 0x200 third title.
        this.mFirstSectionAdapter = FirstSectionAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public final void setSecondSectionVisible(@Nullable Boolean SecondSectionVisible) {
        this.mSecondSectionVisible = SecondSectionVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public final void setThirdSectionAdapter(@Nullable DietRecordItemListAdapter ThirdSectionAdapter) {
        this.mThirdSectionAdapter = ThirdSectionAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public final void setThirdSectionVisible(@Nullable Boolean ThirdSectionVisible) {
        this.mThirdSectionVisible = ThirdSectionVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public final void setSecondSectionAdapter(@Nullable DietRecordItemListAdapter SecondSectionAdapter) {
        this.mSecondSectionAdapter = SecondSectionAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public final void setSecondSectionTitle(@Nullable String SecondSectionTitle) {
        this.mSecondSectionTitle = SecondSectionTitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public final void setFirstSectionVisible(@Nullable Boolean FirstSectionVisible) {
        this.mFirstSectionVisible = FirstSectionVisible;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public final void setFirstSectionTitle(@Nullable String FirstSectionTitle) {
        this.mFirstSectionTitle = FirstSectionTitle;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setThirdSectionTitle(@Nullable String ThirdSectionTitle) {
        this.mThirdSectionTitle = ThirdSectionTitle;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step; a setter that runs during the
            // pass sets a new bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released, so a pass may pick up a value whose bit
        // belongs to the next pass; that pass then writes it again.
        DietRecordItemListAdapter firstSectionAdapter = mFirstSectionAdapter;
        Boolean secondSectionVisible = mSecondSectionVisible;
        DietRecordItemListAdapter thirdSectionAdapter = mThirdSectionAdapter;
        Boolean thirdSectionVisible = mThirdSectionVisible;
        DietRecordItemListAdapter secondSectionAdapter = mSecondSectionAdapter;
        String secondSectionTitle = mSecondSectionTitle;
        Boolean firstSectionVisible = mFirstSectionVisible;
        String firstSectionTitle = mFirstSectionTitle;
        String thirdSectionTitle = mThirdSectionTitle;

        // These default to false, so a null or unset visibility flag hides its card and layout.
        boolean safeUnboxSecondSectionVisible = false;
        boolean safeUnboxThirdSectionVisible = false;
        boolean safeUnboxFirstSectionVisible = false;
        if (dirtyFlags != 0) {
            // Each mask combines one variable's bit with 0x400. For example, after
            // setSecondSectionVisible(TRUE) the flags are 0x4, and 0x4 & 0x404 is nonzero, so the
            // value is unboxed to true.
            if ((dirtyFlags & 0x404L) != 0) {
                if (secondSectionVisible != null) {
                    safeUnboxSecondSectionVisible = ViewDataBinding.safeUnbox(secondSectionVisible);
                }
            }
            if ((dirtyFlags & 0x410L) != 0) {
                if (thirdSectionVisible != null) {
                    safeUnboxThirdSectionVisible = ViewDataBinding.safeUnbox(thirdSectionVisible);
                }
            }
            if ((dirtyFlags & 0x480L) != 0) {
                if (firstSectionVisible != null) {
                    safeUnboxFirstSectionVisible = ViewDataBinding.safeUnbox(firstSectionVisible);
                }
            }
        }

        // 0x480 combines the first-visible bit 0x80 with the full-rebind bit; the first card and
        // the breakfast layout always receive the same value.
        if ((dirtyFlags & 0x480L) != 0) {
            BindingAdapters.setVisible(this.firstCard, safeUnboxFirstSectionVisible);
            BindingAdapters.setVisible(this.breakfastLayout, safeUnboxFirstSectionVisible);
        }
        // 0x500 combines the first-title bit 0x100 with 0x400; a null title is passed on to the
        // text adapter unchanged.
        if ((dirtyFlags & 0x500L) != 0) {
            TextViewBindingAdapter.setText(this.firstTitle, firstSectionTitle);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            // 0x402 reacts to a new first adapter; a null adapter is passed through as-is.
            RecyclerViewBindingsKt.setAdapterWithAnimation(this.firstList, firstSectionAdapter);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            BindingAdapters.setVisible(this.secondCard, safeUnboxSecondSectionVisible);
            BindingAdapters.setVisible(this.dinnerLayout, safeUnboxSecondSectionVisible);
        }
        // 0x440 covers the second-title bit 0x40.
        if ((dirtyFlags & 0x440L) != 0) {
            TextViewBindingAdapter.setText(this.secondTitle, secondSectionTitle);
        }
        // 0x420 covers the second-adapter bit 0x20.
        if ((dirtyFlags & 0x420L) != 0) {
            RecyclerViewBindingsKt.setAdapterWithAnimation(this.secondList, secondSectionAdapter);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            BindingAdapters.setVisible(this.thirdCard, safeUnboxThirdSectionVisible);
            BindingAdapters.setVisible(this.lunchLayout, safeUnboxThirdSectionVisible);
        }
        // 0x600 combines the third-title bit 0x200 with 0x400.
        if ((dirtyFlags & 0x600L) != 0) {
            TextViewBindingAdapter.setText(this.thirdTitle, thirdSectionTitle);
        }
        // 0x408 covers the third-adapter bit 0x8.
        if ((dirtyFlags & 0x408L) != 0) {
            RecyclerViewBindingsKt.setAdapterWithAnimation(this.thirdList, thirdSectionAdapter);
        }
    }
    // dirty flag: bit 0x400 requests a full rebind, each lower bit marks one changed variable
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
