/*
 * Holds the view references and the PuppyFilterEventHandler slot for the activity_puppy_filter
 * layout, and offers static factories that inflate or bind that layout. Each overload without a
 * component argument fills in DataBindingUtil.getDefaultComponent() and calls the deprecated
 * overload that takes one. That overload passes R.layout.activity_puppy_filter to the
 * ViewDataBinding helpers. A subclass must supply setMPuppyFilterEventHandler.
 */
package com.velvovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvovio.R;
import com.velvovio.customviews.textview.TextViewMedium;
import com.velvovio.ui.puppyfilter.presenter.PuppyFilterEventHandler;

public abstract class ActivityPuppyFilterBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar appBarLayout;

  @NonNull
  public final HorizontalScrollView hsl;

  @NonNull
  public final RecyclerView recyclerviewPuppy;

  @NonNull
  public final RadioGroup rgPuppyBreed;

  @NonNull
  public final TextViewMedium tvNoPuppyFound;

  @Bindable
  protected PuppyFilterEventHandler mMPuppyFilterEventHandler;

  /**
   * The view references are final, so they stay fixed for the binding's lifetime. _localFieldCount
   * tells the base class how many observable fields it tracks.
   */
  protected ActivityPuppyFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar appBarLayout, HorizontalScrollView hsl, RecyclerView recyclerviewPuppy,
      RadioGroup rgPuppyBreed, TextViewMedium tvNoPuppyFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.hsl = hsl;
    this.recyclerviewPuppy = recyclerviewPuppy;
    this.rgPuppyBreed = rgPuppyBreed;
    this.tvNoPuppyFound = tvNoPuppyFound;
  }

  /**
   * Subclasses decide whether setting the handler triggers a rebind.
   */
  public abstract void setMPuppyFilterEventHandler(PuppyFilterEventHandler mPuppyFilterEventHandler);

  public PuppyFilterEventHandler getMPuppyFilterEventHandler() {
    return mMPuppyFilterEventHandler;
  }

  @NonNull
  public static ActivityPuppyFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPuppyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPuppyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout parameters and the root is not added
    // to it.
    return ViewDataBinding.<ActivityPuppyFilterBinding>inflateInternal(inflater, R.layout.activity_puppy_filter, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPuppyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ActivityPuppyFilterBinding>inflateInternal(inflater, R.layout.activity_puppy_filter, null, false, component);
  }

  @NonNull
  public static ActivityPuppyFilterBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPuppyFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPuppyFilterBinding)bind(component, view, R.layout.activity_puppy_filter);
  }
}
