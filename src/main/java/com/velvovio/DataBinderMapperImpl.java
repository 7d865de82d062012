/*
 * Turns a view inflated from one of 35 app layouts into its binding object, and answers the
 * reverse lookups the data binding library asks for. getDataBinder first maps the R.layout id
 * through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 35. It then switches on that
 * number, checks the root view's tag and constructs the matching binding class. getLayoutId maps a
 * tag string back to an R.layout id through InnerLayoutIdLookup, and convertBrIdToString maps a BR
 * number to its name through InnerBrLookup. All three tables are static, filled once when their
 * class initialises and only read afterwards.
 */
package com.velvovio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.velvovio.databinding.ActivityAddCardBindingImpl;
import com.velvovio.databinding.ActivityAddNewPuppyBindingImpl;
import com.velvovio.databinding.ActivityAddressFromPlacesApiBindingImpl;
import com.velvovio.databinding.ActivityAnnouncementDetailBindingImpl;
import com.velvovio.databinding.ActivityChangePasswordBindingImpl;
import com.velvovio.databinding.ActivityChatBindingImpl;
import com.velvovio.databinding.ActivityCheckOutBindingImpl;
import com.velvovio.databinding.ActivityCreatePasswordBindingImpl;
import com.velvovio.databinding.ActivityCreateProfileBindingImpl;
import com.velvovio.databinding.ActivityEditProfileBindingImpl;
import com.velvovio.databinding.ActivityFilterBindingImpl;
import com.velvovio.databinding.ActivityForgotPasswordBindingImpl;
import com.velvovio.databinding.ActivityGalleryBindingImpl;
import com.velvovio.databinding.ActivityLandingBindingImpl;
import com.velvovio.databinding.ActivityLoginBindingImpl;
import com.velvovio.databinding.ActivityMagazineDetailBindingImpl;
import com.velvovio.databinding.ActivityManageCardsBindingImpl;
import com.velvovio.databinding.ActivityNewPasswordBindingImpl;
import com.velvovio.databinding.ActivityPdfviewBindingImpl;
import com.velvovio.databinding.ActivityPuppyDetailBindingImpl;
import com.velvovio.databinding.ActivityPuppyFilterBindingImpl;
import com.velvovio.databinding.ActivityPurchaseBindingImpl;
import com.velvovio.databinding.ActivitySearchMagazineBindingImpl;
import com.velvovio.databinding.ActivitySelectCardBindingImpl;
import com.velvovio.databinding.ActivitySelectLanguageBindingImpl;
import com.velvovio.databinding.ActivitySignUpBindingImpl;
import com.velvovio.databinding.ActivityVerifyEmailBindingImpl;
import com.velvovio.databinding.ActivityWebviewBindingImpl;
import com.velvovio.databinding.ActivityWelcomeBindingImpl;
import com.velvovio.databinding.FragChatHeadBindingImpl;
import com.velvovio.databinding.ItemChatHeadBindingImpl;
import com.velvovio.databinding.ItemIncomingImageBindingImpl;
import com.velvovio.databinding.ItemIncomingTextBindingImpl;
import com.velvovio.databinding.ItemOutgoingImageBindingImpl;
import com.velvovio.databinding.ItemOutgoingTextBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout here is spelled out in four places that must agree: its LAYOUT_ constant, its row in
 * INTERNAL_LAYOUT_ID_LOOKUP, its case in the single-view getDataBinder, and its tag row in
 * InnerLayoutIdLookup. A layout left out of INTERNAL_LAYOUT_ID_LOOKUP makes getDataBinder return
 * null for it. A tag missing from InnerLayoutIdLookup makes getLayoutId return 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers must stay above 0. SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads any result not above 0 as a layout it does not know, so a layout numbered
   * 0 could never be bound. The numbers only have to be distinct; beyond picking a switch case
   * they carry no meaning.
   */
  private static final int LAYOUT_ACTIVITYADDCARD = 1;
  private static final int LAYOUT_ACTIVITYADDNEWPUPPY = 2;
  private static final int LAYOUT_ACTIVITYADDRESSFROMPLACESAPI = 3;
  private static final int LAYOUT_ACTIVITYANNOUNCEMENTDETAIL = 4;
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 5;
  private static final int LAYOUT_ACTIVITYCHAT = 6;
  private static final int LAYOUT_ACTIVITYCHECKOUT = 7;
  private static final int LAYOUT_ACTIVITYCREATEPASSWORD = 8;
  private static final int LAYOUT_ACTIVITYCREATEPROFILE = 9;
  private static final int LAYOUT_ACTIVITYEDITPROFILE = 10;
  private static final int LAYOUT_ACTIVITYFILTER = 11;
  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 12;
  private static final int LAYOUT_ACTIVITYGALLERY = 13;
  private static final int LAYOUT_ACTIVITYLANDING = 14;
  private static final int LAYOUT_ACTIVITYLOGIN = 15;
  private static final int LAYOUT_ACTIVITYMAGAZINEDETAIL = 16;
  private static final int LAYOUT_ACTIVITYMANAGECARDS = 17;
  private static final int LAYOUT_ACTIVITYNEWPASSWORD = 18;
  private static final int LAYOUT_ACTIVITYPDFVIEW = 19;
  private static final int LAYOUT_ACTIVITYPUPPYDETAIL = 20;
  private static final int LAYOUT_ACTIVITYPUPPYFILTER = 21;
  private static final int LAYOUT_ACTIVITYPURCHASE = 22;
  private static final int LAYOUT_ACTIVITYSEARCHMAGAZINE = 23;
  private static final int LAYOUT_ACTIVITYSELECTCARD = 24;
  private static final int LAYOUT_ACTIVITYSELECTLANGUAGE = 25;
  private static final int LAYOUT_ACTIVITYSIGNUP = 26;
  private static final int LAYOUT_ACTIVITYVERIFYEMAIL = 27;
  private static final int LAYOUT_ACTIVITYWEBVIEW = 28;
  private static final int LAYOUT_ACTIVITYWELCOME = 29;
  private static final int LAYOUT_FRAGCHATHEAD = 30;
  private static final int LAYOUT_ITEMCHATHEAD = 31;
  private static final int LAYOUT_ITEMINCOMINGIMAGE = 32;
  private static final int LAYOUT_ITEMINCOMINGTEXT = 33;
  private static final int LAYOUT_ITEMOUTGOINGIMAGE = 34;
  /**
   * The highest number, 35, equals the layout count and the initial capacity passed to both lookup
   * tables. A new layout would take 36; the capacities only size the tables up front, and both
   * tables grow when more entries are put.
   */
  private static final int LAYOUT_ITEMOUTGOINGTEXT = 35;

  /**
   * Keys are R.layout resource ids, values the local numbers above. Example:
   * get(R.layout.activity_chat) yields 6, while get of any id not put here yields the default 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Filled once during class initialisation, and no method of this class writes to the table
    // afterwards, so every lookup sees the same 35 rows. If two rows shared a key, put would keep
    // only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvovio.R.layout.activity_add_card, LAYOUT_ACTIVITYADDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvovio.R.layout.activity_add_new_puppy, LAYOUT_ACTIVITYADDNEWPUPPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvovio.R.layout.activity_address_from_places_api, LAYOUT_ACTIVITYADDRESSFROMPLACESAPI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvovio.R.layout.activity_announcement_detail, LAYOUT_ACTIVITYANNOUNCEMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvovio.R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvovio.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvovio.R.layout.activity_check_out, LAYOUT_ACTIVITYCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvovio.R.layout.activity_create_password, LAYOUT_ACTIVITYCREATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvovio.R.layout.activity_create_profile, LAYOUT_ACTIVITYCREATEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvovio.R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvovio.R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvovio.R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvovio.R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvovio.R.layout.activity_landing, LAYOUT_ACTIVITYLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvovio.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvovio.R.layout.activity_magazine_detail, LAYOUT_ACTIVITYMAGAZINEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvovio.R.layout.activity_manage_cards, LAYOUT_ACTIVITYMANAGECARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvovio.R.layout.activity_new_password, LAYOUT_ACTIVITYNEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvovio.R.layout.activity_pdfview, LAYOUT_ACTIVITYPDFVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvovio.R.layout.activity_puppy_detail, LAYOUT_ACTIVITYPUPPYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvovio.R.layout.activity_puppy_filter, LAYOUT_ACTIVITYPUPPYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvovio.R.layout.activity_purchase, LAYOUT_ACTIVITYPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvovio.R.layout.activity_search_magazine, LAYOUT_ACTIVITYSEARCHMAGAZINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvovio.R.layout.activity_select_card, LAYOUT_ACTIVITYSELECTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvovio.R.layout.activity_select_language, LAYOUT_ACTIVITYSELECTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvovio.R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvovio.R.layout.activity_verify_email, LAYOUT_ACTIVITYVERIFYEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvovio.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvovio.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    // Fragment and list-item layouts share the numbering and the switch with the activity layouts;
    // nothing here treats them differently.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvovio.R.layout.frag_chat_head, LAYOUT_FRAGCHATHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvovio.R.layout.item_chat_head, LAYOUT_ITEMCHATHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvovio.R.layout.item_incoming_image, LAYOUT_ITEMINCOMINGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvovio.R.layout.item_incoming_text, LAYOUT_ITEMINCOMINGTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvovio.R.layout.item_outgoing_image, LAYOUT_ITEMOUTGOINGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvovio.R.layout.item_outgoing_text, LAYOUT_ITEMOUTGOINGTEXT);
  }

  /**
   * Builds the binding for a layout whose inflation gives one root view. Example: layoutId
   * R.layout.activity_login looks up 15, so the LAYOUT_ACTIVITYLOGIN case runs. A root tag equal
   * to "layout/activity_login_0" yields a new ActivityLoginBindingImpl built from component and
   * view, and any other tag throws IllegalArgumentException. Each call constructs a new binding
   * object; nothing is cached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means layoutId is not among the 35 layouts here, and the method goes straight
    // to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so views from layouts outside this table
      // are never asked for a tag and need not carry one.
      final Object tag = view.getTag();
      // A missing tag fails here with RuntimeException. This is a different exception from the
      // IllegalArgumentException that a wrong tag gets in the cases below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag with equals against one exact string of the form
      // "layout/<layout name>_0". A tag that differs in any character, or is not a String at all,
      // is refused rather than bound to the wrong binding class.
      switch(localizedLayoutId) {
        // The check ties the view to the layout it claims to come from. Example: a view passed
        // with the activity_add_card id but tagged "layout/activity_login_0" throws instead of
        // being bound.
        case  LAYOUT_ACTIVITYADDCARD: {
          if ("layout/activity_add_card_0".equals(tag)) {
            return new ActivityAddCardBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag through string
          // concatenation, which uses the tag's toString.
          throw new IllegalArgumentException("The tag for activity_add_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDNEWPUPPY: {
          if ("layout/activity_add_new_puppy_0".equals(tag)) {
            return new ActivityAddNewPuppyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_new_puppy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSFROMPLACESAPI: {
          if ("layout/activity_address_from_places_api_0".equals(tag)) {
            return new ActivityAddressFromPlacesApiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_from_places_api is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANNOUNCEMENTDETAIL: {
          if ("layout/activity_announcement_detail_0".equals(tag)) {
            return new ActivityAnnouncementDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_announcement_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKOUT: {
          if ("layout/activity_check_out_0".equals(tag)) {
            return new ActivityCheckOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_out is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEPASSWORD: {
          if ("layout/activity_create_password_0".equals(tag)) {
            return new ActivityCreatePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEPROFILE: {
          if ("layout/activity_create_profile_0".equals(tag)) {
            return new ActivityCreateProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTER: {
          if ("layout/activity_filter_0".equals(tag)) {
            return new ActivityFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERY: {
          if ("layout/activity_gallery_0".equals(tag)) {
            return new ActivityGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANDING: {
          if ("layout/activity_landing_0".equals(tag)) {
            return new ActivityLandingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAGAZINEDETAIL: {
          if ("layout/activity_magazine_detail_0".equals(tag)) {
            return new ActivityMagazineDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_magazine_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGECARDS: {
          if ("layout/activity_manage_cards_0".equals(tag)) {
            return new ActivityManageCardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_cards is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWPASSWORD: {
          if ("layout/activity_new_password_0".equals(tag)) {
            return new ActivityNewPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFVIEW: {
          if ("layout/activity_pdfview_0".equals(tag)) {
            return new ActivityPdfviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdfview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUPPYDETAIL: {
          if ("layout/activity_puppy_detail_0".equals(tag)) {
            return new ActivityPuppyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_puppy_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUPPYFILTER: {
          if ("layout/activity_puppy_filter_0".equals(tag)) {
            return new ActivityPuppyFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_puppy_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASE: {
          if ("layout/activity_purchase_0".equals(tag)) {
            return new ActivityPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHMAGAZINE: {
          if ("layout/activity_search_magazine_0".equals(tag)) {
            return new ActivitySearchMagazineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_magazine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCARD: {
          if ("layout/activity_select_card_0".equals(tag)) {
            return new ActivitySelectCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTLANGUAGE: {
          if ("layout/activity_select_language_0".equals(tag)) {
            return new ActivitySelectLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYEMAIL: {
          if ("layout/activity_verify_email_0".equals(tag)) {
            return new ActivityVerifyEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        // The remaining cases cover a fragment layout and list-item layouts; the tag check and the
        // construction work the same way.
        case  LAYOUT_FRAGCHATHEAD: {
          if ("layout/frag_chat_head_0".equals(tag)) {
            return new FragChatHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_chat_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATHEAD: {
          if ("layout/item_chat_head_0".equals(tag)) {
            return new ItemChatHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINCOMINGIMAGE: {
          if ("layout/item_incoming_image_0".equals(tag)) {
            return new ItemIncomingImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_incoming_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINCOMINGTEXT: {
          if ("layout/item_incoming_text_0".equals(tag)) {
            return new ItemIncomingTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_incoming_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOUTGOINGIMAGE: {
          if ("layout/item_outgoing_image_0".equals(tag)) {
            return new ItemOutgoingImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_outgoing_image is invalid. Received: " + tag);
        }
        // The switch has no default case: a local number added without a case would fall out of
        // the switch and reach the final null instead of throwing.
        case  LAYOUT_ITEMOUTGOINGTEXT: {
          if ("layout/item_outgoing_text_0".equals(tag)) {
            return new ItemOutgoingTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_outgoing_text is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layoutId absent from INTERNAL_LAYOUT_ID_LOOKUP, since each of the 35
    // numbers has a case that either returns or throws.
    return null;
  }

  /**
   * Variant for layouts whose inflation gives several root views, of which only the first is
   * examined. It looks up the local number and checks the first view's tag like the single-view
   * method. It then returns null in every case that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps the views[0] access
    // below within range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the tags of the remaining roots are not checked.
      final Object tag = views[0].getTag();
      // For any of the 35 known layouts, an untagged first view still throws here, even though no
      // binding is built afterwards.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so none of the 35 layouts is built through this method; a known
      // layout whose first view has a tag falls through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: turns a root view's tag string into its R.layout id. Example:
   * "layout/item_chat_head_0" yields R.layout.item_chat_head. "layout/item_chat_head" without the
   * _0 suffix, or any other unknown string, yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // 0 stands for no layout, the same value INTERNAL_LAYOUT_ID_LOOKUP gives for an id it does not
    // know.
    if (tag == null) {
      return 0;
    }
    // This first use of InnerLayoutIdLookup is what initialises that nested class, so its 35-entry
    // map is built on the first getLayoutId call rather than when the mapper class loads. The JVM
    // runs that initialiser only once, even if several threads call at the same moment.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is non-null, so an unknown tag returns 0 instead of
    // raising NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR number back into the property name. Example: 6 yields "mChatEventHandler" and 31
   * yields "vm". 30, negative numbers and anything above 31 yield null, since SparseArray.get
   * returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call here triggers InnerBrLookup's initialiser, which fills
    // its table once.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names the one other mapper this one depends on. Each call builds a new list and a new
   * baseAdapters mapper instance, so two calls never return the same list or mapper object.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the reverse of BR, from number to field name. Its pairs must match BR's constants
   * exactly, or convertBrIdToString reports a name that a number no longer stands for.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 31 equals the number of entries: ids 0 to 29 plus 31.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(31);

    static {
      // Entries are put in rising key order, the order SparseArray keeps its keys in, so each put
      // appends at the end instead of shifting earlier entries.
      sKeys.put(0, "_all");
      sKeys.put(1, "mAddCardEventHandler");
      sKeys.put(2, "mAddNewPuppyEventHandler");
      sKeys.put(3, "mAddressFromPlacesAPIEventHandler");
      sKeys.put(4, "mAnnouncementDetailEventHandler");
      sKeys.put(5, "mChangePasswordEventHandler");
      sKeys.put(6, "mChatEventHandler");
      sKeys.put(7, "mCheckOutEventHandler");
      sKeys.put(8, "mCreatePasswordEventHandler");
      sKeys.put(9, "mCreateProfileEventHandler");
      sKeys.put(10, "mEditProfileEventHandler");
      sKeys.put(11, "mFilterEventHandler");
      sKeys.put(12, "mForgotPasswordEventHandler");
      sKeys.put(13, "mGalleryEventHandler");
      sKeys.put(14, "mLandingActivityEventHandler");
      sKeys.put(15, "mLoginActivityEventHandler");
      sKeys.put(16, "mMagazineDetailEventHandler");
      sKeys.put(17, "mManageCardsEventHandler");
      sKeys.put(18, "mNewPasswordEventHandler");
      sKeys.put(19, "mPDFViewEventHandler");
      sKeys.put(20, "mPuppyDetailEventHandler");
      sKeys.put(21, "mPuppyFilterEventHandler");
      sKeys.put(22, "mPurchaseEventHandler");
      sKeys.put(23, "mSearchMagazineEventHandler");
      sKeys.put(24, "mSelectCardEventHandler");
      sKeys.put(25, "mSelectLanguageEventHandler");
      sKeys.put(26, "mSignUpEventHandler");
      sKeys.put(27, "mVerifyEmailEventHandler");
      sKeys.put(28, "mWebviewEventHandler");
      sKeys.put(29, "mWelcomeActivityEventHandler");
      // The numbering skips 30, just as BR does, so convertBrIdToString(30) returns null.
      sKeys.put(31, "vm");
    }
  }

  /**
   * Each key must match, character for character, the string that the matching getDataBinder case
   * tests. Otherwise getLayoutId and getDataBinder disagree about the same view.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity 35 up to a 64-slot table. Its resize threshold at the
     * default load factor 0.75 is 48, so all 35 entries are added without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Round-trip example: the tag "layout/activity_add_card_0" maps here to
      // R.layout.activity_add_card. That id maps to 1 in INTERNAL_LAYOUT_ID_LOOKUP, and case 1
      // accepts the same tag string.
      sKeys.put("layout/activity_add_card_0", com.velvovio.R.layout.activity_add_card);
      sKeys.put("layout/activity_add_new_puppy_0", com.velvovio.R.layout.activity_add_new_puppy);
      sKeys.put("layout/activity_address_from_places_api_0", com.velvovio.R.layout.activity_address_from_places_api);
      sKeys.put("layout/activity_announcement_detail_0", com.velvovio.R.layout.activity_announcement_detail);
      sKeys.put("layout/activity_change_password_0", com.velvovio.R.layout.activity_change_password);
      sKeys.put("layout/activity_chat_0", com.velvovio.R.layout.activity_chat);
      sKeys.put("layout/activity_check_out_0", com.velvovio.R.layout.activity_check_out);
      sKeys.put("layout/activity_create_password_0", com.velvovio.R.layout.activity_create_password);
      sKeys.put("layout/activity_create_profile_0", com.velvovio.R.layout.activity_create_profile);
      sKeys.put("layout/activity_edit_profile_0", com.velvovio.R.layout.activity_edit_profile);
      sKeys.put("layout/activity_filter_0", com.velvovio.R.layout.activity_filter);
      sKeys.put("layout/activity_forgot_password_0", com.velvovio.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_gallery_0", com.velvovio.R.layout.activity_gallery);
      sKeys.put("layout/activity_landing_0", com.velvovio.R.layout.activity_landing);
      sKeys.put("layout/activity_login_0", com.velvovio.R.layout.activity_login);
      sKeys.put("layout/activity_magazine_detail_0", com.velvovio.R.layout.activity_magazine_detail);
      sKeys.put("layout/activity_manage_cards_0", com.velvovio.R.layout.activity_manage_cards);
      sKeys.put("layout/activity_new_password_0", com.velvovio.R.layout.activity_new_password);
      sKeys.put("layout/activity_pdfview_0", com.velvovio.R.layout.activity_pdfview);
      sKeys.put("layout/activity_puppy_detail_0", com.velvovio.R.layout.activity_puppy_detail);
      sKeys.put("layout/activity_puppy_filter_0", com.velvovio.R.layout.activity_puppy_filter);
      sKeys.put("layout/activity_purchase_0", com.velvovio.R.layout.activity_purchase);
      sKeys.put("layout/activity_search_magazine_0", com.velvovio.R.layout.activity_search_magazine);
      sKeys.put("layout/activity_select_card_0", com.velvovio.R.layout.activity_select_card);
      sKeys.put("layout/activity_select_language_0", com.velvovio.R.layout.activity_select_language);
      sKeys.put("layout/activity_sign_up_0", com.velvovio.R.layout.activity_sign_up);
      sKeys.put("layout/activity_verify_email_0", com.velvovio.R.layout.activity_verify_email);
      sKeys.put("layout/activity_webview_0", com.velvovio.R.layout.activity_webview);
      sKeys.put("layout/activity_welcome_0", com.velvovio.R.layout.activity_welcome);
      sKeys.put("layout/frag_chat_head_0", com.velvovio.R.layout.frag_chat_head);
      sKeys.put("layout/item_chat_head_0", com.velvovio.R.layout.item_chat_head);
      sKeys.put("layout/item_incoming_image_0", com.velvovio.R.layout.item_incoming_image);
      sKeys.put("layout/item_incoming_text_0", com.velvovio.R.layout.item_incoming_text);
      sKeys.put("layout/item_outgoing_image_0", com.velvovio.R.layout.item_outgoing_image);
      sKeys.put("layout/item_outgoing_text_0", com.velvovio.R.layout.item_outgoing_text);
    }
  }
}
