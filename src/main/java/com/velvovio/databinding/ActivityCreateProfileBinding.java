/*
 * Declares typed view fields and a handler slot for the activity_create_profile layout, plus
 * static entry points that inflate that layout or bind an existing view to it. The inflate and
 * bind overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads, which go through ViewDataBinding with the layout id. The constructor only stores the
 * views it is given; ActivityCreateProfileBindingImpl collects them with mapBindings, passes them
 * in, and implements the handler setter. That subclass reads the handler field whenever one of its
 * click listeners fires.
 */
package com.velvovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvovio.R;
import com.velvovio.ui.createProfile.presenter.CreateProfileEventHandler;

/**
 * Abstract because the handler setter must also mark the binding dirty and request a rebind, which
 * ActivityCreateProfileBindingImpl supplies.
 */
public abstract class ActivityCreateProfileBinding extends ViewDataBinding {
    /**
     * The subclass attaches the listener with source id 4 here, which calls onProceedArrowClicked.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnProceedArrow;
    @NonNull
    public final com.velvovio.customviews.edittext.EdittextBold etAddressLine1;
    @NonNull
    public final com.velvovio.customviews.edittext.EdittextBold etAddressLine2;
    @NonNull
    public final com.velvovio.customviews.edittext.EdittextBold etCity;
    /**
     * Though an edit text, it gets a click listener in the subclass that is routed to
     * onCountryClicked.
     */
    @NonNull
    public final com.velvovio.customviews.edittext.EdittextBold etCountry;
    @NonNull
    public final com.velvovio.customviews.edittext.EdittextBold etName;
    @NonNull
    public final com.velvovio.customviews.edittext.EdittextBold etPostalCode;
    @NonNull
    public final com.velvovio.customviews.edittext.EdittextBold etState;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAvatar;
    /**
     * Taken from slot 0 of the subclass's array, the slot mapBindings uses for the root view.
     */
    @NonNull
    public final android.widget.RelativeLayout rlMainContainer;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilAddressLine1;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilAddressLine2;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilCity;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilCountry;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilName;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilPostalCode;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilState;
    @NonNull
    public final com.velvovio.customviews.textview.TextViewBold tvAddProfilePicture;
    @Bindable
    protected CreateProfileEventHandler mMCreateProfileEventHandler;

    /**
     * The subclass passes 0 for _localFieldCount because it watches no observable fields; the view
     * arguments must keep this order, since several share a type and a swap would still compile.
     */
    protected ActivityCreateProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView btnProceedArrow
        , com.velvovio.customviews.edittext.EdittextBold etAddressLine1
        , com.velvovio.customviews.edittext.EdittextBold etAddressLine2
        , com.velvovio.customviews.edittext.EdittextBold etCity
        , com.velvovio.customviews.edittext.EdittextBold etCountry
        , com.velvovio.customviews.edittext.EdittextBold etName
        , com.velvovio.customviews.edittext.EdittextBold etPostalCode
        , com.velvovio.customviews.edittext.EdittextBold etState
        , androidx.appcompat.widget.AppCompatImageView ivAvatar
        , android.widget.RelativeLayout rlMainContainer
        , com.google.android.material.textfield.TextInputLayout tilAddressLine1
        , com.google.android.material.textfield.TextInputLayout tilAddressLine2
        , com.google.android.material.textfield.TextInputLayout tilCity
        , com.google.android.material.textfield.TextInputLayout tilCountry
        , com.google.android.material.textfield.TextInputLayout tilName
        , com.google.android.material.textfield.TextInputLayout tilPostalCode
        , com.google.android.material.textfield.TextInputLayout tilState
        , com.velvovio.customviews.textview.TextViewBold tvAddProfilePicture
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnProceedArrow = btnProceedArrow;
        this.etAddressLine1 = etAddressLine1;
        this.etAddressLine2 = etAddressLine2;
        this.etCity = etCity;
        this.etCountry = etCountry;
        this.etName = etName;
        this.etPostalCode = etPostalCode;
        this.etState = etState;
        this.ivAvatar = ivAvatar;
        this.rlMainContainer = rlMainContainer;
        this.tilAddressLine1 = tilAddressLine1;
        this.tilAddressLine2 = tilAddressLine2;
        this.tilCity = tilCity;
        this.tilCountry = tilCountry;
        this.tilName = tilName;
        this.tilPostalCode = tilPostalCode;
        this.tilState = tilState;
        this.tvAddProfilePicture = tvAddProfilePicture;
    }
    /**
     * The subclass stores the handler, raises dirty bit 0x1, notifies observers and requests a
     * rebind.
     */
    public abstract void setMCreateProfileEventHandler(@Nullable CreateProfileEventHandler MCreateProfileEventHandler);
    @Nullable
    public CreateProfileEventHandler getMCreateProfileEventHandler() {
        return mMCreateProfileEventHandler;
    }
    @NonNull
    public static ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the inflated view is added to root or
        // only takes its layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is typed as Object so callers may pass null; it is forwarded to
        // inflateInternal unchanged along with the layout id.
        return ViewDataBinding.<ActivityCreateProfileBinding>inflateInternal(inflater, R.layout.activity_create_profile, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, which is null when none has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must add the returned root view itself.
        return ViewDataBinding.<ActivityCreateProfileBinding>inflateInternal(inflater, R.layout.activity_create_profile, null, false, component);
    }
    public static ActivityCreateProfileBinding bind(@NonNull View view) {
        // Meant for a view already inflated from activity_create_profile.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCreateProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to create for the view, and the result
        // is cast to this type.
        return (ActivityCreateProfileBinding)bind(component, view, R.layout.activity_create_profile);
    }
}
