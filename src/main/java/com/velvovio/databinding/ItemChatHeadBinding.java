/*
 * Declares the view handles and the vm variable for the item_chat_head row layout, plus the ways
 * to create a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_chat_head, and bind attaches to a view already inflated from that layout. The
 * concrete subclass supplies setVm and the code that copies vm into the views; callers set a
 * ChatHeadDO with setVm and read it back with getVm.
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
import com.velvovio.customviews.circularimageview.CircularImageView;
import com.velvovio.customviews.textview.TextViewMedium;
import com.velvovio.customviews.textview.TextViewRegular;
import com.velvovio.ui.chat.model.ChatHeadDO;

public abstract class ItemChatHeadBinding extends ViewDataBinding {
  @NonNull
  public final CircularImageView ivImage;

  @NonNull
  public final LinearLayoutCompat llMainContainer;

  @NonNull
  public final TextViewMedium tvChatTitle;

  @NonNull
  public final TextViewRegular tvLastMsg;

  @NonNull
  public final TextViewRegular tvLastMsgTime;

  @Bindable
  protected ChatHeadDO mVm;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the views arrive
   * already looked up and cast by the subclass.
   */
  protected ItemChatHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularImageView ivImage, LinearLayoutCompat llMainContainer, TextViewMedium tvChatTitle,
      TextViewRegular tvLastMsg, TextViewRegular tvLastMsgTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.llMainContainer = llMainContainer;
    this.tvChatTitle = tvChatTitle;
    this.tvLastMsg = tvLastMsg;
    this.tvLastMsgTime = tvLastMsgTime;
  }

  /**
   * Implementations store vm and schedule a rebind; the views change on the next executeBindings,
   * not at once.
   */
  public abstract void setVm(@Nullable ChatHeadDO vm);

  @Nullable
  public ChatHeadDO getVm() {
    // Null before any setVm call or after setVm(null).
    return mVm;
  }

  @NonNull
  public static ItemChatHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemChatHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false root only supplies layout params
    // and the caller adds the view later.
    return ViewDataBinding.<ItemChatHeadBinding>inflateInternal(inflater, R.layout.item_chat_head, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemChatHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row's root layout attributes have nothing to resolve against
    // until it is added somewhere.
    return ViewDataBinding.<ItemChatHeadBinding>inflateInternal(inflater, R.layout.item_chat_head, null, false, component);
  }

  public static ItemChatHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ItemChatHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_chat_head layout and that the binding made
    // for that layout id is this type.
    return (ItemChatHeadBinding)bind(component, view, R.layout.item_chat_head);
  }
}
