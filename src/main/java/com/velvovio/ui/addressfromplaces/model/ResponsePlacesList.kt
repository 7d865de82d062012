/*
 * Maps a JSON response through Gson into a list of prediction entries plus a status string, with
 * each entry holding nested term, match and formatting records. Every field is nullable with a
 * null default, so keys absent from the JSON stay null and callers must null-check at each level.
 */
package com.velvovio.ui.addressfromplaces.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor
 * that Gson can call.
 */
data class ResponsePlacesList(

	@SerializedName("predictions")
	val predictions: ArrayList<PredictionsItem>? = null,

	@SerializedName("status")
	val status: String? = null
) {
	data class PredictionsItem(

		@SerializedName("reference")
		val reference: String? = null,

		@SerializedName("types")
		val types: ArrayList<String>? = null,

		@SerializedName("matched_substrings")
		val matchedSubstrings: ArrayList<MatchedSubstringsItem>? = null,

		@SerializedName("terms")
		val terms: ArrayList<TermsItem>? = null,

		@SerializedName("structured_formatting")
		val structuredFormatting: StructuredFormatting? = null,

		@SerializedName("description")
		val description: String? = null,

		@SerializedName("id")
		val id: String? = null,

		@SerializedName("place_id")
		val placeId: String? = null
	)  {
		/**
		 * Offset and length are both nullable, so code slicing text with them must check each
		 * first.
		 */
		data class MatchedSubstringsItem(

			@SerializedName("offset")
			val offset: Int? = null,

			@SerializedName("length")
			val length: Int? = null
		)

		data class TermsItem(

			@SerializedName("offset")
			val offset: Int? = null,

			@SerializedName("value")
			val value: String? = null
		)

		data class StructuredFormatting(
			@SerializedName("main_text_matched_substrings")
			val mainTextMatchedSubstrings: ArrayList<MainTextMatchedSubstringsItem>? = null,

			@SerializedName("secondary_text")
			val secondaryText: String? = null,

			@SerializedName("main_text")
			val mainText: String? = null
		)  {
			data class MainTextMatchedSubstringsItem(

				@SerializedName("offset")
				val offset: Int? = null,

				@SerializedName("length")
				val length: Int? = null
			)

		}
	}

}
