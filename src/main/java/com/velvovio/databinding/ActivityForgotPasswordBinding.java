/*
 * Base binding for the forgot-password screen. It holds final references to nine views of
 * R.layout.activity_forgot_password and a bindable ForgotPasswordEventHandler, and it provides
 * static inflate and bind factories. A subclass supplies setMForgotPasswordEventHandler and the
 * rebind logic. Each factory without a component argument passes the default DataBindingComponent
 * to an overload that calls inflateInternal or bind.
 */
package com.velvovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velvovio.R;
import com.velvovio.customviews.edittext.EdittextBold;
import com.velvovio.customviews.textview.TextViewBold;
import com.velvovio.ui.forgotpassword.presenter.ForgotPasswordEventHandler;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
    @NonNull
    public final EdittextBold etCode;
    @NonNull
    public final EdittextBold etEmail;
    @NonNull
    public final AppCompatImageView fabProceedArrow;
    @NonNull
    public final LinearLayoutCompat llHeader;
    @NonNull
    public final LinearLayoutCompat llResetContainer;
    @NonNull
    public final TextInputLayout tilCode;
    @NonNull
    public final TextInputLayout tilEmail;
    @NonNull
    public final TextViewBold tvMessage;
    @NonNull
    public final TextViewBold tvResendStatus;
    /**
     * This class never assigns the field, so getMForgotPasswordEventHandler returns null until a
     * subclass setter stores a handler.
     */
    @Bindable
    protected ForgotPasswordEventHandler mMForgotPasswordEventHandler;

    /**
     * The subclass must pass the views in this order. etCode and etEmail, tilCode and tilEmail,
     * and tvMessage and tvResendStatus each share a type, so a swap would compile but bind the
     * wrong view.
     */
    protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EdittextBold etCode, EdittextBold etEmail, AppCompatImageView fabProceedArrow,
        LinearLayoutCompat llHeader, LinearLayoutCompat llResetContainer, TextInputLayout tilCode,
        TextInputLayout tilEmail, TextViewBold tvMessage, TextViewBold tvResendStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etEmail = etEmail;
        this.fabProceedArrow = fabProceedArrow;
        this.llHeader = llHeader;
        this.llResetContainer = llResetContainer;
        this.tilCode = tilCode;
        this.tilEmail = tilEmail;
        this.tvMessage = tvMessage;
        this.tvResendStatus = tvResendStatus;
    }

    /**
     * Abstract, so the dirty-flag and rebind behavior of setting the handler lives in the
     * subclass.
     */
    public abstract void setMForgotPasswordEventHandler(@Nullable ForgotPasswordEventHandler MForgotPasswordEventHandler);

    @Nullable
    public ForgotPasswordEventHandler getMForgotPasswordEventHandler() {
        return mMForgotPasswordEventHandler;
    }

    /**
     * Uses the default DataBindingComponent; when attachToRoot is true the inflated tree is added
     * to root.
     */
    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The caller supplies the component; inflateInternal inflates
     * R.layout.activity_forgot_password and returns its binding as this type.
     */
    @NonNull
    @Deprecated
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the tree is not added to any parent.
     */
    @NonNull
    @Deprecated
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
    }
    /**
     * Binds to an already inflated view instead of inflating a new one, using the default
     * component.
     */
    public static ActivityForgotPasswordBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
    }
}
