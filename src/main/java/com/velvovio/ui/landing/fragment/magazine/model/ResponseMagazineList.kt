/*
 * Models a paged list of magazine items parsed by Gson, together with the item type, and flattens
 * both to an Android Parcel. The outer writeToParcel hands each non-null item to
 * DataItem.writeToParcel, and CREATOR rebuilds items through DataItem.CREATOR. The write and read
 * sequences of both classes must therefore stay in lockstep. Nullable numbers, booleans and the
 * list go after an int flag, while strings rely on Parcel's own null handling.
 */
package com.velvovio.ui.landing.fragment.magazine.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseMagazineList(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("data")
    val data: ArrayList<ResponseMagazineList.DataItem?>? = null,
    @SerializedName("totalPage")
    val totalPage: Int? = null,
    @SerializedName("pageNo")
    val pageNo: Int? = null,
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
            // The size goes before the elements so the reader knows how many entries follow. For
            // example, three items with a null in the middle write 1, 3, then 1 and the item, 0,
            // then 1 and the item.
            parcel.writeInt(data.size)
            for (item in data) {
                if (item == null) {
                    parcel.writeInt(0)
                    // A null element writes only its 0 flag, so it keeps its position in the list
                    // when read back.
                    continue
                }
                parcel.writeInt(1)
                item.writeToParcel(parcel, flags)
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
        // No flag is needed here because writeString records null itself.
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResponseMagazineList> {
            override fun createFromParcel(parcel: Parcel): ResponseMagazineList {
                // Each flag must be read before its value, because reading them in the other order
                // would shift every later read.
                val code = if (parcel.readInt() == 0) null else parcel.readInt()
                val data: ArrayList<ResponseMagazineList.DataItem?>?
                if (parcel.readInt() == 0) {
                    data = null
                } else {
                    val size = parcel.readInt()
                    // The loop adds exactly size entries. A written size of 0 yields an empty
                    // list, not null.
                    data = ArrayList(size)
                    var i = 0
                    while (i != size) {
                        data.add(
                            if (parcel.readInt() == 0) null
                            else ResponseMagazineList.DataItem.CREATOR.createFromParcel(parcel)
                        )
                        i++
                    }
                }
                val totalPage = if (parcel.readInt() == 0) null else parcel.readInt()
                // The test is written the other way round from totalPage but means the same thing:
                // a nonzero flag means an int follows.
                val pageNo = if (parcel.readInt() != 0) parcel.readInt() else null
                val message = parcel.readString()
                return ResponseMagazineList(code, data, totalPage, pageNo, message)
            }

            override fun newArray(size: Int): Array<ResponseMagazineList?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One magazine entry, with _id mapped to id. isMagazinePurchased is a var, so it can change
     * after parsing. A constructor call that omits magazineURL gets its default, but
     * createFromParcel always passes the parcelled value, so a null that was written stays null.
     */
    @Keep
    data class DataItem(
        @SerializedName("price")
        val price: Float? = null,
        @SerializedName("_id")
        val id: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("featuredMagazine")
        val featuredMagazine: Boolean? = null,
        @SerializedName("isMagazinePurchased")
        var isMagazinePurchased: Boolean? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("magazineURL")
        val magazineURL: String? = "https://magazines.example/magazines/issue-83-digital.pdf",
        @SerializedName("thumbnailUrl")
        val thumbnailUrl: String? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (price == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeFloat(price)
            }
            parcel.writeString(id)
            parcel.writeString(title)
            if (featuredMagazine == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // A non-null false writes 1 then 0, while null writes only 0.
                parcel.writeInt(if (featuredMagazine) 1 else 0)
            }
            // The value is copied to a local because Kotlin will not smart-cast a var property
            // after a null check.
            val purchased = isMagazinePurchased
            if (purchased == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (purchased) 1 else 0)
            }
            parcel.writeString(description)
            parcel.writeString(magazineURL)
            // The reader must consume these eight fields in this exact order.
            parcel.writeString(thumbnailUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DataItem> {
                override fun createFromParcel(parcel: Parcel): DataItem {
                    // Flag reads come before value reads, as written above, and readInt() != 0
                    // turns the stored 0 or 1 back into a Boolean.
                    return DataItem(
                        if (parcel.readInt() == 0) null else parcel.readFloat(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<DataItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
