/*
 * Binds the calendar screen's layout to its variables: three listeners, two list adapters and a
 * uiStates holder whose seven observable fields drive the calendar marks, the date text, the diet
 * record view and the visibility of four containers. Setters and observable-field callbacks only
 * set bits in mDirtyFlags and schedule a rebind. executeBindings later takes and clears those bits
 * and pushes just the affected values into the views. Each observable field is re-read and
 * re-registered when its own bit, the uiStates bit or the full-rebind bit is set, so replacing
 * uiStates moves all seven field listeners to the new holder.
 */
package com.bratalia.healthrecords.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ui.listeners.DietRecordListener;

import com.bratalia.healthrecords.R;
import com.google.android.material.appbar.AppBarLayout;
import com.haibin.calendarview.CalendarView;
import com.vallelia.base.State;
import com.bratalia.healthrecords.model.bean.DietRecordItemDataShow;
import com.bratalia.healthrecords.ui.adapter.WaterDataListAdapter;
import com.bratalia.healthrecords.ui.adapter.WeightDataListAdapter;
import com.bratalia.healthrecords.ui.main.calendar.CalendarFragment;
import com.bratalia.healthrecords.ui.view.DayDietRecordListView;
import com.bratalia.healthrecords.ui.view.SwipeMenuRecyclerView;

import java.util.HashMap;

import app.datastore.util.RecyclerViewBindingsKt;
import binding.ClickHandler;

public class FragmentMainCalendarBindingImpl extends FragmentMainCalendarBinding  {

    /**
     * Maps the ids of views that carry no binding expression to fixed slots 10 to 13 of the
     * bindings array, so mapBindings can place them; the bound views take slots 0 to 9.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 10);
        sViewsWithIds.put(R.id.data_weight_toolbar, 11);
        sViewsWithIds.put(R.id.linearLayout, 12);
        sViewsWithIds.put(R.id.nestedScrollView, 13);
    }
    /**
     * These inner LinearLayouts have bound visibility but are not passed to the base constructor,
     * so this class keeps its own references to them.
     */
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final LinearLayout mboundView3;
    @NonNull
    public final LinearLayout mboundView7;

    /**
     * mapBindings walks the view tree under root and fills a 14-slot array (indices 0 to 13),
     * which the private constructor unpacks by fixed index.
     */
    public FragmentMainCalendarBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    /**
     * The slots given to super must follow the base constructor's parameter order; swapping two
     * slots of the same type, such as 8 and 6, still compiles but binds the water adapter to the
     * weight list and back.
     */
    private FragmentMainCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CalendarView) bindings[2]
            , (LinearLayout) bindings[3]
            , (SwipeMenuRecyclerView) bindings[8]
            , (SwipeMenuRecyclerView) bindings[6]
            , (TextView) bindings[1]
            , (DayDietRecordListView) bindings[4]
            );
        // The views in slots 10 to 13 are only cast and then dropped, so a layout change that puts
        // another view type in one of these slots fails here with ClassCastException.
        AppBarLayout appBarLayout = (AppBarLayout) bindings[10];
        Toolbar toolbar = (Toolbar) bindings[11];
        LinearLayout dateLayout = (LinearLayout) bindings[12];
        NestedScrollView scrollView = (NestedScrollView) bindings[13];
        // Clearing each bound view's tag removes the layout tag that mapBindings matched it by,
        // leaving the tag free for other use.
        this.calendarView.setTag(null);
        this.dietRecordListContainer.setTag(null);
        this.rvWaterItems.setTag(null);
        this.rvWeightItems.setTag(null);
        this.tvSelectDate.setTag(null);
        this.dietList.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (LinearLayout) bindings[5];
        this.mboundView1.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[7];
        this.mboundView3.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[9];
        this.mboundView7.setTag(null);
        // setRootTag links root to this binding, and invalidateAll then schedules the first full
        // bind, so every view gets a value once even if no variable is ever set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4000 is bit 14, the full-rebind bit, and every mask tested in executeBindings
                // includes it, so each view is set again. Assigning instead of or-ing drops
                // pending bits, which a full rebind covers anyway.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit, including the full-rebind one, still waits for executeBindings; the
        // same lock guards every read and write of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setDietListener((DietRecordListener) variable);
        }
        else if (4 == variableId) {
            setCalendarMonthListener((CalendarView.OnMonthChangeListener) variable);
        }
        else if (5 == variableId) {
            setCalendarSelectListener((CalendarView.OnCalendarSelectListener) variable);
        }
        else if (10 == variableId) {
            // clickPresenter is not used by this layout
            ClickHandler clickPresenter = (ClickHandler) variable;
        }
        else if (39 == variableId) {
            this.mWaterAdapter = (WaterDataListAdapter) variable;
            synchronized(this) {
                // 0x800 is bit 11, and only the 0x4800 test reads it, so a new water adapter
                // rebinds just rvWaterItems.
                mDirtyFlags |= 0x800L;
            }
            notifyPropertyChanged(39);
            super.requestRebind();
        }
        else if (40 == variableId) {
            this.mWeightAdapter = (WeightDataListAdapter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            notifyPropertyChanged(40);
            super.requestRebind();
        }
        else if (36 == variableId) {
            this.mUiStates = (CalendarFragment.CalendarFragmentUIStates) variable;
            synchronized(this) {
                // 0x2000 is bit 13, which is part of all seven observable masks such as 0x6001, so
                // a new uiStates makes executeBindings re-read and re-register every one of its
                // fields.
                mDirtyFlags |= 0x2000L;
            }
            // Tells observers of this binding, which is itself observable, that the property with
            // this id changed; the views themselves are updated only by the rebind that follows.
            notifyPropertyChanged(36);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDietListener(@Nullable DietRecordListener DietListener) {
        this.mDietListener = DietListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setCalendarMonthListener(@Nullable CalendarView.OnMonthChangeListener CalendarMonthListener) {
        // Bit 8 (0x100) is read only by the 0x4100 test, which reattaches the month listener on
        // the calendar.
        this.mCalendarMonthListener = CalendarMonthListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setCalendarSelectListener(@Nullable CalendarView.OnCalendarSelectListener CalendarSelectListener) {
        // Bit 9 (0x200) is read only by the 0x4200 test, which reattaches the select listener on
        // the calendar.
        this.mCalendarSelectListener = CalendarSelectListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = true;
        switch (localFieldId) {
            case 0: {
                State state = (State) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 1: {
                State state = (State) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 2: {
                State state = (State) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 3: {
                State state = (State) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 4: {
                State state = (State) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 5: {
                State state = (State) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 6: {
                State state = (State) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField uiStatesDietRecord = null;
        DietRecordItemDataShow uiStatesDietRecordGet = null;
        ObservableField uiStatesWaterLoaded = null;
        ObservableField uiStatesCurrentDate = null;
        String uiStatesCurrentDateGet = null;
        DietRecordListener dietListener = mDietListener;
        ObservableField uiStatesHasRecords = null;
        boolean boolUiStatesHasRecords = false;
        boolean boolUiStatesDietItemsIsEmptyUiStatesDietItemsIsEmpty = false;
        boolean boolUiStatesWaterLoaded = false;
        CalendarView.OnMonthChangeListener calendarMonthListener = mCalendarMonthListener;
        CalendarView.OnCalendarSelectListener calendarSelectListener = mCalendarSelectListener;
        ObservableField uiStatesMarkedDates = null;
        HashMap uiStatesMarkedDatesGet = null;
        boolean boolUiStatesWeightLoaded = false;
        WaterDataListAdapter waterAdapter = mWaterAdapter;
        WeightDataListAdapter weightAdapter = mWeightAdapter;
        CalendarFragment.CalendarFragmentUIStates uiStates = mUiStates;
        ObservableField uiStatesDietItemsIsEmpty = null;
        ObservableField uiStatesWeightLoaded = null;

        // 0x607f is bits 0 to 6 plus uiStates (bit 13) and full rebind (bit 14); when none of
        // these is set, no observable needs reading.
        if ((dirtyFlags & 0x607fL) != 0) {

            // Example: dirtyFlags 0x1 after selectedDietRecord changes meets 0x6001 but none of
            // the other six masks, so only this field is re-read and only dietList.setDietData
            // runs below.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (uiStates != null) {
                        uiStatesDietRecord = uiStates.selectedDietRecord;
                    }
                    // Runs even when the field is null, so the listener on a replaced holder's
                    // field is dropped; a later change to the new field comes back to
                    // onFieldChange as localFieldId 0.
                    updateRegistration(0, uiStatesDietRecord);

                    if (uiStatesDietRecord != null) {
                        uiStatesDietRecordGet = (DietRecordItemDataShow) uiStatesDietRecord.get();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (uiStates != null) {
                        uiStatesWaterLoaded = uiStates.waterLoaded;
                    }
                    updateRegistration(1, uiStatesWaterLoaded);

                    if (uiStatesWaterLoaded != null) {
                        // safeUnbox turns a null Boolean into false, so an unset flag binds as
                        // false instead of throwing.
                        boolUiStatesWaterLoaded = ViewDataBinding.safeUnbox((Boolean) uiStatesWaterLoaded.get());
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (uiStates != null) {
                        uiStatesCurrentDate = uiStates.dateText;
                    }
                    updateRegistration(2, uiStatesCurrentDate);

                    if (uiStatesCurrentDate != null) {
                        uiStatesCurrentDateGet = (String) uiStatesCurrentDate.get();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (uiStates != null) {
                        uiStatesHasRecords = uiStates.dietLoaded;
                    }
                    updateRegistration(3, uiStatesHasRecords);

                    if (uiStatesHasRecords != null) {
                        boolUiStatesHasRecords = ViewDataBinding.safeUnbox((Boolean) uiStatesHasRecords.get());
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (uiStates != null) {
                        uiStatesMarkedDates = uiStates.markedDates;
                    }
                    updateRegistration(4, uiStatesMarkedDates);

                    if (uiStatesMarkedDates != null) {
                        uiStatesMarkedDatesGet = (HashMap) uiStatesMarkedDates.get();
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (uiStates != null) {
                        uiStatesWeightLoaded = uiStates.weightLoaded;
                    }
                    updateRegistration(5, uiStatesWeightLoaded);

                    if (uiStatesWeightLoaded != null) {
                        boolUiStatesWeightLoaded = ViewDataBinding.safeUnbox((Boolean) uiStatesWeightLoaded.get());
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (uiStates != null) {
                        uiStatesDietItemsIsEmpty = uiStates.emptyFlag;
                    }
                    updateRegistration(6, uiStatesDietItemsIsEmpty);

                    if (uiStatesDietItemsIsEmpty != null) {
                        boolUiStatesDietItemsIsEmptyUiStatesDietItemsIsEmpty = ViewDataBinding.safeUnbox((Boolean) uiStatesDietItemsIsEmpty.get());
                    }
            }
        }
        // The listener masks hold only their own bit plus full rebind (0x4200 here), so replacing
        // uiStates does not reattach the listeners.
        if ((dirtyFlags & 0x4200L) != 0) {

            this.calendarView.setOnCalendarSelectListener(calendarSelectListener);
        }
        if ((dirtyFlags & 0x4100L) != 0) {

            this.calendarView.setOnMonthChangeListener(calendarMonthListener);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            // Runs on 0x6010, so the calendar's marked dates are replaced when markedDates
            // changes, when uiStates changes or on a full rebind; a null holder or value is passed
            // on as null.
            this.calendarView.setSchemeDate(uiStatesMarkedDatesGet);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            com.bratalia.healthrecords.util.BindingAdapters.setVisible(this.dietRecordListContainer, boolUiStatesHasRecords);
        }
        if ((dirtyFlags & 0x4800L) != 0) {

            // Runs only when the adapter variable itself changes or on a full rebind; changes to
            // the adapter's own data do not pass through here.
            RecyclerViewBindingsKt.setAdapterWithAnimation(this.rvWaterItems, waterAdapter);
        }
        if ((dirtyFlags & 0x5000L) != 0) {

            RecyclerViewBindingsKt.setAdapterWithAnimation(this.rvWeightItems, weightAdapter);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            TextViewBindingAdapter.setText(this.tvSelectDate, uiStatesCurrentDateGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // Shares the 0x6001 group with the read above, so the record passed here is always the
            // value just read, or null.
            this.dietList.setDietData(uiStatesDietRecordGet);
        }
        if ((dirtyFlags & 0x4080L) != 0) {

            this.dietList.setItemClickListener(dietListener);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            // The visibility flag for mboundView1 (slot 5) comes from weightLoaded, and the
            // one for mboundView3 (slot 7) comes from waterLoaded.
            com.bratalia.healthrecords.util.BindingAdapters.setVisible(this.mboundView1, boolUiStatesWeightLoaded);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            com.bratalia.healthrecords.util.BindingAdapters.setVisible(this.mboundView3, boolUiStatesWaterLoaded);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            // This one uses setInvisible, not setVisible, so a false flag hides the view as
            // INVISIBLE (keeping its space) rather than GONE.
            com.bratalia.healthrecords.util.BindingAdapters.setInvisible(this.mboundView7, boolUiStatesDietItemsIsEmptyUiStatesDietItemsIsEmpty);
        }
    }
    // dirty flags: bits 0-6 observable uiStates fields, bits 7-13 variables, bit 14 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
