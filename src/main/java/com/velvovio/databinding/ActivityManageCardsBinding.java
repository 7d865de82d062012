/*
 * Declares the typed view references and the bindable event-handler slot for the manage-cards
 * layout, plus static inflate and bind factories for R.layout.activity_manage_cards. Factories
 * without a component argument forward to deprecated overloads with DataBindingUtil's default
 * component, and those call ViewDataBinding.inflateInternal or bind.
 */
package com.velvovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvovio.R;
import com.velvovio.customviews.button.ButtonBold;
import com.velvovio.ui.managecards.presenter.ManageCardsEventHandler;

public abstract class ActivityManageCardsBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar appBarLayout;

  @NonNull
  public final ButtonBold btnAddNewCard;

  @NonNull
  public final LinearLayoutCompat llRecyclerCardContainer;

  @NonNull
  public final RecyclerView recyclerviewCards;

  /**
   * In the subclass this is bindings[0], the root of the layout, exposed here unlike the hidden
   * roots of the other bindings.
   */
  @NonNull
  public final RelativeLayout rlMainContainer;

  @Bindable
  protected ManageCardsEventHandler mMManageCardsEventHandler;

  /**
   * The views come in already found and cast and are stored unchanged. _localFieldCount is the
   * number of observed fields.
   */
  protected ActivityManageCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar appBarLayout, ButtonBold btnAddNewCard, LinearLayoutCompat llRecyclerCardContainer,
      RecyclerView recyclerviewCards, RelativeLayout rlMainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnAddNewCard = btnAddNewCard;
    this.llRecyclerCardContainer = llRecyclerCardContainer;
    this.recyclerviewCards = recyclerviewCards;
    this.rlMainContainer = rlMainContainer;
  }

  public abstract void setMManageCardsEventHandler(@Nullable ManageCardsEventHandler mManageCardsEventHandler);

  @Nullable
  public ManageCardsEventHandler getMManageCardsEventHandler() {
    return mMManageCardsEventHandler;
  }

  @NonNull
  public static ActivityManageCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This keeps the caller's root and attachToRoot and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityManageCardsBinding>inflateInternal(inflater, R.layout.activity_manage_cards, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManageCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new tree is attached nowhere and gets no
    // layout parameters from a parent.
    return ViewDataBinding.<ActivityManageCardsBinding>inflateInternal(inflater, R.layout.activity_manage_cards, null, false, component);
  }

  public static ActivityManageCardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManageCardsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_manage_cards tree.
    return (ActivityManageCardsBinding)bind(component, view, R.layout.activity_manage_cards);
  }
}
