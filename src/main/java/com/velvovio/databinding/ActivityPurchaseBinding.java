/*
 * Holds the gifPlayer, tvErrorMessage and tvMessage references and the PurchaseEventHandler slot
 * for the activity_purchase layout, plus static factories that inflate or bind it. Each overload
 * without a component argument fills in DataBindingUtil.getDefaultComponent() and delegates to the
 * deprecated overload that accepts one. That overload calls the ViewDataBinding helper with
 * R.layout.activity_purchase.
 */
package com.velvovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvovio.R;
import com.velvovio.customviews.gifplayer.GifPlayer;
import com.velvovio.customviews.textview.TextViewMedium;
import com.velvovio.customviews.textview.TextViewRegular;
import com.velvovio.ui.purchase.presenter.PurchaseEventHandler;

public abstract class ActivityPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final GifPlayer gifPlayer;

  @NonNull
  public final TextViewMedium tvErrorMessage;

  @NonNull
  public final TextViewRegular tvMessage;

  @Bindable
  protected PurchaseEventHandler mMPurchaseEventHandler;

  /**
   * The three views are final, so they are captured once per binding. _localFieldCount is the
   * number of observable fields the base class tracks.
   */
  protected ActivityPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GifPlayer gifPlayer, TextViewMedium tvErrorMessage, TextViewRegular tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gifPlayer = gifPlayer;
    this.tvErrorMessage = tvErrorMessage;
    this.tvMessage = tvMessage;
  }

  /**
   * Subclasses decide whether a new handler also schedules a rebind.
   */
  public abstract void setMPurchaseEventHandler(PurchaseEventHandler mPurchaseEventHandler);

  public PurchaseEventHandler getMPurchaseEventHandler() {
    return mMPurchaseEventHandler;
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout parameters.
    return ViewDataBinding.<ActivityPurchaseBinding>inflateInternal(inflater, R.layout.activity_purchase, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving placement of the root to the caller.
    return ViewDataBinding.<ActivityPurchaseBinding>inflateInternal(inflater, R.layout.activity_purchase, null, false, component);
  }

  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_purchase instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPurchaseBinding)bind(component, view, R.layout.activity_purchase);
  }
}
