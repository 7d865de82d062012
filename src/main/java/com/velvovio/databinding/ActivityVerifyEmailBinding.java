/*
 * Abstract binding for the email verification screen layout. It exposes the verify button, the
 * code input with its TextInputLayout, and the two text views for the code destination and resend
 * status as final fields. It also holds one bindable event handler. The concrete subclass
 * implements the setter; the getter reads the field directly.
 */
package com.velvovio.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.velvovio.customviews.button.ButtonBold;
import com.velvovio.customviews.edittext.EdittextBold;
import com.velvovio.customviews.textview.TextViewBold;
import com.velvovio.customviews.textview.TextViewMedium;
import com.velvovio.ui.verifyemail.presenter.VerifyEmailEventHandler;

public abstract class ActivityVerifyEmailBinding extends ViewDataBinding {
  @NonNull
  public final ButtonBold btnVerifyEmail;

  @NonNull
  public final EdittextBold etCode;

  @NonNull
  public final TextInputLayout tilCode;

  @NonNull
  public final TextViewMedium tvCodeSentTo;

  @NonNull
  public final TextViewBold tvResendStatus;

  /**
   * Null until a handler is stored through the subclass setter. The getter returns it without any
   * checks.
   */
  @Bindable
  protected VerifyEmailEventHandler mMVerifyEmailEventHandler;

  /**
   * Assigns the five views strictly by position. The two text-view parameters have different
   * types, so swapping them would not compile.
   */
  protected ActivityVerifyEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonBold btnVerifyEmail, EdittextBold etCode, TextInputLayout tilCode,
      TextViewMedium tvCodeSentTo, TextViewBold tvResendStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVerifyEmail = btnVerifyEmail;
    this.etCode = etCode;
    this.tilCode = tilCode;
    this.tvCodeSentTo = tvCodeSentTo;
    this.tvResendStatus = tvResendStatus;
  }

  public abstract void setMVerifyEmailEventHandler(@Nullable VerifyEmailEventHandler mVerifyEmailEventHandler);

  @Nullable
  public VerifyEmailEventHandler getMVerifyEmailEventHandler() {
    return mMVerifyEmailEventHandler;
  }
}
