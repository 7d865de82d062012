/*
 * Declares the outgoing chat row binding. It has no view fields, only a bindable ChatDO field that
 * the subclass setter stores and the getter returns.
 */
package com.velvovio.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.velvovio.ui.chat.model.ChatDO;

public abstract class ItemOutgoingTextBinding extends ViewDataBinding {
  @Bindable
  protected ChatDO mVm;

  protected ItemOutgoingTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the implementation can set its dirty bit and request a rebind after storing the
   * item.
   */
  public abstract void setVm(@Nullable ChatDO vm);

  @Nullable
  public ChatDO getVm() {
    return mVm;
  }
}
