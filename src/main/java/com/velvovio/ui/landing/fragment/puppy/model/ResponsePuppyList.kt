/*
 * Models a paged list response and its nested items, pictures and locations, which Gson fills from
 * JSON by the names in @SerializedName. Every level can also travel through an Android Parcel.
 * Each class writes its fields in a fixed order, and its CREATOR reads them back in exactly that
 * order. Nullable numbers, Booleans, nested objects and lists get a presence flag before their
 * value. Strings rely on the Parcel's own null handling instead. Lists write their size, then a
 * flag and a body for each element, using that element's own writeToParcel.
 */
package com.velvovio.ui.landing.fragment.puppy.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponsePuppyList(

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

	// Nullable values are prefixed with a presence flag (0 = null, 1 = present).
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (code == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(code)
		}
		// Example: a list [A, null] is written as 1, 2, 1, then A's fields, then 0.
		if (data == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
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
		// No flag is needed here because writeString records null itself, and readString returns
		// it as null.
		parcel.writeString(message)
	}

	/**
	 * Returns 0 because no file descriptors are written.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The Parcelable framework finds this creator through the name CREATOR, so that name must
	 * stay.
	 */
	companion object CREATOR : Parcelable.Creator<ResponsePuppyList> {
		override fun createFromParcel(parcel: Parcel): ResponsePuppyList {
			// Constructor arguments are read by position: code, data, totalPage, pageNo, then
			// message. This must match the order in writeToParcel, or later values are read from
			// the wrong offsets.
			return ResponsePuppyList(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) {
					null
				} else {
					// The element count comes from the parcel and sets the list's initial
					// capacity.
					val size = parcel.readInt()
					val list = ArrayList<DataItem?>(size)
					for (i in 0 until size) {
						// No class name is stored, so the item is rebuilt by calling DataItem's
						// creator directly. It consumes exactly the fields that item.writeToParcel
						// wrote after the flag.
						list.add(if (parcel.readInt() == 0) null else DataItem.createFromParcel(parcel))
					}
					list
				},
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<ResponsePuppyList?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * Unlike the other Boolean fields, sold defaults to false rather than null when no value is
	 * passed to the constructor.
	 */
	@Keep
	data class DataItem(
		@field:SerializedName("userCity")
		val userCity: String? = null,

		@field:SerializedName("userState")
		val userState: String? = null,

		@field:SerializedName("userId")
		val userId: String? = null,

		@field:SerializedName("pictureUrl")
		val pictureUrl: ArrayList<PictureUrlItem?>? = null,

		@field:SerializedName("description")
		val description: String? = null,

		@field:SerializedName("userName")
		val userName: String? = null,

		@field:SerializedName("breed")
		val breed: String? = null,

		@field:SerializedName("price")
		val price: Int? = null,

		@field:SerializedName("userCountry")
		val userCountry: String? = null,

		@field:SerializedName("userProfilePic")
		val userProfilePic: String? = null,

		@field:SerializedName("videoUrl")
		val videoUrl: String? = null,

		@field:SerializedName("location")
		val location: Location? = null,

		@field:SerializedName("isAddedByYou")
		val isAddedByYou: Boolean? = null,

		@field:SerializedName("sold")
		val sold: Boolean? = false,

		@field:SerializedName("featuredPuppy")
		val featuredPuppy: Boolean? = null,

		@field:SerializedName("deleted")
		val deleted: Boolean? = null,

		@field:SerializedName("name")
		val name: String? = null,

		@field:SerializedName("userEmail")
		val userEmail: String? = null,

		@field:SerializedName("_id")
		val id: String? = null,

		@field:SerializedName("status")
		val status: String? = null
	) : Parcelable {

		/**
		 * The write order is: three strings, the picture list, three strings, price, three
		 * strings, location, four Booleans, then four strings.
		 */
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(userCity)
			parcel.writeString(userState)
			parcel.writeString(userId)
			if (pictureUrl == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(pictureUrl.size)
				for (item in pictureUrl) {
					if (item == null) {
						parcel.writeInt(0)
					} else {
						parcel.writeInt(1)
						item.writeToParcel(parcel, flags)
					}
				}
			}
			parcel.writeString(description)
			parcel.writeString(userName)
			parcel.writeString(breed)
			if (price == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(price)
			}
			parcel.writeString(userCountry)
			parcel.writeString(userProfilePic)
			parcel.writeString(videoUrl)
			if (location == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				location.writeToParcel(parcel, flags)
			}
			if (isAddedByYou == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				// A Boolean takes two ints: the presence flag, then 1 or 0. For example, false is
				// written as 1, 0, and null is written as a single 0.
				parcel.writeInt(if (isAddedByYou) 1 else 0)
			}
			if (sold == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(if (sold) 1 else 0)
			}
			if (featuredPuppy == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(if (featuredPuppy) 1 else 0)
			}
			if (deleted == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(if (deleted) 1 else 0)
			}
			parcel.writeString(name)
			parcel.writeString(userEmail)
			parcel.writeString(id)
			parcel.writeString(status)
		}

		override fun describeContents(): Int {
			return 0
		}

		companion object CREATOR : Parcelable.Creator<DataItem> {
			override fun createFromParcel(parcel: Parcel): DataItem {
				// All twenty arguments are positional, so adding or reordering a field means
				// changing this call and writeToParcel together.
				return DataItem(
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) {
						null
					} else {
						val size = parcel.readInt()
						val list = ArrayList<PictureUrlItem?>(size)
						for (i in 0 until size) {
							list.add(if (parcel.readInt() == 0) null else PictureUrlItem.createFromParcel(parcel))
						}
						list
					},
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else Location.createFromParcel(parcel),
					if (parcel.readInt() == 0) null else parcel.readInt() != 0,
					if (parcel.readInt() == 0) null else parcel.readInt() != 0,
					if (parcel.readInt() == 0) null else parcel.readInt() != 0,
					if (parcel.readInt() == 0) null else parcel.readInt() != 0,
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString()
				)
			}

			override fun newArray(size: Int): Array<DataItem?> {
				return arrayOfNulls(size)
			}
		}

		/**
		 * Holds the coordinates as a nullable list of strings.
		 */
		@Keep
		data class Location(

			@field:SerializedName("coordinates")
			val coordinates: List<String?>? = null
		) : Parcelable {

			override fun writeToParcel(parcel: Parcel, flags: Int) {
				// writeStringList records its own null marker and length, so no separate presence
				// flag is written.
				parcel.writeStringList(coordinates)
			}

			override fun describeContents(): Int {
				return 0
			}

			companion object CREATOR : Parcelable.Creator<Location> {
				override fun createFromParcel(parcel: Parcel): Location {
					// createStringArrayList returns null for a list written as null, and otherwise
					// a new ArrayList.
					return Location(parcel.createStringArrayList())
				}

				override fun newArray(size: Int): Array<Location?> {
					return arrayOfNulls(size)
				}
			}
		}

		/**
		 * Holds one picture entry's id, full URL and thumbnail URL.
		 */
		@Keep
		data class PictureUrlItem(
			@field:SerializedName("_id")
			val id: String? = null,

			@field:SerializedName("url")
			val url: String? = null,

			@field:SerializedName("thumbnailUrl")
			val thumbnailUrl: String? = null
		) : Parcelable {

			override fun writeToParcel(parcel: Parcel, flags: Int) {
				parcel.writeString(id)
				parcel.writeString(url)
				parcel.writeString(thumbnailUrl)
			}

			override fun describeContents(): Int {
				return 0
			}

			companion object CREATOR : Parcelable.Creator<PictureUrlItem> {
				override fun createFromParcel(parcel: Parcel): PictureUrlItem {
					// The strings are read back in the order id, url, thumbnailUrl, matching
					// writeToParcel.
					return PictureUrlItem(
						parcel.readString(),
						parcel.readString(),
						parcel.readString()
					)
				}

				override fun newArray(size: Int): Array<PictureUrlItem?> {
					return arrayOfNulls(size)
				}
			}
		}
	}
}
