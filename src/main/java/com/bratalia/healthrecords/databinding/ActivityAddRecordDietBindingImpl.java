/*
 * Binds the diet record-adding screen's layout to four variables: a UI-state object whose
 * observable fields set the meal tab colours, selection images, title and empty/loading panels, a
 * click handler shared by several views, and two list adapters. Setters and observable-field
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock and updates only the views whose bits are set. The
 * included shopping-cart binding receives the same states and click handler and is flushed at the
 * end of each pass; its pending work, invalidation and lifecycle owner follow this binding's.
 */
package com.bratalia.healthrecords.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.vallelia.base.State;
import com.bratalia.healthrecords.ui.adapter.DietCategoryListAdapter;
import com.bratalia.healthrecords.ui.adapter.DietInfoListAdapter;
import com.bratalia.healthrecords.ui.record.diet.add.DietAddRecordActivity;
import com.bratalia.healthrecords.ui.view.StoreDetailCenterLayoutManager;
import com.bratalia.healthrecords.util.BindingAdapters;

import app.datastore.util.RecyclerViewBindingsKt;

import binding.ClickHandler;

public class ActivityAddRecordDietBindingImpl extends ActivityAddRecordDietBinding  {

    /**
     * Describes the one included layout: slot 13 of the 18-slot bindings array (shopcarContainer)
     * holds the include, and the included layout's binding is stored in slot 14.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views that have ids but no binding expression fixed slots 15 to 17, so the 18 slots
     * run from 0 to 17 with no gaps.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(13, 
            new String[] {"view_diet_shopping_cart_bottom"},
            new int[] {14},
            new int[] {com.bratalia.healthrecords.R.layout.view_diet_shopping_cart_bottom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bratalia.healthrecords.R.id.appbar, 15);
        sViewsWithIds.put(com.bratalia.healthrecords.R.id.toolbar, 16);
        sViewsWithIds.put(com.bratalia.healthrecords.R.id.scrollLayout, 17);
    }
    /**
     * Image view that receives states.breakfastSelected through BindingAdapters.setInvisible.
     */
    @NonNull
    public final ImageView mboundView3;
    /**
     * Image view that receives states.lunchSelected through BindingAdapters.setInvisible.
     */
    @NonNull
    public final ImageView mboundView5;
    /**
     * Image view that receives states.dinnerSelected through BindingAdapters.setInvisible.
     */
    @NonNull
    public final ImageView mboundView7;
    /**
     * Text view that shows states.title.
     */
    @NonNull
    public final TextView mboundView9;

    /**
     * mapBindings walks the root view and fills an 18-element array by slot number, including the
     * cart binding at slot 14, before the private constructor casts each slot.
     */
    public ActivityAddRecordDietBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAddRecordDietBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot number fixed by the layout and the static tables above, so the
        // indexes here must stay in step with them or the casts throw ClassCastException.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[8]
            , (ViewDietShoppingCartBottomBinding) bindings[14]
            , (RelativeLayout) bindings[13]
            );
        // Views with ids that the binding keeps no field for
        AppBarLayout appbar = (AppBarLayout) bindings[15];
        RelativeLayout scrollLayout = (RelativeLayout) bindings[17];
        Toolbar toolbar = (Toolbar) bindings[16];
        // Clearing each bound view's tag frees the tag that mapBindings used to find it, leaving
        // View tags on these views for application use.
        this.container.setTag(null);
        this.tvBreakfast.setTag(null);
        this.emptyLayout.setTag(null);
        this.loadingLayout.setTag(null);
        this.ivBack.setTag(null);
        this.tvDinner.setTag(null);
        this.tvLunch.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.infoList.setTag(null);
        this.categoryList.setTag(null);
        // Makes this binding the container of the cart binding, so rebind requests from the cart
        // are routed through this one.
        setContainedBinding(this.shopcar);
        this.shopcarContainer.setTag(null);
        // Associates this binding with its root view so it can be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags with bit 14, the invalidate-all bit. Every
                // mask tested in executeBindings includes 0x4000, so the next pass refreshes every
                // view and re-registers every observable field.
                mDirtyFlags = 0x4000L;
        }
        // The cart binding is invalidated too, so it is fully rebound when executeBindingsOn
        // flushes it.
        shopcar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The flags are read under the same lock that every writer of mDirtyFlags holds.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the cart binding counts as pending here as well, because this binding's
        // executeBindings is what flushes it.
        if (shopcar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included cart binding uses the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        shopcar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each recognised id stores the value, sets that variable's dirty bit, notifies observers
        // of this binding and schedules a rebind. Any other id returns false and changes nothing.
        // Example: id 36 stores states and sets bit 11 (0x800), which every state mask in
        // executeBindings contains, so all state-driven views refresh.
        boolean variableSet = true;
        if (18 == variableId) {
            // A value of the wrong type for a recognised id throws ClassCastException before any
            // flag is set.
            this.infoAdapter = (DietInfoListAdapter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(18);
            super.requestRebind();
        }
        else if (36 == variableId) {
            this.states = (DietAddRecordActivity.DietAddRecordActivityUIStates) variable;
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            notifyPropertyChanged(36);
            super.requestRebind();
        }
        else if (10 == variableId) {
            this.click = (ClickHandler) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        }
        else if (6 == variableId) {
            this.categoryAdapter = (DietCategoryListAdapter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration for each observable field, and
        // each case sets the dirty bit with the same number. Example: id 9 (showLoading) sets
        // 0x200. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeStatesDinnerColor((State) object, fieldId);
            case 1 :
                return onChangeStatesBreakfastSelected((State) object, fieldId);
            case 2 :
                return onChangeStatesLunchColor((State) object, fieldId);
            case 3 :
                return onChangeShopcar((ViewDietShoppingCartBottomBinding) object, fieldId);
            case 4 :
                return onChangeStatesLunchSelected((State) object, fieldId);
            case 5 :
                return onChangeStatesTitle((State) object, fieldId);
            case 6 :
                return onChangeStatesShowEmpty((State) object, fieldId);
            case 7 :
                return onChangeStatesDinnerSelected((State) object, fieldId);
            case 8 :
                return onChangeStatesBreakfastColor((State) object, fieldId);
            case 9 :
                return onChangeStatesShowLoading((State) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the field dirty and returns true. A notification
     * for any specific property id returns false, so no rebind follows. All ten handlers below
     * follow this pattern.
     */
    private boolean onChangeStatesDinnerColor(State StatesDinnerColor, int fieldId) {
        if (fieldId == com.bratalia.healthrecords.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesBreakfastSelected(State StatesBreakfastSelected, int fieldId) {
        if (fieldId == com.bratalia.healthrecords.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesLunchColor(State StatesLunchColor, int fieldId) {
        if (fieldId == com.bratalia.healthrecords.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopcar(ViewDietShoppingCartBottomBinding Shopcar, int fieldId) {
        if (fieldId == com.bratalia.healthrecords.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesLunchSelected(State StatesLunchSelected, int fieldId) {
        if (fieldId == com.bratalia.healthrecords.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesTitle(State StatesTitle, int fieldId) {
        if (fieldId == com.bratalia.healthrecords.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesShowEmpty(State StatesShowEmpty, int fieldId) {
        if (fieldId == com.bratalia.healthrecords.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesDinnerSelected(State StatesDinnerSelected, int fieldId) {
        if (fieldId == com.bratalia.healthrecords.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesBreakfastColor(State StatesBreakfastColor, int fieldId) {
        if (fieldId == com.bratalia.healthrecords.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesShowLoading(State StatesShowLoading, int fieldId) {
        if (fieldId == com.bratalia.healthrecords.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the flags in one locked step means changes that arrive during this
        // pass set fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works from one set of values
        // even if a setter runs meanwhile.
        final DietInfoListAdapter infoAdapter = this.infoAdapter;
        final DietAddRecordActivity.DietAddRecordActivityUIStates states = this.states;
        final ClickHandler click = this.click;
        final DietCategoryListAdapter categoryAdapter = this.categoryAdapter;
        int statesBreakfastColorValue;
        boolean statesShowLoadingValue;
        boolean statesShowLoadingNotValue;
        String statesTitleValue;
        boolean statesBreakfastSelectedValue;
        boolean statesDinnerSelectedValue;
        boolean statesShowEmptyValue;
        int statesLunchColorValue;
        boolean statesLunchSelectedValue;
        int statesDinnerColorValue;

        // 0x4bf7 is the union of bits 0–2, 4–9, 11 and 14: any state field, the states object
        // itself, or invalidate-all. Bit 3 (shopcar), the adapter bits and the click bit are left
        // out, so a change to those alone skips every state read.
        if ((dirtyFlags & 0x4bf7L) != 0) {
            // Each block re-reads one field when that field's own bit, the states bit (0x800) or
            // invalidate-all (0x4000) is set. For dinnerColor, 0x4801 is bits 0, 11 and 14.
            if ((dirtyFlags & 0x4801L) != 0) {
                ObservableField statesDinnerColor;
                if (states != null) {
                    statesDinnerColor = states.dinnerColor;
                } else {
                    statesDinnerColor = null;
                }
                // updateRegistration points the listener for local field 0 at the current
                // states.dinnerColor, or drops it when states is null, so later changes to that
                // field arrive through onFieldChange.
                updateRegistration(0, statesDinnerColor);
                // safeUnbox turns a null states, field or value into 0, so tvDinner then gets text
                // colour 0, which as ARGB is fully transparent.
                statesDinnerColorValue = ViewDataBinding.safeUnbox(statesDinnerColor != null ? (Integer) statesDinnerColor.get() : null);
            } else {
                statesDinnerColorValue = 0;
            }
            if ((dirtyFlags & 0x4802L) != 0) {
                ObservableField statesBreakfastSelected;
                if (states != null) {
                    statesBreakfastSelected = states.breakfastSelected;
                } else {
                    statesBreakfastSelected = null;
                }
                updateRegistration(1, statesBreakfastSelected);
                statesBreakfastSelectedValue = ViewDataBinding.safeUnbox(statesBreakfastSelected != null ? (Boolean) statesBreakfastSelected.get() : null);
            } else {
                statesBreakfastSelectedValue = false;
            }
            if ((dirtyFlags & 0x4804L) != 0) {
                ObservableField statesLunchColor;
                if (states != null) {
                    statesLunchColor = states.lunchColor;
                } else {
                    statesLunchColor = null;
                }
                updateRegistration(2, statesLunchColor);
                statesLunchColorValue = ViewDataBinding.safeUnbox(statesLunchColor != null ? (Integer) statesLunchColor.get() : null);
            } else {
                statesLunchColorValue = 0;
            }
            if ((dirtyFlags & 0x4810L) != 0) {
                ObservableField statesLunchSelected;
                if (states != null) {
                    statesLunchSelected = states.lunchSelected;
                } else {
                    statesLunchSelected = null;
                }
                updateRegistration(4, statesLunchSelected);
                statesLunchSelectedValue = ViewDataBinding.safeUnbox(statesLunchSelected != null ? (Boolean) statesLunchSelected.get() : null);
            } else {
                statesLunchSelectedValue = false;
            }
            if ((dirtyFlags & 0x4820L) != 0) {
                ObservableField statesTitle;
                if (states != null) {
                    statesTitle = states.title;
                } else {
                    statesTitle = null;
                }
                updateRegistration(5, statesTitle);
                // Unlike the unboxed values, the title stays a String that may be null and is
                // passed to setText as is.
                if (statesTitle != null) {
                    statesTitleValue = (String) statesTitle.get();
                } else {
                    statesTitleValue = null;
                }
            } else {
                statesTitleValue = null;
            }
            if ((dirtyFlags & 0x4840L) != 0) {
                ObservableField statesShowEmpty;
                if (states != null) {
                    statesShowEmpty = states.showEmpty;
                } else {
                    statesShowEmpty = null;
                }
                updateRegistration(6, statesShowEmpty);
                statesShowEmptyValue = ViewDataBinding.safeUnbox(statesShowEmpty != null ? (Boolean) statesShowEmpty.get() : null);
            } else {
                statesShowEmptyValue = false;
            }
            if ((dirtyFlags & 0x4880L) != 0) {
                ObservableField statesDinnerSelected;
                if (states != null) {
                    statesDinnerSelected = states.dinnerSelected;
                } else {
                    statesDinnerSelected = null;
                }
                updateRegistration(7, statesDinnerSelected);
                statesDinnerSelectedValue = ViewDataBinding.safeUnbox(statesDinnerSelected != null ? (Boolean) statesDinnerSelected.get() : null);
            } else {
                statesDinnerSelectedValue = false;
            }
            if ((dirtyFlags & 0x4900L) != 0) {
                ObservableField statesBreakfastColor;
                if (states != null) {
                    statesBreakfastColor = states.breakfastColor;
                } else {
                    statesBreakfastColor = null;
                }
                updateRegistration(8, statesBreakfastColor);
                statesBreakfastColorValue = ViewDataBinding.safeUnbox(statesBreakfastColor != null ? (Integer) statesBreakfastColor.get() : null);
            } else {
                statesBreakfastColorValue = 0;
            }
            if ((dirtyFlags & 0x4a00L) != 0) {
                ObservableField statesShowLoading;
                if (states != null) {
                    statesShowLoading = states.showLoading;
                } else {
                    statesShowLoading = null;
                }
                updateRegistration(9, statesShowLoading);
                // When states or showLoading is null, this value is false and its negation is
                // true, so loadingLayout receives false and infoList receives true.
                statesShowLoadingValue = ViewDataBinding.safeUnbox(statesShowLoading != null ? (Boolean) statesShowLoading.get() : null);
                // read safeUnbox(!safeUnbox(states.showLoading.get()))
                statesShowLoadingNotValue = ViewDataBinding.safeUnbox(Boolean.valueOf(!statesShowLoadingValue));
            } else {
                // These defaults apply only when neither bit 9, bit 11 nor bit 14 is set, and the
                // two views that use them are then left untouched.
                statesShowLoadingNotValue = false;
                statesShowLoadingValue = false;
            }
        } else {
            // Placeholders only: every view write below is guarded by a mask that is a subset of
            // 0x4bf7, so none of these values reaches a view.
            statesTitleValue = null;
            statesBreakfastColorValue = 0;
            statesShowEmptyValue = false;
            statesLunchColorValue = 0;
            statesShowLoadingNotValue = false;
            statesShowLoadingValue = false;
            statesDinnerSelectedValue = false;
            statesDinnerColorValue = 0;
            statesBreakfastSelectedValue = false;
            statesLunchSelectedValue = false;
        }
        View.OnClickListener clickOnClickListener;
        // Bits 12 (click) and 14. A null click handler yields a null listener, which clears any
        // listener on the six views below.
        if ((dirtyFlags & 0x5000L) != 0 && click != null) {
            clickOnClickListener = click.clickListener;
        } else {
            clickOnClickListener = null;
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            this.tvBreakfast.setOnClickListener(clickOnClickListener);
            this.emptyLayout.setOnClickListener(clickOnClickListener);
            this.loadingLayout.setOnClickListener(clickOnClickListener);
            this.ivBack.setOnClickListener(clickOnClickListener);
            this.tvDinner.setOnClickListener(clickOnClickListener);
            this.tvLunch.setOnClickListener(clickOnClickListener);
            // The cart binding receives the whole ClickHandler, not just its listener, and
            // receives null when click is null.
            this.shopcar.setCartViewModel(click);
        }
        if ((dirtyFlags & 0x4900L) != 0) {
            this.tvBreakfast.setTextColor(statesBreakfastColorValue);
        }
        if ((dirtyFlags & 0x4840L) != 0) {
            BindingAdapters.setVisible(this.emptyLayout, statesShowEmptyValue);
        }
        // One flag drives two views in opposite ways: showLoading true gives loadingLayout true
        // and infoList false.
        if ((dirtyFlags & 0x4a00L) != 0) {
            BindingAdapters.setVisible(this.loadingLayout, statesShowLoadingValue);
            BindingAdapters.setVisible(this.infoList, statesShowLoadingNotValue);
        }
        if ((dirtyFlags & 0x4801L) != 0) {
            this.tvDinner.setTextColor(statesDinnerColorValue);
        }
        if ((dirtyFlags & 0x4804L) != 0) {
            this.tvLunch.setTextColor(statesLunchColorValue);
        }
        if ((dirtyFlags & 0x4802L) != 0) {
            BindingAdapters.setInvisible(this.mboundView3, statesBreakfastSelectedValue);
        }
        if ((dirtyFlags & 0x4810L) != 0) {
            BindingAdapters.setInvisible(this.mboundView5, statesLunchSelectedValue);
        }
        if ((dirtyFlags & 0x4880L) != 0) {
            BindingAdapters.setInvisible(this.mboundView7, statesDinnerSelectedValue);
        }
        if ((dirtyFlags & 0x4820L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, statesTitleValue);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            // On bit 10 or invalidate-all, infoList is given the current infoAdapter, which may be
            // null.
            RecyclerViewBindingsKt.setAdapterWithAnimation(this.infoList, infoAdapter);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            RecyclerView recyclerView = this.categoryList;
            // Set up the category list only once, when an adapter is available
            if ((recyclerView.getAdapter() == null || recyclerView.getLayoutManager() == null) && categoryAdapter != null) {
                // Only the missing pieces are created, so a layout manager or layout animation
                // that is already set is kept. A null categoryAdapter leaves the list untouched.
                // Once the list has both an adapter and a layout manager, later categoryAdapter
                // values are not applied by this block.
                if (recyclerView.getLayoutManager() == null) {
                    LinearLayoutManager layoutManager = new StoreDetailCenterLayoutManager(recyclerView.getContext());
                    layoutManager.setInitialPrefetchItemCount(20);
                    recyclerView.setLayoutManager(layoutManager);
                }
                if (recyclerView.getLayoutAnimation() == null) {
                    AnimationSet animationSet = new AnimationSet(true);
                    // Each child starts 2.5 times its own height below its final place and slides
                    // up to it, with no horizontal movement.
                    Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 2.5F, Animation.RELATIVE_TO_SELF, 0.0F);
                    animation.setDuration(500L);
                    animation.setInterpolator(new DecelerateInterpolator());
                    animation.setStartOffset(0L);
                    animationSet.addAnimation(animation);
                    animationSet.setDuration(500L);
                    LayoutAnimationController controller = new LayoutAnimationController(animationSet);
                    // The delay is a fraction of the 500 ms duration, so children start 50 ms
                    // apart in adapter order.
                    controller.setDelay(0.1F);
                    controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
                    recyclerView.setLayoutAnimation(controller);
                }
                recyclerView.setAdapter(categoryAdapter);
                // Scheduling after setAdapter runs the entry animation on the first layout of the
                // new items.
                recyclerView.scheduleLayoutAnimation();
            }
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            // On bit 11 or 14, the cart binding receives the states object itself.
            this.shopcar.setUiStates(states);
        }
        // Flushed last so the cart binding sees the states and click handler set earlier in this
        // pass.
        executeBindingsOn(shopcar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.dinnerColor
        flag 1 (0x2L): states.breakfastSelected
        flag 2 (0x4L): states.lunchColor
        flag 3 (0x8L): shopcar
        flag 4 (0x10L): states.lunchSelected
        flag 5 (0x20L): states.title
        flag 6 (0x40L): states.showEmpty
        flag 7 (0x80L): states.dinnerSelected
        flag 8 (0x100L): states.breakfastColor
        flag 9 (0x200L): states.showLoading
        flag 10 (0x400L): infoAdapter
        flag 11 (0x800L): states
        flag 12 (0x1000L): click
        flag 13 (0x2000L): categoryAdapter
        flag 14 (0x4000L): invalidate all
    flag mapping end*/
}
