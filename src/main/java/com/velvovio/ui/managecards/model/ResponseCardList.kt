/*
 * Holds the card-list reply that Gson fills from the JSON keys code, data and message. Each card
 * carries a payment method, read from the key id, along with a brand and the last four digits.
 * Both classes implement Parcelable with hand-written formats, so a list can be put into a Bundle
 * or Intent. ResponseCardList writes presence flags and the list size around each DataItem's own
 * three strings, and reading has to follow exactly the same order.
 */
package com.velvovio.ui.managecards.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResponseCardList(
		@SerializedName("code")
		val code: Int? = null,

		@SerializedName("data")
		var data: ArrayList<DataItem?>? = null,

		@SerializedName("message")
		val message: String? = null
) : Parcelable {
	data class DataItem(
			@SerializedName("id")
			val paymentMethod: String? = null,

			@SerializedName("cardBrand")
			val cardBrand: String? = null,

			@SerializedName("last4Digits")
			val last4Digits: String? = null,

	) : Parcelable{
		companion object CREATOR : Parcelable.Creator<DataItem> {
			override fun createFromParcel(parcel: Parcel): DataItem {
				return DataItem(parcel)
			}

			override fun newArray(size: Int): Array<DataItem?> {
				return arrayOfNulls(size)
			}
		}

		/**
		 * Reads the three strings in the order writeToParcel writes them: payment method, brand,
		 * last four digits. A string written as null comes back as null.
		 */
		constructor(parcel: Parcel) : this(
				parcel.readString(),
				parcel.readString(),
				parcel.readString()) {
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(paymentMethod)
			parcel.writeString(cardBrand)
			parcel.writeString(last4Digits)
		}

		override fun describeContents(): Int {
			return 0
		}
	}

	companion object CREATOR : Parcelable.Creator<ResponseCardList> {
		override fun createFromParcel(parcel: Parcel): ResponseCardList {
			return ResponseCardList(parcel)
		}

		override fun newArray(size: Int): Array<ResponseCardList?> {
			return arrayOfNulls(size)
		}
	}

	// Each nullable value is preceded by a presence flag (0 = null), as written by writeToParcel
	constructor(parcel: Parcel) : this(
			if (parcel.readInt() == 0) null else parcel.readInt(),
			if (parcel.readInt() == 0) null else {
				// The size is read first so the loop knows how many item records follow. For
				// example, size 2 with items [card, null] reads flag 1 and three strings, then
				// flag 0 and nothing more for that slot.
				val datasize=parcel.readInt()
				val list = ArrayList<DataItem?>(datasize)
				for (i in 0 until datasize)
				{
					list.add( if (parcel.readInt()==0) null else DataItem(parcel))
				}
				list
			},
			parcel.readString())

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (code==null)
		{
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeInt(code!!)
		}
		if (data==null)
		{
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			// The size goes before the items so the parcel constructor can allocate the list and
			// count its loop; each slot then gets its own 0/1 flag, so null entries keep their
			// positions.
			parcel.writeInt(data!!.size)
			for (i in 0 until data!!.size)
			{
				if (data!![i]==null)
				{
					parcel.writeInt(0)
				}else{
					parcel.writeInt(1)
					data!![i]?.writeToParcel(parcel, flags)
				}

			}
		}
		parcel.writeString(message)
	}

	override fun describeContents(): Int {
		return 0
	}
}
