/*
 * Declares the chat-list fragment's binding. It exposes the app bar, the chats RecyclerView and
 * the no-chats text as final fields, and it has no bindable variables.
 */
package com.velvovio.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.velvovio.customviews.textview.TextViewMedium;

public abstract class FragChatHeadBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView recyclerviewChats;

  @NonNull
  public final TextViewMedium tvNoChatsFound;

  /**
   * The subclass passes the three views in this order after resolving them from the inflated
   * layout.
   */
  protected FragChatHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RecyclerView recyclerviewChats, TextViewMedium tvNoChatsFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.recyclerviewChats = recyclerviewChats;
    this.tvNoChatsFound = tvNoChatsFound;
  }
}
