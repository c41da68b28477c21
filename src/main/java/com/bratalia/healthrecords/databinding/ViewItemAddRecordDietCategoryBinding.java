/*
 * Declares the label view and two bindable variables of a diet category item: its name and its
 * color. The subclass implements the setters and writes them to the label. inflate creates the
 * layout under an optional parent with the default binding component.
 */
package com.bratalia.healthrecords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratalia.healthrecords.R;

@SuppressWarnings("unchecked")
public abstract class ViewItemAddRecordDietCategoryBinding extends ViewDataBinding {

    /**
     * Zero, because the name and color are plain values and not observed fields.
     */
    public static final int LOCAL_FIELD_COUNT;
    @Nullable
        @Bindable
        public String mCategoryName;
    /**
     * Used as the label's text color; a null value unboxes to 0 when bound.
     */
    @Nullable
        @Bindable
        public Integer mCategoryColor;
    @NonNull
    public final TextView categoryLabel;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ViewItemAddRecordDietCategoryBinding(Object _bindingComponent, View _root
        , TextView categoryLabel
        ) {
        // 0 observer slots, matching LOCAL_FIELD_COUNT.
        super(_bindingComponent, _root, 0);
        this.categoryLabel = categoryLabel;
    }
    public abstract void setCategoryName(@Nullable String CategoryName);

    public abstract void setCategoryColor(@Nullable Integer CategoryColor);

    @Nullable
    public Integer getCategoryColor() {
        return mCategoryColor;
    }

    /**
     * Inflates view_item_add_record_diet_category and binds it with the default component.
     */
    @NonNull
    public static ViewItemAddRecordDietCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the view is added to root; when root is null, attachToRoot
        // must be false.
        return ViewDataBinding.<ViewItemAddRecordDietCategoryBinding>inflateInternal(inflater, R.layout.view_item_add_record_diet_category, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
