/*
 * Drives the manage-cards screen for the ManageCardsActivity passed in: it loads the saved cards,
 * deletes one by list position, and opens the add-card screen or closes this one. Each network
 * call first checks connectivity, then shows the shared loader and sends the user's access token
 * through the injected API helper. The loader is dismissed in both Retrofit callbacks. Replies are
 * sorted by the code inside the body: 200 updates the activity, 401 logs out and restarts at
 * WelcomeActivity, and any other code shows the server message in a red alert.
 */
package com.velvovio.ui.managecards.presenter

import android.content.Intent
import android.os.Handler
import android.view.View
import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.commonmodels.ResponseBasic
import com.velvovio.commonmodels.UserModel
import com.velvovio.customviews.button.ButtonBold
import com.velvovio.customviews.loader.LoadingDialog
import com.velvovio.dagger.component.AppComponents
import com.velvovio.helperutils.Constants
import com.velvovio.helperutils.Utils
import com.velvovio.ui.addcard.AddCardActivity
import com.velvovio.ui.managecards.ManageCardsActivity
import com.velvovio.ui.managecards.model.ResponseCardList
import com.velvovio.ui.welcome.WelcomeActivity
import com.tapadoo.alerter.Alerter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ManageCardsEventHandler(private val mManageCardsActivity: ManageCardsActivity) {

    val mUtils=Utils.getUtils()

    private var mAppComponent:AppComponents = MyApp[mManageCardsActivity].appComponents

    private val mProgressLoader=LoadingDialog.getLoader()

    /**
     * deleteCardAPIWork looks up the payment method in this list by position. The list must be in
     * the same order as the activity's adapter, or a different card is sent for deletion.
     */
    var mResponseCardsList:ResponseCardList?=null

    fun getCardsList(){

        // Created before the online check so the offline branch and both callbacks share one alert
        // builder.
        val mAlerter=Alerter.create(mManageCardsActivity)
        if (mUtils.isOnline(mManageCardsActivity))
        {
            mProgressLoader.showLoader(mManageCardsActivity)
            mAppComponent.apiHelper.getCardsList(UserModel.getUserModel().accessToken.toString()).enqueue(object : Callback<ResponseCardList?> {
                override fun onResponse(call: Call<ResponseCardList?>, response: Response<ResponseCardList?>) {
                    mProgressLoader.dismissLoader()
                    try {
                        // Branches on the code inside the body, not on the HTTP status. A missing
                        // body gives a null code, which lands in the else branch.
                        when (response.body()?.code)
                        {
                            200->{
                                mManageCardsActivity.updateUI(response.body())
                            }
                            401->{
                                // Session data is cleared first. The 2000 ms delay then leaves the
                                // alert on screen for two seconds before WelcomeActivity starts
                                // with NEW_TASK and CLEAR_TASK, which empties the back stack.
                                mUtils.logoutWork()
                                mUtils.showAlerter(mAlerter,R.color.colorRedError,R.drawable.ic_error_white_24dp,response.body()?.message.toString())
                                Handler().postDelayed({
                                    mUtils.fireActivityIntent(mManageCardsActivity,Intent(mManageCardsActivity,
                                        WelcomeActivity::class.java).addFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),true,false)
                                }, 2000L)
                            }
                            else -> {
                                mUtils.showAlerter(mAlerter,R.color.colorRedError,R.drawable.ic_error_white_24dp,response.body()?.message.toString())
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception thrown while handling the reply, including one from
                        // updateUI, is turned into the generic error alert.
                        e.printStackTrace()
                        mUtils.showAlerter(mAlerter,R.color.colorRedError,R.drawable.ic_error_white_24dp,mManageCardsActivity.resources.getString(R.string.somethingwentwrong))
                    }
                }

                override fun onFailure(call: Call<ResponseCardList?>, t: Throwable) {
                    mProgressLoader.dismissLoader()
                    // Reached when no HTTP reply arrives, so the throwable's own message is shown
                    // instead of a server message.
                    mUtils.showAlerter(mAlerter,R.color.colorRedError,R.drawable.ic_error_white_24dp,t.localizedMessage)
                }
            })
        }else{
            mUtils.showAlerter(mAlerter,R.color.colorRedError,R.drawable.ic_error_white_24dp,mManageCardsActivity.resources.getString(R.string.networkerror))
        }
    }

    fun onAddNewCardClicked(view:View){

        val addNewCardActivityIntetnt = Intent(mManageCardsActivity,
            AddCardActivity::class.java)
        // REQUESTCODE_ADD_NEW_CARD is the value ManageCardsActivity gets in onActivityResult when
        // AddCardActivity finishes.
        mManageCardsActivity.startActivityForResult(
            addNewCardActivityIntetnt,
            Constants.REQUESTCODE_ADD_NEW_CARD
        )
    }

    fun onBackClicked(view: View){
        goBack()
    }

    /**
     * Takes no View, so it can be called outside a click listener; onBackClicked routes through
     * it.
     */
    fun goBack(){
        mUtils.finishActivity(mManageCardsActivity,false)
    }

    /**
     * Sends the payment method of the card at position in mResponseCardsList as the id to delete.
     * position must be a valid index in both that list and the adapter. If the list or the item is
     * null, toString sends the text null.
     */
    fun deleteCardAPIWork(position:Int){
        val mAlerter=Alerter.create(mManageCardsActivity)
        if (mUtils.isOnline(mManageCardsActivity))
        {
            mProgressLoader.showLoader(mManageCardsActivity)
            mAppComponent.apiHelper.deleteCard(UserModel.getUserModel().accessToken.toString(),
                mResponseCardsList?.data?.get(position)?.paymentMethod.toString()
                ).enqueue(object : Callback<ResponseBasic?> {
                override fun onResponse(call: Call<ResponseBasic?>, response: Response<ResponseBasic?>) {
                    mProgressLoader.dismissLoader()
                    try {
                        when (response.body()?.code)
                        {
                            200->{
                                // The row leaves the adapter only after the server confirms the
                                // delete. updateUI then receives the adapter's remaining list, and
                                // the add-card button is made visible.
                                mManageCardsActivity.mAdapter?.removeItemAt(position)
                                mManageCardsActivity.updateUI(mManageCardsActivity.mAdapter?.getCardList())
                                mManageCardsActivity.findViewById<ButtonBold>(R.id.btnAddNewCard).visibility = View.VISIBLE
                            }
                            401->{
                                mUtils.logoutWork()
                                mUtils.showAlerter(mAlerter,R.color.colorRedError,R.drawable.ic_error_white_24dp,response.body()?.message.toString())
                                Handler().postDelayed({
                                    mUtils.fireActivityIntent(mManageCardsActivity,Intent(mManageCardsActivity,
                                        WelcomeActivity::class.java).addFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),true,false)
                                }, 2000L)
                            }
                            else -> {
                                // On a refused delete, the adapter is only redrawn from its
                                // unchanged data, so the card stays listed.
                                mManageCardsActivity.mAdapter?.notifyDataSetChanged()
                                mUtils.showAlerter(mAlerter,R.color.colorRedError,R.drawable.ic_error_white_24dp,response.body()?.message.toString())
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        mUtils.showAlerter(mAlerter,R.color.colorRedError,R.drawable.ic_error_white_24dp,mManageCardsActivity.resources.getString(R.string.somethingwentwrong))
                    }
                }

                override fun onFailure(call: Call<ResponseBasic?>, t: Throwable) {
                    mProgressLoader.dismissLoader()
                    mManageCardsActivity.mAdapter?.notifyDataSetChanged()
                    mUtils.showAlerter(mAlerter,R.color.colorRedError,R.drawable.ic_error_white_24dp,t.localizedMessage)
                }
            })
        }else{
            // The same redraw happens offline, before any request is sent.
            mManageCardsActivity.mAdapter?.notifyDataSetChanged()
            mUtils.showAlerter(mAlerter,R.color.colorRedError,R.drawable.ic_error_white_24dp,mManageCardsActivity.resources.getString(R.string.networkerror))
        }
    }

}
