/*
 * Sends a magazine purchase request three seconds after construction and turns the reply into UI
 * changes on PurchaseActivity. Payment method, amount and magazine id come from the activity's
 * intent extras, each defaulting to an empty string, and the access token comes from UserModel.
 * Code 200 shows success, sets RESULT_OK and closes the screen three seconds later. Code 401 shows
 * the failure, runs logoutWork and opens WelcomeActivity in a cleared task two seconds later. Any
 * other code, a missing body or a network failure shows the failure and closes after three
 * seconds.
 */
package com.velvovio.ui.purchase.presenter

import android.app.Activity
import android.content.Intent
import android.os.Handler
import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.commonmodels.ResponseBasic
import com.velvovio.commonmodels.UserModel
import com.velvovio.dagger.component.AppComponents
import com.velvovio.helperutils.Utils
import com.velvovio.ui.purchase.PurchaseActivity
import com.velvovio.ui.welcome.WelcomeActivity
import com.tapadoo.alerter.Alerter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PurchaseEventHandler(private val mPurchaseActivity: PurchaseActivity) {
    val mUtils = Utils.utils
    var mAppComponent: AppComponents = MyApp.get(mPurchaseActivity).appComponents
    /**
     * The delayed send has its own Handler so that cancelPendingPurchase removes only that send.
     * The finish and logout timers use separate Handlers and are not removed by it.
     */
    private val mPurchaseHandler = Handler()

    init {
        mPurchaseHandler.postDelayed({
            purchaseMagazineAPIImpl()
        }, 3000L)
    }

    /**
     * Drops the request if it has not been sent yet, for a screen being recreated: the new
     * screen's handler sends it instead.
     */
    fun cancelPendingPurchase() {
        mPurchaseHandler.removeCallbacksAndMessages(null)
    }

    private fun purchaseMagazineAPIImpl() {
        val alerter = Alerter.create(mPurchaseActivity)
        mAppComponent.apiHelper.purchaseMagazine(
            UserModel.userModel.accessToken.toString(),
            mPurchaseActivity.intent.getStringExtra("KEY_PAYMENT_METHOD") ?: "",
            mPurchaseActivity.intent.getStringExtra("KEY_AMOUNT") ?: "",
            mPurchaseActivity.intent.getStringExtra("KEY_MAGAZINE_ID") ?: ""
        ).enqueue(object : Callback<ResponseBasic> {
            override fun onFailure(call: Call<ResponseBasic>, t: Throwable) {
                // A transport failure shows only the exception message on screen, with no alert,
                // before closing.
                mPurchaseActivity.setPurchaseFailedUI(t.localizedMessage)
                finishWithDelay()
            }

            override fun onResponse(
                call: Call<ResponseBasic>,
                response: Response<ResponseBasic>
            ) {
                try {
                    // A null body gives a null code and falls to the else branch. There
                    // message.toString() yields the text "null".
                    when (response.body()?.code) {
                        200 -> {
                            mPurchaseActivity.setPurchaseSuccessUI()
                            mPurchaseActivity.setResult(Activity.RESULT_OK)
                            finishWithDelay()
                        }
                        401 -> {
                            // Unlike the other failures, this branch never calls finishWithDelay.
                            // Leaving the screen depends on the new-task and clear-task flags on
                            // the welcome intent.
                            mPurchaseActivity.setPurchaseFailedUI(response.body()?.message.toString())
                            mUtils.logoutWork()
                            // The 2-second wait keeps the failure message visible before the
                            // welcome screen is launched.
                            Handler().postDelayed({
                                mUtils.fireActivityIntent(
                                    mPurchaseActivity,
                                    Intent(mPurchaseActivity, WelcomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
                                    true,
                                    false
                                )
                            }, 2000L)
                        }
                        else -> {
                            mPurchaseActivity.setPurchaseFailedUI(response.body()?.message.toString())
                            mUtils.showAlerter(
                                alerter,
                                R.color.colorRedError,
                                R.drawable.ic_error_white_24dp,
                                response.body()?.message.toString()
                            )
                            finishWithDelay()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    mPurchaseActivity.setPurchaseFailedUI(e.toString())
                    mUtils.showAlerter(
                        alerter,
                        R.color.colorRedError,
                        R.drawable.ic_error_white_24dp,
                        mPurchaseActivity.resources.getString(R.string.somethingwentwrong)
                    )
                    finishWithDelay()
                }
            }
        })
    }

    /**
     * Each call posts a fresh 3-second finish on a new Handler, and nothing cancels it.
     */
    fun finishWithDelay() {
        Handler().postDelayed({
            mPurchaseActivity.finish()
        }, 3000L)
    }
}
