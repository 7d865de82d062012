/*
 * Holds the code, one post item and the message of a post-detail response, filled by Gson from the
 * serialized keys, and flattens them into a Parcel. writeToParcel and createFromParcel must keep
 * the same field order (code, data, message), or every later read is misaligned.
 */
package com.velvovio.ui.landing.fragment.puppy.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResponsePostDetailById(

        @SerializedName("code")
        val code: Int? = null,

        @SerializedName("data")
        val data: ResponsePuppyList.DataItem? = null,

        @SerializedName("message")
        val message: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(code)
        }
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponsePostDetailById> {
        /**
         * Reads fields back in write order. For a present code, the first readInt takes the flag
         * and the second takes the value, so 1,200 gives code 200; a leading 0 gives null and
         * reads nothing more for that field.
         */
        override fun createFromParcel(parcel: Parcel): ResponsePostDetailById {
            return ResponsePostDetailById(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() != 0) ResponsePuppyList.DataItem.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<ResponsePostDetailById?> {
            return arrayOfNulls(size)
        }
    }
}
