/*
 * Declares the views and bindable values of one weight row for a concrete binding to fill. The
 * seven view fields come from the constructor and never change. The six bindable fields are
 * written only by the abstract setters of a subclass and read back by the plain getters.
 */
package com.bratalia.healthrecords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratalia.healthrecords.R;

/**
 * One weight record in a swipe row: time, weight, change against the record before it (label
 * and arrow icon, hidden in button mode) and notes, with an edit and a delete view.
 */
public abstract class ViewItemWeightBinding extends ViewDataBinding {

    @NonNull
    public final CardView content;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final View btnDelete;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final View btnEdit;

    /**
     * Each bindable value starts null and stays null until its setter runs. The getters just
     * return the field and never trigger a rebind.
     */
    @Bindable
    protected String time;

    @Bindable
    protected String value;

    /**
     * Boxed, so it can be null as well as true or false.
     */
    @Bindable
    protected Boolean isButtonMode;

    @Bindable
    protected String extra;

    /**
     * Boxed Integer, so it can also be null.
     */
    @Bindable
    protected Integer drawable;

    @Bindable
    protected String desc;

    public ViewItemWeightBinding(Object _bindingComponent, View _root, CardView content,
        TextView summaryText, TextView dateText, View btnDelete, TextView labelText,
        ImageView iconImage, View btnEdit) {
        // No observable fields; the variables reach the views only through their setters.
        super(_bindingComponent, _root, 0);
        this.content = content;
        this.summaryText = summaryText;
        this.dateText = dateText;
        this.btnDelete = btnDelete;
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.btnEdit = btnEdit;
    }

    public abstract void setTime(@Nullable String time);

    @Nullable
    public String getTime() {
        return time;
    }

    public abstract void setValue(@Nullable String value);

    @Nullable
    public String getValue() {
        return value;
    }

    public abstract void setIsButtonMode(@Nullable Boolean isButtonMode);

    @Nullable
    public Boolean getIsButtonMode() {
        return isButtonMode;
    }

    public abstract void setExtra(@Nullable String extra);

    @Nullable
    public String getExtra() {
        return extra;
    }

    public abstract void setDrawable(@Nullable Integer drawable);

    @Nullable
    public Integer getDrawable() {
        return drawable;
    }

    public abstract void setDesc(@Nullable String desc);

    @Nullable
    public String getDesc() {
        return desc;
    }

    /**
     * Inflates view_item_weight and binds it with the default component.
     */
    @NonNull
    public static ViewItemWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the inflated view is not added to root, which then only
        // supplies layout parameters, and the caller adds the view itself.
        return ViewDataBinding.<ViewItemWeightBinding>inflateInternal(inflater, R.layout.view_item_weight, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
