/*
 * Gson-mapped response for a single announcement, holding a status code, one `DataItem` and a
 * message. It implements Parcelable so it can be passed through Android bundles.
 * `createFromParcel` reads fields in exactly the order `writeToParcel` wrote them. Any change to
 * one side must be mirrored in the other.
 */
package com.velvovio.ui.landing.fragment.announcement.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResponseAnnouncementDetailById(

	@field:SerializedName("code")
	val code: Int? = null,

	@field:SerializedName("data")
	val data: ResponseAnnouncementList.DataItem? = null,

	@field:SerializedName("message")
	val message: String? = null
): Parcelable {

	// Nullable values are written as a presence flag (0/1) followed by the value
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
			// The nested item writes its fields inline in this parcel. `DataItem.CREATOR` reads
			// them back from the same position.
			data.writeToParcel(parcel, flags)
		}
		parcel.writeString(message)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ResponseAnnouncementDetailById> {
		override fun createFromParcel(parcel: Parcel): ResponseAnnouncementDetailById {
			// Arguments are evaluated left to right, matching the write order. For example, code
			// 200 is written as 1, 200, and read as flag 1, then 200.
			return ResponseAnnouncementDetailById(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() != 0) ResponseAnnouncementList.DataItem.CREATOR.createFromParcel(parcel) else null,
				parcel.readString())
		}

		override fun newArray(size: Int): Array<ResponseAnnouncementDetailById?> {
			return arrayOfNulls(size)
		}
	}
}
