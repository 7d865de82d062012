/*
 * Keeps the app's fixed values in one companion object so screens, fragments and the notification
 * code agree on them. It holds activity result and permission request codes, fragment tags, timing
 * values, fragment transaction type codes, picture name strings, and the string keys for
 * preferences, intent extras and push payload fields. None of it is mutable state.
 */
package com.velvovio.helperutils

class Constants {

    companion object {
        const val MYPREF = "VELVOVIO_PREF"
        const val KEY_LANG = "KEY_LANG"
        /**
         * Activity result request codes run from 1 to 14 and are all distinct, so a result handler
         * can tell which launched screen is answering.
         */
        val REQUESTCODE_GALLERY = 1
        val REQUESTCODE_EDIT_PROFILE = 2
        const val REQUESTCODE_ADD_NEW_CARD = 3
        const val REQUESTCODE_VERIFY_EMAIL = 4
        const val REQUESTCODE_CHANGE_PASSWORD = 5
        const val REQUESTCODE_KEY_SELECTED_CARD = 6
        const val REQUESTCODE_PURCHASE_OR_ADD_MAGAZINE = 7
        const val REQUESTCODE_ADD_PUPPY = 8
        const val REQUESTCODE_PUPPY_DETAIL = 9
        const val REQUESTCODE_EDIT_PUPPY = 10
        const val REQUESTCODE_LOCATION_RESULT = 11
        const val REQUESTCODE_GPS_ENABLE = 12
        const val REQUESTCODE_GPS_SETTING = 13
        const val REQUESTCODE_FILTER = 14

        /**
         * Permission request codes start at 101, so this range never overlaps the 1 to 14 activity
         * result codes.
         */
        val REQUESTCODE_PERMISSION_CAMERA = 101
        val REQUESTCODE_PERMISSION_WRITE_STORAGE = 102
        val REQUESTCODE_PERMISSION_WRITE_STORAGE_CREATEPROFILE = 103
        val REQUESTCODE_PERMISSION_WRITE_STORAGE_ADDPUPPY = 104
        val REQUESTCODE_PERMISSION_LOCATION = 105

        /**
         * The value of each fragment tag equals its constant name. A lookup by tag has to use the
         * same constant that added the fragment.
         */
        const val TAG_FRAG_PUPPY = "TAG_FRAG_PUPPY"
        const val TAG_FRAG_ANNOUNCEMENT = "TAG_FRAG_ANNOUNCEMENT"
        const val TAG_FRAG_MAGAZINE = "TAG_FRAG_MAGAZINE"
        const val TAG_FRAG_CHAT_LIST = "TAG_FRAG_CHAT_LIST"
        const val TAG_FRAG_PROFILE = "TAG_FRAG_PROFILE"

        const val ALPHATIME = 500L

        const val FOCUSTIME = 500L
        const val PURCHASEDETAILTIME = 3000L
        const val SOFTINPUTSHOWTIME = 200L
        const val ALERTERTIME = 2000L


        /**
         * These are four distinct codes for kinds of fragment transaction. They only need to stay
         * distinct for a switch on them to pick one case.
         */
        const val TYPE_ADD = 1
        const val TYPE_REPLACE = 2
        const val TYPE_HIDE = 3
        const val TYPE_SHOW = 4

        const val THUMBNAIL = "Thumbnail"
        const val PUPPYPICTURE="puppyPic"
        const val MAGAZINEPICTURE="magazinePic"
        const val ANNOUNCEMENTPICTURE="announcementPic"

        const val KEY_ACCESSTOKEN = "KEY_ACCESSTOKEN"
        const val KEY_MESSAGE = "KEY_MESSAGE"
        const val KEY_EMAIL = "KEY_EMAIL"
        const val KEY_USERMODEL = "KEY_USERMODEL"
        const val KEY_DEVICETOKEN = "KEY_DEVICETOKEN"
        const val KEY_LOCATION_RESULT = "KEY_LOCATION_RESULT"

        const val KEY_CARDLIST = "KEY_CARDLIST"
        const val KEY_SELECTED_CARD = "KEY_SELECTED_CARD"
        const val KEY_PASSED_SUCCESS_MESSAGE = "KEY_PASSED_SUCCESS_MESSAGE"
        const val KEY_PAYMENT_METHOD = "KEY_PAYMENT_METHOD"
        const val KEY_ANNOUCNEMENT_MODEL = "KEY_ANNOUCNEMENT_MODEL"
        const val KEY_MAGAZINE_MODEL = "KEY_MAGAZINE_MODEL"
        const val KEY_PUPPY_MODEL = "KEY_PUPPY_MODEL"
        const val KEY_ACTIVITY_TYPE = "KEY_ACTIVITY_TYPE"
        /**
         * The stored key is KEY_MARK_AS_SOLD, not the constant's full name. For the extra to
         * match, both the writer and the reader have to go through this constant.
         */
        const val KEY_MARK_AS_SOLD_OR_DELETE = "KEY_MARK_AS_SOLD"
        const val KEY_EDIT_PUPPY = "KEY_EDIT_PUPPY"
        const val KEY_IMAGE_URI_LIST = "KEY_IMAGE_URI_LIST"
        const val KEY_MAGAZINE_ITEM = "KEY_MAGAZINE_ITEM"
        const val KEY_MAGAZINE_LIST = "KEY_MAGAZINE_LIST"
        const val KEY_BREEDS_PLANS = "KEY_BREEDS_PLANS"
        const val KEY_ADD_PUPPY = "KEY_ADD_PUPPY"
        const val KEY_SELECTED_ITEM_POSITION = "KEY_SELECTED_ITEM_POSITION"
        const val KEY_MAGAZINE_ID = "KEY_MAGAZINE_ID"

        const val KEY_CURRENTPOSITION = "KEY_CURRENTPOSITION"
        const val KEY_IMAGEURL = "KEY_IMAGEURL"
        const val KEY_THUMBNAILURL = "KEY_THUMBNAILURL"
        const val KEY_BITMAP = "KEY_BITMAP"
        const val KEY_APPISFORGROUND = "KEY_APPISFORGROUND"
        const val KEY_AMOUNT = "KEY_AMOUNT"
        const val KEY_URL = "KEY_URL"
        const val KEY_WEBVIEW_TITLE = "KEY_WEBVIEW_TITLE"
        const val SELECTED_HEAD = "SELECTED_HEAD"
        const val KEY_RESOURCE_TYPE = "KEY_RESOURCE_TYPE"


        const val KEY_NOTIFICATION = "KEY_NOTIFICATION"
        /**
         * Unlike the other keys, these four are short lowercase names. NotificationHelper uses the
         * type key as the extra name for the push type on the LandingActivity intent.
         */
        const val KEY_NOTIFICATION_TYPE = "type"
        const val KEY_NOTIFICATION_TITLE = "title"
        const val KEY_NOTIFICATION_BODY = "body"
        const val KEY_NOTIFICATION_CONTENT_ID = "id"
        const val KEY_NOTIFICATION_DATA_ID = "KEY_NOTIFICATION_DATA_ID"
        const val NOTIFICATION_CHANNEL_ID = "99"
        /**
         * The push type codes are strings because NotificationHelper matches them against the
         * incoming type string in a when.
         */
        const val PUSH_TYPE_POST_APPROVED = "1"
        const val PUSH_TYPE_POST_DELETED = "7"
        const val PUSH_TYPE_POST_DISAPPROVED = "2"
        const val PUSH_TYPE_POST_WILL_EXPIRE_AND_DELETED_IN_15_DAYS = "6"
        const val PUSH_TYPE_NEW_MAGAZINE_ADDED = "3"
        const val PUSH_TYPE_NEW_ANNOUNCEMENT_ADDED = "4"
        const val PUSH_TYPE_NEW_MESSAGE = "5"
        const val PUSH_TYPE_ADMIN = "101"
        val NOTIFICATION_CHANNEL_NAME = "VELVOVIO"


    }
}
