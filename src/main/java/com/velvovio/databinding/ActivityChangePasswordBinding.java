/*
 * Base binding for the change password screen. It holds final references to the button, the three
 * password fields and their TextInputLayout wrappers, along with the event handler variable. The
 * constructor only stores the views it is given; the subclass supplies them and implements the
 * abstract setter.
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
import com.velvovio.ui.changepassword.presenter.ChangePasswordEventHandler;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final ButtonBold btnChangePassword;

  @NonNull
  public final EdittextBold etNewPassword;

  @NonNull
  public final EdittextBold etOldPassword;

  @NonNull
  public final EdittextBold etReEnterNewPassword;

  @NonNull
  public final TextInputLayout tilNewPassword;

  @NonNull
  public final TextInputLayout tilOldPassword;

  @NonNull
  public final TextInputLayout tilReEnterNewPassword;

  @Bindable
  protected ChangePasswordEventHandler mMChangePasswordEventHandler;

  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ButtonBold btnChangePassword, EdittextBold etNewPassword,
      EdittextBold etOldPassword, EdittextBold etReEnterNewPassword, TextInputLayout tilNewPassword,
      TextInputLayout tilOldPassword, TextInputLayout tilReEnterNewPassword) {
    // _localFieldCount tells the base class how many observable fields this binding may watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangePassword = btnChangePassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.etReEnterNewPassword = etReEnterNewPassword;
    this.tilNewPassword = tilNewPassword;
    this.tilOldPassword = tilOldPassword;
    this.tilReEnterNewPassword = tilReEnterNewPassword;
  }

  /**
   * Implementations store the handler in the field and schedule a rebind.
   */
  public abstract void setMChangePasswordEventHandler(@Nullable ChangePasswordEventHandler mChangePasswordEventHandler);

  @Nullable
  public ChangePasswordEventHandler getMChangePasswordEventHandler() {
    return mMChangePasswordEventHandler;
  }
}
