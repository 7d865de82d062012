/*
 * Bundles helpers the screens call through one lazily created instance: shared-preference strings,
 * network, GPS and permission checks, keyboard and activity transitions, fragment show and hide,
 * OkHttp request parts, map camera moves and date formatting. Most methods are stateless wrappers
 * over Android or library calls. getString, setString and logoutWork share MyApp.mSharedPref.
 * fireActivityIntent and finishActivity share one transition choice made in transition.
 */
package com.velvovio.helperutils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.tapadoo.alerter.Alerter
import com.velvovio.MyApp
import com.velvovio.commonmodels.UserModel
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.security.MessageDigest
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Helpers shared by the screens: stored settings and the rest. Reached as Utils.getUtils() and as
 * Utils.utils.
 */
class Utils private constructor() {

    var fragmentTransaction: FragmentTransaction? = null

    /**
     * Reads a stored value; an unset key reads as the text "null".
     */
    fun getString(key: String): String? {
        // A key whose stored value is the text "null" therefore cannot be told apart from an unset
        // key.
        return MyApp.mSharedPref.getString(key, "null")
    }

    fun setString(key: String, value: String) {
        // apply() writes to disk in the background, but a getString right after already sees the
        // new value in memory.
        MyApp.mSharedPref.edit().putString(key, value).apply()
    }

    fun isOnline(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network counts as offline; comparing with true turns the nullable result
        // into false.
        return cm.activeNetworkInfo?.isConnected == true
    }

    fun showAlerter(alerter: Alerter, bgColorRes: Int, iconRes: Int, message: String?) {
        // The passed Alerter decides which activity the alert appears over; every alert shown here
        // lasts Constants.ALERTERTIME.
        alerter.setText(message).setBackgroundColorRes(bgColorRes).setIcon(iconRes)
            .setDuration(Constants.ALERTERTIME).show()
    }

    /**
     * Starts [intent]; case = the current activity finishes, isNewFlag = a forward move (else a back
     * move), which picks the transition.
     */
    fun fireActivityIntent(activity: Activity, intent: Intent, case: Boolean, isNewFlag: Boolean) {
        // The new activity is started before the current one finishes, and the transition override
        // follows both calls so it applies to this switch.
        activity.startActivity(intent)
        if (case) activity.finish()
        transition(activity, isNewFlag)
    }

    fun finishActivity(activity: Activity, isNewFlag: Boolean) {
        activity.finish()
        transition(activity, isNewFlag)
    }

    private fun transition(activity: Activity, isNewFlag: Boolean) {
        // Forward moves cross-fade; back moves slide in from the left and out to the right.
        if (isNewFlag) activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        else activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
    }

    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The throwaway View stands in when nothing has focus, so there is always a view to take a
        // window token from.
        imm.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
    }

    fun showKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Nothing happens when no view has focus.
        activity.currentFocus?.let { imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT) }
    }

    fun isValidEmail(target: CharSequence?): Boolean {
        // Null or empty input is rejected before the platform's address pattern runs on the rest.
        return !target.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    fun getSHA1String(text: String): String {
        // The text is encoded with Kotlin's default UTF-8, and each digest byte becomes two
        // lowercase hex digits, so the 20-byte SHA-1 digest gives 40 characters.
        return MessageDigest.getInstance("SHA-1").digest(text.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }

    /**
     * Ends the session: drops the stored and the cached user (the language and device token stay).
     */
    fun logoutWork() {
        MyApp.mSharedPref.edit().remove(Constants.KEY_USERMODEL).apply()
        // Clearing the in-memory instance as well keeps a stale user from being served from memory
        // once the stored one is gone.
        UserModel.setMInstance(null)
    }

    fun fireBrowser(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun stringToRequestBody(text: String): RequestBody {
        // Wraps the text as a plain-text part, for sending beside file parts in a multipart
        // request.
        return RequestBody.create(MediaType.parse("text/plain"), text)
    }

    fun MultipartFromFile(file: File, partName: String): MultipartBody.Part {
        return MultipartBody.Part.createFormData(
            partName, file.name, RequestBody.create(MediaType.parse("image/*"), file)
        )
    }

    fun isPermissionGranted(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun requestPermission(activity: Activity, permission: String, requestCode: Int) {
        // The answer arrives in the activity's onRequestPermissionsResult with the same
        // requestCode.
        ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
    }

    fun isGPSEnable(context: Context): Boolean {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked; network-based location being on does not count.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun addAndHideFragment(containerId: Int, fragment: Fragment, fm: FragmentManager, tag: String) {
        // Adding and hiding in one commit leaves the fragment in place, so showFragment can later
        // reveal it without adding it again; the tag finds it again through the FragmentManager.
        fm.beginTransaction().add(containerId, fragment, tag).hide(fragment).commit()
    }

    fun showFragment(fragment: Fragment, fm: FragmentManager) {
        // commit() is asynchronous, so the fragment appears when the manager runs its pending
        // transactions.
        fm.beginTransaction().show(fragment).commit()
    }

    fun dpToPx(dp: Int, resources: Resources): Int {
        // The result is truncated: 10 dp at density 2.625 is 26.25, returned as 26.
        return (dp * resources.displayMetrics.density).toInt()
    }

    fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        (view.layoutParams as ViewGroup.MarginLayoutParams).setMargins(left, top, right, bottom)
        // The view's layout params must be MarginLayoutParams or the cast throws; requestLayout
        // makes the new margins take effect.
        view.requestLayout()
    }

    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // The system dimen is looked up by name; when it is not found the id is 0 and the height
        // returned is 0.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    fun getScreenWidth(activity: Activity): Int {
        // Width in pixels from the current display metrics, which follow the orientation.
        return activity.resources.displayMetrics.widthPixels
    }

    fun animateCamera(map: GoogleMap, latLng: LatLng, zoom: Float) {
        // The camera moves to latLng and zoom in one animated update.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }

    /**
     * The server's "2024-04-02T10:00:00.000Z" as "02 Apr 2024"; text that is no such date comes back
     * as it is.
     */
    fun getRequiredDateFormatForAnnouncement(date: String): String {
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        // The trailing Z is matched only as a literal, so the parser must be told the text is UTC
        // for the instant to come out right.
        parser.timeZone = TimeZone.getTimeZone("UTC")
        // Parsing with a ParsePosition returns null instead of throwing, which is what lets
        // unparseable text fall through to the ?: date branch.
        return parser.parse(date, ParsePosition(0))
            ?.let { SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(it) } ?: date
    }

    fun getFormattedDate(time: Long): String {
        // Uses the device's time zone and locale, with a 12-hour clock and an AM/PM marker.
        return SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(Date(time))
    }

    /**
     * A time of today as "hh:mm a", an earlier one as "dd MMM yyyy".
     */
    fun getChatListDatTimeFormat(time: Long): String {
        val day = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        val text = day.format(Date(time))
        // Two times match when they fall on the same calendar day in the device's zone; a time on
        // any other day, earlier or later, shows as a date.
        return if (text == day.format(Date())) SimpleDateFormat("hh:mm a", Locale.getDefault())
            .format(Date(time)) else text
    }

    companion object {
        /**
         * The JVM getter is renamed to utils() because the default getUtils() would clash with the
         * explicit getUtils below.
         */
        @get:JvmName("utils")
        val utils: Utils by lazy { Utils() }

        /**
         * Returns the same instance as utils; by lazy creates it once, synchronized, on first
         * access.
         */
        fun getUtils(): Utils = utils
    }
}
