/*
 * Declares the typed view fields and the event-handler variable for the
 * activity_address_from_places_api layout, plus static helpers that inflate or bind that layout
 * and return it as this type. Each inflate or bind overload without a component argument forwards
 * to a deprecated overload using DataBindingUtil.getDefaultComponent(), and that overload hands
 * the layout id to ViewDataBinding. The handler setter is abstract, so a subclass decides how a
 * new handler is stored and how rebinding is requested.
 */
package com.velvovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvovio.R;
import com.velvovio.customviews.edittext.EdittextBold;
import com.velvovio.customviews.textview.TextViewMedium;
import com.velvovio.ui.addressfromplaces.presenter.AddressFromPlacesAPIEventHandler;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityAddressFromPlacesApiBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardMoveMarker;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final CoordinatorLayout clMainContainer;

  @NonNull
  public final RelativeLayout clPlacesRecycler;

  @NonNull
  public final EdittextBold etPlaces;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCross;

  @NonNull
  public final LinearLayoutCompat llCurrentLocation;

  @NonNull
  public final RecyclerView recyclerviewPlacesList;

  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final TextViewMedium tvCurrentAddress;

  /**
   * Protected so the subclass setter can write it; it stays null until a handler is set, and the
   * getter below returns it as it is.
   */
  @Bindable
  protected AddressFromPlacesAPIEventHandler mMAddressFromPlacesAPIEventHandler;

  /**
   * Subclasses must pass the views in this exact parameter order; each field is final and assigned
   * only here.
   */
  protected ActivityAddressFromPlacesApiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardMoveMarker, CardView cardSearch,
      CoordinatorLayout clMainContainer, RelativeLayout clPlacesRecycler, EdittextBold etPlaces,
      AppCompatImageView ivBack, AppCompatImageView ivCross, LinearLayoutCompat llCurrentLocation,
      RecyclerView recyclerviewPlacesList, AppBarLayout toolbar, TextViewMedium tvCurrentAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMoveMarker = cardMoveMarker;
    this.cardSearch = cardSearch;
    this.clMainContainer = clMainContainer;
    this.clPlacesRecycler = clPlacesRecycler;
    this.etPlaces = etPlaces;
    this.ivBack = ivBack;
    this.ivCross = ivCross;
    this.llCurrentLocation = llCurrentLocation;
    this.recyclerviewPlacesList = recyclerviewPlacesList;
    this.toolbar = toolbar;
    this.tvCurrentAddress = tvCurrentAddress;
  }

  public abstract void setMAddressFromPlacesAPIEventHandler(@Nullable
      AddressFromPlacesAPIEventHandler mAddressFromPlacesAPIEventHandler);

  @Nullable
  public AddressFromPlacesAPIEventHandler getMAddressFromPlacesAPIEventHandler() {
    return mMAddressFromPlacesAPIEventHandler;
  }

  @NonNull
  public static ActivityAddressFromPlacesApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root and attachToRoot keep their usual LayoutInflater
    // meaning, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressFromPlacesApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, and the result is returned as this binding
    // type.
    return ViewDataBinding.<ActivityAddressFromPlacesApiBinding>inflateInternal(inflater, R.layout.activity_address_from_places_api, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddressFromPlacesApiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressFromPlacesApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the inflated root is attached to nothing, so the caller must
    // add it to a view tree.
    return ViewDataBinding.<ActivityAddressFromPlacesApiBinding>inflateInternal(inflater, R.layout.activity_address_from_places_api, null, false, component);
  }

  public static ActivityAddressFromPlacesApiBinding bind(@NonNull View view) {
    // The view passed in should be the root of this layout, since the lookup below uses this
    // layout's id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressFromPlacesApiBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind returns a binding for this layout id.
    return (ActivityAddressFromPlacesApiBinding)bind(component, view, R.layout.activity_address_from_places_api);
  }
}
