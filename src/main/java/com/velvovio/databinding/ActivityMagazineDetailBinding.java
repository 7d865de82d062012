/*
 * Declares the typed view references and the bindable event-handler slot for the magazine detail
 * layout, plus static factories that inflate that layout or attach to a view already inflated from
 * it. Each factory without a component argument forwards to its deprecated overload, passing
 * DataBindingUtil's default component. That overload calls ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_magazine_detail. A subclass passes the found views into the constructor
 * and implements the handler setter.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvovio.R;
import com.velvovio.customviews.button.ButtonBold;
import com.velvovio.customviews.textview.TextViewBold;
import com.velvovio.customviews.textview.TextViewRegular;
import com.velvovio.ui.magazinedetail.presenter.MagazineDetailEventHandler;

public abstract class ActivityMagazineDetailBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar appBarLayout;

  @NonNull
  public final ButtonBold btnAddToMyMagazine;

  @NonNull
  public final ButtonBold btnReadMagazine;

  @NonNull
  public final AppCompatImageView ivMagazineImage;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayoutCompat llButtonContainer;

  @NonNull
  public final LinearLayoutCompat llPayContaianer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextViewBold tvAmount;

  @NonNull
  public final TextViewRegular tvAmountInBody;

  @NonNull
  public final TextViewRegular tvDescription;

  @NonNull
  public final TextViewBold tvMagazineTitle;

  @NonNull
  public final TextViewRegular tvToolbarTitle;

  @Bindable
  protected MagazineDetailEventHandler mMMagazineDetailEventHandler;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The views arrive
   * already found and cast and are stored unchanged.
   */
  protected ActivityMagazineDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar appBarLayout, ButtonBold btnAddToMyMagazine, ButtonBold btnReadMagazine,
      AppCompatImageView ivMagazineImage, AppCompatImageView ivShare, LinearLayoutCompat llButtonContainer,
      LinearLayoutCompat llPayContaianer, NestedScrollView nestedScrollView, TextViewBold tvAmount,
      TextViewRegular tvAmountInBody, TextViewRegular tvDescription, TextViewBold tvMagazineTitle,
      TextViewRegular tvToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnAddToMyMagazine = btnAddToMyMagazine;
    this.btnReadMagazine = btnReadMagazine;
    this.ivMagazineImage = ivMagazineImage;
    this.ivShare = ivShare;
    this.llButtonContainer = llButtonContainer;
    this.llPayContaianer = llPayContaianer;
    this.nestedScrollView = nestedScrollView;
    this.tvAmount = tvAmount;
    this.tvAmountInBody = tvAmountInBody;
    this.tvDescription = tvDescription;
    this.tvMagazineTitle = tvMagazineTitle;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * The implementation stores the handler, marks it dirty and requests a rebind. Null is accepted
   * and makes clicks do nothing.
   */
  public abstract void setMMagazineDetailEventHandler(@Nullable MagazineDetailEventHandler mMagazineDetailEventHandler);

  @Nullable
  public MagazineDetailEventHandler getMMagazineDetailEventHandler() {
    return mMMagazineDetailEventHandler;
  }

  @NonNull
  public static ActivityMagazineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This keeps the caller's attachToRoot choice and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMagazineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the inflated tree is not added to root, and root serves only as
    // the source of layout parameters.
    return ViewDataBinding.<ActivityMagazineDetailBinding>inflateInternal(inflater, R.layout.activity_magazine_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMagazineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMagazineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is attached nowhere.
    return ViewDataBinding.<ActivityMagazineDetailBinding>inflateInternal(inflater, R.layout.activity_magazine_detail, null, false, component);
  }

  public static ActivityMagazineDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMagazineDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_magazine_detail tree. The general ViewDataBinding
    // returned by bind is narrowed to this type by the cast.
    return (ActivityMagazineDetailBinding)bind(component, view, R.layout.activity_magazine_detail);
  }
}
