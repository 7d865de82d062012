/*
 * Abstract binding for the landing screen layout. It exposes the bottom navigation bar and the
 * fragment container frame, and it holds one bindable event handler. The concrete subclass
 * implements the setter and controls rebinding; the getter returns the shared field as it stands.
 */
package com.velvovio.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velvovio.ui.landing.presenter.LandingActivityEventHandler;

public abstract class ActivityLandingBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavBar;

  @NonNull
  public final FrameLayout frameFragmentContainer;

  /**
   * Null until the subclass setter stores a handler. The getter returns it without any checks.
   */
  @Bindable
  protected LandingActivityEventHandler mMLandingActivityEventHandler;

  /**
   * Stores the two views the subclass has already found, in parameter order.
   */
  protected ActivityLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavBar, FrameLayout frameFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavBar = bottomNavBar;
    this.frameFragmentContainer = frameFragmentContainer;
  }

  public abstract void setMLandingActivityEventHandler(@Nullable LandingActivityEventHandler mLandingActivityEventHandler);

  @Nullable
  public LandingActivityEventHandler getMLandingActivityEventHandler() {
    return mMLandingActivityEventHandler;
  }
}
