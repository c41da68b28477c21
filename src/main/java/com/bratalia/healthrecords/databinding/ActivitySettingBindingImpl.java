/*
 * Binds a SettingActivity.SettingUIStates and a ClickHandler to the settings screen: one shared
 * click listener for five views, and the versionInfo text shown in valueText. Changes only set
 * bits in mDirtyFlags (0x1 versionInfo, 0x2 click handler, 0x4 UI states, 0x8 full invalidate) and
 * request a rebind. executeBindings then takes the flags, clears them under the lock and updates
 * only the views whose masks match.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.vallelia.base.State;
import com.bratalia.healthrecords.R;
import com.bratalia.healthrecords.ui.setting.SettingActivity;

import binding.ClickHandler;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    /**
     * The three id-only views fill slots 7 to 9 after the bound views at slots 0 to 6, so
     * mapBindings builds ten entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 7);
        sViewsWithIds.put(R.id.setting_toolbar, 8);
        sViewsWithIds.put(R.id.slayout, 9);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * valueText is held by this class rather than the base and is taken from slot 5 in the
     * constructor.
     */
    @NonNull
    public final TextView valueText;

    public ActivitySettingBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 1 to 4 and 6 go to the base in its parameter order; slot 0 is the ConstraintLayout
        // root and slot 5 is assigned to valueText below.
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        AppBarLayout appBarLayout = (AppBarLayout) bindings[7];
        Toolbar toolbar = (Toolbar) bindings[8];
        LinearLayout linearLayout = (LinearLayout) bindings[9];
        this.cardProfile.setTag(null);
        this.cardAbout.setTag(null);
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.valueText = (TextView) bindings[5];
        this.valueText.setTag(null);
        this.cardLogout.setTag(null);
        this.backImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both update masks, 0xa and 0xd, so this one bit refreshes the
                // listeners and the text.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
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
        if (10 == variableId) {
            this.mClickActions = (ClickHandler) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        }
        else if (36 == variableId) {
            this.mUiStates = (SettingActivity.SettingUIStates) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUiStatesVersionInfo((State) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiStatesVersionInfo(State UiStatesVersionInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler clickActions = mClickActions;
        SettingActivity.SettingUIStates uiStates = mUiStates;
        java.lang.String uiStatesVersionInfoGet = null;
        android.view.View.OnClickListener clickActionsClickListener = null;

        // 0xa is 0x2 | 0x8: the listener is re-read for a new handler or a full invalidate, not
        // when the UI states change.
        if ((dirtyFlags & 0xaL) != 0) {

                if (clickActions != null) {
                    // read clickActions.clickListener
                    clickActionsClickListener = clickActions.clickListener;
                }
        }
        // 0xd is 0x1 | 0x4 | 0x8. Example: versionInfo.set reaches slot 0 and sets 0x1; 0xd
        // matches but 0xa does not, so only the text is rewritten and the listeners stay as they
        // are.
        if ((dirtyFlags & 0xdL) != 0) {
                ObservableField uiStatesVersionInfo = null;
                if (uiStates != null) {
                    // read uiStates.versionInfo
                    uiStatesVersionInfo = uiStates.versionInfo;
                }
                // Re-points slot 0 at the current field; null drops the previous listener, so a
                // replaced or null uiStates no longer triggers rebinds.
                updateRegistration(0, uiStatesVersionInfo);

                if (uiStatesVersionInfo != null) {
                    // read uiStates.versionInfo.get()
                    uiStatesVersionInfoGet = (String) uiStatesVersionInfo.get();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // All five views share one listener, including titleText and backImage; a null
                // handler passes null, which removes their listeners.
                this.cardProfile.setOnClickListener(clickActionsClickListener);
                this.cardAbout.setOnClickListener(clickActionsClickListener);
                this.titleText.setOnClickListener(clickActionsClickListener);
                this.cardLogout.setOnClickListener(clickActionsClickListener);
                this.backImage.setOnClickListener(clickActionsClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null uiStates, field or value passes null as valueText's text.
            TextViewBindingAdapter.setText(this.valueText, uiStatesVersionInfoGet);
        }
    }
}
