/*
 * Runs the signed-in home screen: it checks the stored user's access token and app version, asks
 * for fine location and GPS, then drives a bottom navigation bar that switches five tab fragments
 * in one container. Tabs are added the first time they are needed, under fixed tags, and switched
 * by hiding and showing rather than replacing, so each fragment keeps its state. Those tags also
 * record which lateinit tab fields have been assigned. Push extras and dynamic links, both at
 * launch and in onNewIntent, become detail fetches through the event handler or open a chat.
 * Results returned to onActivityResult are dispatched by request code and update the matching tab
 * fragment directly.
 */
package com.velvovio.ui.landing

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders

import com.velvovio.R
import com.velvovio.commonmodels.UserModel
import com.velvovio.customviews.customdialog.CustomDialog
import com.velvovio.customviews.textview.TextViewBold
import com.velvovio.customviews.textview.TextViewMedium
import com.velvovio.customviews.textview.TextViewRegular
import com.velvovio.databinding.ActivityLandingBinding
import com.velvovio.helperutils.Constants
import com.velvovio.ui.addressfromplaces.model.LocationResultModel
import com.velvovio.ui.chat.ChatActivity
import com.velvovio.ui.chat.model.ChatHeadDO
import com.velvovio.ui.chat.model.ChatVM
import com.velvovio.ui.chat.model.FirebaseCurrentUsers
import com.velvovio.ui.chat.utils.DataResponse
import com.velvovio.ui.chat.utils.DataSource
import com.velvovio.ui.filter.FilterActivity
import com.velvovio.ui.landing.fragment.announcement.AnnouncementFragment
import com.velvovio.ui.landing.fragment.chat.ChatListFragment
import com.velvovio.ui.landing.fragment.magazine.MagazineFragment
import com.velvovio.ui.landing.fragment.profile.ProfileFragment
import com.velvovio.ui.landing.fragment.puppy.PuppyFragment
import com.velvovio.ui.landing.presenter.LandingActivityEventHandler
import com.velvovio.ui.permissionrequired.PermissionRequiredActivity
import com.velvovio.ui.splash.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.tapadoo.alerter.Alerter

class LandingActivity : AppCompatActivity() {

    /**
     * Null until initOnCreateWork sets the content view; every event-handler call goes through ?.
     * so it silently does nothing before then, for example while the update dialog is showing.
     */
    var mBinding: ActivityLandingBinding? = null
    /**
     * Assigned in initOnCreateWork before initUI attaches the navigation listener, so the listener
     * and hideAllFrag can rely on it.
     */
    private lateinit var fragmentManager: FragmentManager
    /**
     * Each tab field is assigned either when its tab is first selected or in initUI from a
     * fragment the manager restored under the same tag; reading one before that throws
     * UninitializedPropertyAccessException, which is why hideAllFrag checks the tag first.
     */
    lateinit var mMagazineFragment: MagazineFragment
    lateinit var mChatListFragment: ChatListFragment
    lateinit var mAnnouncementFragment: AnnouncementFragment
    lateinit var mProfileFragment: ProfileFragment
    lateinit var mPuppyFragment: PuppyFragment
    /**
     * Activity-scoped view model, assigned in initUI or earlier by a type "5" push;
     * updateFirebaseUser needs it assigned.
     */
    private lateinit var chatVM: ChatVM


    /**
     * Each branch adds its fragment hidden the first time its tag is missing, then hides every
     * visible tab and shows the selected one in a separate step. Returning true lets the bar mark
     * the item selected; false for an unknown id leaves the selection unchanged.
     */
    private val mOnNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navAnnouncement -> {
                    // The tag lookup, not the lateinit field, decides whether the fragment exists,
                    // so a fragment restored after recreation is reused rather than added a second
                    // time.
                    if (fragmentManager.findFragmentByTag("TAG_FRAG_ANNOUNCEMENT") == null) {
                        mAnnouncementFragment = AnnouncementFragment()
                        mBinding?.mLandingActivityEventHandler?.mUtils?.addAndHideFragment(
                            R.id.frameFragmentContainer, mAnnouncementFragment, fragmentManager,
                            "TAG_FRAG_ANNOUNCEMENT"
                        )
                    }
                    // Reselecting the tab that is already visible skips both transactions.
                    if (!mAnnouncementFragment.isVisible) {
                        hideAllFrag()
                        mBinding?.mLandingActivityEventHandler?.mUtils?.showFragment(
                            mAnnouncementFragment,
                            fragmentManager
                        )
                    }
                    return@OnNavigationItemSelectedListener true
                }

                R.id.navChat -> {
                    if (fragmentManager.findFragmentByTag("TAG_FRAG_CHAT_LIST") == null) {
                        mChatListFragment = ChatListFragment()
                        mBinding?.mLandingActivityEventHandler?.mUtils?.addAndHideFragment(
                            R.id.frameFragmentContainer, mChatListFragment, fragmentManager,
                            "TAG_FRAG_CHAT_LIST"
                        )
                    }
                    if (!mChatListFragment.isVisible) {
                        hideAllFrag()
                        mBinding?.mLandingActivityEventHandler?.mUtils?.showFragment(
                            mChatListFragment,
                            fragmentManager
                        )
                    }
                    return@OnNavigationItemSelectedListener true
                }

                R.id.navMagazine -> {
                    if (fragmentManager.findFragmentByTag("TAG_FRAG_MAGAZINE") == null) {
                        mMagazineFragment = MagazineFragment()
                        mBinding?.mLandingActivityEventHandler?.mUtils?.addAndHideFragment(
                            R.id.frameFragmentContainer, mMagazineFragment, fragmentManager,
                            "TAG_FRAG_MAGAZINE"
                        )
                    }
                    if (!mMagazineFragment.isVisible) {
                        hideAllFrag()
                        mBinding?.mLandingActivityEventHandler?.mUtils?.showFragment(
                            mMagazineFragment,
                            fragmentManager
                        )
                    }
                    return@OnNavigationItemSelectedListener true
                }

                R.id.navProfile -> {
                    if (fragmentManager.findFragmentByTag("TAG_FRAG_PROFILE") == null) {
                        mProfileFragment = ProfileFragment()
                        mBinding?.mLandingActivityEventHandler?.mUtils?.addAndHideFragment(
                            R.id.frameFragmentContainer,
                            mProfileFragment, fragmentManager, "TAG_FRAG_PROFILE"
                        )
                    }
                    if (!mProfileFragment.isVisible) {
                        hideAllFrag()
                        mBinding?.mLandingActivityEventHandler?.mUtils?.showFragment(
                            mProfileFragment,
                            fragmentManager
                        )
                    }
                    return@OnNavigationItemSelectedListener true
                }

                // Puppy has no add step because initUI always adds it before this listener can
                // fire.
                R.id.navPuppy -> {
                    if (!mPuppyFragment.isVisible) {
                        hideAllFrag()
                        mBinding?.mLandingActivityEventHandler?.mUtils?.showFragment(
                            mPuppyFragment,
                            fragmentManager
                        )
                    }
                    return@OnNavigationItemSelectedListener true
                }

                else -> return@OnNavigationItemSelectedListener false
            }
        }

    /**
     * Asks chatVM to update the current user's record; the response is only logged, so success and
     * failure are treated the same. Called from initUI and after a profile edit.
     */
    private fun updateFirebaseUser() {
        chatVM.updateFirebaseUser(object : DataResponse.Listener<FirebaseCurrentUsers> {
            override fun onResponse(dataSource: DataSource<FirebaseCurrentUsers>) {
                Log.e("TAG", "Here")

            }
        })
    }

    /**
     * A logged-out user is sent to the splash screen with NEW_TASK and CLEAR_TASK, which empties
     * the task so Back cannot return here, and nothing else in the intent is handled.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (UserModel.getUserModel()?.accessToken == null) {
            startActivity(
                Intent(this@LandingActivity, SplashActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            finish()
            return
        }
        // A push type of "5" may arrive before initUI has run; checkPushFlow then creates chatVM.
        checkPushFlow(intent)

        // The intent parameter is nullable here and is asserted non-null before being passed to
        // the dynamic-link lookup.
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent!!)
            .addOnSuccessListener(this@LandingActivity) { pendingDynamicLinkData ->
                pendingDynamicLinkData?.let {
                    // Calling toString on a null token gives the text "null", so this passes only
                    // when a token is stored. The link object is read but not used; navigation
                    // comes from the intent's data URI, guarded the same way.
                    if (UserModel.getUserModel()?.accessToken.toString() != "null") {
                        pendingDynamicLinkData.link
                        if (intent?.data.toString() != "null")
                            checkLinkAndNaviagte(intent?.data?.toString() ?: "")
                    }

                }
            }
            .addOnFailureListener(this@LandingActivity) { e -> Log.w("TAG", "getDynamicLink:onFailure", e) }
    }

    /**
     * Maps the "type" extra to an action, all keyed by KEY_NOTIFICATION_DATA_ID. Types "1" and "2"
     * fetch a post, "3" a magazine, "4" an announcement, and "5" opens a chat; a missing id is
     * passed as an empty string. For example, type "3" with id "17" calls
     * fetchMagazineDetailAPIImpl("17").
     */
    private fun checkPushFlow(intent: Intent?) {
        // With no extras or no "type" key, msgType is null and the else branch does nothing.
        val msgType = intent?.extras?.let {
            if (intent.hasExtra("type")) {
                intent.getStringExtra("type")
            } else null
        }
        when (msgType) {
            "1", "2" -> {
                mBinding?.mLandingActivityEventHandler?.fetchPostDetailAPIImpl(
                    intent?.getStringExtra(
                        "KEY_NOTIFICATION_DATA_ID"
                    ) ?: ""
                )
            }
            "3" -> {
                mBinding?.mLandingActivityEventHandler?.fetchMagazineDetailAPIImpl(
                    intent?.getStringExtra(
                        "KEY_NOTIFICATION_DATA_ID"
                    ) ?: ""
                )
            }
            "4" -> {
                mBinding?.mLandingActivityEventHandler?.fetchAnnouncementDetailAPIImpl(
                    intent?.getStringExtra("KEY_NOTIFICATION_DATA_ID") ?: ""
                )
            }
            "5" -> {
                // ViewModelProviders returns the instance already stored for this activity, so
                // initUI later assigns the same object to chatVM rather than a new one.
                if (!::chatVM.isInitialized) chatVM = ViewModelProviders.of(this@LandingActivity).get(ChatVM::class.java)
                chatVM.fetchChatHeadOnce(
                    intent?.getStringExtra("KEY_NOTIFICATION_DATA_ID") ?: "",
                    object : DataResponse.Listener<ChatHeadDO> {
                        override fun onResponse(dataSource: DataSource<ChatHeadDO>) {
                            // A failed fetch is dropped without feedback; on success the chat head
                            // is passed to ChatActivity as SELECTED_HEAD.
                            if (dataSource.isSuccess)
                                startActivity(Intent(
                                    this@LandingActivity,
                                    ChatActivity::class.java
                                ).apply {
                                    putExtra("SELECTED_HEAD", dataSource.data)
                                })
                        }
                    })
            }
            else -> {}
        }
    }

    /**
     * Handles only the location request. A grant with GPS on continues to initUI; a denial, an
     * empty result from a cancelled prompt, or GPS off opens PermissionRequiredActivity and closes
     * this screen.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == Constants.REQUESTCODE_PERMISSION_LOCATION) {
            if (grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                // mBinding was set in initOnCreateWork before the permission was requested, so the
                // chain is asserted non-null.
                if (mBinding?.mLandingActivityEventHandler?.mUtils?.isGPSEnable(this@LandingActivity)!!)
                    initUI()
                else {
                    startActivity(Intent(this@LandingActivity, PermissionRequiredActivity::class.java))
                    finish()
                }
            } else {
                startActivity(Intent(this@LandingActivity, PermissionRequiredActivity::class.java))
                finish()
            }
        }
    }

    /**
     * The version check runs before anything else, and when the dialog is shown no content view is
     * set until the user picks remind me later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A newer app version is published: ask the user to update first
        UserModel.getUserModel()?.androidLatestVersion?.run {
            if (this.toInt() > 20) {
                showUpdateAvailableAlerter()
                // Returning here skips initOnCreateWork; the dialog's remind-me-later button runs
                // it later.
                return
            }
        }
        initOnCreateWork()

    }

    /**
     * Order matters: token check, content view and binding, event handler, fragment manager, then
     * permission. initUI runs only once the location permission is granted and GPS is on.
     * Otherwise the permission request's answer arrives in onRequestPermissionsResult, or the user
     * is sent to PermissionRequiredActivity.
     */
    private fun initOnCreateWork() {
        if (UserModel.getUserModel()?.accessToken == null) {
            startActivity(
                Intent(this@LandingActivity, SplashActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            finish()
            return
        }
        // Must come before the event handler is attached and before initUI uses findViewById on
        // the bottom bar.
        mBinding = DataBindingUtil.setContentView(this@LandingActivity, R.layout.activity_landing)
        mBinding?.mLandingActivityEventHandler = LandingActivityEventHandler(this@LandingActivity)
        fragmentManager = supportFragmentManager
        if (mBinding?.mLandingActivityEventHandler?.mUtils?.isPermissionGranted(
                this@LandingActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            )!!
        ) {
            if (mBinding?.mLandingActivityEventHandler?.mUtils?.isGPSEnable(this@LandingActivity)!!)
                initUI()
            else {
                startActivity(
                    Intent(
                        this@LandingActivity,
                        PermissionRequiredActivity::class.java
                    )
                )
                finish()
            }
        } else {
            mBinding?.mLandingActivityEventHandler?.mUtils?.requestPermission(
                this@LandingActivity,
                Manifest.permission.ACCESS_FINE_LOCATION, Constants.REQUESTCODE_PERMISSION_LOCATION
            )
        }
    }

    /**
     * Builds the update dialog from dialog_update_app. Remind me later dismisses it and continues
     * normal startup, but it is hidden when forceUpdate is true, leaving only Update now. Update
     * now opens the store through the market scheme, falls back to the store web page when no app
     * handles that scheme, and finishes the activity in both cases.
     */
    private fun showUpdateAvailableAlerter() {
        val mCustomDialog = CustomDialog.getCustomDialog()
        val dialog = mCustomDialog.buildCustomDialog(
            this@LandingActivity,
            R.layout.dialog_update_app,
            true,
            R.style.DialogAnimationFadeInFadeOut,
            false
        )
        dialog?.findViewById<TextViewRegular>(R.id.tvRemindMeLater)?.setOnClickListener {
            mCustomDialog.dismiss()
            initOnCreateWork()
        }
        UserModel.getUserModel()?.forceUpdate?.run {
            if (this)
                dialog?.findViewById<TextViewRegular>(R.id.tvRemindMeLater)?.visibility = View.GONE
        }
        dialog?.findViewById<TextViewMedium>(R.id.tvUpdateNow)?.setOnClickListener {
            mCustomDialog.dismiss()
            val appPackageName = packageName
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                ); finish()
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                ); finish()
            }
        }
        // A Handler created without a looper binds to the calling thread's looper, here the main
        // thread, so the dialog is shown 200 ms later on the UI thread.
        Handler().postDelayed({ mCustomDialog.show() }, 200)
    }

    /**
     * chatVM is created here, scoped to this activity, so every path that uses it must come after
     * this call (a type "5" push creates it itself). The puppy tab is added and shown first, so it
     * is the default tab and the lateinit field mPuppyFragment is always assigned once the UI
     * exists. After a recreation the fragment manager has restored the tabs, so the fields take
     * the restored fragments and their shown or hidden state is kept.
     */
    private fun initUI() {
        chatVM = ViewModelProviders.of(this@LandingActivity).get(ChatVM::class.java)
        val navView: BottomNavigationView = findViewById(R.id.bottomNavBar)
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        // A tag with no restored fragment leaves its field unassigned; the listener creates that
        // fragment on first selection.
        fragmentManager.findFragmentByTag("TAG_FRAG_ANNOUNCEMENT")?.let { mAnnouncementFragment = it as AnnouncementFragment }
        fragmentManager.findFragmentByTag("TAG_FRAG_CHAT_LIST")?.let { mChatListFragment = it as ChatListFragment }
        fragmentManager.findFragmentByTag("TAG_FRAG_MAGAZINE")?.let { mMagazineFragment = it as MagazineFragment }
        fragmentManager.findFragmentByTag("TAG_FRAG_PROFILE")?.let { mProfileFragment = it as ProfileFragment }
        // Casting a null lookup to PuppyFragment? yields null, so the elvis creates a new fragment
        // only when none was restored.
        mPuppyFragment = fragmentManager.findFragmentByTag("TAG_FRAG_PUPPY") as PuppyFragment? ?: PuppyFragment()
        // A restored fragment is already added, so adding it again is skipped; this keeps
        // whichever tab was visible before recreation.
        if (!mPuppyFragment.isAdded) {
            mBinding?.mLandingActivityEventHandler?.mUtils?.addAndHideFragment(
                R.id.frameFragmentContainer,
                mPuppyFragment, fragmentManager, "TAG_FRAG_PUPPY"
            )
            mBinding?.mLandingActivityEventHandler?.mUtils?.showFragment(mPuppyFragment, fragmentManager)
        }
        // Runs after chatVM is assigned on the line above, which this call needs.
        updateFirebaseUser()
        checkPushFlow(intent)

        // Handles a dynamic link in the launch intent the same way onNewIntent handles a later
        // one.
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this@LandingActivity) { pendingDynamicLinkData ->
                pendingDynamicLinkData?.let {
                    if (UserModel.getUserModel()?.accessToken.toString() != "null") {
                        pendingDynamicLinkData.link
                        if (intent?.data.toString() != "null")
                            checkLinkAndNaviagte(intent?.data?.toString() ?: "")
                    }

                }
            }
            .addOnFailureListener(this@LandingActivity) { e -> Log.w("TAG", "getDynamicLink:onFailure", e) }
    }

    /**
     * The first matching path wins: post, then announcement, then magazine. The id is part 1 after
     * splitting on "id=". For a link ending in post?id=42, split gives two parts and part 1 is 42.
     * Links matching none of these do nothing.
     */
    private fun checkLinkAndNaviagte(mLink: String) {
        when {
            mLink.contains("post?id") -> mBinding?.mLandingActivityEventHandler?.fetchPostDetailAPIImpl(
                mLink.split(
                    "id="
                )[1]
            )
            mLink.contains("announcement?id") -> mBinding?.mLandingActivityEventHandler?.fetchAnnouncementDetailAPIImpl(
                mLink.split("id=")[1]
            )
            mLink.contains("magazine?id") -> mBinding?.mLandingActivityEventHandler?.fetchMagazineDetailAPIImpl(
                mLink.split(
                    "id="
                )[1]
            )
            else -> {}
        }
    }

    /**
     * Builds one transaction stored in mUtils.fragmentTransaction, hides every visible tab in it,
     * and commits once. A tab that was never added has no tag and an unassigned field, so the tag
     * check must come first. Puppy needs no check because initUI always assigns it.
     */
    private fun hideAllFrag() {
        mBinding?.mLandingActivityEventHandler?.mUtils?.fragmentTransaction = fragmentManager.beginTransaction()
        if (mPuppyFragment.isVisible) mBinding?.mLandingActivityEventHandler?.mUtils?.fragmentTransaction?.hide(
            mPuppyFragment
        )
        if (fragmentManager.findFragmentByTag("TAG_FRAG_ANNOUNCEMENT") != null && mAnnouncementFragment.isVisible) {
            mBinding?.mLandingActivityEventHandler?.mUtils?.fragmentTransaction?.hide(
                mAnnouncementFragment
            )
        }
        if (fragmentManager.findFragmentByTag("TAG_FRAG_MAGAZINE") != null && mMagazineFragment.isVisible) {
            mBinding?.mLandingActivityEventHandler?.mUtils?.fragmentTransaction?.hide(
                mMagazineFragment
            )
        }
        if (fragmentManager.findFragmentByTag("TAG_FRAG_CHAT_LIST") != null && mChatListFragment.isVisible) {
            mBinding?.mLandingActivityEventHandler?.mUtils?.fragmentTransaction?.hide(
                mChatListFragment
            )
        }
        if (fragmentManager.findFragmentByTag("TAG_FRAG_PROFILE") != null && mProfileFragment.isVisible) {
            mBinding?.mLandingActivityEventHandler?.mUtils?.fragmentTransaction?.hide(
                mProfileFragment
            )
        }
        mBinding?.mLandingActivityEventHandler?.mUtils?.fragmentTransaction?.commit()
    }

    /**
     * Dispatches on request code; in every branch a result other than RESULT_OK is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.REQUESTCODE_EDIT_PROFILE) {
            if (resultCode == Activity.RESULT_OK) {
                // The success message is posted 500 ms later, so the profile refresh and user
                // update below run before it appears.
                Handler().postDelayed({
                    mBinding?.mLandingActivityEventHandler?.mUtils?.showAlerter(
                        Alerter.create(this@LandingActivity),
                        R.color.colorGreen,
                        R.drawable.ic_error_white_24dp,
                        data?.getStringExtra("KEY_PASSED_SUCCESS_MESSAGE").toString()
                    )
                }, 500)
                // Assumes the profile tab has been opened, since mProfileFragment is assigned only
                // then.
                mProfileFragment.setProfileUI()
                updateFirebaseUser()
            }
        } else if (requestCode == Constants.REQUESTCODE_VERIFY_EMAIL) {
            if (resultCode == Activity.RESULT_OK) {
                // On REQUESTCODE_VERIFY_EMAIL, the verify-email icon is hidden and emailStatus is saved as
                // true in the stored user model.
                mProfileFragment.mView.findViewById<AppCompatImageView>(R.id.ivverifyEmail).visibility = View.INVISIBLE
                // The stored model is updated and saved so that later reads of emailStatus see the
                // verified state.
                val userModel = UserModel.getUserModel()
                userModel.emailStatus = true
                UserModel.saveUserModel(userModel)
                Handler().postDelayed({
                    mBinding?.mLandingActivityEventHandler?.mUtils?.showAlerter(
                        Alerter.create(this@LandingActivity),
                        R.color.colorGreen,
                        R.drawable.ic_error_white_24dp,
                        data?.getStringExtra("KEY_PASSED_SUCCESS_MESSAGE").toString()
                    )
                }, 500)
            }
        } else if (requestCode == Constants.REQUESTCODE_CHANGE_PASSWORD) {
            if (resultCode == Activity.RESULT_OK)
                Handler().postDelayed({
                    mBinding?.mLandingActivityEventHandler?.mUtils?.showAlerter(
                        Alerter.create(this@LandingActivity),
                        R.color.colorGreen,
                        R.drawable.ic_error_white_24dp,
                        data?.getStringExtra("KEY_PASSED_SUCCESS_MESSAGE").toString()
                    )
                }, 500)
        } else if (requestCode == Constants.REQUESTCODE_PURCHASE_OR_ADD_MAGAZINE) {
            // Each adapter is updated only if it exists, and each reads KEY_MAGAZINE_LIST again,
            // asserting the list is present. Featured and all lists are updated in place;
            // my-magazines gets the items added.
            if (resultCode == Activity.RESULT_OK) {
                mMagazineFragment.apply {
                    if (mFeaturedMagazineAdapter != null) {
                        mFeaturedMagazineAdapter?.updateMagazine(data?.getParcelableArrayListExtra("KEY_MAGAZINE_LIST")!!)
                    }
                    if (mAllMagazineAdapter != null) {
                        mAllMagazineAdapter?.updateMagazine(data?.getParcelableArrayListExtra("KEY_MAGAZINE_LIST")!!)
                    }
                    if (mResponseMyMagazine != null) {
                        mMyMagazineAdapter?.addMagazine(data?.getParcelableArrayListExtra("KEY_MAGAZINE_LIST")!!)
                        // A tab counts as selected when its label text is white; only then is the
                        // my-magazines view revalidated.
                        val isMyMagazineSelected = mView.findViewById<TextViewBold>(R.id.tvMyMagazine)
                            .currentTextColor == ContextCompat.getColor(this@LandingActivity, R.color.colorWhite)
                        if (isMyMagazineSelected) {
                            validateMyMagazineView()
                        }
                    }
                }
            }
        } else if (requestCode == Constants.REQUESTCODE_ADD_PUPPY) {
            // Unlike the other branches, this message is shown at once, not after a delay.
            if (resultCode == Activity.RESULT_OK) {
                mBinding?.mLandingActivityEventHandler?.mUtils?.showAlerter(
                    Alerter.create(this@LandingActivity),
                    R.color.colorGreen,
                    R.drawable.ic_error_white_24dp,
                    data?.getStringExtra("KEY_MESSAGE").toString()
                )

                // With an adapter the new puppy is added locally; without one, the list is fetched
                // through the event handler, but only when the my-puppies tab is selected,
                // detected by its white label.
                if (mPuppyFragment.mMyPuppyRecyclerAdapter != null) {
                    mPuppyFragment.mMyPuppyRecyclerAdapter?.addPuppy(data?.getParcelableExtra("KEY_PUPPY_MODEL"))

                    val isMyPuppiesSelected = mPuppyFragment.mView.findViewById<TextViewBold>(R.id.tvMyPuppies)
                        .currentTextColor == ContextCompat.getColor(this@LandingActivity, R.color.colorWhite)
                    if (isMyPuppiesSelected)
                        mPuppyFragment.validateMyPuppyView()
                } else {
                    val isMyPuppiesSelected = mPuppyFragment.mView.findViewById<TextViewBold>(R.id.tvMyPuppies)
                        .currentTextColor == ContextCompat.getColor(this@LandingActivity, R.color.colorWhite)
                    if (isMyPuppiesSelected) {
                        mBinding?.mLandingActivityEventHandler?.getMyPuppies()
                    }
                }
            }
        } else if (requestCode == 10) {
            // The puppy layout is reloaded first; a sold message is shown after 500 ms only when
            // the result carries KEY_MARK_AS_SOLD.
            if (resultCode == Activity.RESULT_OK) {
                mPuppyFragment.reloadLayout()
                data?.run {
                    // Extras are checked for null before containsKey, so a result with no extras
                    // skips the message.
                    if (this.extras != null && this.extras!!.containsKey("KEY_MARK_AS_SOLD")) {
                        Handler().postDelayed({
                            mBinding?.mLandingActivityEventHandler?.mUtils?.showAlerter(
                                Alerter.create(this@LandingActivity),
                                R.color.colorGreen,
                                R.drawable.ic_error_white_24dp,
                                data.getStringExtra("KEY_MARK_AS_SOLD").toString()
                            )
                        }, 500)
                    }
                }
            }
        } else if (requestCode == Constants.REQUESTCODE_FILTER ||
            requestCode == Constants.REQUESTCODE_LOCATION_RESULT
        ) {
            if (resultCode == Activity.RESULT_OK) {
                // Only REQUESTCODE_LOCATION_RESULT carries a new location. REQUESTCODE_FILTER keeps
                // the current filter location but still refreshes the list.
                if (requestCode == Constants.REQUESTCODE_LOCATION_RESULT) {
                    // The address shown is formatted from addresstoshow when both subLocality and
                    // city are present, otherwise addressLine1. For example, a result with city
                    // null shows addressLine1 even if subLocality is set.
                    val mSelectedResult = data?.getParcelableExtra<LocationResultModel>("KEY_LOCATION_RESULT")
                    FilterActivity.mAddressToShow =
                        if (mSelectedResult?.subLocality != null && mSelectedResult.city != null) resources.getString(
                            R.string.addresstoshow,
                            mSelectedResult.subLocality,
                            mSelectedResult.city
                        ) else mSelectedResult?.addressLine1
                    // Calling toString on a null coordinate stores the text "null" in the shared
                    // filter fields.
                    FilterActivity.mLatitude = mSelectedResult?.latitide.toString()
                    FilterActivity.mLongitude = mSelectedResult?.longitude.toString()
                }
                // Both request codes reset the puppy lists, show skeletons, fetch again, and set
                // the location label from FilterActivity's shared address, whether or not it
                // changed here.
                mPuppyFragment.resetRecyclerValues()
                mPuppyFragment.showFeaturedPuppySkeleton()
                mPuppyFragment.showAllPuppySkeleton()
                mPuppyFragment.fetchPuppyList()
                (mPuppyFragment.view?.findViewById<View>(R.id.tvCurrentLocation) as TextViewMedium).text =
                    FilterActivity.mAddressToShow
            }
        }
    }

}
