/*
 * Gives typed access to the views of the activity_select_language layout: a proceed button, a back
 * image, a toolbar, and for each of five languages a row container with a large and a small text
 * view. It also carries the SelectLanguageEventHandler for the screen, which can be set only
 * through the abstract setter a subclass implements. The inflate overloads reach
 * ViewDataBinding.inflateInternal and the bind overloads reach ViewDataBinding.bind, each keyed on
 * R.layout.activity_select_language, and the result is cast to this type.
 */
package com.velvovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvovio.R;
import com.velvovio.customviews.button.ButtonBold;
import com.velvovio.customviews.textview.TextViewMedium;
import com.velvovio.ui.selectlanguage.presenter.SelectLanguageEventHandler;

public abstract class ActivitySelectLanguageBinding extends ViewDataBinding {
  /**
   * Null until the setter runs, so code calling into the handler has to test for null first.
   */
  @Bindable
  protected SelectLanguageEventHandler mMSelectLanguageEventHandler;

  public final ButtonBold btnProceed;

  public final AppCompatImageView ivBack;

  public final LinearLayoutCompat llChinese;

  public final LinearLayoutCompat llEnglish;

  public final LinearLayoutCompat llGerman;

  public final LinearLayoutCompat llRussian;

  public final LinearLayoutCompat llSpanish;

  public final Toolbar toolbar;

  public final TextViewMedium tvChineseLarge;

  public final TextViewMedium tvChineseSmall;

  public final TextViewMedium tvEnglishLarge;

  public final TextViewMedium tvEnglishSmall;

  public final TextViewMedium tvGermanLarge;

  public final TextViewMedium tvGermanSmall;

  public final TextViewMedium tvRussianLarge;

  public final TextViewMedium tvRussianSmall;

  public final TextViewMedium tvSpanishLarge;

  public final TextViewMedium tvSpanishSmall;

  /**
   * All eighteen views are passed in by position, so a subclass must keep this argument order.
   * Swapping two views of the same type, such as tvEnglishLarge and tvEnglishSmall, would still
   * compile but would bind the wrong view.
   */
  protected ActivitySelectLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ButtonBold btnProceed, AppCompatImageView ivBack,
      LinearLayoutCompat llChinese, LinearLayoutCompat llEnglish, LinearLayoutCompat llGerman,
      LinearLayoutCompat llRussian, LinearLayoutCompat llSpanish, Toolbar toolbar,
      TextViewMedium tvChineseLarge, TextViewMedium tvChineseSmall, TextViewMedium tvEnglishLarge,
      TextViewMedium tvEnglishSmall, TextViewMedium tvGermanLarge, TextViewMedium tvGermanSmall,
      TextViewMedium tvRussianLarge, TextViewMedium tvRussianSmall, TextViewMedium tvSpanishLarge,
      TextViewMedium tvSpanishSmall) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProceed = btnProceed;
    this.ivBack = ivBack;
    this.llChinese = llChinese;
    this.llEnglish = llEnglish;
    this.llGerman = llGerman;
    this.llRussian = llRussian;
    this.llSpanish = llSpanish;
    this.toolbar = toolbar;
    this.tvChineseLarge = tvChineseLarge;
    this.tvChineseSmall = tvChineseSmall;
    this.tvEnglishLarge = tvEnglishLarge;
    this.tvEnglishSmall = tvEnglishSmall;
    this.tvGermanLarge = tvGermanLarge;
    this.tvGermanSmall = tvGermanSmall;
    this.tvRussianLarge = tvRussianLarge;
    this.tvRussianSmall = tvRussianSmall;
    this.tvSpanishLarge = tvSpanishLarge;
    this.tvSpanishSmall = tvSpanishSmall;
  }

  public abstract void setMSelectLanguageEventHandler(
      @Nullable SelectLanguageEventHandler mSelectLanguageEventHandler);

  @Nullable
  public SelectLanguageEventHandler getMSelectLanguageEventHandler() {
    return mMSelectLanguageEventHandler;
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_language, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean no parent layout params and no attachment.
    return ViewDataBinding.<ActivitySelectLanguageBinding>inflateInternal(inflater, R.layout.activity_select_language, null, false, component);
  }

  public static ActivitySelectLanguageBinding bind(@NonNull View view) {
    // Use this for a view already inflated from activity_select_language.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding for this view before the cast.
    return (ActivitySelectLanguageBinding)bind(component, view, R.layout.activity_select_language);
  }
}
