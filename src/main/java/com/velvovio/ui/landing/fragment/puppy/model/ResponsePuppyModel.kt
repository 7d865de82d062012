/*
 * Wraps a response code, one puppy list item and a message, mapped by Gson from the serialized
 * keys, and makes the whole object Parcelable. The write and read paths must mirror each other
 * field by field, with a presence flag before each nullable number or object.
 */
package com.velvovio.ui.landing.fragment.puppy.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResponsePuppyModel(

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
            // The item writes its fields inline right after the flag, with no length prefix, so
            // the reader must hand the same Parcel position straight to DataItem's CREATOR.
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponsePuppyModel> {
        /**
         * A flag of 0 for data skips the nested read entirely, and the message string follows
         * directly.
         */
        override fun createFromParcel(parcel: Parcel): ResponsePuppyModel {
            return ResponsePuppyModel(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() != 0) ResponsePuppyList.DataItem.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<ResponsePuppyModel?> {
            return arrayOfNulls(size)
        }
    }
}
