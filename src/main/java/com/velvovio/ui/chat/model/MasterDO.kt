/*
 * Base for stored chat records, holding the sender id and creation time.
 */
package com.velvovio.ui.chat.model

import com.velvovio.commonmodels.UserModel
import com.velvovio.helperutils.Utils
import com.google.firebase.database.ServerValue

import java.io.Serializable

abstract class MasterDO : Serializable {

    var senderId: String? = null
    var createdAt: Any = 0


    /**
     *  this method is use to stamp server time
     */
    fun setCreatedAt() {
        // The Firebase Realtime Database swaps this placeholder for its own time when the record
        // is written.
        createdAt = ServerValue.TIMESTAMP
        try {
            senderId = UserModel.userModel.id
        } catch (e: Exception) {
        }
    }

    fun formattedDate(): String {
        // The cast works only on a Long read back from the database, not on the placeholder that
        // setCreatedAt leaves.
        return Utils.utils.getFormattedDate((createdAt as Long)).toString()
    }

}
