/*
 * Gives typed access to the views of the activity_search_magazine layout and carries the
 * SearchMagazineEventHandler that the layout's click bindings call. Every static inflate overload
 * ends in ViewDataBinding.inflateInternal and every bind overload ends in ViewDataBinding.bind,
 * each with R.layout.activity_search_magazine, and the result is cast to this abstract type.
 * Writing the handler goes through the abstract setter, which a subclass implements; the getter
 * only reads the protected field.
 */
package com.velvovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvovio.R;
import com.velvovio.customviews.edittext.EditTextRegular;
import com.velvovio.customviews.textview.TextViewMedium;
import com.velvovio.ui.searchmagazine.presenter.SearchMagazineEventHandler;

public abstract class ActivitySearchMagazineBinding extends ViewDataBinding {
  /**
   * Stays null until the setter runs, so click code has to test it before calling into it.
   */
  @Bindable
  protected SearchMagazineEventHandler mMSearchMagazineEventHandler;

  public final CardView cardSearch;

  public final EditTextRegular etSearchMagazine;

  public final LinearLayoutCompat llHeader;

  public final RelativeLayout llHeaderContainer;

  public final RecyclerView recyclerviewSearchMagazines;

  public final TextViewMedium tvNoMagazineFound;

  /**
   * Subclasses pass in views already located in the inflated layout. The fields are final, so
   * these references stay fixed for the binding's lifetime.
   */
  protected ActivitySearchMagazineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardSearch, EditTextRegular etSearchMagazine, LinearLayoutCompat llHeader,
      RelativeLayout llHeaderContainer, RecyclerView recyclerviewSearchMagazines,
      TextViewMedium tvNoMagazineFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardSearch = cardSearch;
    this.etSearchMagazine = etSearchMagazine;
    this.llHeader = llHeader;
    this.llHeaderContainer = llHeaderContainer;
    this.recyclerviewSearchMagazines = recyclerviewSearchMagazines;
    this.tvNoMagazineFound = tvNoMagazineFound;
  }

  public abstract void setMSearchMagazineEventHandler(
      @Nullable SearchMagazineEventHandler mSearchMagazineEventHandler);

  @Nullable
  public SearchMagazineEventHandler getMSearchMagazineEventHandler() {
    return mMSearchMagazineEventHandler;
  }

  @NonNull
  public static ActivitySearchMagazineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchMagazineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_magazine, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchMagazineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view comes back detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchMagazineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false keeps the new view unattached, so the caller must add it
    // somewhere, for example with setContentView.
    return ViewDataBinding.<ActivitySearchMagazineBinding>inflateInternal(inflater, R.layout.activity_search_magazine, null, false, component);
  }

  public static ActivitySearchMagazineBinding bind(@NonNull View view) {
    // Use this on a view already inflated from activity_search_magazine; the layout id tells
    // ViewDataBinding which binding to create.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchMagazineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchMagazineBinding)bind(component, view, R.layout.activity_search_magazine);
  }
}
