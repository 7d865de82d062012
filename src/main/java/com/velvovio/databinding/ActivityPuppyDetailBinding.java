/*
 * Declares typed references to the views the activity_puppy_detail layout exposes to code: a
 * toolbar, edit and mark-as-sold buttons, four image slots, action icons, owner and puppy text
 * fields, containers and a scroll view. It also holds one bindable PuppyDetailEventHandler. Static
 * factories go through ViewDataBinding with R.layout.activity_puppy_detail to obtain a concrete
 * subclass, which hands each view to the protected constructor. View fields are final and assigned
 * once; the handler is the only mutable state, changed through the abstract setter.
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvovio.R;
import com.velvovio.customviews.button.ButtonBold;
import com.velvovio.customviews.circularimageview.CircularImageView;
import com.velvovio.customviews.textview.TextViewBold;
import com.velvovio.customviews.textview.TextViewMedium;
import com.velvovio.customviews.textview.TextViewRegular;
import com.velvovio.ui.puppydetail.presenter.PuppyDetailEventHandler;

public abstract class ActivityPuppyDetailBinding extends ViewDataBinding {
  @Nullable
  @Bindable
  protected PuppyDetailEventHandler mMPuppyDetailEventHandler;

  /**
   * Typed as a Toolbar, so only Toolbar methods are available on it.
   */
  @NonNull
  public final Toolbar appBarLayout;

  @NonNull
  public final ButtonBold btnEditPuppy;

  @NonNull
  public final ButtonBold btnMarkAsSold;

  @NonNull
  public final AppCompatImageView ivChat;

  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * The four image fields are ordered Four, One, Three, Two, alphabetically rather than
   * numerically.
   */
  @NonNull
  public final AppCompatImageView ivImageFour;

  @NonNull
  public final AppCompatImageView ivImageOne;

  @NonNull
  public final AppCompatImageView ivImageThree;

  @NonNull
  public final AppCompatImageView ivImageTwo;

  @NonNull
  public final AppCompatImageView ivNavigate;

  /**
   * A CircularImageView, unlike the other image fields, which are AppCompatImageView.
   */
  @NonNull
  public final CircularImageView ivOwnerPic;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * Separate from the four numbered image slots.
   */
  @NonNull
  public final AppCompatImageView ivSoldOut;

  @NonNull
  public final AppCompatImageView ivYoutubeThumbnail;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final LinearLayoutCompat llFooter;

  @NonNull
  public final LinearLayoutCompat llParentImageContainer;

  @NonNull
  public final LinearLayoutCompat llRemainingImagesContainer;

  /**
   * Same single reference the subclass passes in.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlMainContainer;

  @NonNull
  public final RelativeLayout rlVideoContainer;

  @NonNull
  public final TextViewMedium tvOwnerCityCountry;

  @NonNull
  public final TextViewBold tvOwnerName;

  @NonNull
  public final TextViewRegular tvPuppyBreed;

  @NonNull
  public final TextViewRegular tvPuppyDescription;

  @NonNull
  public final TextViewBold tvPuppyName;

  @NonNull
  public final TextViewMedium tvPuppyPrice;

  @NonNull
  public final TextViewRegular tvToolbarTitle;

  /**
   * Parameters follow the fields' alphabetical order, not screen order: ivImageFour comes before
   * ivImageOne, and ivImageTwo is the last image. Many parameters share the AppCompatImageView,
   * LinearLayoutCompat or TextView types, so passing two of them in swapped positions still
   * compiles and silently binds the wrong views.
   */
  protected ActivityPuppyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar appBarLayout, ButtonBold btnEditPuppy, ButtonBold btnMarkAsSold,
      AppCompatImageView ivChat, AppCompatImageView ivDelete, AppCompatImageView ivImageFour,
      AppCompatImageView ivImageOne, AppCompatImageView ivImageThree, AppCompatImageView ivImageTwo,
      AppCompatImageView ivNavigate, CircularImageView ivOwnerPic, AppCompatImageView ivShare,
      AppCompatImageView ivSoldOut, AppCompatImageView ivYoutubeThumbnail,
      LinearLayoutCompat llContainer, LinearLayoutCompat llFooter,
      LinearLayoutCompat llParentImageContainer, LinearLayoutCompat llRemainingImagesContainer,
      NestedScrollView nestedScrollView, RelativeLayout rlMainContainer,
      RelativeLayout rlVideoContainer, TextViewMedium tvOwnerCityCountry, TextViewBold tvOwnerName,
      TextViewRegular tvPuppyBreed, TextViewRegular tvPuppyDescription, TextViewBold tvPuppyName,
      TextViewMedium tvPuppyPrice, TextViewRegular tvToolbarTitle) {
    // _localFieldCount is the number of observable fields the subclass asks ViewDataBinding to
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnEditPuppy = btnEditPuppy;
    this.btnMarkAsSold = btnMarkAsSold;
    this.ivChat = ivChat;
    this.ivDelete = ivDelete;
    this.ivImageFour = ivImageFour;
    this.ivImageOne = ivImageOne;
    this.ivImageThree = ivImageThree;
    this.ivImageTwo = ivImageTwo;
    this.ivNavigate = ivNavigate;
    this.ivOwnerPic = ivOwnerPic;
    this.ivShare = ivShare;
    this.ivSoldOut = ivSoldOut;
    this.ivYoutubeThumbnail = ivYoutubeThumbnail;
    this.llContainer = llContainer;
    this.llFooter = llFooter;
    this.llParentImageContainer = llParentImageContainer;
    this.llRemainingImagesContainer = llRemainingImagesContainer;
    this.nestedScrollView = nestedScrollView;
    this.rlMainContainer = rlMainContainer;
    this.rlVideoContainer = rlVideoContainer;
    this.tvOwnerCityCountry = tvOwnerCityCountry;
    this.tvOwnerName = tvOwnerName;
    this.tvPuppyBreed = tvPuppyBreed;
    this.tvPuppyDescription = tvPuppyDescription;
    this.tvPuppyName = tvPuppyName;
    this.tvPuppyPrice = tvPuppyPrice;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * Abstract so the implementation can mark the binding dirty and schedule a rebind along with
   * storing the handler.
   */
  public abstract void setMPuppyDetailEventHandler(@Nullable PuppyDetailEventHandler MPuppyDetailEventHandler);

  /**
   * Returns the handler currently stored, or null if none was set.
   */
  @Nullable
  public PuppyDetailEventHandler getMPuppyDetailEventHandler() {
    return mMPuppyDetailEventHandler;
  }

  @NonNull
  public static ActivityPuppyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot false leaves adding the view to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPuppyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPuppyDetailBinding>inflateInternal(inflater, R.layout.activity_puppy_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPuppyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPuppyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPuppyDetailBinding>inflateInternal(inflater, R.layout.activity_puppy_detail, null, false, component);
  }

  public static ActivityPuppyDetailBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_puppy_detail, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPuppyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_puppy_detail.
    return (ActivityPuppyDetailBinding)bind(component, view, R.layout.activity_puppy_detail);
  }
}
