/*
 * Declares the web view screen's binding. The progress bar, title text and WebView are final
 * fields supplied by a subclass constructor, and the event handler sits in a bindable protected
 * field that the subclass setter writes.
 */
package com.velvovio.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.velvovio.customviews.textview.TextViewBold;
import com.velvovio.ui.webview.presenter.WebviewEventHandler;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextViewBold tvTitle;

  @NonNull
  public final WebView webview;

  /**
   * Written by the subclass in setMWebviewEventHandler and read back directly by the getter below.
   */
  @Bindable
  protected WebviewEventHandler mMWebviewEventHandler;

  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextViewBold tvTitle, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  /**
   * Abstract so the implementation can also set its dirty bit and send a property-change notice
   * when storing the handler.
   */
  public abstract void setMWebviewEventHandler(@Nullable WebviewEventHandler mWebviewEventHandler);

  @Nullable
  public WebviewEventHandler getMWebviewEventHandler() {
    return mMWebviewEventHandler;
  }
}
