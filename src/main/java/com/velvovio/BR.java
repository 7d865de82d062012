/*
 * Gives each bindable name a fixed int id, with the names in alphabetical order and numbered from
 * 0 upward. The mapper's InnerBrLookup holds the same pairs in reverse, from id to name, so any
 * change here needs the same change there.
 */
package com.velvovio;

public class BR {
  /**
   * 0 is taken by _all, so the named handler properties start at 1.
   */
  public static final int _all = 0;
  public static final int mAddCardEventHandler = 1;
  public static final int mAddNewPuppyEventHandler = 2;
  public static final int mAddressFromPlacesAPIEventHandler = 3;
  public static final int mAnnouncementDetailEventHandler = 4;
  public static final int mChangePasswordEventHandler = 5;
  public static final int mChatEventHandler = 6;
  public static final int mCheckOutEventHandler = 7;
  public static final int mCreatePasswordEventHandler = 8;
  public static final int mCreateProfileEventHandler = 9;
  public static final int mEditProfileEventHandler = 10;
  public static final int mFilterEventHandler = 11;
  public static final int mForgotPasswordEventHandler = 12;
  public static final int mGalleryEventHandler = 13;
  public static final int mLandingActivityEventHandler = 14;
  public static final int mLoginActivityEventHandler = 15;
  public static final int mMagazineDetailEventHandler = 16;
  public static final int mManageCardsEventHandler = 17;
  public static final int mNewPasswordEventHandler = 18;
  public static final int mPDFViewEventHandler = 19;
  public static final int mPuppyDetailEventHandler = 20;
  public static final int mPuppyFilterEventHandler = 21;
  public static final int mPurchaseEventHandler = 22;
  public static final int mSearchMagazineEventHandler = 23;
  public static final int mSelectCardEventHandler = 24;
  public static final int mSelectLanguageEventHandler = 25;
  public static final int mSignUpEventHandler = 26;
  public static final int mVerifyEmailEventHandler = 27;
  public static final int mWebviewEventHandler = 28;
  public static final int mWelcomeActivityEventHandler = 29;
  /**
   * vm is 31, not 30: no name here has 30, and InnerBrLookup skips it too, so looking up 30 finds
   * nothing.
   */
  public static final int vm = 31;
}
