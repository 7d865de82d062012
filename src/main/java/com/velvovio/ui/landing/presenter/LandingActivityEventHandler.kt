/*
 * Runs the landing screen's server calls through the injected API helper and sends each result
 * back into LandingActivity and its magazine, announcement and puppy fragments. Each public method
 * first checks connectivity and then enqueues one Retrofit call that carries the current user's
 * access token. Most callbacks branch on the code field inside the response body: 200 updates a
 * fragment or opens a detail screen, 401 goes to sessionExpired, and any other code shows a red
 * Alerter banner. The paged list fetches share state with the fragments. They read the fragment's
 * page counter to ask for the next page, lower a fragment flag while the request runs and raise it
 * again when the request ends. Logout and the detail fetches cover the screen with the shared
 * loading dialog until their callback runs.
 */
package com.velvovio.ui.landing.presenter

import android.content.Intent
import android.os.Handler
import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.commonmodels.ResponseBasic
import com.velvovio.commonmodels.UserModel
import com.velvovio.customviews.loader.LoadingDialog
import com.velvovio.dagger.component.AppComponents
import com.velvovio.helperutils.Constants
import com.velvovio.helperutils.Utils
import com.velvovio.helperutils.arrayToCommaSeparatedString
import com.velvovio.ui.announcementdetail.AnnouncementDetailActivity
import com.velvovio.ui.chat.constants.FBConstant
import com.velvovio.ui.chat.model.FirebaseCurrentUsers
import com.velvovio.ui.filter.FilterActivity
import com.velvovio.ui.landing.LandingActivity
import com.velvovio.ui.landing.fragment.announcement.model.ResponseAnnouncementDetailById
import com.velvovio.ui.landing.fragment.announcement.model.ResponseAnnouncementList
import com.velvovio.ui.landing.fragment.magazine.model.ResponseMagazineDetailById
import com.velvovio.ui.landing.fragment.magazine.model.ResponseMagazineList
import com.velvovio.ui.landing.fragment.puppy.model.ResponsePostDetailById
import com.velvovio.ui.landing.fragment.puppy.model.ResponsePuppyList
import com.velvovio.ui.magazinedetail.MagazineDetailActivity
import com.velvovio.ui.puppydetail.PuppyDetailActivity
import com.velvovio.ui.welcome.WelcomeActivity
import com.google.firebase.database.FirebaseDatabase
import com.tapadoo.alerter.Alerter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reads and writes fields of the given activity's fragments directly, such as page counters,
 * pagination flags and stored responses, so those fragments have to exist on the activity before
 * the matching fetch is called.
 */
class LandingActivityEventHandler(private val mLandingActivity: LandingActivity) {
    /**
     * Shared helper used here for the online check, the alert banners, local logout and starting
     * activities.
     */
    val mUtils: Utils = Utils.utils
    /**
     * Application-wide component taken from the app object that the activity resolves to. Only its
     * apiHelper is used, to build every Retrofit call in this class.
     */
    var mAppComponent: AppComponents = MyApp.get(mLandingActivity).appComponents
    /**
     * One loader instance shared by all calls. Logout and the three detail fetches pair showLoader
     * with dismissLoader in both callbacks, so the dialog closes whether or not a response
     * arrives. The list fetches never show it.
     */
    private val mProgressLoader = LoadingDialog.loader

    /**
     * Logs out on the server. On a 200 code it also overwrites the user's chat node in Firebase
     * before it clears the local session and returns to the welcome screen.
     */
    fun logoutAPIWork() {
        // Created before the online check so that the offline branch and both callbacks report
        // through the same banner instance.
        val alerter = Alerter.create(mLandingActivity)
        if (mUtils.isOnline(mLandingActivity)) {
            mProgressLoader.showLoader(mLandingActivity)
            // The token is read from the current UserModel at the moment of the call, so the
            // request uses whatever session is active when logout is triggered.
            mAppComponent.apiHelper.logout(UserModel.getUserModel().accessToken.toString())
                .enqueue(object : Callback<ResponseBasic> {
                    // Runs when no HTTP response arrived at all. The loader is closed before the
                    // banner so the screen can be used again.
                    override fun onFailure(call: Call<ResponseBasic>, t: Throwable) {
                        mProgressLoader.dismissLoader()
                        mUtils.showAlerter(
                            alerter,
                            R.color.colorRedError,
                            R.drawable.ic_error_white_24dp,
                            t.localizedMessage!!
                        )
                    }

                    override fun onResponse(
                        call: Call<ResponseBasic>,
                        response: Response<ResponseBasic>
                    ) {
                        // Dismissed before any branching, so every outcome below, including a
                        // thrown exception, leaves the dialog closed.
                        mProgressLoader.dismissLoader()
                        try {
                            // Switches on the code carried in the JSON body, not the HTTP status.
                            // Retrofit gives no body for non-2xx HTTP responses, so the code is
                            // then null and the else branch runs.
                            when (response.body()?.code) {
                                200 -> {
                                    // A new FirebaseCurrentUsers object with an empty fcmToken is
                                    // written with setValue. This replaces the whole node under
                                    // the chat user path for that object's userId, including any
                                    // token stored there before.
                                    val currentUser = FirebaseCurrentUsers()
                                    currentUser.fcmToken = ""
                                    // Local logout and navigation run only inside the completion
                                    // listener, after Firebase reports that the write has
                                    // finished. The listener ignores its error argument, so a
                                    // failed write still ends in logout.
                                    FirebaseDatabase.getInstance().reference.child(FBConstant.Chat.firebaseUser).child(currentUser.userId).setValue(currentUser) { _, _ ->
                                        mUtils.logoutWork()
                                        // CLEAR_TASK together with NEW_TASK removes every activity
                                        // in the current task and makes WelcomeActivity the new
                                        // root, so Back cannot return to the landing screen.
                                        mUtils.fireActivityIntent(
                                            mLandingActivity,
                                            Intent(mLandingActivity, WelcomeActivity::class.java).addFlags(
                                                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                            ),
                                            true,
                                            false
                                        )
                                    }
                                }
                                // A 401 code skips the Firebase write. It goes straight to local
                                // logout and the welcome screen, without the banner and delay that
                                // sessionExpired uses.
                                401 -> {
                                    mUtils.logoutWork()
                                    mUtils.fireActivityIntent(
                                        mLandingActivity,
                                        Intent(
                                            mLandingActivity,
                                            WelcomeActivity::class.java
                                        ).addFlags(
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                        ),
                                        true,
                                        false
                                    )
                                }
                                else -> {
                                    // Any other code, or a missing body, shows the message text
                                    // taken from the body.
                                    mUtils.showAlerter(
                                        alerter,
                                        R.color.colorRedError,
                                        R.drawable.ic_error_white_24dp,
                                        response.body()?.message.toString()
                                    )
                                }
                            }
                        } catch (t: Exception) {
                            // Catches anything thrown in the branches above and shows a generic
                            // message in place of the exception text.
                            t.printStackTrace()
                            mUtils.showAlerter(
                                alerter,
                                R.color.colorRedError,
                                R.drawable.ic_error_white_24dp,
                                mLandingActivity.resources.getString(R.string.somethingwentwrong)
                            )
                        }
                    }
                })
        } else
            mUtils.showAlerter(
                alerter,
                R.color.colorRedError,
                R.drawable.ic_error_white_24dp,
                mLandingActivity.resources.getString(R.string.networkerror)
            )
    }

    /**
     * Sends the notification toggle to the server with no feedback. Offline calls are dropped
     * silently, and both callbacks are empty, so neither success nor failure changes the UI or
     * rolls back the switch.
     */
    fun setNotificationStatus(isChecked: Boolean) {
        if (mUtils.isOnline(mLandingActivity))
            mAppComponent.apiHelper.setNotificationStatus(
                UserModel.getUserModel().accessToken.toString(),
                isChecked
            )
                .enqueue(object : Callback<ResponseBasic> {
                    override fun onFailure(call: Call<ResponseBasic>, t: Throwable) {
                    }

                    override fun onResponse(
                        call: Call<ResponseBasic>,
                        response: Response<ResponseBasic>
                    ) {
                    }
                })
    }

    /*MAGAZINE AND ANNOUNCEMENT LISTING FETCHING*/
    fun getAllMagazine(featuredMagazine: Int?, isOnlyPagination: Boolean) {
        // Created before the online check so that the offline path and every callback path share
        // the same banner.
        val alerter = Alerter.create(mLandingActivity)
        if (mUtils.isOnline(mLandingActivity)) {
            // Set to false for the life of this request. The failure path, the error paths and the
            // non-featured success path each set it back to true.
            mLandingActivity.mMagazineFragment.acceptingPagination = false
            // Asks for the page one past the fragment's counter for the chosen list. A
            // featuredMagazine of 1 reads mFeaturedMagazineCurrentPage; any other value, null
            // included, reads mAllMagazineCurrentPage. For example, a counter of 2 requests page
            // 3. This method never changes either counter.
            mAppComponent.apiHelper.getMagazines(
                UserModel.getUserModel().accessToken.toString(),
                featuredMagazine,
                (if (featuredMagazine == 1) mLandingActivity.mMagazineFragment.mFeaturedMagazineCurrentPage else mLandingActivity.mMagazineFragment.mAllMagazineCurrentPage) + 1
            ).enqueue(object : Callback<ResponseMagazineList> {
                // No response arrived. Pagination is enabled again so a later request can be made,
                // and the throwable's message is shown.
                override fun onFailure(call: Call<ResponseMagazineList>, t: Throwable) {
                    mLandingActivity.mMagazineFragment.acceptingPagination = true
                    mUtils.showAlerter(
                        alerter,
                        R.color.colorRedError,
                        R.drawable.ic_error_white_24dp,
                        t.localizedMessage!!
                    )
                }

                override fun onResponse(
                    call: Call<ResponseMagazineList>,
                    response: Response<ResponseMagazineList>
                ) {
                    try {
                        when (response.body()?.code) {
                            200 -> {
                                // A featured page goes to the featured list. Unless the call is
                                // only for pagination, the first non-featured fetch then starts.
                                // For example, getAllMagazine(1, false) loads a featured page and
                                // then calls getAllMagazine(null, false), which loads the
                                // all-magazines page.
                                if (featuredMagazine == 1) {
                                    mLandingActivity.mMagazineFragment.updateFeaturedMagazines(
                                        response.body()!!
                                    )
                                    // The chained call passes null as the featured flag, so it
                                    // takes the non-featured branch and the chain stops after one
                                    // step.
                                    if (!isOnlyPagination) getAllMagazine(null, false)
                                } else {
                                    // Non-featured pages go to the all-magazines list. Only this
                                    // branch of the 200 case raises the flag itself.
                                    mLandingActivity.mMagazineFragment.updateAllMagazines(
                                        response.body()!!
                                    )
                                    mLandingActivity.mMagazineFragment.acceptingPagination = true
                                }
                            }
                            // The flag is left false because sessionExpired clears the task and
                            // opens the welcome screen after its delay.
                            401 -> {
                                sessionExpired(response.body()?.message.toString())
                            }
                            else -> {
                                // Any code other than 200 or 401, or a missing body, enables
                                // pagination again and shows the server's message.
                                mLandingActivity.mMagazineFragment.acceptingPagination = true
                                mUtils.showAlerter(
                                    alerter,
                                    R.color.colorRedError,
                                    R.drawable.ic_error_white_24dp,
                                    response.body()?.message.toString()
                                )
                            }
                        }
                    } catch (t: Exception) {
                        t.printStackTrace()
                        // An exception thrown while applying the page also enables pagination
                        // again, so the fragment can request more after the generic error.
                        mLandingActivity.mMagazineFragment.acceptingPagination = true
                        mUtils.showAlerter(
                            alerter,
                            R.color.colorRedError,
                            R.drawable.ic_error_white_24dp,
                            mLandingActivity.resources.getString(R.string.somethingwentwrong)
                        )
                    }
                }
            })
        } else mUtils.showAlerter(
            alerter,
            R.color.colorRedError,
            R.drawable.ic_error_white_24dp,
            mLandingActivity.resources.getString(R.string.networkerror)
        )
    }

    /**
     * Fetches the user's own magazines in one call with no page number. It stores the whole
     * response on the fragment and then asks the fragment to refresh.
     */
    fun getMyMagazines() {
        val alerter = Alerter.create(mLandingActivity)
        if (mUtils.isOnline(mLandingActivity)) {
            mAppComponent.apiHelper.getMyMagazines(UserModel.getUserModel().accessToken.toString())
                .enqueue(object : Callback<ResponseMagazineList> {
                    // Unlike the paged fetches, this one has no flag to reset, so a failure only
                    // reports the throwable's message.
                    override fun onFailure(call: Call<ResponseMagazineList>, t: Throwable) {
                        mUtils.showAlerter(
                            alerter,
                            R.color.colorRedError,
                            R.drawable.ic_error_white_24dp,
                            t.localizedMessage!!
                        )
                    }

                    override fun onResponse(
                        call: Call<ResponseMagazineList>,
                        response: Response<ResponseMagazineList>
                    ) {
                        try {
                            when (response.body()?.code) {
                                200 -> {
                                    // Stored before the update call because updateMyMagazines
                                    // takes no argument, so this field is the only data this
                                    // method hands to it.
                                    mLandingActivity.mMagazineFragment.mResponseMyMagazine =
                                        response.body()
                                    mLandingActivity.mMagazineFragment.updateMyMagazines()
                                }
                                401 -> {
                                    sessionExpired(response.body()?.message.toString())
                                }
                                else -> {
                                    mUtils.showAlerter(
                                        alerter,
                                        R.color.colorRedError,
                                        R.drawable.ic_error_white_24dp,
                                        response.body()?.message.toString()
                                    )
                                }
                            }
                        } catch (t: Exception) {
                            t.printStackTrace()
                            mUtils.showAlerter(
                                alerter,
                                R.color.colorRedError,
                                R.drawable.ic_error_white_24dp,
                                mLandingActivity.resources.getString(R.string.somethingwentwrong)
                            )
                        }
                    }
                })
        } else mUtils.showAlerter(
            alerter,
            R.color.colorRedError,
            R.drawable.ic_error_white_24dp,
            mLandingActivity.resources.getString(R.string.networkerror)
        )
    }

    /**
     * Loads one magazine by id and, on a 200 code, opens MagazineDetailActivity with the returned
     * data. The loader covers the screen while the call runs.
     */
    fun fetchMagazineDetailAPIImpl(magazineId: String) {
        val alerter = Alerter.create(mLandingActivity)
        if (mUtils.isOnline(mLandingActivity)) {
            // Shown only on the online path, which is why every callback below begins by
            // dismissing it.
            mProgressLoader.showLoader(mLandingActivity)
            mAppComponent.apiHelper.getMagazineById(
                UserModel.getUserModel().accessToken.toString(), magazineId
            ).enqueue(object : Callback<ResponseMagazineDetailById> {
                // A failure shows the generic message rather than the throwable's text, unlike the
                // list fetches.
                override fun onFailure(call: Call<ResponseMagazineDetailById>, t: Throwable) {
                    mProgressLoader.dismissLoader()
                    mUtils.showAlerter(
                        alerter,
                        R.color.colorRedError,
                        R.drawable.ic_error_white_24dp,
                        mLandingActivity.resources.getString(R.string.somethingwentwrong)
                    )
                }

                override fun onResponse(
                    call: Call<ResponseMagazineDetailById>,
                    response: Response<ResponseMagazineDetailById>
                ) {
                    // Dismissed before branching so a 401, an error code or an exception does not
                    // leave the dialog on screen.
                    mProgressLoader.dismissLoader()
                    try {
                        when (response.body()?.code) {
                            200 -> {
                                // The response's data object travels as the KEY_MAGAZINE_MODEL
                                // extra. The detail screen receives the object itself, not the id.
                                mUtils.fireActivityIntent(
                                    mLandingActivity,
                                    Intent(
                                        mLandingActivity,
                                        MagazineDetailActivity::class.java
                                    ).putExtra(
                                        "KEY_MAGAZINE_MODEL",
                                        response.body()?.data
                                    ),
                                    false,
                                    true
                                )
                            }
                            401 -> {
                                sessionExpired(response.body()?.message.toString())
                            }
                            else -> {
                                mUtils.showAlerter(
                                    alerter,
                                    R.color.colorRedError,
                                    R.drawable.ic_error_white_24dp,
                                    response.body()?.message.toString()
                                )
                            }
                        }
                    } catch (t: Exception) {
                        t.printStackTrace()
                        mUtils.showAlerter(
                            alerter,
                            R.color.colorRedError,
                            R.drawable.ic_error_white_24dp,
                            mLandingActivity.resources.getString(R.string.somethingwentwrong)
                        )
                    }
                }
            })
        } else mUtils.showAlerter(
            alerter,
            R.color.colorRedError,
            R.drawable.ic_error_white_24dp,
            mLandingActivity.resources.getString(R.string.networkerror)
        )
    }

    /**
     * Announcement version of getAllMagazine. It follows the same rules for page numbers,
     * featured-then-all chaining and the pagination flag, using the announcement fragment's
     * counters.
     */
    fun getAllAnnouncement(featuredAnnouncement: Int?, isOnlyPagination: Boolean) {
        val alerter = Alerter.create(mLandingActivity)
        if (mUtils.isOnline(mLandingActivity)) {
            mLandingActivity.mAnnouncementFragment.acceptingPagination = false
            // For example, featuredAnnouncement 1 with mFeaturedAnnouncementCurrentPage at 0
            // requests page 1, while null with mAllAnnouncementCurrentPage at 4 requests page 5.
            mAppComponent.apiHelper.getAnnoucnements(
                UserModel.getUserModel().accessToken.toString(), featuredAnnouncement,
                (if (featuredAnnouncement == 1) mLandingActivity.mAnnouncementFragment.mFeaturedAnnouncementCurrentPage else mLandingActivity.mAnnouncementFragment.mAllAnnouncementCurrentPage) + 1
            ).enqueue(object : Callback<ResponseAnnouncementList> {
                // No response arrived. Pagination is enabled again and the throwable's message is
                // shown.
                override fun onFailure(call: Call<ResponseAnnouncementList>, t: Throwable) {
                    mLandingActivity.mAnnouncementFragment.acceptingPagination = true
                    mUtils.showAlerter(
                        alerter,
                        R.color.colorRedError,
                        R.drawable.ic_error_white_24dp,
                        t.localizedMessage!!
                    )
                }

                override fun onResponse(
                    call: Call<ResponseAnnouncementList>,
                    response: Response<ResponseAnnouncementList>
                ) {
                    try {
                        when (response.body()?.code) {
                            200 -> {
                                // A featured result updates the featured list. When
                                // isOnlyPagination is false it chains one non-featured fetch,
                                // which sets the flag to false again and raises it when that fetch
                                // ends.
                                if (featuredAnnouncement == 1) {
                                    mLandingActivity.mAnnouncementFragment.updateFeaturedAnnouncements(
                                        response.body()!!
                                    )
                                    if (!isOnlyPagination) getAllAnnouncement(null, false)
                                } else {
                                    mLandingActivity.mAnnouncementFragment.updateAllAnnouncements(
                                        response.body()!!
                                    )
                                    // Raised only after the non-featured page has been handed to
                                    // the fragment.
                                    mLandingActivity.mAnnouncementFragment.acceptingPagination =
                                        true
                                }
                            }
                            401 -> {
                                sessionExpired(response.body()?.message.toString())
                            }
                            else -> {
                                // Any code other than 200 or 401, or a missing body, enables
                                // pagination again and shows the server's message.
                                mLandingActivity.mAnnouncementFragment.acceptingPagination = true
                                mUtils.showAlerter(
                                    alerter,
                                    R.color.colorRedError,
                                    R.drawable.ic_error_white_24dp,
                                    response.body()?.message.toString()
                                )
                            }
                        }
                    } catch (t: Exception) {
                        t.printStackTrace()
                        // An exception while applying the page enables pagination again before the
                        // generic error is shown.
                        mLandingActivity.mAnnouncementFragment.acceptingPagination = true
                        mUtils.showAlerter(
                            alerter,
                            R.color.colorRedError,
                            R.drawable.ic_error_white_24dp,
                            mLandingActivity.resources.getString(R.string.somethingwentwrong)
                        )
                    }
                }
            })
        } else mUtils.showAlerter(
            alerter,
            R.color.colorRedError,
            R.drawable.ic_error_white_24dp,
            mLandingActivity.resources.getString(R.string.networkerror)
        )
    }

    /**
     * Loads one announcement by id and, on a 200 code, opens AnnouncementDetailActivity with the
     * returned data, following the same loader pattern as the magazine detail fetch.
     */
    fun fetchAnnouncementDetailAPIImpl(announcementId: String) {
        val alerter = Alerter.create(mLandingActivity)
        if (mUtils.isOnline(mLandingActivity)) {
            mProgressLoader.showLoader(mLandingActivity)
            mAppComponent.apiHelper.getAnnouncementById(
                UserModel.getUserModel().accessToken.toString(), announcementId
            ).enqueue(object : Callback<ResponseAnnouncementDetailById> {
                // A failure shows the generic message, not the throwable's text.
                override fun onFailure(call: Call<ResponseAnnouncementDetailById>, t: Throwable) {
                    mProgressLoader.dismissLoader()
                    mUtils.showAlerter(
                        alerter,
                        R.color.colorRedError,
                        R.drawable.ic_error_white_24dp,
                        mLandingActivity.resources.getString(R.string.somethingwentwrong)
                    )
                }

                override fun onResponse(
                    call: Call<ResponseAnnouncementDetailById>,
                    response: Response<ResponseAnnouncementDetailById>
                ) {
                    // Closed before branching so every path below leaves the screen usable.
                    mProgressLoader.dismissLoader()
                    try {
                        when (response.body()?.code) {
                            200 -> {
                                // The data goes under the key KEY_ANNOUCNEMENT_MODEL exactly as
                                // spelled here. Any reader has to use the same string.
                                mUtils.fireActivityIntent(
                                    mLandingActivity,
                                    Intent(
                                        mLandingActivity,
                                        AnnouncementDetailActivity::class.java
                                    ).putExtra(
                                        "KEY_ANNOUCNEMENT_MODEL",
                                        response.body()?.data
                                    ),
                                    false,
                                    true
                                )
                            }
                            401 -> {
                                sessionExpired(response.body()?.message.toString())
                            }
                            else -> {
                                mUtils.showAlerter(
                                    alerter,
                                    R.color.colorRedError,
                                    R.drawable.ic_error_white_24dp,
                                    response.body()?.message.toString()
                                )
                            }
                        }
                    } catch (t: Exception) {
                        t.printStackTrace()
                        mUtils.showAlerter(
                            alerter,
                            R.color.colorRedError,
                            R.drawable.ic_error_white_24dp,
                            mLandingActivity.resources.getString(R.string.somethingwentwrong)
                        )
                    }
                }
            })
        } else mUtils.showAlerter(
            alerter,
            R.color.colorRedError,
            R.drawable.ic_error_white_24dp,
            mLandingActivity.resources.getString(R.string.networkerror)
        )
    }

    /*PUPPY LISTING FETCH*/
    fun getAllPuppies(featuredPuppy: Int?, isOnlyPagination: Boolean) {
        // Puppy version of the paged fetches, with one addition: while
        // FilterActivity.shouldApplyFilter is set, the request also carries the filter values kept
        // as static fields on FilterActivity.
        val alerter = Alerter.create(mLandingActivity)
        if (mUtils.isOnline(mLandingActivity)) {
            // Set to false for the life of this request. The failure path, the error paths and the
            // non-featured success path each set it back to true.
            mLandingActivity.mPuppyFragment.acceptingPagination = false
            // Both branches build the same paged request. The filtered overload adds a minimum and
            // maximum price, the joined breed list, a radius, a longitude and a latitude. The
            // filter values are static, so they apply to the featured and all lists alike and to
            // every later page while shouldApplyFilter stays true.
            val callPuppy = if (FilterActivity.shouldApplyFilter) {
                // A maximum price of exactly 9999 is sent as 999999, and any other value is sent
                // unchanged; for example, 5000 stays 5000. An empty breed selection sends null
                // instead of an empty joined string.
                mAppComponent.apiHelper.getAllPuppies(
                    UserModel.getUserModel().accessToken.toString(), featuredPuppy,
                    (if (featuredPuppy == 1) mLandingActivity.mPuppyFragment.mFeaturedPuppyCurrentPage else mLandingActivity.mPuppyFragment.mAllPuppyCurrentPage) + 1,
                    FilterActivity.mMinPrice,
                    if (FilterActivity.mMaxPrice == 9999) 999999 else FilterActivity.mMaxPrice,
                    if (FilterActivity.mSelectedBreed.isEmpty()) null else arrayToCommaSeparatedString(
                        FilterActivity.mSelectedBreed, FilterActivity.mSelectedBreed
                    ),
                    FilterActivity.mRadius, FilterActivity.mLongitude, FilterActivity.mLatitude
                )
            } else
                mAppComponent.apiHelper.getAllPuppies(
                    UserModel.getUserModel().accessToken.toString(), featuredPuppy,
                    (if (featuredPuppy == 1) mLandingActivity.mPuppyFragment.mFeaturedPuppyCurrentPage else mLandingActivity.mPuppyFragment.mAllPuppyCurrentPage) + 1
                )
            // The call is built by either branch and then enqueued once, so filtered and
            // unfiltered requests share one callback.
            callPuppy.enqueue(object : Callback<ResponsePuppyList> {
                override fun onFailure(call: Call<ResponsePuppyList>, t: Throwable) {
                    // No response arrived. Pagination is enabled again and the throwable's message
                    // is shown.
                    mLandingActivity.mPuppyFragment.acceptingPagination = true
                    mUtils.showAlerter(
                        alerter,
                        R.color.colorRedError,
                        R.drawable.ic_error_white_24dp,
                        t.localizedMessage!!
                    )
                }

                override fun onResponse(
                    call: Call<ResponsePuppyList>,
                    response: Response<ResponsePuppyList>
                ) {
                    try {
                        when (response.body()?.code) {
                            200 -> {
                                // A featured result updates the featured list. When
                                // isOnlyPagination is false, one non-featured fetch follows with
                                // the same filter state.
                                if (featuredPuppy == 1) {
                                    mLandingActivity.mPuppyFragment.updateFeaturedPuppies(response.body()!!)
                                    // The chained call passes null as the featured flag, so it
                                    // reads mAllPuppyCurrentPage and does not chain again.
                                    if (!isOnlyPagination) getAllPuppies(null, false)
                                } else {
                                    mLandingActivity.mPuppyFragment.updateAllPuppies(response.body()!!)
                                    // Raised only after the all-puppies page has been handed to
                                    // the fragment.
                                    mLandingActivity.mPuppyFragment.acceptingPagination = true
                                }
                            }
                            401 -> {
                                sessionExpired(response.body()?.message.toString())
                            }
                            else -> {
                                // Any code other than 200 or 401, or a missing body, enables
                                // pagination again and shows the server's message.
                                mLandingActivity.mPuppyFragment.acceptingPagination = true
                                mUtils.showAlerter(
                                    alerter,
                                    R.color.colorRedError,
                                    R.drawable.ic_error_white_24dp,
                                    response.body()?.message.toString()
                                )
                            }
                        }
                    } catch (t: Exception) {
                        t.printStackTrace()
                        // An exception while applying the page enables pagination again before the
                        // generic error is shown.
                        mLandingActivity.mPuppyFragment.acceptingPagination = true
                        mUtils.showAlerter(
                            alerter,
                            R.color.colorRedError,
                            R.drawable.ic_error_white_24dp,
                            mLandingActivity.resources.getString(R.string.somethingwentwrong)
                        )
                    }
                }
            })
        } else mUtils.showAlerter(
            alerter,
            R.color.colorRedError,
            R.drawable.ic_error_white_24dp,
            mLandingActivity.resources.getString(R.string.networkerror)
        )
    }

    /**
     * Fetches the next page of the user's own puppies. This list uses its own pagination flag,
     * separate from the one used for the featured and all-puppies lists.
     */
    fun getMyPuppies() {
        val alerter = Alerter.create(mLandingActivity)
        if (mUtils.isOnline(mLandingActivity)) {
            // Set to false while this request runs. The finally block below or the failure
            // callback raises it again.
            mLandingActivity.mPuppyFragment.acceptingMyPuppyPagination = false
            // The page is one past mMyPuppyCurrentPage; for example, a counter of 0 requests page
            // 1. This method does not advance the counter.
            mAppComponent.apiHelper.getMyPuppies(
                UserModel.getUserModel().accessToken.toString(),
                mLandingActivity.mPuppyFragment.mMyPuppyCurrentPage + 1
            )
                .enqueue(object : Callback<ResponsePuppyList> {
                    // A failure shows the network-error string whatever the throwable was, and
                    // enables pagination again.
                    override fun onFailure(call: Call<ResponsePuppyList>, t: Throwable) {
                        mLandingActivity.mPuppyFragment.acceptingMyPuppyPagination = true
                        mUtils.showAlerter(
                            alerter,
                            R.color.colorRedError,
                            R.drawable.ic_error_white_24dp,
                            mLandingActivity.resources.getString(R.string.networkerror)
                        )
                    }

                    override fun onResponse(
                        call: Call<ResponsePuppyList>,
                        response: Response<ResponsePuppyList>
                    ) {
                        try {
                            when (response.body()?.code) {
                                200 -> {
                                    // The raw response is kept on the fragment and also passed to
                                    // updateMyPuppies directly.
                                    mLandingActivity.mPuppyFragment.mResponseMyPuppy =
                                        response.body()
                                    mLandingActivity.mPuppyFragment.updateMyPuppies(response.body()!!)
                                }
                                401 -> {
                                    sessionExpired(response.body()?.message.toString())
                                }
                                else -> {
                                    mUtils.showAlerter(
                                        alerter,
                                        R.color.colorRedError,
                                        R.drawable.ic_error_white_24dp,
                                        response.body()?.message.toString()
                                    )
                                }
                            }
                        } catch (t: Exception) {
                            // An exception here is only logged. No banner is shown, unlike the
                            // other fetches.
                            t.printStackTrace()
                        } finally {
                            // finally runs after every branch, including 401, an error code and a
                            // caught exception, so any response raises the flag again.
                            mLandingActivity.mPuppyFragment.acceptingMyPuppyPagination = true
                        }
                    }
                })
        } else mUtils.showAlerter(
            alerter,
            R.color.colorRedError,
            R.drawable.ic_error_white_24dp,
            mLandingActivity.resources.getString(R.string.networkerror)
        )
    }

    /**
     * Loads one puppy post by id and, on a 200 code, opens PuppyDetailActivity with the returned
     * data, following the same loader pattern as the other detail fetches.
     */
    fun fetchPostDetailAPIImpl(postId: String) {
        val alerter = Alerter.create(mLandingActivity)
        if (mUtils.isOnline(mLandingActivity)) {
            // Shown only on the online path, so the offline banner appears without a dialog.
            mProgressLoader.showLoader(mLandingActivity)
            mAppComponent.apiHelper.getPostById(
                UserModel.getUserModel().accessToken.toString(), postId
            )
                .enqueue(object : Callback<ResponsePostDetailById> {
                    // A failure shows the generic message, not the throwable's text.
                    override fun onFailure(call: Call<ResponsePostDetailById>, t: Throwable) {
                        mProgressLoader.dismissLoader()
                        mUtils.showAlerter(
                            alerter,
                            R.color.colorRedError,
                            R.drawable.ic_error_white_24dp,
                            mLandingActivity.resources.getString(R.string.somethingwentwrong)
                        )
                    }

                    override fun onResponse(
                        call: Call<ResponsePostDetailById>,
                        response: Response<ResponsePostDetailById>
                    ) {
                        // Closed before branching so every path below leaves the screen usable.
                        mProgressLoader.dismissLoader()
                        try {
                            when (response.body()?.code) {
                                200 -> {
                                    // The post's data object travels as the KEY_PUPPY_MODEL extra.
                                    mUtils.fireActivityIntent(
                                        mLandingActivity,
                                        Intent(
                                            mLandingActivity,
                                            PuppyDetailActivity::class.java
                                        ).putExtra(
                                            "KEY_PUPPY_MODEL",
                                            response.body()?.data
                                        ),
                                        false,
                                        true
                                    )
                                }
                                401 -> {
                                    sessionExpired(response.body()?.message.toString())
                                }
                                else -> {
                                    mUtils.showAlerter(
                                        alerter,
                                        R.color.colorRedError,
                                        R.drawable.ic_error_white_24dp,
                                        response.body()?.message.toString()
                                    )
                                }
                            }
                        } catch (t: Exception) {
                            t.printStackTrace()
                            mUtils.showAlerter(
                                alerter,
                                R.color.colorRedError,
                                R.drawable.ic_error_white_24dp,
                                mLandingActivity.resources.getString(R.string.somethingwentwrong)
                            )
                        }
                    }
                })
        } else mUtils.showAlerter(
            alerter,
            R.color.colorRedError,
            R.drawable.ic_error_white_24dp,
            mLandingActivity.resources.getString(R.string.networkerror)
        )
    }

    /**
     * Shared handler for a 401 code, used by every fetch except logout. It clears the local
     * session at once, shows the server's message, and after Constants.ALERTERTIME opens the
     * welcome screen as the only activity. Retrofit on Android delivers callbacks on the main
     * thread, which is where this runs.
     */
    private fun sessionExpired(message: String) {
        val alerter = Alerter.create(mLandingActivity)
        // Cleared before the banner and the delay, so the session is already gone while the
        // message is on screen.
        mUtils.logoutWork()
        // Uses a new Alerter rather than the caller's, since sessionExpired only receives the
        // message text.
        mUtils.showAlerter(
            alerter,
            R.color.colorRedError,
            R.drawable.ic_error_white_24dp,
            message
        )
        // The ALERTERTIME delay keeps the alert on screen before the task is cleared. Handler() binds
        // to the looper of the thread that calls sessionExpired.
        Handler().postDelayed({
            mUtils.fireActivityIntent(
                mLandingActivity,
                Intent(
                    mLandingActivity,
                    WelcomeActivity::class.java
                ).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                ),
                true,
                false
            )
        }, Constants.ALERTERTIME)
    }
}
