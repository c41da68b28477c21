/*
 * Binds the water data screen's views to four variables (a chart callback, a click presenter, a
 * UI-state holder and a list adapter) and to five observable fields of the UI-state holder.
 * Setters and field callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits under the lock and updates only the views whose masks match. Bits 0 to
 * 4 are the fields in registration order, 0x20 to 0x100 are the variables, and 0x200 is a full
 * invalidation contained in every mask.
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

import com.bratalia.healthrecords.R;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.github.aachartmodel.aainfographics.aachartcreator.AAOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.vallelia.base.State;
import com.bratalia.healthrecords.ui.adapter.WaterDataListAdapter;
import com.bratalia.healthrecords.ui.data.water.WaterDataActivity;
import com.bratalia.healthrecords.ui.view.SwipeMenuRecyclerView;
import com.bratalia.healthrecords.util.BindingAdapters;

import app.datastore.util.RecyclerViewBindingsKt;

import binding.ClickHandler;

public class ActivityDataWaterBindingImpl extends ActivityDataWaterBinding {

    /**
     * Three views found by id rather than by tag, placed in slots 11 to 13 of the 14-slot array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The -1 start value is replaced by 0x200 in the constructor's invalidateAll call; that bit
     * alone refreshes every view because each mask includes it.
     */
    public long mDirtyFlags = -1L;
    /**
     * Container from slot 10 whose visibility follows the isEmpty field.
     */
    @NonNull
    public final LinearLayout mboundView10;
    /**
     * Text view from slot 3 that shows the titleText field of the UI states.
     */
    @NonNull
    public final TextView dateText;

    static {
        sViewsWithIds.put(R.id.appbar, 11);
        sViewsWithIds.put(R.id.data_water_toolbar, 12);
        sViewsWithIds.put(R.id.content, 13);
    }

    public ActivityDataWaterBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Fourteen slots: 0 is the root, 1 to 10 are views located through their binding tags, and
        // 11 to 13 come from sViewsWithIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ActivityDataWaterBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (AAChartView) bindings[7], (ImageView) bindings[1],
                (SwipeMenuRecyclerView) bindings[9], (ImageView) bindings[2], (TextView) bindings[8],
                (ImageView) bindings[5], (ImageView) bindings[4], (ImageView) bindings[6]);
        // Views with ids but no field; the casts only check their types
        AppBarLayout appBarLayout = (AppBarLayout) bindings[11];
        CardView contentCard = (CardView) bindings[13];
        Toolbar toolbar = (Toolbar) bindings[12];
        // Clearing the tags removes the binding markers used to find these views.
        this.chartView.setTag(null);
        this.backIcon.setTag(null);
        this.recordList.setTag(null);
        this.addIcon.setTag(null);
        this.titleText.setTag(null);
        this.deleteIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.shareIcon.setTag(null);
        this.settingsIcon.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Requests the first full bind only after every field has been assigned.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough since 0x200 appears in every mask.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any recorded change has not yet been applied.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only ids 9, 10, 36 and 1 are handled; any other id changes nothing and returns false.
        boolean variableSet = true;
        if (9 == variableId) {
            this.mChartCallback = (AAChartView.AAChartViewCallBack) variable;
            synchronized(this) {
                // 0x20 is in the chart mask 0x2a2 and the outer mask 0x2bf but in no field
                // sub-mask, so only the chart is rebound.
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
        }
        else if (10 == variableId) {
            this.mPresenter = (ClickHandler) variable;
            synchronized(this) {
                // 0x40 is only in the presenter mask 0x240, so only the click listeners are reset.
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        }
        else if (36 == variableId) {
            this.mUiStates = (WaterDataActivity.WaterDataActivityUIStates) variable;
            synchronized(this) {
                // 0x80 is in every field mask, so a new holder re-reads and re-registers all five
                // fields.
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(36);
            super.requestRebind();
        }
        else if (1 == variableId) {
            this.mAdapter = (WaterDataListAdapter) variable;
            synchronized(this) {
                // 0x100 is only in the adapter mask 0x300.
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 titleText, 1 chartOptions, 2 loading, 3 isEmpty, 4 subtitleText. Slot n sets
        // bit 1 << n; for example, slot 4 sets 0x10.
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            // No slot above 4 is registered, so nothing is marked.
                            return false;
                        }
                        State state = (State) object;
                        // Only fieldId 0 marks the slot dirty; other ids return false and leave
                        // the views as they are.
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
            // Snapshot and reset under the lock, so a change that arrives during the view updates
            // sets new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AAChartView.AAChartViewCallBack chartCallback = mChartCallback;
        ClickHandler presenter = mPresenter;
        WaterDataActivity.WaterDataActivityUIStates uiStates = mUiStates;
        WaterDataListAdapter adapter = mAdapter;
        // chartFlags 0x2a2 = 0x200 full | 0x80 holder | 0x20 callback | 0x2 chartOptions field;
        // presenterFlags 0x240 = 0x200 | 0x40.
        long chartFlags = 0x2a2L & dirtyFlags;
        long presenterFlags = 0x240L & dirtyFlags;
        View.OnClickListener clickListenerAndPresenter;
        // With presenterFlags set but a null presenter, null is applied and the five icons lose
        // their click listeners.
        if (presenterFlags != 0L && presenter != null) {
            clickListenerAndPresenter = presenter.clickListener;
        } else {
            clickListenerAndPresenter = null;
        }
        String uiStatesSubtitleText;
        boolean uiStatesLoading;
        AAOptions uiStatesChartOptions;
        String uiStatesTitleText;
        boolean uiStatesIsEmpty;
        // 0x2bf covers 0x200, 0x80, the callback bit 0x20 and the five field bits 0x1f. Without
        // any of them the defaults below are never used, because the setters check the same masks.
        if ((0x2bfL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x281L) != 0L) {
                ObservableField titleText;
                if (uiStates != null) {
                    titleText = uiStates.titleText;
                } else {
                    titleText = null;
                }
                // Registers the field under slot 0 so its changes reach onFieldChange with
                // localFieldId 0; passing null unregisters whatever slot 0 watched before.
                updateRegistration(0, titleText);
                if (titleText != null) {
                    uiStatesTitleText = (String) titleText.get();
                } else {
                    uiStatesTitleText = null;
                }
            } else {
                uiStatesTitleText = null;
            }
            if (chartFlags != 0L) {
                ObservableField chartOptions;
                if (uiStates != null) {
                    chartOptions = uiStates.chartOptions;
                } else {
                    chartOptions = null;
                }
                updateRegistration(1, chartOptions);
                if (chartOptions != null) {
                    uiStatesChartOptions = (AAOptions) chartOptions.get();
                } else {
                    uiStatesChartOptions = null;
                }
            } else {
                uiStatesChartOptions = null;
            }
            if ((dirtyFlags & 0x284L) != 0L) {
                ObservableField loading;
                if (uiStates != null) {
                    loading = uiStates.loading;
                } else {
                    loading = null;
                }
                updateRegistration(2, loading);
                // safeUnbox turns a null Boolean, from a missing holder or unset field, into
                // false.
                uiStatesLoading = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.get() : null);
            } else {
                uiStatesLoading = false;
            }
            if ((dirtyFlags & 0x288L) != 0L) {
                ObservableField isEmpty;
                if (uiStates != null) {
                    isEmpty = uiStates.isEmpty;
                } else {
                    isEmpty = null;
                }
                updateRegistration(3, isEmpty);
                uiStatesIsEmpty = ViewDataBinding.safeUnbox(isEmpty != null ? (Boolean) isEmpty.get() : null);
            } else {
                uiStatesIsEmpty = false;
            }
            if ((dirtyFlags & 0x290L) != 0L) {
                ObservableField subtitleText;
                if (uiStates != null) {
                    subtitleText = uiStates.subtitleText;
                } else {
                    subtitleText = null;
                }
                updateRegistration(4, subtitleText);
                if (subtitleText != null) {
                    uiStatesSubtitleText = (String) subtitleText.get();
                } else {
                    uiStatesSubtitleText = null;
                }
            } else {
                uiStatesSubtitleText = null;
            }
        } else {
            uiStatesSubtitleText = null;
            uiStatesIsEmpty = false;
            uiStatesTitleText = null;
            uiStatesChartOptions = null;
            uiStatesLoading = false;
        }
        // 0x300 joins the full-invalidation and adapter bits; the holder bit 0x80 is not in it, so
        // a new holder leaves the adapter in place.
        long adapterFlags = dirtyFlags & 0x300L;
        if (chartFlags != 0L) {
            BindingAdapters.bindChartOptions(this.chartView, uiStatesChartOptions, chartCallback);
        }
        if (presenterFlags != 0L) {
            this.backIcon.setOnClickListener(clickListenerAndPresenter);
            this.addIcon.setOnClickListener(clickListenerAndPresenter);
            this.deleteIcon.setOnClickListener(clickListenerAndPresenter);
            this.shareIcon.setOnClickListener(clickListenerAndPresenter);
            this.settingsIcon.setOnClickListener(clickListenerAndPresenter);
        }
        if (adapterFlags != 0L) {
            // The adapter is passed on as held, null included.
            RecyclerViewBindingsKt.setAdapterWithAnimation(this.recordList, adapter);
        }
        if ((0x290L & dirtyFlags) != 0L) {
            // The titleText view shows the subtitleText field, while the dateText view below shows
            // titleText.
            TextViewBindingAdapter.setText(this.titleText, uiStatesSubtitleText);
        }
        if ((dirtyFlags & 0x288L) != 0L) {
            // Only the container follows isEmpty here; recordList's visibility is not bound, and a
            // null field counts as false.
            BindingAdapters.setInvisible(this.mboundView10, uiStatesIsEmpty);
        }
        if ((dirtyFlags & 0x281L) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, uiStatesTitleText);
        }
        if ((dirtyFlags & 0x284L) != 0L) {
            // Both icons take the same loading flag, false when the field or holder is null.
            BindingAdapters.setSelectBlackSvgTint(this.shareIcon, uiStatesLoading);
            BindingAdapters.setSelectBlackSvgTint(this.settingsIcon, uiStatesLoading);
        }
    }
}
