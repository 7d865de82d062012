/*
 * Abstract binding for the sign-up screen layout. It exposes the email input, its TextInputLayout
 * and the proceed arrow image as final fields, and it holds one bindable event handler. The
 * concrete subclass implements the setter and the rebinding; the getter returns the shared field
 * directly.
 */
package com.velvovio.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.velvovio.customviews.edittext.EdittextBold;
import com.velvovio.ui.signup.presenter.SignUpEventHandler;

public abstract class ActivitySignUpBinding extends ViewDataBinding {
  @NonNull
  public final EdittextBold etEmail;

  @NonNull
  public final AppCompatImageView fabProceedArrow;

  @NonNull
  public final TextInputLayout tilEmail;

  /**
   * Null until a handler is stored through the subclass setter.
   */
  @Bindable
  protected SignUpEventHandler mMSignUpEventHandler;

  /**
   * Stores the three views the subclass has located, strictly in parameter order.
   */
  protected ActivitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EdittextBold etEmail, AppCompatImageView fabProceedArrow, TextInputLayout tilEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
    this.fabProceedArrow = fabProceedArrow;
    this.tilEmail = tilEmail;
  }

  public abstract void setMSignUpEventHandler(@Nullable SignUpEventHandler mSignUpEventHandler);

  @Nullable
  public SignUpEventHandler getMSignUpEventHandler() {
    return mMSignUpEventHandler;
  }
}
