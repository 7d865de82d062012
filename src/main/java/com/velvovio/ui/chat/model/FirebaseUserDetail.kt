/*
 * Holds the same four fields with empty defaults and is watched through
 * ChatVM.setUserDetailObserver.
 */
package com.velvovio.ui.chat.model

class FirebaseUserDetail(
    var fcmToken: String = "",
    var userId: String = "",
    var userName: String = "",
    var deviceType: String = ""
)
