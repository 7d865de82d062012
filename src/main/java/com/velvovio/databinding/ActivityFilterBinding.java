/*
 * Base binding for the filter screen. It holds final references to seventeen views of
 * R.layout.activity_filter and a bindable FilterEventHandler, and it provides static inflate and
 * bind factories. ActivityFilterBindingImpl fills these fields through the protected constructor
 * and implements the handler setter. Each factory without a component argument passes the default
 * DataBindingComponent to an overload that calls inflateInternal or bind.
 */
package com.velvovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appyvet.materialrangebar.RangeBar;
import com.velvovio.R;
import com.velvovio.customviews.button.ButtonBold;
import com.velvovio.customviews.tableradiogroup.ToggleButtonGroupTableLayout;
import com.velvovio.customviews.textview.TextViewMedium;
import com.velvovio.ui.filter.presenter.FilterEventHandler;

/**
 * Abstract: setMFilterEventHandler and the rebind logic come from a subclass such as
 * ActivityFilterBindingImpl.
 */
public abstract class ActivityFilterBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar appBarLayout;
    @NonNull
    public final ButtonBold btnSave;
    @NonNull
    public final AppCompatCheckBox cbAllBreeds;
    @NonNull
    public final RangeBar rangebar;
    @NonNull
    public final RadioButton rb10;
    @NonNull
    public final RadioButton rb100;
    @NonNull
    public final RadioButton rb150;
    @NonNull
    public final RadioButton rb200;
    @NonNull
    public final RadioButton rb25;
    @NonNull
    public final RadioButton rb250;
    @NonNull
    public final RadioButton rb50;
    @NonNull
    public final RadioButton rb500;
    @NonNull
    public final RecyclerView recyclerviewBreed;
    @NonNull
    public final ToggleButtonGroupTableLayout rgRadius;
    @NonNull
    public final TextViewMedium tvLocation;
    @NonNull
    public final TextViewMedium tvMax;
    @NonNull
    public final TextViewMedium tvMin;
    @Bindable
    protected FilterEventHandler mMFilterEventHandler;

    /**
     * The subclass passes the views already cast, in this parameter order. Eight RadioButtons and
     * three TextViewMediums share types, so swapping two of them would still compile but bind the
     * wrong view to a field.
     */
    protected ActivityFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Toolbar appBarLayout, ButtonBold btnSave, AppCompatCheckBox cbAllBreeds, RangeBar rangebar,
        RadioButton rb10, RadioButton rb100, RadioButton rb150, RadioButton rb200, RadioButton rb25,
        RadioButton rb250, RadioButton rb50, RadioButton rb500, RecyclerView recyclerviewBreed,
        ToggleButtonGroupTableLayout rgRadius, TextViewMedium tvLocation, TextViewMedium tvMax,
        TextViewMedium tvMin) {
        // _localFieldCount is the number of observable fields the binding watches;
        // ActivityFilterBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnSave = btnSave;
        this.cbAllBreeds = cbAllBreeds;
        this.rangebar = rangebar;
        this.rb10 = rb10;
        this.rb100 = rb100;
        this.rb150 = rb150;
        this.rb200 = rb200;
        this.rb25 = rb25;
        this.rb250 = rb250;
        this.rb50 = rb50;
        this.rb500 = rb500;
        this.recyclerviewBreed = recyclerviewBreed;
        this.rgRadius = rgRadius;
        this.tvLocation = tvLocation;
        this.tvMax = tvMax;
        this.tvMin = tvMin;
    }

    /**
     * The implementation also raises the handler's dirty bit and requests a rebind.
     */
    public abstract void setMFilterEventHandler(@Nullable FilterEventHandler MFilterEventHandler);

    @Nullable
    public FilterEventHandler getMFilterEventHandler() {
        return mMFilterEventHandler;
    }

    /**
     * Uses the default DataBindingComponent; when attachToRoot is true the inflated tree is added
     * to root.
     */
    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The caller supplies the component here; inflateInternal inflates R.layout.activity_filter
     * and returns its binding as this type.
     */
    @NonNull
    @Deprecated
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, R.layout.activity_filter, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the new view tree is not added to any
     * parent.
     */
    @NonNull
    @Deprecated
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, R.layout.activity_filter, null, false, component);
    }
    /**
     * Binds to a view that is already inflated instead of inflating a new one, using the default
     * component.
     */
    public static ActivityFilterBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFilterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFilterBinding)bind(component, view, R.layout.activity_filter);
    }
}
