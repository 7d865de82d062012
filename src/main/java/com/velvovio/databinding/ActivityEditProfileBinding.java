/*
 * Holds typed references to the views of activity_edit_profile and a slot for an
 * EditProfileEventHandler, with static methods that inflate that layout or bind an existing view
 * to it. The overloads without a component pass DataBindingUtil's default component on to the
 * deprecated ones, which call ViewDataBinding directly with the layout id. The constructor just
 * stores the view arguments it receives in the matching fields. Setting the handler is left
 * abstract, so a subclass decides how a new handler is recorded and applied.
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
import com.velvovio.ui.editprofile.presenter.EditProfileEventHandler;

/**
 * Abstract, so inflate and bind return an instance of some subclass obtained through
 * ViewDataBinding that implements setMEditProfileEventHandler.
 */
public abstract class ActivityEditProfileBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.Toolbar appBarLayout;
    @NonNull
    public final com.velvovio.customviews.button.ButtonBold btnSave;
    @NonNull
    public final com.velvovio.customviews.edittext.EdittextBold etAddressLine1;
    @NonNull
    public final com.velvovio.customviews.edittext.EdittextBold etAddressLine2;
    @NonNull
    public final com.velvovio.customviews.edittext.EdittextBold etCity;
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
    @NonNull
    public final android.widget.RelativeLayout llHeader;
    @NonNull
    public final android.widget.RelativeLayout rlMainContainer;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rlProfilePictureContainer;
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
    @Bindable
    protected EditProfileEventHandler mMEditProfileEventHandler;

    /**
     * The view parameters are in alphabetical order of field name; keep that order, because many
     * share a type such as EdittextBold or TextInputLayout and a swap would still compile.
     */
    protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar appBarLayout
        , com.velvovio.customviews.button.ButtonBold btnSave
        , com.velvovio.customviews.edittext.EdittextBold etAddressLine1
        , com.velvovio.customviews.edittext.EdittextBold etAddressLine2
        , com.velvovio.customviews.edittext.EdittextBold etCity
        , com.velvovio.customviews.edittext.EdittextBold etCountry
        , com.velvovio.customviews.edittext.EdittextBold etName
        , com.velvovio.customviews.edittext.EdittextBold etPostalCode
        , com.velvovio.customviews.edittext.EdittextBold etState
        , androidx.appcompat.widget.AppCompatImageView ivAvatar
        , android.widget.RelativeLayout llHeader
        , android.widget.RelativeLayout rlMainContainer
        , androidx.appcompat.widget.LinearLayoutCompat rlProfilePictureContainer
        , com.google.android.material.textfield.TextInputLayout tilAddressLine1
        , com.google.android.material.textfield.TextInputLayout tilAddressLine2
        , com.google.android.material.textfield.TextInputLayout tilCity
        , com.google.android.material.textfield.TextInputLayout tilCountry
        , com.google.android.material.textfield.TextInputLayout tilName
        , com.google.android.material.textfield.TextInputLayout tilPostalCode
        , com.google.android.material.textfield.TextInputLayout tilState
        ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnSave = btnSave;
        this.etAddressLine1 = etAddressLine1;
        this.etAddressLine2 = etAddressLine2;
        this.etCity = etCity;
        this.etCountry = etCountry;
        this.etName = etName;
        this.etPostalCode = etPostalCode;
        this.etState = etState;
        this.ivAvatar = ivAvatar;
        this.llHeader = llHeader;
        this.rlMainContainer = rlMainContainer;
        this.rlProfilePictureContainer = rlProfilePictureContainer;
        this.tilAddressLine1 = tilAddressLine1;
        this.tilAddressLine2 = tilAddressLine2;
        this.tilCity = tilCity;
        this.tilCountry = tilCountry;
        this.tilName = tilName;
        this.tilPostalCode = tilPostalCode;
        this.tilState = tilState;
    }
    /**
     * Implementations store the handler; any rebind or change notice is their job.
     */
    public abstract void setMEditProfileEventHandler(@Nullable EditProfileEventHandler MEditProfileEventHandler);
    @Nullable
    public EditProfileEventHandler getMEditProfileEventHandler() {
        // Returns the last handler stored, or null if none has been set.
        return mMEditProfileEventHandler;
    }
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default component, which is null when none
        // has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_edit_profile under root; with attachToRoot false the view takes root's
        // layout params but is not added to it.
        return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; see the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // root is null and attachToRoot is false, so the caller must add the returned root view
        // itself.
        return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
    }
    public static ActivityEditProfileBinding bind(@NonNull View view) {
        // For a view already inflated from activity_edit_profile, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // bind receives the layout id so ViewDataBinding knows which binding to create for the
        // view; the result is cast to this type.
        return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
    }
}
