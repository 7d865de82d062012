/*
 * Declares the create-password screen's binding: public handles to nine views of
 * R.layout.activity_create_password, a bindable CreatePasswordEventHandler, and static factories.
 * The factories inflate the layout or attach to an existing root view, defaulting to
 * DataBindingUtil's default component. A subclass supplies setMCreatePasswordEventHandler and must
 * keep the handler in mMCreatePasswordEventHandler, which the getter returns.
 */
package com.velvovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvovio.R;
import com.velvovio.customviews.edittext.EdittextBold;
import com.velvovio.customviews.textview.TextViewMedium;
import com.velvovio.customviews.textview.TextViewRegular;
import com.velvovio.ui.createpassword.presenter.CreatePasswordEventHandler;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityCreatePasswordBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatCheckBox cbPolicy;

  @NonNull
  public final EdittextBold etPassword;

  @NonNull
  public final EdittextBold etReEnterPassword;

  @NonNull
  public final AppCompatImageView fabProceedArrow;

  @NonNull
  public final LinearLayoutCompat llPrivacyPolicy;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilReEnterPassword;

  @NonNull
  public final TextViewMedium tvCreatePassword;

  @NonNull
  public final TextViewRegular tvPrivacyPolicy;

  /**
   * Bindable so the handler gets a BR id that the subclass uses when reporting changes.
   */
  @Bindable
  protected CreatePasswordEventHandler mMCreatePasswordEventHandler;

  /**
   * All views are passed in already resolved. _localFieldCount is the number of observable fields
   * the superclass tracks.
   */
  protected ActivityCreatePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox cbPolicy, EdittextBold etPassword,
      EdittextBold etReEnterPassword, AppCompatImageView fabProceedArrow,
      LinearLayoutCompat llPrivacyPolicy, TextInputLayout tilPassword,
      TextInputLayout tilReEnterPassword, TextViewMedium tvCreatePassword,
      TextViewRegular tvPrivacyPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPolicy = cbPolicy;
    this.etPassword = etPassword;
    this.etReEnterPassword = etReEnterPassword;
    this.fabProceedArrow = fabProceedArrow;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.tilPassword = tilPassword;
    this.tilReEnterPassword = tilReEnterPassword;
    this.tvCreatePassword = tvCreatePassword;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  /**
   * Implementations store the handler and schedule a rebind.
   */
  public abstract void setMCreatePasswordEventHandler(
      @Nullable CreatePasswordEventHandler MCreatePasswordEventHandler);

  @Nullable
  public CreatePasswordEventHandler getMCreatePasswordEventHandler() {
    return mMCreatePasswordEventHandler;
  }

  /**
   * Delegates with the default component. root and attachToRoot behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_create_password and returns the binding for its root.
   */
  @NonNull
  @Deprecated
  public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreatePasswordBinding>inflateInternal(inflater, R.layout.activity_create_password, root, attachToRoot, component);
  }

  /**
   * No parent is given and nothing is attached, so parent layout params are not applied.
   */
  @NonNull
  public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreatePasswordBinding>inflateInternal(inflater, R.layout.activity_create_password, null, false, component);
  }

  /**
   * For a view already inflated from activity_create_password, using the default component.
   */
  public static ActivityCreatePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view is the root of R.layout.activity_create_password.
   */
  @Deprecated
  public static ActivityCreatePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreatePasswordBinding)bind(component, view, R.layout.activity_create_password);
  }
}
