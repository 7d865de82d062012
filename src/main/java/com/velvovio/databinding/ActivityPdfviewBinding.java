/*
 * Holds references to the views of the activity_pdfview layout, among them a WebView, a progress
 * container and a load-failure message, plus one bindable PDFViewEventHandler. Static factories
 * inflate or bind that layout through a ViewDataBinding helper keyed by R.layout.activity_pdfview,
 * which builds the concrete subclass that passes the views into the protected constructor. The
 * handler is the only field that changes after construction.
 */
package com.velvovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvovio.R;
import com.velvovio.customviews.textview.TextViewMedium;
import com.velvovio.ui.pdfview.presenter.PDFViewEventHandler;

public abstract class ActivityPdfviewBinding extends ViewDataBinding {
  /**
   * Receives the back-icon click; null until the setter runs.
   */
  @Nullable
  @Bindable
  protected PDFViewEventHandler mMPDFViewEventHandler;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat progressBarContainer;

  @NonNull
  public final TextViewMedium tvFailedToLoadMagazine;

  @NonNull
  public final WebView webview;

  /**
   * The four views have distinct types, so a subclass passing them out of order fails to compile
   * instead of silently swapping them.
   */
  protected ActivityPdfviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, LinearLayoutCompat progressBarContainer,
      TextViewMedium tvFailedToLoadMagazine, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.progressBarContainer = progressBarContainer;
    this.tvFailedToLoadMagazine = tvFailedToLoadMagazine;
    this.webview = webview;
  }

  /**
   * ActivityPdfviewBindingImpl implements this and also schedules a rebind.
   */
  public abstract void setMPDFViewEventHandler(@Nullable PDFViewEventHandler MPDFViewEventHandler);

  @Nullable
  public PDFViewEventHandler getMPDFViewEventHandler() {
    return mMPDFViewEventHandler;
  }

  @NonNull
  public static ActivityPdfviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated tree is added to root
    // or only measured against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPdfviewBinding>inflateInternal(inflater, R.layout.activity_pdfview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPdfviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPdfviewBinding>inflateInternal(inflater, R.layout.activity_pdfview, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_pdfview; the cast assumes that layout.
   */
  public static ActivityPdfviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdfviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPdfviewBinding)bind(component, view, R.layout.activity_pdfview);
  }
}
