/*
 * Gives typed access to the views of the activity_add_new_puppy layout and holds the
 * AddNewPuppyEventHandler that the layout binds to. The views cover a toolbar, text inputs with
 * their TextInputLayout containers, image views, two RecyclerViews, layout containers and buttons.
 * The constructor receives every view already found and stores each one in a final field, so these
 * references stay fixed for the life of the binding. The static inflate and bind methods all go
 * through ViewDataBinding with the activity_add_new_puppy layout id. The abstract handler setter
 * is left to a concrete subclass.
 */
package com.velvovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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
import androidx.recyclerview.widget.RecyclerView;

import com.velvovio.R;
import com.velvovio.customviews.button.ButtonBold;
import com.velvovio.customviews.edittext.EdittextBold;
import com.velvovio.customviews.textview.TextViewBold;
import com.velvovio.ui.addnewpuppy.presenter.AddNewPuppyEventHandler;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityAddNewPuppyBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar appBarLayout;

  @NonNull
  public final ButtonBold btnAddMyPuppy;

  @NonNull
  public final ButtonBold btnAddNewCard;

  /**
   * Nothing in this class watches these inputs, so callers read their text directly when they need
   * it.
   */
  @NonNull
  public final EdittextBold etDescription;

  @NonNull
  public final EdittextBold etPuppyBreed;

  @NonNull
  public final EdittextBold etPuppyLocation;

  @NonNull
  public final EdittextBold etPuppyName;

  @NonNull
  public final EdittextBold etPuppyPrice;

  @NonNull
  public final EdittextBold etYoutubeLink;

  /**
   * Field names follow the view ids in the layout, so renaming an id changes the field name that
   * callers use.
   */
  @NonNull
  public final HorizontalScrollView horzontalScrollView;

  @NonNull
  public final AppCompatImageView ivAddNewImage;

  @NonNull
  public final AppCompatImageView ivCardBrand;

  @NonNull
  public final LinearLayoutCompat llCardContainer;

  @NonNull
  public final LinearLayoutCompat llFeaturedPlansContainer;

  @NonNull
  public final LinearLayoutCompat llFooter;

  @NonNull
  public final LinearLayoutCompat llNoCard;

  @NonNull
  public final NestedScrollView nestedscrollview;

  /**
   * No adapter or layout manager is set here; callers must attach both before any rows appear.
   */
  @NonNull
  public final RecyclerView recyclerviewFeaturedPlans;

  @NonNull
  public final RecyclerView recyclerviewPuppyImages;

  @NonNull
  public final RelativeLayout rlMainContainer;

  /**
   * These are Material TextInputLayout containers, which show hints and error text; each field
   * gives direct access to one container.
   */
  @NonNull
  public final TextInputLayout tilCategory;

  @NonNull
  public final TextInputLayout tilDescription;

  @NonNull
  public final TextInputLayout tilLocatePost;

  @NonNull
  public final TextInputLayout tilPrice;

  @NonNull
  public final TextInputLayout tilPuppyName;

  @NonNull
  public final TextInputLayout tilYoutubeLink;

  @NonNull
  public final TextViewBold tvAddPuppyImage;

  @NonNull
  public final TextViewBold tvCardNumber;

  @NonNull
  public final TextViewBold tvFeaturedNo;

  @NonNull
  public final TextViewBold tvFeaturedYes;

  @Bindable
  protected AddNewPuppyEventHandler mMAddNewPuppyEventHandler;

  /**
   * The subclass must pass the views in this exact parameter order, because each argument is
   * stored in the field with the same name.
   */
  protected ActivityAddNewPuppyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar appBarLayout, ButtonBold btnAddMyPuppy, ButtonBold btnAddNewCard,
      EdittextBold etDescription, EdittextBold etPuppyBreed, EdittextBold etPuppyLocation,
      EdittextBold etPuppyName, EdittextBold etPuppyPrice, EdittextBold etYoutubeLink,
      HorizontalScrollView horzontalScrollView, AppCompatImageView ivAddNewImage,
      AppCompatImageView ivCardBrand, LinearLayoutCompat llCardContainer,
      LinearLayoutCompat llFeaturedPlansContainer, LinearLayoutCompat llFooter,
      LinearLayoutCompat llNoCard, NestedScrollView nestedscrollview,
      RecyclerView recyclerviewFeaturedPlans, RecyclerView recyclerviewPuppyImages,
      RelativeLayout rlMainContainer, TextInputLayout tilCategory, TextInputLayout tilDescription,
      TextInputLayout tilLocatePost, TextInputLayout tilPrice, TextInputLayout tilPuppyName,
      TextInputLayout tilYoutubeLink, TextViewBold tvAddPuppyImage, TextViewBold tvCardNumber,
      TextViewBold tvFeaturedNo, TextViewBold tvFeaturedYes) {
    // Java requires the super call first; _localFieldCount tells ViewDataBinding how many
    // observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnAddMyPuppy = btnAddMyPuppy;
    this.btnAddNewCard = btnAddNewCard;
    this.etDescription = etDescription;
    this.etPuppyBreed = etPuppyBreed;
    this.etPuppyLocation = etPuppyLocation;
    this.etPuppyName = etPuppyName;
    this.etPuppyPrice = etPuppyPrice;
    this.etYoutubeLink = etYoutubeLink;
    this.horzontalScrollView = horzontalScrollView;
    this.ivAddNewImage = ivAddNewImage;
    this.ivCardBrand = ivCardBrand;
    this.llCardContainer = llCardContainer;
    this.llFeaturedPlansContainer = llFeaturedPlansContainer;
    this.llFooter = llFooter;
    this.llNoCard = llNoCard;
    this.nestedscrollview = nestedscrollview;
    this.recyclerviewFeaturedPlans = recyclerviewFeaturedPlans;
    this.recyclerviewPuppyImages = recyclerviewPuppyImages;
    this.rlMainContainer = rlMainContainer;
    this.tilCategory = tilCategory;
    this.tilDescription = tilDescription;
    this.tilLocatePost = tilLocatePost;
    this.tilPrice = tilPrice;
    this.tilPuppyName = tilPuppyName;
    this.tilYoutubeLink = tilYoutubeLink;
    this.tvAddPuppyImage = tvAddPuppyImage;
    this.tvCardNumber = tvCardNumber;
    this.tvFeaturedNo = tvFeaturedNo;
    this.tvFeaturedYes = tvFeaturedYes;
  }

  /**
   * Abstract so that the subclass can record the handler and request a rebind of the layout.
   */
  public abstract void setMAddNewPuppyEventHandler(
      @Nullable AddNewPuppyEventHandler mMAddNewPuppyEventHandler);

  @Nullable
  public AddNewPuppyEventHandler getMAddNewPuppyEventHandler() {
    // Returns null until a handler has been set.
    return mMAddNewPuppyEventHandler;
  }

  @NonNull
  public static ActivityAddNewPuppyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default DataBindingComponent, so callers don't need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddNewPuppyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the inflated tree is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityAddNewPuppyBinding>inflateInternal(inflater, R.layout.activity_add_new_puppy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddNewPuppyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddNewPuppyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach mean the caller must add binding.getRoot() to a container
    // itself.
    return ViewDataBinding.<ActivityAddNewPuppyBinding>inflateInternal(inflater, R.layout.activity_add_new_puppy, null, false, component);
  }

  public static ActivityAddNewPuppyBinding bind(@NonNull View view) {
    // Uses the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddNewPuppyBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id, so view must be the root of an inflated
    // activity_add_new_puppy layout.
    return (ActivityAddNewPuppyBinding)bind(component, view, R.layout.activity_add_new_puppy);
  }
}
