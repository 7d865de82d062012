/*
 * Holds a parsed response with one magazine item plus its code and message, and flattens it to an
 * Android Parcel. Gson fills the fields by their serialized names. writeToParcel and CREATOR must
 * handle the same fields in the same order, and each nullable number or nested item goes after an
 * int presence flag.
 */
package com.velvovio.ui.landing.fragment.magazine.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseMagazineDetailById(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("data")
    val data: ResponseMagazineList.DataItem? = null,
    @SerializedName("message")
    val message: String? = null
) : Parcelable {

    // Nullable values are written after a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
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
            // The nested item writes its fields inline, so the reader must pass the parcel to
            // DataItem.CREATOR at exactly this position.
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResponseMagazineDetailById> {
            override fun createFromParcel(parcel: Parcel): ResponseMagazineDetailById {
                // Arguments are evaluated left to right, so each flag is read just before the
                // value it guards, mirroring writeToParcel.
                return ResponseMagazineDetailById(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() != 0) ResponseMagazineList.DataItem.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ResponseMagazineDetailById?> {
                return arrayOfNulls(size)
            }
        }
    }
}
