/*
 * Lets the user pick an address by moving a map or searching places, then returns it to the caller
 * as a LocationResultModel in the result intent. Once ACCESS_FINE_LOCATION is granted, initUI
 * loads the map and connects the GoogleApiClient. onConnected builds the location request and
 * callback, a settings check then asks for updates, and the first fix centres the camera. Each
 * time the camera stops, its centre is reverse-geocoded on a worker thread and shown in
 * tvCurrentAddress, and tapping it returns that address. Typing in etPlaces is debounced before
 * the event handler queries places, and a tapped prediction's place ID goes to the same handler.
 */
package com.velvovio.ui.addressfromplaces

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.velvovio.R
import com.velvovio.databinding.ActivityAddressFromPlacesApiBinding
import com.velvovio.helperlisteners.RecyclerItemClickListener
import com.velvovio.helperutils.Constants
import com.velvovio.ui.addressfromplaces.adapter.RecyclerPlacesListAdapter
import com.velvovio.ui.addressfromplaces.model.LocationResultModel
import com.velvovio.ui.addressfromplaces.model.ResponsePlacesList
import com.velvovio.ui.addressfromplaces.presenter.AddressFromPlacesAPIEventHandler
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import kotlinx.android.synthetic.main.activity_address_from_places_api.*

import java.util.Locale

class AddressFromPlacesAPIActivity : AppCompatActivity() , OnMapReadyCallback,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener{


    /**
     * Set in onCreate. Its event handler runs the places calls and gives access to mUtils, which
     * checks permissions and animates the camera.
     */
    var mBinding: ActivityAddressFromPlacesApiBinding? = null

    /**
     * Assigned in onConnected, before fetchLocationFromFusedClient reads it; onDestroy checks
     * isInitialized because the client may never connect.
     */
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    private lateinit var mLocationRequest: LocationRequest
    private lateinit var mLocationCallback: LocationCallback
    private lateinit var mGoogleApiClient: GoogleApiClient
    /**
     * Both intervals are 5000 ms, but the callback removes updates after the first result, so only
     * the first delivery is used.
     */
    private val INTERVAL: Long = 5000
    private val FASTEST_INTERVAL: Long = 5000
    /**
     * Null until onMapReady; the location callback skips the camera move while it is null.
     */
    private var mMap: GoogleMap? = null
    private var mMapFragment: SupportMapFragment? = null
    /**
     * Not assigned in this file; it must hold the current predictions before a row is tapped,
     * since reading an unassigned lateinit throws.
     */
    lateinit var mResponsePlacesList : ResponsePlacesList

    /**
     * Replaced by each successful reverse geocode and read when tvCurrentAddress is tapped.
     */
    var mLocationResultModel: LocationResultModel? = null
    /**
     * Set back to null, together with the list's adapter, when the search text becomes empty.
     */
    var mAdapterPlacesList : RecyclerPlacesListAdapter? = null


    override fun onConnectionSuspended(p0: Int) {

    }

    /**
     * Retries the connection at once on every failure, with no delay or limit.
     */
    override fun onConnectionFailed(p0: ConnectionResult) {
        mGoogleApiClient.connect()
    }



    /**
     * fetchLocationFromFusedClient needs mLocationRequest and mLocationCallback, so both are built
     * here before it runs.
     */
    override fun onConnected(p0: Bundle?) {

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        mLocationRequest = LocationRequest.create()
        mLocationRequest.interval = INTERVAL
        mLocationRequest.fastestInterval = FASTEST_INTERVAL
        mLocationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        createLocationListener()
        fetchLocationFromFusedClient()

    }

    private fun createLocationListener() {

        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                // Only the first fix is used: updates stop and the client disconnects as soon as
                // one arrives.
                mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                mGoogleApiClient.disconnect()


                // Before the map is ready there is no camera to move; onMapReady then moves it to
                // the last known fix.
                mBinding?.mAddressFromPlacesAPIEventHandler?.mUtils?.animateCamera(mMap ?: return, LatLng(locationResult.locations[0].latitude,locationResult.locations[0].longitude),17f)

            }
        }
    }



    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        if (requestCode == Constants.REQUESTCODE_PERMISSION_LOCATION) {
            // An empty array comes from a cancelled request and counts as a denial.
            if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initUI()
            } else {
                // On denial the screen closes 2000 ms after the toast.
                Toast.makeText(this@AddressFromPlacesAPIActivity,"Permission Required",Toast.LENGTH_SHORT).show()
                android.os.Handler().postDelayed({
                    finish()
                }, 2000)

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_address_from_places_api)
        mBinding?.mAddressFromPlacesAPIEventHandler =  AddressFromPlacesAPIEventHandler(this@AddressFromPlacesAPIActivity)

        // Built here but connected only from initUI or onActivityResult, so location work starts
        // only after the permission is granted.
        mGoogleApiClient = GoogleApiClient.Builder(this)
            .addApi(LocationServices.API)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this).build()

        // The !! throws if the binding, its handler or mUtils is null, because the safe-call chain
        // then yields null.
        if (mBinding?.mAddressFromPlacesAPIEventHandler?.mUtils?.isPermissionGranted(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        )!!) {
            initUI()
        }else{
            mBinding?.mAddressFromPlacesAPIEventHandler?.mUtils?.requestPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, Constants.REQUESTCODE_PERMISSION_LOCATION)
        }

    }

    private fun initUI() {
        // getMapAsync is called only here, after the permission, so onMapReady may enable the
        // my-location layer.
        mMapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mMapFragment!!.getMapAsync(this)

        // Stays disabled until a reverse geocode fills mLocationResultModel. A disabled view does
        // not fire its click listener, so the !! below is not reached with a null model on a tap.
        tvCurrentAddress.isEnabled = false

        tvCurrentAddress.setOnClickListener {
            returnAddress(mLocationResultModel!!)
        }



        ivCross.setOnClickListener {
            // Clearing the text also runs the watcher, which hides ivCross and, after the pause,
            // clears the results list.
            etPlaces.setText(null)
        }


        // Debounce: each change's onTextChanged cancels the pending check, and afterTextChanged
        // posts it again delay ms later. Typing a, b and c 200 ms apart runs the check once, 500
        // ms after c.
        etPlaces.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                mHandler.postDelayed(runnableStopTypingChecker, delay)
                ivCross.visibility = if(editable.toString().length > 0){
                    View.VISIBLE
                }else{
                    View.GONE
                }

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                mHandler.removeCallbacks(runnableStopTypingChecker);
            }

        })


        recyclerviewPlacesList.layoutManager = LinearLayoutManager(this)
        recyclerviewPlacesList.addOnItemTouchListener(RecyclerItemClickListener(this,object : RecyclerItemClickListener.OnItemClickListener{
            override fun onItemClick(view: View, position: Int) {

                // If predictions or the placeId is null, toString on the null gives the text
                // "null", and that is what gets passed.
                mBinding?.mAddressFromPlacesAPIEventHandler?.getDetailsFromPlaceID(mResponsePlacesList.predictions?.get(position)?.placeId.toString())

            }
        }))



        // If the client is already connected, onConnected will not fire again, so the settings
        // check runs directly.
        if (!mGoogleApiClient.isConnected) {
            mGoogleApiClient.connect()
        }else{
            fetchLocationFromFusedClient()
        }
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        mMap = googleMap
        // This needs the location permission, which holds because the map is requested only after
        // it is granted.
        mMap?.isMyLocationEnabled = true
        mMap?.uiSettings?.setIndoorLevelPickerEnabled(true)
        mMap?.uiSettings?.isCompassEnabled = false

        mMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(this,R.raw.style_map_retro))


        if (mMapFragment?.view != null && mMapFragment?.view!!
                .findViewById<View?>(Integer.parseInt("1")) != null) {
            // Get the my-location button view
            val locationButton: View = (mMapFragment?.view!!
                .findViewById<View>(Integer.parseInt("1"))
                .parent as View).findViewById(Integer.parseInt("2"))
            // and move it to the top right, below the search card
            val layoutParams = locationButton.layoutParams as RelativeLayout.LayoutParams
            // Passing 0 removes the top-alignment rule. The button then sits at the right edge and
            // is placed vertically by the top margin set below.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            layoutParams.addRule(
                RelativeLayout.ALIGN_PARENT_RIGHT,
                RelativeLayout.TRUE
            )
            // The top margin is the search card's measured height plus 20sdp; for example, a 150
            // px card and a 40 px dimension give 190 px.
            layoutParams.setMargins(0, card_search.measuredHeight + resources.getDimension(R.dimen._20sdp).toInt(), 0, 0)
            locationButton.setPadding(0,0,resources.getDimension(R.dimen._10sdp).toInt(),0)

            // Apply new position
            locationButton.layoutParams = layoutParams
        }



        // The last known fix, if one exists, centres the map at zoom 17 at once; the callback's
        // fresh fix may move it again later.
        LocationServices.getFusedLocationProviderClient(this).lastLocation.addOnSuccessListener { location ->
            if (location != null) {
                mBinding?.mAddressFromPlacesAPIEventHandler?.mUtils?.animateCamera(mMap!!, LatLng(location.latitude,location.longitude),17f)
            }
        }
        // Each time movement stops, including after these camera animations, the centre is
        // geocoded and the shown address follows it.
        mMap?.setOnCameraIdleListener {
            fetchSetAddress(
                LatLng(
                    mMap?.cameraPosition!!.target.latitude,
                    mMap?.cameraPosition!!.target.longitude
                )
            )
        }


        // The hint card appears 2500 ms after the map is ready and is hidden 2500 ms after that.
        Handler().postDelayed({
            cardMoveMarker.visibility = View.VISIBLE
            cardMoveMarker.animate().alpha(1f).duration = 500
            Handler().postDelayed({
                cardMoveMarker.animate().alpha(0f).duration = 500
                cardMoveMarker.visibility = View.GONE
            }, 2500)
        }, 2500)




    }

    private fun fetchSetAddress(mMidLatLng: LatLng) {
        // Geocoder.getFromLocation blocks, so it runs off the main thread. Views are only touched
        // inside runOnUiThread. The shown address is for the old centre until this lookup succeeds.
        tvCurrentAddress.isEnabled = false
        // Each camera stop starts a new thread, so several lookups can be in flight at once; the
        // check inside runOnUiThread keeps only the one for the current centre.
        val geocoderThread = Thread {
            val geocoder = Geocoder(
                this,
                Locale.getDefault()
            ) // Here 1 represent max location result to returned, by documents it recommended 1 to 5
            // A failure from getFromLocation is only printed. tvCurrentAddress then stays disabled
            // and mLocationResultModel keeps its previous value.
            try {
                val addresses: List<Address>? = geocoder.getFromLocation(
                    mMidLatLng.latitude,
                    mMidLatLng.longitude,
                    1
                )
                // Example: the camera moves from A and rests at B. If A's lookup ends after that,
                // the target is B, so A's result is dropped. If mMap is null, the comparison
                // yields null rather than true, so the result is kept.
                runOnUiThread {
                    // A lookup for an earlier centre that finishes late is dropped.
                    if (mMap?.cameraPosition?.target?.run { latitude != mMidLatLng.latitude || longitude != mMidLatLng.longitude } == true) return@runOnUiThread
                    try {

                        // An empty result list makes addresses[0] throw and a null list makes !!
                        // throw. Either is caught below, so mLocationResultModel and the shown
                        // text keep their previous values and stay disabled.
                        mLocationResultModel = LocationResultModel(
                            addresses!![0].getAddressLine(0) /* Only if available else return NULL */,
                            addresses!![0].getAddressLine(1) /* Only if available else return NULL */,
                            addresses!![0].adminArea,
                            addresses!![0].locality,
                            addresses!![0].subLocality,
                            country = addresses!![0].countryName,
                            postalCode = addresses!![0].postalCode,
                            latitude = mMidLatLng.latitude.toString(),
                            longitude = mMidLatLng.longitude.toString()

                        )

                        if (tvCurrentAddress != null) {
                            tvCurrentAddress.text = mLocationResultModel?.addressLine1
                        }
                        // Enabled only here, after both the model and the text are set.
                        tvCurrentAddress.isEnabled = true
                    } catch (ex : Exception){
                        ex.printStackTrace()
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        geocoderThread.start()
    }

    /**
     * The model is returned under the key KEY_LOCATION_RESULT with RESULT_OK, and the caller must
     * read it back under the same key.
     */
    fun returnAddress(mLocationResultModel : LocationResultModel){

        setResult(Activity.RESULT_OK, Intent().putExtra("KEY_LOCATION_RESULT",mLocationResultModel))
        finish()

    }



    /**
     * Needs a connected mGoogleApiClient and the request and callback from onConnected. It is
     * called from onConnected, from initUI when already connected, and again after the user
     * enables location.
     */
    private fun fetchLocationFromFusedClient() {
        val builder =
            LocationSettingsRequest.Builder().addLocationRequest(
                mLocationRequest
            )
        builder.setAlwaysShow(true)
        val result =
            LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build())
        result.setResultCallback { settingsResult ->
            val status = settingsResult.status
            // Any other status code matches neither branch, so no updates are requested and the
            // camera stays at the last known fix, if any.
            when (status.statusCode) {
                LocationSettingsStatusCodes.SUCCESS ->
                    try {
                        // With a null Looper the callback is delivered on the looper of the thread
                        // making this call.
                        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, null)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->
                    try {
                        // REQUESTCODE_GPS_ENABLE must match the requestCode checked in
                        // onActivityResult. There, RESULT_OK re-runs this check, which then
                        // requests updates.
                        status
                            .startResolutionForResult(
                                this,
                                Constants.REQUESTCODE_GPS_ENABLE
                            )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
            }


        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.REQUESTCODE_GPS_ENABLE) {
            // Logs the raw result code of the settings-resolution dialog.
            Log.e("TAG", resultCode.toString() + "")
            if (resultCode == Activity.RESULT_OK) {
                // Re-running the check now gets SUCCESS and starts the updates.
                fetchLocationFromFusedClient()
            } else {
                Toast.makeText(
                    this,
                    resources.getString(R.string.locationrequiredtocontinue),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else if (requestCode == Constants.REQUESTCODE_GPS_SETTING) {
            val locationProviders =
                Settings.Secure.getString(contentResolver, Settings.Secure.LOCATION_PROVIDERS_ALLOWED)
            // A non-empty provider list means some location provider is on. Connecting then leads
            // through onConnected to a fresh settings check.
            if (!TextUtils.isEmpty(locationProviders)) {
                if (!mGoogleApiClient.isConnected) {
                    mGoogleApiClient.connect()
                }
            }else{
                Toast.makeText(
                    this,
                    resources.getString(R.string.gpsrequired),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Leaving before the first fix: stop the updates still asked for.
        if (::mFusedLocationClient.isInitialized) mFusedLocationClient.removeLocationUpdates(mLocationCallback)
        // Disconnecting an unconnected client happens here too when permission was denied, since
        // the client is built in onCreate either way.
        mGoogleApiClient.disconnect()
    }

    var last_text_edit: Long = 0
     var delay: Long = 500 //milliseconds

     /**
      * Created while the activity is constructed on the main thread, so the debounce runnable runs
      * there and may touch views.
      */
     var mHandler: Handler = Handler()


    // Runs once typing has paused: clears the list for empty input, otherwise queries places
    private val runnableStopTypingChecker = Runnable {

        if (System.currentTimeMillis() > last_text_edit + delay - 500) {
            // Empty text drops the adapter so the list shows nothing; otherwise the event handler
            // runs the places query with the current text.
            if(etPlaces.text.isNullOrEmpty()){
                recyclerviewPlacesList.adapter = null
                mAdapterPlacesList = null

            }else{
                mBinding?.mAddressFromPlacesAPIEventHandler?.getPlacesListAPIWork()
            }
        }
    }

}
