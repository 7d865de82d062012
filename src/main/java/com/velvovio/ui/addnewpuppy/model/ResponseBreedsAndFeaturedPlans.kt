/*
 * Holds the server response carrying a code, a message, a list of featured plans and a list of
 * breeds, mapped from JSON by Gson. The companion keeps one shared copy in memory, backed by a
 * JSON string stored under "KEY_BREEDS_PLANS" through Utils. saveBreedsPlans updates both the
 * memory copy and the stored string. getBreedsPlans reads the stored string only on its first use.
 */
package com.velvovio.ui.addnewpuppy.model

import com.velvovio.helperutils.Utils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class ResponseBreedsAndFeaturedPlans(

	@SerializedName("code")
	val code: Int? = null,
	@SerializedName("data")
	val data: Data? = null,
	@SerializedName("message")
	val message: String? = null
) {
	data class Data(

		@SerializedName("plans")
		val plans: ArrayList<PlansItem>? = null,
		@SerializedName("breeds")
		val breeds: ArrayList<BreedsItem>? = null
	) {
		data class BreedsItem(
			@SerializedName("breed")
			val breed: String? = null
		)

		data class PlansItem(

			@SerializedName("price")
			val price: Float? = null,
			@SerializedName("days")
			val days: Int? = null,
			@SerializedName("isSelected")
			var isSelected: Boolean? = false,
			@SerializedName("_id")
			val id: String? = null
		)
	}


	companion object {
		var mInstance: ResponseBreedsAndFeaturedPlans? = null
		val mUtils: Utils = Utils.getUtils()

		/**
		 * Returns the cached instance, filling it on first use. It parses the stored JSON when
		 * present; otherwise it builds an empty response whose fields are all null. Callers
		 * therefore still need to null-check data and its lists.
		 */
		fun getBreedsPlans(): ResponseBreedsAndFeaturedPlans {

			if (mInstance == null) {
				// A missing stored value reads as the text "null"
				if (mUtils.getString("KEY_BREEDS_PLANS").toString() != "null") {
					mInstance = Gson().fromJson(
						mUtils.getString("KEY_BREEDS_PLANS"),
						ResponseBreedsAndFeaturedPlans::class.java
					)
				} else
					mInstance = ResponseBreedsAndFeaturedPlans()

			}
			return mInstance!!


		}

		fun saveBreedsPlans(mResponseBreedsAndFeaturedPlans: ResponseBreedsAndFeaturedPlans) {
			// Setting the cache first means later getBreedsPlans calls return this object
			// directly, without parsing the string written next.
			mInstance = mResponseBreedsAndFeaturedPlans
			mUtils.setString("KEY_BREEDS_PLANS", Gson().toJson(mResponseBreedsAndFeaturedPlans))
		}
	}
}
