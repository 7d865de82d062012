/*
 * Declares the checkout screen's binding: public handles to eleven views of
 * R.layout.activity_check_out, a bindable CheckOutEventHandler, and static factories. The
 * factories either inflate the layout or attach to an already inflated view. A subclass supplies
 * setMCheckOutEventHandler and must store the handler in mMCheckOutEventHandler, since the getter
 * returns that field.
 */
package com.velvovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvovio.R;
import com.velvovio.customviews.button.ButtonBold;
import com.velvovio.customviews.textview.TextViewBold;
import com.velvovio.customviews.textview.TextViewRegular;
import com.velvovio.ui.checkout.presenter.CheckOutEventHandler;

public abstract class ActivityCheckOutBinding extends ViewDataBinding {

  /**
   * Declared as a Toolbar despite its name; the subclass casts its binding slot to this type.
   */
  @NonNull
  public final Toolbar appBarLayout;

  @NonNull
  public final ButtonBold btnAddNewCard;

  @NonNull
  public final AppCompatImageView ivCardBrand;

  @NonNull
  public final AppCompatImageView ivItemImage;

  @NonNull
  public final LinearLayoutCompat llFooterContainer;

  @NonNull
  public final LinearLayoutCompat llNoCard;

  @NonNull
  public final LinearLayoutCompat llPayContaianer;

  @NonNull
  public final TextViewBold tvAmount;

  @NonNull
  public final TextViewBold tvCardNumber;

  @NonNull
  public final TextViewRegular tvItemAmount;

  @NonNull
  public final TextViewBold tvItemName;

  /**
   * Marked bindable so the handler gets a BR id; the subclass reports changes under that id.
   */
  @Bindable
  protected CheckOutEventHandler mMCheckOutEventHandler;

  /**
   * Views arrive already resolved from the layout. _localFieldCount tells the superclass how many
   * observable fields to track.
   */
  protected ActivityCheckOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar appBarLayout, ButtonBold btnAddNewCard, AppCompatImageView ivCardBrand,
      AppCompatImageView ivItemImage, LinearLayoutCompat llFooterContainer,
      LinearLayoutCompat llNoCard, LinearLayoutCompat llPayContaianer, TextViewBold tvAmount,
      TextViewBold tvCardNumber, TextViewRegular tvItemAmount, TextViewBold tvItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnAddNewCard = btnAddNewCard;
    this.ivCardBrand = ivCardBrand;
    this.ivItemImage = ivItemImage;
    this.llFooterContainer = llFooterContainer;
    this.llNoCard = llNoCard;
    this.llPayContaianer = llPayContaianer;
    this.tvAmount = tvAmount;
    this.tvCardNumber = tvCardNumber;
    this.tvItemAmount = tvItemAmount;
    this.tvItemName = tvItemName;
  }

  /**
   * Implementations store the handler and schedule a rebind.
   */
  public abstract void setMCheckOutEventHandler(
      @Nullable CheckOutEventHandler MCheckOutEventHandler);

  @Nullable
  public CheckOutEventHandler getMCheckOutEventHandler() {
    return mMCheckOutEventHandler;
  }

  /**
   * Uses the app-wide default binding component. root and attachToRoot behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_check_out and returns the binding built for its root.
   */
  @NonNull
  @Deprecated
  public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckOutBinding>inflateInternal(inflater, R.layout.activity_check_out, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so layout params from a parent are not applied.
   */
  @NonNull
  public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckOutBinding>inflateInternal(inflater, R.layout.activity_check_out, null, false, component);
  }

  /**
   * For a view already inflated from activity_check_out; the default component is used.
   */
  public static ActivityCheckOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if view is the root of R.layout.activity_check_out.
   */
  @Deprecated
  public static ActivityCheckOutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCheckOutBinding)bind(component, view, R.layout.activity_check_out);
  }
}
