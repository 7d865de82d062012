/*
 * Abstract binding for the login screen layout. It exposes the email and password inputs with
 * their TextInputLayout wrappers, the proceed arrow image, the footer row, and the forgot-password
 * and login-again text views as final fields. It also holds one bindable event handler. The
 * concrete subclass supplies the setter and any click wiring; the getter reads the field directly.
 */
package com.velvovio.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.velvovio.customviews.edittext.EdittextBold;
import com.velvovio.customviews.textview.TextViewBold;
import com.velvovio.customviews.textview.TextViewMedium;
import com.velvovio.ui.login.presenter.LoginActivityEventHandler;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EdittextBold etEmail;

  @NonNull
  public final EdittextBold etPassword;

  @NonNull
  public final AppCompatImageView fabProceedArrow;

  @NonNull
  public final LinearLayoutCompat llFooter;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextViewBold tvForgotPassword;

  @NonNull
  public final TextViewMedium tvLoginAgain;

  /**
   * Null until a handler is stored through the subclass setter.
   */
  @Bindable
  protected LoginActivityEventHandler mMLoginActivityEventHandler;

  /**
   * Assigns the eight views strictly by position. The two EdittextBold and the two TextInputLayout
   * parameters share types, so swapping the email and password arguments would still compile but
   * bind the wrong views.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EdittextBold etEmail, EdittextBold etPassword, AppCompatImageView fabProceedArrow,
      LinearLayoutCompat llFooter, TextInputLayout tilEmail, TextInputLayout tilPassword,
      TextViewBold tvForgotPassword, TextViewMedium tvLoginAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.fabProceedArrow = fabProceedArrow;
    this.llFooter = llFooter;
    this.tilEmail = tilEmail;
    this.tilPassword = tilPassword;
    this.tvForgotPassword = tvForgotPassword;
    this.tvLoginAgain = tvLoginAgain;
  }

  /**
   * Left abstract so the concrete binding decides how a new handler is recorded and when the views
   * rebind.
   */
  public abstract void setMLoginActivityEventHandler(@Nullable LoginActivityEventHandler mLoginActivityEventHandler);

  @Nullable
  public LoginActivityEventHandler getMLoginActivityEventHandler() {
    return mMLoginActivityEventHandler;
  }
}
