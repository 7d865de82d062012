/*
 * Shows the user's profile inside LandingActivity and sends each profile action to the host
 * activity or its event handler. onAttach stores the context, and onCreateView inflates the layout
 * into mView. It then calls initUI, which sets every click and switch listener and finally
 * setProfileUI to fill the fields from the UserModel singleton. Actions that use mBinding, its
 * mLandingActivityEventHandler or mUtils check each link for null first, so a tap does nothing
 * while any of them is null. Each `activity as LandingActivity` cast fails if the fragment is
 * hosted elsewhere or detached.
 */
package com.velvovio.ui.landing.fragment.profile

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment

import com.velvovio.R
import com.velvovio.commonmodels.UserModel
import com.velvovio.customviews.textview.TextViewBold
import com.velvovio.customviews.textview.TextViewMedium
import com.velvovio.customviews.textview.TextViewRegular
import com.velvovio.helperutils.Constants
import com.velvovio.ui.changepassword.ChangePasswordActivity
import com.velvovio.ui.editprofile.EditProfileActivity
import com.velvovio.ui.landing.LandingActivity
import com.bumptech.glide.Glide
import com.velvovio.ui.managecards.ManageCardsActivity
import com.velvovio.ui.selectlanguage.SelectLanguageActivity
import com.velvovio.ui.verifyemail.VerifyEmailActivity
import com.tapadoo.alerter.Alerter

class ProfileFragment : Fragment() {

    /**
     * onAttach runs before onCreateView, so mContext is set by the time initUI and the listeners
     * read it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Assigned only in onCreateView; initUI and setProfileUI read it, so calling either before the
     * view exists throws UninitializedPropertyAccessException.
     */
    lateinit var mView: View
    lateinit var mContext: Context
    /**
     * These three URLs are passed unchanged to mUtils.fireBrowser by the social icon listeners.
     */
    val mFacebookLink: String = "https://www.facebook.com/examplepage/"
    val mInstaLink: String = "https://www.instagram.com/examplepage/?hl=en"
    val mTwitterLink: String = "https://twitter.com/EXAMPLEPAGE"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.frag_profile, container, false)
        // Must come after mView is assigned, because initUI looks up every view through it.
        initUI()
        return mView
    }

    private fun initUI() {

        // Started through the activity with REQUESTCODE_VERIFY_EMAIL, so the result goes to
        // LandingActivity's onActivityResult, not to this fragment.
        mView.findViewById<AppCompatImageView>(R.id.ivverifyEmail).setOnClickListener {

            (activity as LandingActivity).startActivityForResult(
                Intent(
                    mContext,
                    VerifyEmailActivity::class.java
                ), Constants.REQUESTCODE_VERIFY_EMAIL
            )
        }

        // Opens ManageCardsActivity through the shared utils helper rather than directly, and only
        // when the binding, handler and mUtils are all present.
        mView.findViewById<TextViewMedium>(R.id.tvManageCards).setOnClickListener {

            if ((activity as LandingActivity).mBinding!=null){
                if((activity as LandingActivity).mBinding!!.mLandingActivityEventHandler!=null){
                    if((activity as LandingActivity).mBinding!!.mLandingActivityEventHandler!!.mUtils!=null){
                        (activity as LandingActivity).mBinding!!.mLandingActivityEventHandler!!.mUtils!!.fireActivityIntent(activity as LandingActivity,
                            Intent(mContext, ManageCardsActivity::class.java),false,true)
                    }
                }
            }
        }

        // The edit result is keyed by REQUESTCODE_EDIT_PROFILE and goes to LandingActivity's
        // onActivityResult, because the activity starts it.
        mView.findViewById<TextViewMedium>(R.id.tvEcditProfile).setOnClickListener {

            (activity as LandingActivity).startActivityForResult(
                Intent(
                    mContext,
                    EditProfileActivity::class.java
                ), Constants.REQUESTCODE_EDIT_PROFILE
            )
        }

        // setProfileUI assigns isChecked after this listener exists. If the stored value differs
        // from the switch's current state, this listener fires and sends that value to
        // setNotificationStatus.
        mView.findViewById<SwitchCompat>(R.id.swNotification).setOnCheckedChangeListener { buttonView, isChecked ->

            if ((activity as LandingActivity).mBinding!=null){
                if((activity as LandingActivity).mBinding!!.mLandingActivityEventHandler!=null){

                    (activity as LandingActivity).mBinding!!.mLandingActivityEventHandler!!.setNotificationStatus(isChecked)
                }
            }
        }

        // REQUESTCODE_CHANGE_PASSWORD identifies the change-password result in LandingActivity.
        mView.findViewById<TextViewMedium>(R.id.tvChangePassword).setOnClickListener {

            (activity as LandingActivity).startActivityForResult(
                Intent(activity as LandingActivity, ChangePasswordActivity::class.java),
                Constants.REQUESTCODE_CHANGE_PASSWORD
            )
        }


        // Built once per initUI and reused by every logout tap; each show() creates a new dialog
        // from the same settings.
        val builder = AlertDialog.Builder(context)
        builder.setIcon(R.mipmap.ic_logout)
            .setTitle(mContext.resources.getString(R.string.logout))
            .setMessage(mContext.resources.getString(R.string.confirmlogout))
            .setNegativeButton(mContext.resources.getString(R.string.no),
                { dialog, id -> // dismiss dialog
                    dialog.cancel()

                })
            .setPositiveButton(mContext.resources.getString(R.string.yes),
                { dialog, id ->

                    dialog.cancel()

                    // Logout only runs from the Yes button, after the dialog is cancelled, and
                    // only if the event handler exists.
                    if ((activity as LandingActivity).mBinding!=null){
                        if((activity as LandingActivity).mBinding!!.mLandingActivityEventHandler!=null){
                            (activity as LandingActivity).mBinding!!.mLandingActivityEventHandler!!.logoutAPIWork()
                        }
                    }
                })

        mView.findViewById<TextViewMedium>(R.id.tvChangeLanguage).setOnClickListener {

            // The fade animations are passed as an options bundle, and the !! asserts that
            // makeCustomAnimation returned one.
            val options =
                ActivityOptionsCompat.makeCustomAnimation(activity as LandingActivity, R.anim.fade_in, R.anim.fade_out)
                    .toBundle()!!

            (activity as LandingActivity).startActivity(
                Intent(activity as LandingActivity, SelectLanguageActivity::class.java),
                options
            )

        }

        // A tap only shows the confirmation; logout itself waits for the positive button.
        mView.findViewById<TextViewMedium>(R.id.tvLogOut).setOnClickListener {

            builder.show()

        }


        // Each social icon repeats the same null-check chain before handing its link to
        // fireBrowser.
        mView.findViewById<AppCompatImageView>(R.id.ivTwitter).setOnClickListener(View.OnClickListener {
            if ((activity as LandingActivity).mBinding!=null){
                if((activity as LandingActivity).mBinding!!.mLandingActivityEventHandler!=null){
                    if((activity as LandingActivity).mBinding!!.mLandingActivityEventHandler!!.mUtils!=null){
                        (activity as LandingActivity).mBinding!!.mLandingActivityEventHandler!!.mUtils!!.fireBrowser(mContext, mTwitterLink)
                    }
                }
            }

        })
        mView.findViewById<AppCompatImageView>(R.id.ivFacebook).setOnClickListener(View.OnClickListener {
            if ((activity as LandingActivity).mBinding!=null){
                if((activity as LandingActivity).mBinding!!.mLandingActivityEventHandler!=null){
                    if((activity as LandingActivity).mBinding!!.mLandingActivityEventHandler!!.mUtils!=null){

                        (activity as LandingActivity).mBinding!!.mLandingActivityEventHandler!!.mUtils!!.fireBrowser(mContext, mFacebookLink)
                    }
                }
            }
        })
        mView.findViewById<AppCompatImageView>(R.id.ivInsta).setOnClickListener(View.OnClickListener {
            if ((activity as LandingActivity).mBinding!=null){
                if((activity as LandingActivity).mBinding!!.mLandingActivityEventHandler!=null){
                    if((activity as LandingActivity).mBinding!!.mLandingActivityEventHandler!!.mUtils!=null){
                        (activity as LandingActivity).mBinding!!.mLandingActivityEventHandler!!.mUtils!!.fireBrowser(mContext, mInstaLink)
                    }
                }
            }
        })

        mView.findViewById<TextViewRegular>(R.id.tvContactUs).setOnClickListener {


            // openGmail ends in startActivity, which throws when no app accepts the send intent.
            // The catch covers any Exception and shows the emailinstruction alert instead.
            try {
                openGmail(activity as LandingActivity, arrayOf(mContext.resources.getString(R.string.supportemail)),mContext.resources.getString(R.string.emailsubject),null)
            } catch (e: Exception) {
                e.printStackTrace()

                if ((activity as LandingActivity).mBinding!=null){
                    if((activity as LandingActivity).mBinding!!.mLandingActivityEventHandler!=null){
                        if((activity as LandingActivity).mBinding!!.mLandingActivityEventHandler!!.mUtils!=null){
                            (activity as LandingActivity).mBinding!!.mLandingActivityEventHandler!!.mUtils!!.showAlerter(
                                Alerter.create(activity as LandingActivity),
                                R.color.colorRedError, R.drawable.ic_error_white_24dp,
                                mContext.resources.getString(R.string.emailinstruction)
                            )
                        }
                    }
                }
            }
        }

        setProfileUI();
    }

    /**
     * Builds a plain-text ACTION_SEND with recipients, subject and body, then asks PackageManager
     * which activities accept it. If one looks like a Gmail app, its class is set on the intent so
     * that app opens directly. Otherwise the system resolves the intent as usual.
     */
    fun openGmail(activity: Activity, email: Array<String>?, subject: String?, content:String?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_EMAIL, email)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, content)

        /**Getting list of Apps that can handle the intent*/
        val packageManager = activity.packageManager
        val resolveInfoList = packageManager.queryIntentActivities(intent, 0)

        var resolveInfoActivity: ResolveInfo? = null

        /**Finding the App name that matches our criteria(app with gmail)*/
        for (i in resolveInfoList) {
            // An entry matches if its package ends in ".gm" or its activity name contains "gmail"
            // in any case. The loop never breaks, so with two matches the later one in the list
            // wins.
            if (i.activityInfo.packageName.endsWith(".gm") ||
                i.activityInfo.name.lowercase().contains("gmail")
            ) {
                resolveInfoActivity = i
            }

        }

        /**Setting the App we found as a class name for the intent*/
        if (resolveInfoActivity != null) {
            intent.setClassName(
                resolveInfoActivity!!.activityInfo.packageName,
                resolveInfoActivity.activityInfo.name
            )
        }

        // When no activity can handle the intent, this throws ActivityNotFoundException, which the
        // Contact Us listener catches.
        activity.startActivity(intent)

    }

    /**
     * Reads UserModel.getUserModel() on each access, and the !! on the model, email status and
     * notification flag throw NullPointerException if any is null.
     */
    fun setProfileUI(){

        if (UserModel.getUserModel()!!.getEmailStatus()!!){

            // INVISIBLE keeps the icon's layout space. This method never makes it visible again,
            // so it only ever hides the icon once the email is verified.
            mView.findViewById<AppCompatImageView>(R.id.ivverifyEmail).visibility = View.INVISIBLE
        }
        mView.findViewById<TextViewRegular>(R.id.tvEmail).setText(UserModel.getUserModel()!!.getEmail())
        mView.findViewById<TextViewBold>(R.id.tvName).setText(UserModel.getUserModel()!!.getName())
        // Loads only a non-empty URL that is not the literal text "null": "" and "null" are both
        // skipped, and the avatar keeps its layout image. Any other URL is loaded with the
        // placeholder shown until it arrives.
        if ((UserModel.getUserModel()!!.getProfilePicUrl()?.length ?: 0)>0 && UserModel.getUserModel()!!.getProfilePicUrl().toString()!="null") {
            Glide.with(activity as LandingActivity)
                .load(UserModel.getUserModel()!!.getProfilePicUrl().toString())
                .placeholder(R.mipmap.ic_profile_placeholder)
                .into(mView.findViewById<AppCompatImageView>(R.id.ivAvatar))
        }

        // Runs after the notification listener is attached, so this assignment can trigger
        // setNotificationStatus as described above.
        mView.findViewById<SwitchCompat>(R.id.swNotification).isChecked =
            UserModel.getUserModel()!!.isNotificationEnable()!!
    }
}
