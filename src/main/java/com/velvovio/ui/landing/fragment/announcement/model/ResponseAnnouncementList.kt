/*
 * Holds a paged announcement list response, whose fields Gson maps from the JSON names in each
 * SerializedName, and writes it to and rebuilds it from an Android Parcel by hand. The outer
 * response writes its own number fields, then hands each list entry to DataItem, which in turn
 * hands each picture to PictureUrl. Every createFromParcel must read values in exactly the order
 * its matching writeToParcel wrote them, because a Parcel stores no field names. Reordering or
 * adding a field on one side only would shift every later read.
 */
package com.velvovio.ui.landing.fragment.announcement.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ResponseAnnouncementList(
	@field:SerializedName("code")
	val code: Int? = null,
	@field:SerializedName("data")
	val data: ArrayList<DataItem?>? = null,
	@field:SerializedName("totalPage")
	val totalPage: Int? = null,
	@field:SerializedName("pageNo")
	val pageNo: Int? = null,
	@field:SerializedName("message")
	val message: String? = null
) : Parcelable {

	// Nullable values and list entries are preceded by a 0/1 presence flag.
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
			// The count goes before the entries so the reader knows how many to read. For example,
			// a list of [item, null] is written as 1, 2, 1, the item's fields, 0.
			parcel.writeInt(data.size)
			for (item in data) {
				if (item == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					item.writeToParcel(parcel, flags)
				}
			}
		}
		if (totalPage == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(totalPage)
		}
		if (pageNo == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(pageNo)
		}
		// Parcel.writeString accepts null and readString gives it back as null, so strings need no
		// presence flag.
		parcel.writeString(message)
	}

	/**
	 * Returns 0 because none of these objects holds a file descriptor.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ResponseAnnouncementList> {
		override fun createFromParcel(parcel: Parcel): ResponseAnnouncementList {
			// The second readInt runs only when the flag is 1, which matches the writer skipping
			// the value when it is null.
			val code = if (parcel.readInt() == 0) null else parcel.readInt()
			val data = if (parcel.readInt() == 0) {
				null
			} else {
				val size = parcel.readInt()
				val list = ArrayList<DataItem?>(size)
				for (i in 0 until size) {
					list.add(if (parcel.readInt() == 0) null else DataItem.CREATOR.createFromParcel(parcel))
				}
				list
			}
			val totalPage = if (parcel.readInt() == 0) null else parcel.readInt()
			val pageNo = if (parcel.readInt() == 0) null else parcel.readInt()
			// The message is read last because writeToParcel writes it last.
			return ResponseAnnouncementList(code, data, totalPage, pageNo, parcel.readString())
		}

		override fun newArray(size: Int): Array<ResponseAnnouncementList?> {
			return arrayOfNulls(size)
		}
	}

	data class DataItem(
		@field:SerializedName("featuredAnnouncement")
		val featuredAnnouncement: Boolean? = null,
		@field:SerializedName("createdAt")
		val createdAt: String? = null,
		@field:SerializedName("description")
		val description: String? = null,
		@field:SerializedName("_id")
		val id: String? = null,
		@field:SerializedName("title")
		val title: String? = null,
		@field:SerializedName("thumbnailUrl")
		val thumbnailUrl: String? = null,
		@field:SerializedName("imgUrl")
		val imgUrl: String? = null,
		@field:SerializedName("pictureUrl")
		val pictureUrl: ArrayList<PictureUrl>? = null
	) : Parcelable {

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			if (featuredAnnouncement == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				// The Boolean is stored as an int after its flag. Writing null, false and true
				// gives 0, then 1 0, then 1 1.
				parcel.writeInt(if (featuredAnnouncement) 1 else 0)
			}
			parcel.writeString(createdAt)
			parcel.writeString(description)
			parcel.writeString(id)
			parcel.writeString(title)
			parcel.writeString(thumbnailUrl)
			parcel.writeString(imgUrl)
			// Entries here have a non-null type, so unlike the outer data list they carry no
			// per-entry flag, and the reader below reads each one directly.
			if (pictureUrl == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(pictureUrl.size)
				for (url in pictureUrl) {
					url.writeToParcel(parcel, flags)
				}
			}
		}

		override fun describeContents(): Int {
			return 0
		}

		companion object CREATOR : Parcelable.Creator<DataItem> {
			override fun createFromParcel(parcel: Parcel): DataItem {
				// Any non-zero second int reads as true, so 1 0 becomes false and 1 1 becomes
				// true.
				val featuredAnnouncement = if (parcel.readInt() == 0) null else parcel.readInt() != 0
				val createdAt = parcel.readString()
				val description = parcel.readString()
				val id = parcel.readString()
				val title = parcel.readString()
				val thumbnailUrl = parcel.readString()
				val imgUrl = parcel.readString()
				val pictureUrl = if (parcel.readInt() == 0) {
					null
				} else {
					val size = parcel.readInt()
					val list = ArrayList<PictureUrl>(size)
					for (i in 0 until size) {
						list.add(PictureUrl.CREATOR.createFromParcel(parcel))
					}
					list
				}
				return DataItem(featuredAnnouncement, createdAt, description, id, title, thumbnailUrl, imgUrl, pictureUrl)
			}

			override fun newArray(size: Int): Array<DataItem?> {
				return arrayOfNulls(size)
			}
		}

		data class PictureUrl(

			@field:SerializedName("thumbnailUrl")
			val thumbnailUrl: String? = null,

			@field:SerializedName("url")
			val url: String? = null
		) : Parcelable {

			override fun writeToParcel(parcel: Parcel, flags: Int) {
				parcel.writeString(thumbnailUrl)
				parcel.writeString(url)
			}

			override fun describeContents(): Int {
				return 0
			}

			companion object CREATOR : Parcelable.Creator<PictureUrl> {
				override fun createFromParcel(parcel: Parcel): PictureUrl {
					// Kotlin evaluates arguments left to right, so the first readString fills
					// thumbnailUrl and the second fills url, matching the write order.
					return PictureUrl(parcel.readString(), parcel.readString())
				}

				override fun newArray(size: Int): Array<PictureUrl?> {
					return arrayOfNulls(size)
				}
			}
		}
	}
}
