package com.bratalia.healthrecords.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bratalia.healthrecords.R;
import com.bratalia.healthrecords.ui.view.SwipeLayout;
import com.bratalia.healthrecords.util.BindingAdapters;

/**
 * Row view for one weight entry, bound from six nullable variables. Setters only record which
 * variable changed; the views are written later in executeBindings.
 */
public class ViewItemWeightBindingImpl extends ViewItemWeightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewIndexMap;

    static {
        // These ids get fixed slots 7–9 in the array handed to the private constructor. Changing
        // a slot here means changing the matching cast there. They are R.id.content,
        // R.id.item_custom_menu (delete) and R.id.weight_edit.
        sViewIndexMap = new SparseIntArray();
        sViewIndexMap.put(R.id.content, 7);
        sViewIndexMap.put(R.id.item_custom_menu, 8);
        sViewIndexMap.put(R.id.weight_edit, 9);
    }

    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView unitText;
    // One bit per bound variable (value 1, desc 2, drawable 4, isButtonMode 8, extra 16, time 32); 64 forces a full rebind
    public long mDirtyFlags = -1L;

    public ViewItemWeightBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // 10 is the size of the bound-view array and must stay above the highest slot used (9).
        this(component, view, mapBindings(component, view, 10, sIncludes, sViewIndexMap));
    }

    /**
     * Slot 0 is the root SwipeLayout, 1–6 come from the layout's tags and 7–9 from sViewIndexMap.
     * Clearing each tag stops the binding tags from being read as app data.
     */
    private ViewItemWeightBindingImpl(DataBindingComponent component, View view, Object[] os) {
        super(component, view, (CardView) os[7], (TextView) os[1], (TextView) os[2], (View) os[8], (TextView) os[4], (ImageView) os[5], (View) os[9]);
        summaryText.setTag(null);
        ((SwipeLayout) os[0]).setTag(null);
        noteText = (TextView) os[3];
        noteText.setTag(null);
        unitText = (TextView) os[6];
        unitText.setTag(null);
        dateText.setTag(null);
        labelText.setTag(null);
        iconImage.setTag(null);
        setRootTag(view);
        // Sets the full-rebind bit so the first pass writes every view, null values included.
        invalidateAll();
    }

    @Override
    public final void setExtra(@Nullable String extra) {
        // Each setter stores the value, marks its own dirty bit and notifies its property id, then
        // schedules a rebind instead of binding at once.
        this.extra = extra;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void setIsButtonMode(@Nullable Boolean isButtonMode) {
        this.isButtonMode = isButtonMode;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final void setDesc(@Nullable String desc) {
        this.desc = desc;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public final void setValue(@Nullable String value) {
        this.value = value;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public final void setDrawable(@Nullable Integer drawable) {
        this.drawable = drawable;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Take the flags and clear them under the same lock the setters use. A setter that runs
        // during this pass then marks a fresh pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String value = this.value;
        String desc = this.desc;
        Integer drawable = this.drawable;
        Boolean isButtonMode = this.isButtonMode;
        String extra = this.extra;
        String time = this.time;
        // Each mask ORs the variable's bit with 64, so a full rebind refreshes every view. For
        // example, 65 = 64 | 1 for the value.
        long valueMask = 65L & dirtyFlags;
        long descMask = 66L & dirtyFlags;
        long iconMask = 68L & dirtyFlags;
        // A null icon unboxes to 0, and 0 is passed straight to setImageResource.
        int res = iconMask != 0L ? ViewDataBinding.safeUnbox(drawable) : 0;
        long visibilityMask = 72L & dirtyFlags;
        boolean visible = false;
        if (visibilityMask != 0L) {
            // The flag is inverted, so a null isButtonMode unboxes to false and the label and icon
            // stay visible.
            visible = ViewDataBinding.safeUnbox(isButtonMode);
            visible = ViewDataBinding.safeUnbox(!visible);
        }
        long extraMask = 80L & dirtyFlags;
        // 96 = 64 | 32, the time bit plus full rebind.
        if ((dirtyFlags & 96L) != 0L) {
            TextViewBindingAdapter.setText(summaryText, time);
        }
        if (extraMask != 0L) {
            TextViewBindingAdapter.setText(noteText, extra);
        }
        if (descMask != 0L) {
            TextViewBindingAdapter.setText(unitText, desc);
        }
        if (valueMask != 0L) {
            TextViewBindingAdapter.setText(dateText, value);
        }
        // One computed value drives both views, so they always show or hide together.
        if (visibilityMask != 0L) {
            BindingAdapters.setVisible(labelText, visible);
            BindingAdapters.setVisible(iconImage, visible);
        }
        if (iconMask != 0L) {
            ImageView imageView = iconImage;
            imageView.setImageResource(res);
        }
    }

    @Override
    public final void setTime(@Nullable String time) {
        this.time = time;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        if (28 == i) {
            setValue((String) obj);
        } else if (27 == i) {
            setDesc((String) obj);
        } else if (30 == i) {
            setDrawable((Integer) obj);
        } else if (26 == i) {
            setIsButtonMode((Boolean) obj);
        } else if (8 == i) {
            setExtra((String) obj);
        } else if (37 != i) {
            return false;
        } else {
            setTime((String) obj);
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
