/*
 * Describes the signed-in device's user, and ChatVM.updateFirebaseUser sends it; each default is
 * read when an instance is built.
 */
package com.velvovio.ui.chat.model

import com.velvovio.commonmodels.UserModel
import com.velvovio.helperutils.Utils

data class FirebaseCurrentUsers(

    var fcmToken: String = Utils.utils.getString("KEY_DEVICETOKEN").toString(),
    var userId: String = UserModel.userModel.id.toString(),
    var userName: String = UserModel.userModel.name.toString(),
    var deviceType: String = "android"
)
