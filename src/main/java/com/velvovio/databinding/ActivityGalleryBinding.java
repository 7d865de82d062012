/*
 * Abstract binding for the gallery screen layout. It exposes the back image, the tab-dot strip and
 * the view pager as final view fields, and it holds one bindable event handler. The concrete
 * subclass implements the setter and decides when the views rebind; the getter reads the shared
 * field directly.
 */
package com.velvovio.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;
import com.velvovio.customviews.HackyViewPager;
import com.velvovio.ui.gallery.presenter.GalleryEventHandler;

public abstract class ActivityGalleryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final HackyViewPager viewPager;

  /**
   * Holds the event handler the subclass reads when a click arrives. It is null until a handler is
   * set, and it is changed only through the abstract setter.
   */
  @Bindable
  protected GalleryEventHandler mMGalleryEventHandler;

  /**
   * The views arrive already located by the subclass and are stored as given. The local field
   * count goes straight to the base binding.
   */
  protected ActivityGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, TabLayout tabDots, HackyViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tabDots = tabDots;
    this.viewPager = viewPager;
  }

  public abstract void setMGalleryEventHandler(@Nullable GalleryEventHandler mGalleryEventHandler);

  @Nullable
  public GalleryEventHandler getMGalleryEventHandler() {
    return mMGalleryEventHandler;
  }
}
