/*
 * Runs the add-card screen: it checks the card widget and the network, asks the backend for a
 * Stripe client secret, turns the card into a Stripe payment method, and posts that method's id
 * back to the backend. onAddClicked hands the client secret to the activity's saveCardWithStripe.
 * saveCard creates the payment method and calls sendPaymentIDToServer, and mPaymentID carries the
 * id between those two. One loader spans the chain: onAddClicked shows it, and it is dismissed on
 * each error path and when the addCard request answers. A 401 code from either request logs the
 * user out and later restarts the task at WelcomeActivity.
 */
package com.velvovio.ui.addcard.presenter

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.commonmodels.UserModel
import com.velvovio.customviews.loader.LoadingDialog
import com.velvovio.dagger.component.AppComponents
import com.velvovio.helperutils.Constants
import com.velvovio.helperutils.Utils
import com.velvovio.ui.addcard.AddCardActivity
import com.velvovio.ui.addcard.model.ResponseStripeClientID
import com.velvovio.ui.managecards.model.ResponseCardList
import com.velvovio.ui.welcome.WelcomeActivity
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.createPaymentMethod
import com.stripe.android.view.CardInputWidget
import com.tapadoo.alerter.Alerter

import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddCardEventHandler(private val mAddCardActivity: AddCardActivity) {


    /**
     * Assigned in init from the application object; its apiHelper makes both backend calls.
     */
    private var mAppComponent: AppComponents
    val mUtils: Utils = Utils.utils
    /**
     * Written by saveCard and read by sendPaymentIDToServer, so it only holds a usable id once a
     * payment method has been created.
     */
    var mPaymentID: String? = null
    val mProgressLoader = LoadingDialog.loader
    var mStripe : Stripe?=null


    init {
        this.mAppComponent = MyApp.get(mAddCardActivity).appComponents
        // init must run before getInstance below, because getInstance reads back the publishable
        // key that init stored.
        PaymentConfiguration.init(mAddCardActivity, mAddCardActivity.getString(R.string.STRIPE_KEY))
        mStripe = Stripe(
            mAddCardActivity,
            PaymentConfiguration.getInstance(mAddCardActivity).publishableKey
        )
    }


    fun onBackClicked(view: View) {
        goBack()
    }

    fun goBack() {
        mAddCardActivity.finish()
    }

    /**
     * Entry point of the add flow, the first of the three steps that end in the card being saved
     * on the backend.
     */
    fun onAddClicked(view: View) {

        val mAlerter = Alerter.create(mAddCardActivity)

        val mCardInputWidget = mAddCardActivity.findViewById<CardInputWidget>(R.id.cardInputWidget)


        // paymentMethodCard is null when the widget's card entry is not complete and valid, so no
        // request is sent and no loader is shown.
        if (mCardInputWidget.paymentMethodCard == null) {
            mUtils.showAlerter(
                mAlerter,
                R.color.colorRedError,
                R.drawable.ic_error_white_24dp,
                mAddCardActivity.resources.getString(R.string.error_please_add_card_details)
            )
            return
        }


        // When offline, the else branch only shows a network error, and the loader is never shown.
        if (mUtils.isOnline(mAddCardActivity)) {
            mUtils.hideKeyboard(mAddCardActivity)
            // The loader shown here is not dismissed on the 200 branch below; it stays up until
            // saveCard, showError or sendPaymentIDToServer ends the chain.
            mProgressLoader.showLoader(mAddCardActivity)
            mAppComponent.apiHelper.getStripeClientID(
                UserModel.userModel.accessToken.toString()
            ).enqueue(object: Callback<ResponseStripeClientID>
            {
                override fun onFailure(call: Call<ResponseStripeClientID>, t: Throwable) {
                    mProgressLoader.dismissLoader()
                    mUtils.showAlerter(
                        mAlerter,
                        R.color.colorRedError,
                        R.drawable.ic_error_white_24dp,
                        t.localizedMessage
                    )
                }

                override fun onResponse(call: Call<ResponseStripeClientID>, response: Response<ResponseStripeClientID>) {
                    try {
                        // The branch is chosen by the code field in the JSON body, not by the HTTP
                        // status; a null body gives a null code and lands in else.
                        when(response.body()?.code){
                            200 -> {
                                // The loader is left showing while the activity goes on with the
                                // secret.
                                mAddCardActivity.saveCardWithStripe(response.body()?.data?.clientSecret)
                            }
                            401 -> {
                                mProgressLoader.dismissLoader()
                                mUtils.showAlerter(
                                    mAlerter,
                                    R.color.colorRedError,
                                    R.drawable.ic_error_white_24dp,
                                    response.body()?.message.toString()
                                )
                                // Session data is cleared at once, and the screen change is
                                // delayed on the Handler.
                                mUtils.logoutWork()
                                // ALERTERTIME gives the alert time to be seen before the task is
                                // cleared and WelcomeActivity opens.
                                Handler().postDelayed({
                                    mUtils.fireActivityIntent(
                                        mAddCardActivity,
                                        Intent(
                                            mAddCardActivity,
                                            WelcomeActivity::class.java
                                        ).addFlags(
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                    or Intent.FLAG_ACTIVITY_NEW_TASK
                                        ),
                                        true,
                                        false
                                    )
                                }, Constants.ALERTERTIME)
                            }
                            else -> {
                                mProgressLoader.dismissLoader()
                                mUtils.showAlerter(
                                    mAlerter,
                                    R.color.colorRedError,
                                    R.drawable.ic_error_white_24dp,
                                    response.body()?.message.toString()
                                )
                            }
                        }
                    }
                    catch (e: Exception) {
                        // Any exception thrown while reading the response is caught here, so the
                        // loader is still dismissed and a generic error is shown.
                        e.printStackTrace()
                        mProgressLoader.dismissLoader()
                        mUtils.showAlerter(
                            mAlerter,
                            R.color.colorRedError,
                            R.drawable.ic_error_white_24dp,
                            mAddCardActivity.resources.getString(R.string.somethingwentwrong)
                        )
                    }
                }

            })
        } else {
            mUtils.showAlerter(
                mAlerter,
                R.color.colorRedError,
                R.drawable.ic_error_white_24dp,
                mAddCardActivity.resources.getString(R.string.networkerror)
            )
        }
    }

    /**
     * This depends on mPaymentID having been set just before, as saveCard does in its success
     * branch.
     */
    private fun sendPaymentIDToServer() {

        val mAlerter = Alerter.create(mAddCardActivity)


        // Sends the user's access token and the Stripe payment method id, so the backend can
        // attach the card to the account.
        mAppComponent.apiHelper.addCard(UserModel.userModel.accessToken.toString() , mPaymentID.toString() ).enqueue(object :
            Callback<ResponseCardList> {
            override fun onFailure(call: Call<ResponseCardList>, t: Throwable) {
                mProgressLoader.dismissLoader()
                mUtils.showAlerter(
                    mAlerter,
                    R.color.colorRedError,
                    R.drawable.ic_error_white_24dp,
                    t.localizedMessage
                )
            }

            override fun onResponse(call: Call<ResponseCardList>, response: Response<ResponseCardList>)
            {
                // The loader is dismissed before the when, so every response branch, including a
                // thrown exception, leaves it closed.
                mProgressLoader.dismissLoader()
                try {

                    when(response.body()?.code){
                        200 -> {
                                // The whole card-list response goes back to the caller under
                                // KEY_CARDLIST, and finishing the activity then delivers that
                                // result.
                                mAddCardActivity.setResult(
                                    Activity.RESULT_OK,
                                    Intent().putExtra("KEY_CARDLIST", response.body())
                                )
                                mAddCardActivity.finish()
                        }
                        401 -> {
                            mUtils.showAlerter(
                                mAlerter,
                                R.color.colorRedError,
                                R.drawable.ic_error_white_24dp,
                                response.body()?.message.toString()
                            )
                            mUtils.logoutWork()
                            // This repeats the logout redirect from onAddClicked: the alert stays
                            // visible for ALERTERTIME before the task is cleared.
                            Handler().postDelayed({
                                mUtils.fireActivityIntent(
                                    mAddCardActivity,
                                    Intent(
                                        mAddCardActivity,
                                        WelcomeActivity::class.java
                                    ).addFlags(
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                or Intent.FLAG_ACTIVITY_NEW_TASK
                                    ),
                                    true,
                                    false
                                )
                            }, Constants.ALERTERTIME)
                        }
                        else -> {
                            mUtils.showAlerter(
                                mAlerter,
                                R.color.colorRedError,
                                R.drawable.ic_error_white_24dp,
                                response.body()?.message.toString()
                            )
                        }
                     }
                }
                catch (e: Exception) {
                    e.printStackTrace()
                    mUtils.showAlerter(
                        mAlerter,
                        R.color.colorRedError,
                        R.drawable.ic_error_white_24dp,
                        mAddCardActivity.resources.getString(R.string.somethingwentwrong)

                        )
                }

            }

        })
    }


    /**
     * The coroutine runs in the activity's lifecycleScope, so it is cancelled if the activity is
     * destroyed while the Stripe call is suspended.
     */
    internal fun saveCard() {
        mAddCardActivity.lifecycleScope.launch {
            // The let branch runs only when the activity returns non-null params; its result chain
            // is never null, so the run fallback covers just the missing-params case.
            mAddCardActivity.getPaymentMethodParam()?.let { mPaymentMethodCreateParams ->
                val result = runCatching {
                    mStripe?.createPaymentMethod(mPaymentMethodCreateParams)?.id
                }
                result.onSuccess { paymentMethodId ->
                    mPaymentID = paymentMethodId
                    // The id is stored before the call because sendPaymentIDToServer reads it from
                    // the field rather than taking a parameter.
                    sendPaymentIDToServer()
                }.onFailure { mThrowable ->
                        showError(mAddCardActivity.resources.getString(R.string.somethingwentwrong))
                }
            } ?: kotlin.run {
                showError(mAddCardActivity.resources.getString(R.string.somethingwentwrong))
            }
        }
    }


    /**
     * This is the shared terminal error path: it closes the loader that onAddClicked left open and
     * shows msg in a red alert.
     */
    internal fun showError(msg: String) {
        mProgressLoader.dismissLoader()
        mUtils.showAlerter(
            Alerter.create(mAddCardActivity),
            R.color.colorRedError,
            R.drawable.ic_error_white_24dp,
            msg
        )
    }



}
