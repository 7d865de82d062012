/*
 * Declares the typed view fields and the event-handler variable for the
 * activity_announcement_detail layout, with static helpers that inflate or bind that layout and
 * return it as this type. Overloads without a component argument forward using
 * DataBindingUtil.getDefaultComponent(), while the deprecated ones pass the layout id to
 * ViewDataBinding. The handler setter is abstract, so a subclass stores the handler and requests
 * rebinding.
 */
package com.velvovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.velvovio.R;
import com.velvovio.customviews.textview.TextViewBold;
import com.velvovio.customviews.textview.TextViewRegular;
import com.velvovio.ui.announcementdetail.presenter.AnnouncementDetailEventHandler;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityAnnouncementDetailBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar appBarLayout;

  @NonNull
  public final AppCompatImageView ivAnnouncementImage;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final TextViewBold tvAnnouncementTitle;

  @NonNull
  public final WebView tvDescription;

  @NonNull
  public final TextViewRegular tvPublishedOn;

  /**
   * Null until a handler is set; the subclass setter writes it and the getter returns it
   * unchanged.
   */
  @Bindable
  protected AnnouncementDetailEventHandler mMAnnouncementDetailEventHandler;

  /**
   * Subclasses must pass the views in this parameter order; each final field is assigned once
   * here.
   */
  protected ActivityAnnouncementDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar appBarLayout, AppCompatImageView ivAnnouncementImage,
      AppCompatImageView ivShare, ViewPager pager, TabLayout tabDots,
      TextViewBold tvAnnouncementTitle, WebView tvDescription, TextViewRegular tvPublishedOn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.ivAnnouncementImage = ivAnnouncementImage;
    this.ivShare = ivShare;
    this.pager = pager;
    this.tabDots = tabDots;
    this.tvAnnouncementTitle = tvAnnouncementTitle;
    this.tvDescription = tvDescription;
    this.tvPublishedOn = tvPublishedOn;
  }

  public abstract void setMAnnouncementDetailEventHandler(@Nullable
      AnnouncementDetailEventHandler mAnnouncementDetailEventHandler);

  @Nullable
  public AnnouncementDetailEventHandler getMAnnouncementDetailEventHandler() {
    return mMAnnouncementDetailEventHandler;
  }

  @NonNull
  public static ActivityAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot false the inflated view is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which layout is inflated and which binding type comes back.
    return ViewDataBinding.<ActivityAnnouncementDetailBinding>inflateInternal(inflater, R.layout.activity_announcement_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the root view.
    return ViewDataBinding.<ActivityAnnouncementDetailBinding>inflateInternal(inflater, R.layout.activity_announcement_detail, null, false, component);
  }

  public static ActivityAnnouncementDetailBinding bind(@NonNull View view) {
    // The view should be the root of activity_announcement_detail, since the lookup uses that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnnouncementDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this layout id is of this type.
    return (ActivityAnnouncementDetailBinding)bind(component, view, R.layout.activity_announcement_detail);
  }
}
