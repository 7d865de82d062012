/*
 * Declares the container handle and the ChatDO vm variable for the item_incoming_text layout, plus
 * the inflate and bind factories. Every inflate overload ends in inflateInternal with
 * R.layout.item_incoming_text, which builds the concrete binding made for that layout, and bind
 * wraps a view already inflated from it. The views follow vm only after setVm and the next rebind
 * pass of that concrete binding.
 */
package com.velvovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvovio.R;
import com.velvovio.ui.chat.model.ChatDO;

public abstract class ItemIncomingTextBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llIncomingContainer;

  @Bindable
  protected ChatDO mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to watch; the container
   * arrives already looked up by the subclass.
   */
  protected ItemIncomingTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llIncomingContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llIncomingContainer = llIncomingContainer;
  }

  /**
   * Implementations store the model and schedule a rebind; nothing on screen changes until that
   * pass runs.
   */
  public abstract void setVm(@Nullable ChatDO vm);

  @Nullable
  public ChatDO getVm() {
    // Null before any setVm call or after setVm(null).
    return mVm;
  }

  @NonNull
  public static ItemIncomingTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless registered with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemIncomingTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout params but the caller adds the view.
    return ViewDataBinding.<ItemIncomingTextBinding>inflateInternal(inflater, R.layout.item_incoming_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIncomingTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemIncomingTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned view is detached and its root layout attributes wait for whatever
    // parent it joins.
    return ViewDataBinding.<ItemIncomingTextBinding>inflateInternal(inflater, R.layout.item_incoming_text, null, false, component);
  }

  public static ItemIncomingTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ItemIncomingTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_incoming_text layout.
    return (ItemIncomingTextBinding)bind(component, view, R.layout.item_incoming_text);
  }
}
