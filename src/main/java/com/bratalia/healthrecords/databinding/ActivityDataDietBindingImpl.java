/*
 * Binds the diet data screen's views to four variables (a record listener, a chart callback, a
 * click presenter and a UI-state holder) and to six observable fields inside the UI-state holder.
 * Setters and field-change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the object lock, then pushes fresh
 * values only to the views whose bits are set. Bits 0 to 5 stand for the observable fields in
 * registration order, bits 6 to 9 for the variables, and bit 10 (0x400) for a full invalidation
 * that every mask includes.
 */
package com.bratalia.healthrecords.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ui.listeners.DietRecordListener;

import com.bratalia.healthrecords.R;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.github.aachartmodel.aainfographics.aachartcreator.AAOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.vallelia.base.State;
import com.bratalia.healthrecords.model.bean.DietRecordItemDataShow;
import com.bratalia.healthrecords.ui.data.diet.DietDataActivity;
import com.bratalia.healthrecords.ui.view.DayDietRecordListView;
import com.bratalia.healthrecords.util.BindingAdapters;

import binding.ClickHandler;

public class ActivityDataDietBindingImpl extends ActivityDataDietBinding {

    /**
     * Maps the ids of views that have no binding expression to slots 11 to 14 of the array
     * mapBindings fills, so those views are found by id rather than by tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The start value of -1 is replaced by 0x400 in the constructor's invalidateAll call; 0x400
     * alone still reaches every view because each mask in executeBindings includes it.
     */
    public long mDirtyFlags = -1L;
    /**
     * Container from slot 10 whose visibility takes the isEmpty value, the opposite of what
     * recordList gets.
     */
    @NonNull
    public final LinearLayout mboundView10;
    /**
     * Text view from slot 3 that shows the dateRangeText field.
     */
    @NonNull
    public final TextView mboundView3;

    static {
        sViewsWithIds.put(R.id.appbar, 11);
        sViewsWithIds.put(R.id.data_water_toolbar, 12);
        sViewsWithIds.put(R.id.content, 13);
        sViewsWithIds.put(R.id.data_diet_record_recyclerView_layout, 14);
    }

    public ActivityDataDietBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Fifteen slots: 0 is the root ConstraintLayout, 1 to 10 are bound views located through
        // their binding tags, and 11 to 14 come from sViewsWithIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ActivityDataDietBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (AAChartView) bindings[7], (ImageView) bindings[1], (ImageView) bindings[2],
                (TextView) bindings[8], (DayDietRecordListView) bindings[9], (ImageView) bindings[5],
                (ImageView) bindings[4], (ImageView) bindings[6]);
        // Views with ids but no field; the casts only check their types
        AppBarLayout appBarLayout = (AppBarLayout) bindings[11];
        CardView contentCard = (CardView) bindings[13];
        LinearLayout contentLayout = (LinearLayout) bindings[14];
        Toolbar toolbar = (Toolbar) bindings[12];
        // Clearing the tags removes the binding markers mapBindings used to locate these views.
        this.chart.setTag(null);
        this.ivBack.setTag(null);
        this.ivMenu.setTag(null);
        this.tvTitle.setTag(null);
        this.recordList.setTag(null);
        this.ivNext.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.ivPrev.setTag(null);
        this.ivShare.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Requests the first full bind only after every field above has been assigned.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough: each mask in executeBindings contains
                // 0x400, so every view is refreshed on the next pass.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change has been recorded but not yet applied by executeBindings.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only ids 20, 9, 10 and 36 are handled; any other id changes nothing and returns false,
        // telling the caller this layout has no such variable.
        boolean variableSet = true;
        if (20 == variableId) {
            setListener((DietRecordListener) variable);
        }
        else if (9 == variableId) {
            // Bit 0x80 is in the chart mask 0x684 and in no other setter mask, so a new callback
            // rebinds only the chart.
            this.mChartCallback = (AAChartView.AAChartViewCallBack) variable;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
        }
        else if (10 == variableId) {
            // Bit 0x100 is only in the presenter mask 0x500, so just the five icon click listeners
            // are reset.
            this.mPresenter = (ClickHandler) variable;
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        }
        else if (36 == variableId) {
            // Bit 0x200 is in every field mask, so a new holder re-reads all six observable fields
            // and re-registers them.
            this.mUiStates = (DietDataActivity.DietDataActivityUIStates) variable;
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(36);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable DietRecordListener Listener) {
        // Bit 0x40 sits only in the listener mask 0x440, so only recordList's item-click listener
        // is replaced.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Uses id 20, the same id setVariable routes to this method.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0
        // dateRangeText, 1 selectedRecord, 2 chartOptions, 3 isLoading, 4 isEmpty, 5 dateText.
        // Slot n sets bit 1 << n; for example, slot 3 sets 8.
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                // No slot above 5 is registered by this binding, so nothing is
                                // marked.
                                return false;
                            }
                            State state = (State) object;
                            // Only fieldId 0 marks the slot dirty; any other field id returns
                            // false and leaves the views as they are.
                            if (fieldId == 0) {
                                synchronized (this) {
                                    mDirtyFlags |= 0x20L;
                                    changed = true;
                                }
                            }
                            return changed;
                        }
                        State state = (State) object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                mDirtyFlags |= 0x10L;
                                changed = true;
                            }
                        }
                        return changed;
                    }
                    State state = (State) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                State state = (State) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            State state = (State) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        State state = (State) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags inside the lock means a change that arrives while
            // views are being updated sets fresh bits for a later pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DietRecordListener listener = mListener;
        AAChartView.AAChartViewCallBack chartCallback = mChartCallback;
        ClickHandler presenter = mPresenter;
        DietDataActivity.DietDataActivityUIStates uiStates = mUiStates;
        // Each mask joins a source bit with 0x400 and, for values read from uiStates, with 0x200.
        // Example: chartFlags 0x684 = 0x400 | 0x200 holder | 0x80 callback | 0x4 chartOptions
        // field.
        long listenerFlags = 0x440L & dirtyFlags;
        long chartFlags = 0x684L & dirtyFlags;
        long presenterFlags = 0x500L & dirtyFlags;
        View.OnClickListener clickListenerAndPresenter;
        // With presenterFlags set but a null presenter, null is applied below, which clears all
        // five icons' click listeners.
        if (presenterFlags != 0L && presenter != null) {
            clickListenerAndPresenter = presenter.clickListener;
        } else {
            clickListenerAndPresenter = null;
        }
        String uiStatesDateRangeText;
        DietRecordItemDataShow uiStatesSelectedRecord;
        String uiStatesDateText;
        boolean uiStatesIsLoading;
        boolean uiStatesIsEmpty;
        AAOptions uiStatesChartOptions;
        boolean uiStatesIsEmptyNot;
        // 0x6bf joins 0x400, 0x200, the callback bit 0x80 and the six field bits 0x3f. When none
        // is set the defaults below are never applied, because the same masks gate the setters.
        if ((0x6bfL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x601L) != 0L) {
                ObservableField dateRangeText;
                if (uiStates != null) {
                    dateRangeText = uiStates.dateRangeText;
                } else {
                    dateRangeText = null;
                }
                // Registers this field under slot 0 so its later changes reach onFieldChange with
                // localFieldId 0; passing null unregisters whatever slot 0 watched before.
                updateRegistration(0, dateRangeText);
                if (dateRangeText != null) {
                    uiStatesDateRangeText = (String) dateRangeText.get();
                } else {
                    uiStatesDateRangeText = null;
                }
            } else {
                uiStatesDateRangeText = null;
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                ObservableField selectedRecord;
                if (uiStates != null) {
                    selectedRecord = uiStates.selectedRecord;
                } else {
                    selectedRecord = null;
                }
                updateRegistration(1, selectedRecord);
                if (selectedRecord != null) {
                    uiStatesSelectedRecord = (DietRecordItemDataShow) selectedRecord.get();
                } else {
                    uiStatesSelectedRecord = null;
                }
            } else {
                uiStatesSelectedRecord = null;
            }
            if (chartFlags != 0L) {
                ObservableField chartOptions;
                if (uiStates != null) {
                    chartOptions = uiStates.chartOptions;
                } else {
                    chartOptions = null;
                }
                updateRegistration(2, chartOptions);
                if (chartOptions != null) {
                    uiStatesChartOptions = (AAOptions) chartOptions.get();
                } else {
                    uiStatesChartOptions = null;
                }
            } else {
                uiStatesChartOptions = null;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                ObservableField isLoading;
                if (uiStates != null) {
                    isLoading = uiStates.isLoading;
                } else {
                    isLoading = null;
                }
                updateRegistration(3, isLoading);
                // safeUnbox turns a null Boolean, from a missing holder or an unset field, into
                // false.
                uiStatesIsLoading = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.get() : null);
            } else {
                uiStatesIsLoading = false;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                ObservableField isEmpty;
                if (uiStates != null) {
                    isEmpty = uiStates.isEmpty;
                } else {
                    isEmpty = null;
                }
                updateRegistration(4, isEmpty);
                uiStatesIsEmpty = ViewDataBinding.safeUnbox(isEmpty != null ? (Boolean) isEmpty.get() : null);
                // Negation of isEmpty for recordList, so recordList and mboundView10 receive
                // opposite values whenever the 0x610 branch runs.
                uiStatesIsEmptyNot = ViewDataBinding.safeUnbox(Boolean.valueOf(!uiStatesIsEmpty));
            } else {
                uiStatesIsEmptyNot = false;
                uiStatesIsEmpty = false;
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                ObservableField dateText;
                if (uiStates != null) {
                    dateText = uiStates.dateText;
                } else {
                    dateText = null;
                }
                updateRegistration(5, dateText);
                if (dateText != null) {
                    uiStatesDateText = (String) dateText.get();
                } else {
                    uiStatesDateText = null;
                }
            } else {
                uiStatesDateText = null;
            }
        } else {
            uiStatesIsEmptyNot = false;
            uiStatesIsEmpty = false;
            uiStatesDateText = null;
            uiStatesDateRangeText = null;
            uiStatesSelectedRecord = null;
            uiStatesChartOptions = null;
            uiStatesIsLoading = false;
        }
        if (chartFlags != 0L) {
            // Runs when the options field, the callback, the holder or everything changed; both
            // values are passed together even if only one of them changed.
            BindingAdapters.bindChartOptions(this.chart, uiStatesChartOptions, chartCallback);
        }
        if (presenterFlags != 0L) {
            // All five icons share one listener, which receives the clicked view in each call.
            this.ivBack.setOnClickListener(clickListenerAndPresenter);
            this.ivMenu.setOnClickListener(clickListenerAndPresenter);
            this.ivNext.setOnClickListener(clickListenerAndPresenter);
            this.ivPrev.setOnClickListener(clickListenerAndPresenter);
            this.ivShare.setOnClickListener(clickListenerAndPresenter);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            TextViewBindingAdapter.setText(this.tvTitle, uiStatesDateText);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            // Example: isEmpty true passes false to recordList and true to mboundView10; a null
            // isEmpty field unboxes to false and gives the reverse.
            BindingAdapters.setInvisible(this.recordList, uiStatesIsEmptyNot);
            BindingAdapters.setInvisible(this.mboundView10, uiStatesIsEmpty);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            // A null selected record, from a null holder or field, is passed on as null.
            this.recordList.setDietData(uiStatesSelectedRecord);
        }
        if (listenerFlags != 0L) {
            // Runs on a new listener or a full invalidation only, not on a new UI-state holder.
            this.recordList.setItemClickListener(listener);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, uiStatesDateRangeText);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            // Both icons take the same loading flag; a null or unset flag passes false.
            BindingAdapters.setSelectBlackSvgTint(this.ivPrev, uiStatesIsLoading);
            BindingAdapters.setSelectBlackSvgTint(this.ivShare, uiStatesIsLoading);
        }
    }
}
