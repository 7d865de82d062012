/*
 * Gives typed access to the toolbar, add-card button and card list of the activity_select_card
 * layout, and carries the SelectCardEventHandler that receives its clicks. The inflate overloads
 * route into ViewDataBinding.inflateInternal and the bind overloads into ViewDataBinding.bind, all
 * keyed on R.layout.activity_select_card. The handler is written only through the abstract setter
 * that a subclass provides.
 */
package com.velvovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvovio.R;
import com.velvovio.customviews.button.ButtonBold;
import com.velvovio.ui.selectcard.presenter.SelectCardEventHandler;

public abstract class ActivitySelectCardBinding extends ViewDataBinding {
  /**
   * Null until a handler is set, so callers of the handler must check for that first.
   */
  @Bindable
  protected SelectCardEventHandler mMSelectCardEventHandler;

  public final Toolbar appBarLayout;

  public final ButtonBold btnAddNewCard;

  public final RecyclerView recyclerviewCards;

  /**
   * The three views arrive already located by the subclass and stay fixed, since the fields are
   * final.
   */
  protected ActivitySelectCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar appBarLayout, ButtonBold btnAddNewCard, RecyclerView recyclerviewCards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnAddNewCard = btnAddNewCard;
    this.recyclerviewCards = recyclerviewCards;
  }

  public abstract void setMSelectCardEventHandler(
      @Nullable SelectCardEventHandler mSelectCardEventHandler);

  @Nullable
  public SelectCardEventHandler getMSelectCardEventHandler() {
    return mMSelectCardEventHandler;
  }

  @NonNull
  public static ActivitySelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is attached to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with a null root and attachToRoot false, no parent layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectCardBinding>inflateInternal(inflater, R.layout.activity_select_card, null, false, component);
  }

  public static ActivitySelectCardBinding bind(@NonNull View view) {
    // Expects a view that was inflated from activity_select_card.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySelectCardBinding)bind(component, view, R.layout.activity_select_card);
  }
}
