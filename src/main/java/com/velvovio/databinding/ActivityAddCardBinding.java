/*
 * Gives typed access to the views of the activity_add_card layout and holds the add-card event
 * handler that the layout binds to. Every static inflate and bind method ends in ViewDataBinding's
 * inflateInternal or bind with that layout id, and the constructor fills the four view fields
 * once. Callers hand over the handler through the abstract setter, which a concrete subclass
 * implements.
 */
package com.velvovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvovio.R;
import com.velvovio.customviews.button.ButtonBold;
import com.velvovio.ui.addcard.presenter.AddCardEventHandler;
import com.stripe.android.view.CardInputWidget;

public abstract class ActivityAddCardBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar appBarLayout;

  @NonNull
  public final ButtonBold btnAdd;

  @NonNull
  public final CardInputWidget cardInputWidget;

  @NonNull
  public final RelativeLayout rlMainContainer;

  @Bindable
  protected AddCardEventHandler mMAddCardEventHandler;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the views arrive already found in the
   * inflated tree.
   */
  protected ActivityAddCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar appBarLayout, ButtonBold btnAdd, CardInputWidget cardInputWidget,
      RelativeLayout rlMainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnAdd = btnAdd;
    this.cardInputWidget = cardInputWidget;
    this.rlMainContainer = rlMainContainer;
  }

  public abstract void setMAddCardEventHandler(@Nullable AddCardEventHandler mMAddCardEventHandler);

  @Nullable
  public AddCardEventHandler getMAddCardEventHandler() {
    return mMAddCardEventHandler;
  }

  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default DataBindingComponent instead of requiring the caller to
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the new tree is added to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityAddCardBinding>inflateInternal(inflater, R.layout.activity_add_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root view gets no layout params from a container.
    return ViewDataBinding.<ActivityAddCardBinding>inflateInternal(inflater, R.layout.activity_add_card, null, false, component);
  }

  public static ActivityAddCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id, so view must be the root of an inflated activity_add_card
    // layout.
    return (ActivityAddCardBinding)bind(component, view, R.layout.activity_add_card);
  }
}
