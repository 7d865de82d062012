/*
 * Base binding for the chat screen. It keeps final references to the toolbar, the message list,
 * the text entry and send controls, the avatar, and an image preview area with its cancel and send
 * labels. It also holds two bindable variables, a ChatVM and a ChatEventHandler. Views arrive
 * through the constructor and are only stored; the subclass finds them and implements both
 * setters.
 */
package com.velvovio.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.AppBarLayout;
import com.velvovio.customviews.circularimageview.CircularImageView;
import com.velvovio.customviews.edittext.EditTextRegular;
import com.velvovio.customviews.textview.TextViewBold;
import com.velvovio.customviews.textview.TextViewMedium;
import com.velvovio.ui.chat.model.ChatVM;
import com.velvovio.ui.chat.presenter.ChatEventHandler;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EditTextRegular etMsg;

  @NonNull
  public final FrameLayout frameSendImage;

  @NonNull
  public final FrameLayout frameSendMessage;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final PhotoView ivImagePreview;

  @NonNull
  public final AppCompatImageView ivSendMsg;

  @NonNull
  public final LinearLayoutCompat llChatContainer;

  @NonNull
  public final LinearLayoutCompat llFooterContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlImagePreviewContainer;

  @NonNull
  public final RelativeLayout rlMainContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewBold tvCancel;

  @NonNull
  public final TextViewMedium tvChatTitle;

  @NonNull
  public final TextViewBold tvSend;

  @Bindable
  protected ChatVM mVm;

  /**
   * Held apart from mVm and set on its own, so either one can be replaced without touching the
   * other.
   */
  @Bindable
  protected ChatEventHandler mMChatEventHandler;

  /**
   * Parameters follow the field order, which is alphabetical by name, so callers must pass views
   * in exactly this sequence. Swapping two of the same type, such as the two FrameLayouts, would
   * compile but store the wrong view.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, EditTextRegular etMsg, FrameLayout frameSendImage,
      FrameLayout frameSendMessage, CircularImageView ivAvatar, AppCompatImageView ivImage,
      PhotoView ivImagePreview, AppCompatImageView ivSendMsg, LinearLayoutCompat llChatContainer,
      LinearLayoutCompat llFooterContainer, RecyclerView recyclerView,
      RelativeLayout rlImagePreviewContainer, RelativeLayout rlMainContainer, Toolbar toolbar,
      TextViewBold tvCancel, TextViewMedium tvChatTitle, TextViewBold tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.etMsg = etMsg;
    this.frameSendImage = frameSendImage;
    this.frameSendMessage = frameSendMessage;
    this.ivAvatar = ivAvatar;
    this.ivImage = ivImage;
    this.ivImagePreview = ivImagePreview;
    this.ivSendMsg = ivSendMsg;
    this.llChatContainer = llChatContainer;
    this.llFooterContainer = llFooterContainer;
    this.recyclerView = recyclerView;
    this.rlImagePreviewContainer = rlImagePreviewContainer;
    this.rlMainContainer = rlMainContainer;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvChatTitle = tvChatTitle;
    this.tvSend = tvSend;
  }

  /**
   * Abstract so that the subclass can record the change and schedule a rebind as well as store the
   * value.
   */
  public abstract void setVm(@Nullable ChatVM vm);

  @Nullable
  public ChatVM getVm() {
    // Returns the field as it stands, which stays null unless the setter assigns it.
    return mVm;
  }

  /**
   * Declared separately from setVm, so the handler can be set before or after the view model.
   */
  public abstract void setMChatEventHandler(@Nullable ChatEventHandler mChatEventHandler);

  @Nullable
  public ChatEventHandler getMChatEventHandler() {
    return mMChatEventHandler;
  }
}
