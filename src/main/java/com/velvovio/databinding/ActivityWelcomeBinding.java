/*
 * Declares the welcome screen's binding. It has no view fields, only a bindable event handler
 * field that the subclass setter stores and the getter returns.
 */
package com.velvovio.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.velvovio.ui.welcome.presenter.WelcomeActivityEventHandler;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  /**
   * Set by the subclass through setMWelcomeActivityEventHandler and read as-is by the getter.
   */
  @Bindable
  protected WelcomeActivityEventHandler mMWelcomeActivityEventHandler;

  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the implementation can mark itself dirty and notify observers when the handler
   * changes.
   */
  public abstract void setMWelcomeActivityEventHandler(@Nullable WelcomeActivityEventHandler mWelcomeActivityEventHandler);

  @Nullable
  public WelcomeActivityEventHandler getMWelcomeActivityEventHandler() {
    return mMWelcomeActivityEventHandler;
  }
}
