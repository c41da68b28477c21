/*
 * Binds a boxed flag and a string to the empty-list row's image view and text view. Each setter
 * stores its value, sets its own dirty bit and asks for a rebind. executeBindings then takes and
 * clears the bits under the lock and writes only the views whose bit, or the full-rebind bit, is
 * set. The constructor sets only the full-rebind bit, so the first pass writes both views.
 */
package com.bratalia.healthrecords.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bratalia.healthrecords.BR;

/**
 * Slots: 0 root, 1 picture and 2 hint text, found by their binding tags. Bit 0x1 is
 * isWaterType, 0x2 text and 0x4 the full-rebind bit; a null isWaterType hides the picture.
 */
public class ViewItemNoDataBgBindingImpl extends ViewItemNoDataBgBinding {

    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ViewItemNoDataBgBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills three slots from the tagged views of the inflated layout; the two
        // nulls mean no included layouts and no views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ViewItemNoDataBgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        ((ViewGroup) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing drops any single-variable bits, since the full-rebind
                // bit already covers both views.
                mDirtyFlags = 0x4L;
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
        // Variable ids go by their BR names: isShow feeds the picture flag and msg the text. Any
        // other id returns false, so the caller can tell that the layout does not use it.
        if (BR.isShow == variableId) {
            setIsWaterType((Boolean) variable);
        }
        else if (BR.msg == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setIsWaterType(@Nullable Boolean IsWaterType) {
        this.mIsWaterType = IsWaterType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isShow);
        super.requestRebind();
    }
    @Override
    public final void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.msg);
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step means a setter that runs after this
            // point sets its bit again and asks for another pass, so no change is dropped.
            mDirtyFlags = 0;
        }
        Boolean isWaterType = mIsWaterType;
        String text = mText;
        // Mask 0x5 is the flag bit plus the full-rebind bit. After only setText the bits are 0x2,
        // so the picture is left alone, while 0x2 & 0x6 updates the text.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setVisibility(ViewDataBinding.safeUnbox(isWaterType) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, text);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
