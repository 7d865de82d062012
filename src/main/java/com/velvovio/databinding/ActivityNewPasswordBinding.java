/*
 * Holds typed references to the views of the activity_new_password layout and one bindable
 * event-handler variable, and offers static factories that either inflate that layout or bind an
 * already inflated view. Every factory ends in a ViewDataBinding helper keyed by
 * R.layout.activity_new_password, which yields the concrete subclass. That subclass passes the
 * view objects to the protected constructor and implements the handler setter. The views are final
 * and set once, so callers read them directly; the handler is the only state that changes after
 * creation.
 */
package com.velvovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvovio.R;
import com.velvovio.customviews.edittext.EdittextBold;
import com.velvovio.ui.newpassword.presenter.NewPasswordEventHandler;

public abstract class ActivityNewPasswordBinding extends ViewDataBinding {
  @Nullable
  @Bindable
  protected NewPasswordEventHandler mMNewPasswordEventHandler;

  @NonNull
  public final EdittextBold etNewPassword;

  @NonNull
  public final EdittextBold etReEnterNewPassword;

  @NonNull
  public final AppCompatImageView fabProceedArrow;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilNewPassword;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilReEnterNewPassword;

  @NonNull
  public final com.velvovio.customviews.textview.TextViewBold tvNewPassword;

  /**
   * Fills each final view field exactly once; _localFieldCount tells ViewDataBinding how many
   * observable fields the subclass watches.
   */
  protected ActivityNewPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EdittextBold etNewPassword, EdittextBold etReEnterNewPassword,
      AppCompatImageView fabProceedArrow,
      com.google.android.material.textfield.TextInputLayout tilNewPassword,
      com.google.android.material.textfield.TextInputLayout tilReEnterNewPassword,
      com.velvovio.customviews.textview.TextViewBold tvNewPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNewPassword = etNewPassword;
    this.etReEnterNewPassword = etReEnterNewPassword;
    this.fabProceedArrow = fabProceedArrow;
    this.tilNewPassword = tilNewPassword;
    this.tilReEnterNewPassword = tilReEnterNewPassword;
    this.tvNewPassword = tvNewPassword;
  }

  /**
   * Abstract so the implementation can also mark the binding dirty and schedule a rebind when the
   * handler changes.
   */
  public abstract void setMNewPasswordEventHandler(@Nullable NewPasswordEventHandler MNewPasswordEventHandler);

  @Nullable
  public NewPasswordEventHandler getMNewPasswordEventHandler() {
    return mMNewPasswordEventHandler;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
   * parameters and the caller must add the returned view itself.
   */
  @NonNull
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewPasswordBinding>inflateInternal(inflater, R.layout.activity_new_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view's layout_ attributes have no
   * parent to resolve against.
   */
  @NonNull
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewPasswordBinding>inflateInternal(inflater, R.layout.activity_new_password, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_new_password; the cast assumes the view came from
   * that layout.
   */
  public static ActivityNewPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewPasswordBinding)bind(component, view, R.layout.activity_new_password);
  }
}
