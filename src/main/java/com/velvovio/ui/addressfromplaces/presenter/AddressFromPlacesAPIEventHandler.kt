/*
 * Runs the place search and lookup behind the address-from-places screen. getPlacesListAPIWork
 * sends the typed text through the app's API helper and writes usable results into the activity's
 * mResponsePlacesList and mAdapterPlacesList, which this class reads and writes but does not own.
 * getDetailsFromPlaceID takes a place ID, fetches that place through the Places SDK and maps its
 * address parts into a LocationResultModel. It then hands the model back through the activity's
 * returnAddress, with a loading dialog covering the lookup.
 */
package com.velvovio.ui.addressfromplaces.presenter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.customviews.edittext.EdittextBold
import com.velvovio.customviews.loader.LoadingDialog
import com.velvovio.dagger.component.AppComponents
import com.velvovio.helperutils.Utils
import com.velvovio.ui.addressfromplaces.AddressFromPlacesAPIActivity
import com.velvovio.ui.addressfromplaces.adapter.RecyclerPlacesListAdapter
import com.velvovio.ui.addressfromplaces.model.LocationResultModel
import com.velvovio.ui.addressfromplaces.model.ResponsePlacesList
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.tapadoo.alerter.Alerter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddressFromPlacesAPIEventHandler(private val mAddressFromPlacesAPIActivity: AddressFromPlacesAPIActivity) {

    val mUtils: Utils = Utils.getUtils()
    private var mAppComponent: AppComponents = MyApp[mAddressFromPlacesAPIActivity].appComponents
    var mProgressLoader: LoadingDialog = LoadingDialog.getLoader()

    fun onBackClicked(view: View) {
        mAddressFromPlacesAPIActivity.finish()
    }

    /**
     * The search text is trimmed and sent with the app's current language and the API key string.
     * When the device is offline nothing is sent and the list stays as it was.
     */
    fun getPlacesListAPIWork() {
        if (mUtils.isOnline(mAddressFromPlacesAPIActivity)) {
            mAppComponent.apiHelper.getPlacesList(
                mAddressFromPlacesAPIActivity.findViewById<EdittextBold>(R.id.etPlaces).text.toString()
                    .trim(),
                language = MyApp[mAddressFromPlacesAPIActivity].currentLanguage,
                key = mAddressFromPlacesAPIActivity.resources.getString(R.string.GOOGLE_API_KEY)
            ).enqueue(object : Callback<ResponsePlacesList> {
                // A network failure is silently ignored, so the previous results remain on screen.
                override fun onFailure(call: Call<ResponsePlacesList>, t: Throwable) {

                }

                override fun onResponse(
                    call: Call<ResponsePlacesList>,
                    response: Response<ResponsePlacesList>
                ) {
                    if (response.code() == 200) {
                        // Only a status of "OK" with at least one prediction changes anything; any
                        // other status or non-200 code leaves the last results shown.
                        if ("${response.body()?.status}" == "OK" && response.body()?.predictions?.size!! > 0) {
                            mAddressFromPlacesAPIActivity.mResponsePlacesList = response.body()!!

                            // The adapter is created and attached on the first good result only.
                            // Later searches push new predictions into the same adapter through
                            // updatePlacesList instead of replacing it.
                            if (mAddressFromPlacesAPIActivity.mAdapterPlacesList == null) {
                                mAddressFromPlacesAPIActivity.mAdapterPlacesList =
                                    RecyclerPlacesListAdapter(
                                        mAddressFromPlacesAPIActivity,
                                        response.body()?.predictions
                                    )
                                mAddressFromPlacesAPIActivity.findViewById<RecyclerView>(R.id.recyclerviewPlacesList).adapter =
                                    mAddressFromPlacesAPIActivity.mAdapterPlacesList
                            } else {
                                mAddressFromPlacesAPIActivity.mAdapterPlacesList?.updatePlacesList(
                                    response.body()?.predictions
                                )
                            }

                        }
                    }
                }

            })
        }
    }

    /**
     * The loader shown here is dismissed by the success listener after returnAddress, or by the
     * failure listener when the error is an ApiException.
     */
    fun getDetailsFromPlaceID(placeId: String) {

        mProgressLoader.showLoader(mAddressFromPlacesAPIActivity)
        // These are the only place fields requested, and the success listener reads address
        // components, address and LatLng from them.
        val placeFields: List<Place.Field> = listOf(
            Place.Field.ID,
            Place.Field.NAME,
            Place.Field.ADDRESS,
            Place.Field.ADDRESS_COMPONENTS,
            Place.Field.PLUS_CODE,
            Place.Field.LAT_LNG
        )
        // Initialize the SDK
        Places.initialize(
            mAddressFromPlacesAPIActivity,
            mAddressFromPlacesAPIActivity.resources.getString(R.string.GOOGLE_API_KEY)
        )

        // Create a new PlacesClient instance
        val placesClient = Places.createClient(mAddressFromPlacesAPIActivity)
        // The request carries the given place ID with the field list above; both listeners run
        // asynchronously after fetchPlace returns.
        val request = FetchPlaceRequest.builder(placeId, placeFields).build()
        placesClient.fetchPlace(request)
            .addOnSuccessListener { response: FetchPlaceResponse ->
                val model = LocationResultModel()
                // Missing address components become an empty list, so the loop is skipped and only
                // the address line and coordinates get filled.
                val addressComponents = response.place.addressComponents?.asList().orEmpty()

                // Each component is matched on its first type only. For example, types
                // [administrative_area_level_2, political] set city, while [political,
                // administrative_area_level_2] match nothing. If two components match the same
                // field, the later one wins.
                addressComponents.forEach {
                    if ("${it.types[0]}" == "administrative_area_level_2") {
                        model.city = it.name
                    }
                    if ("${it.types[0]}" == "postal_code") {
                        model.pincode = it.name
                    }
                    if ("${it.types[0]}" == "administrative_area_level_1") {
                        model.state = it.name
                    }
                    if ("${it.types[0]}" == "sublocality_level_1") {
                        model.subLocality = it.name
                    }
                    if ("${it.types[0]}" == "country") {
                        model.country = it.name
                    }
                }
                model.addressLine1 = response.place.address
                // The string template turns a missing LatLng into the text "null" for both
                // latitude and longitude.
                model.latitide = "${response.place.latLng?.latitude}"
                model.longitude = "${response.place.latLng?.longitude}"
                mAddressFromPlacesAPIActivity.returnAddress(model)
                mProgressLoader.dismissLoader()
            }.addOnFailureListener { exception: Exception ->
                if (exception is ApiException) {
                    exception.statusCode
                    // Every ApiException, whatever its status code, gets the same generic red
                    // error alert after the loader closes.
                    mProgressLoader.dismissLoader()
                    mUtils.showAlerter(
                        Alerter.create(mAddressFromPlacesAPIActivity),
                        R.color.colorRedError, R.drawable.ic_error_white_24dp,
                        mAddressFromPlacesAPIActivity.resources.getString(R.string.somethingwentwrong)
                    )
                }
            }

    }
}
