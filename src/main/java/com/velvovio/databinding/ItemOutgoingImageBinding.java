/*
 * Declares the image view handle and the ChatDO vm variable for the item_outgoing_image layout,
 * plus factory methods. Every inflate overload ends in inflateInternal with
 * R.layout.item_outgoing_image, and bind wraps a view already inflated from that layout. The
 * subclass implements setVm and copies vm into its own views.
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
import com.velvovio.ui.chat.model.ChatDO;

public abstract class ItemOutgoingImageBinding extends ViewDataBinding {
  /**
   * No binding expression writes to this view, so any picture shown in it is set by the caller.
   */
  @NonNull
  public final AppCompatImageView ivImage;

  @Bindable
  protected ChatDO mVm;

  protected ItemOutgoingImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  public abstract void setVm(@Nullable ChatDO vm);

  @Nullable
  public ChatDO getVm() {
    return mVm;
  }

  @NonNull
  public static ItemOutgoingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemOutgoingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; false uses root only for layout params.
    return ViewDataBinding.<ItemOutgoingImageBinding>inflateInternal(inflater, R.layout.item_outgoing_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOutgoingImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemOutgoingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller adds the returned view itself.
    return ViewDataBinding.<ItemOutgoingImageBinding>inflateInternal(inflater, R.layout.item_outgoing_image, null, false, component);
  }

  public static ItemOutgoingImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ItemOutgoingImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_outgoing_image.
    return (ItemOutgoingImageBinding)bind(component, view, R.layout.item_outgoing_image);
  }
}
