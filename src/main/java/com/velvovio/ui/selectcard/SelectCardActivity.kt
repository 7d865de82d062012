/*
 * Lets the user pick one card from a list passed in by the caller and returns that list with the
 * chosen position as this screen's result. The list arrives under "KEY_CARDLIST" and is shown
 * through SelectCardRecyclerAdapter, and tapping a row sets the result and finishes at once. A
 * result from request code 3 replaces the list, redraws it and resets the result without a
 * position. The shared mCardList must be loaded in initUI before any tap or result handler reads
 * it.
 */
package com.velvovio.ui.selectcard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvovio.R
import com.velvovio.databinding.ActivitySelectCardBinding
import com.velvovio.helperlisteners.RecyclerItemClickListener
import com.velvovio.ui.managecards.model.ResponseCardList
import com.velvovio.ui.selectcard.adapter.SelectCardRecyclerAdapter
import com.velvovio.ui.selectcard.presenter.SelectCardEventHandler
import kotlinx.android.synthetic.main.activity_select_card.*
import java.io.Serializable

class SelectCardActivity : AppCompatActivity() {

    var mBinding: ActivitySelectCardBinding? = null
    var mAdapter: SelectCardRecyclerAdapter? = null

    /**
     * Assigned in initUI and replaced in onActivityResult, so reading it before onCreate runs
     * throws.
     */
    private lateinit var mCardList: ArrayList<ResponseCardList.DataItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_card)
        mBinding?.mSelectCardEventHandler = SelectCardEventHandler(this)
        initUI()
    }

    private fun initUI() {
        // The !! makes the activity crash if the caller did not supply this extra.
        mCardList = intent.getParcelableArrayListExtra("KEY_CARDLIST")!!
        recyclerviewCards.layoutManager = LinearLayoutManager(this)
        recyclerviewCards.addOnItemTouchListener(
            RecyclerItemClickListener(
                this,
                object : RecyclerItemClickListener.OnItemClickListener {
                    // The position is sent as a String, so the receiver must parse it, and the
                    // whole list is returned with it.
                    override fun onItemClick(view: View, position: Int) {
                        setResult(
                            Activity.RESULT_OK,
                            Intent()
                                .putExtra("KEY_CARDLIST", mCardList as Serializable)
                                .putExtra("KEY_SELECTED_ITEM_POSITION", position.toString())
                        )
                        finish() }
                })
        )
        updateUI(mCardList)
    }

    private fun updateUI(cardList: ArrayList<ResponseCardList.DataItem>) {
        // On an empty list no adapter is attached here, so only the toast tells the user.
        if (cardList.size > 0) {
            mAdapter = SelectCardRecyclerAdapter(this, cardList)
            recyclerviewCards.adapter = mAdapter
        } else
            Toast.makeText(this, "No Cards Found", Toast.LENGTH_SHORT).show()

        // With 4 or more cards the add button is hidden, for example 4 cards gives GONE and 3
        // gives VISIBLE.
        if (cardList.size != 0 && cardList.size >= 4) {
            btnAddNewCard.visibility = View.GONE
        } else {
            btnAddNewCard.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Show the returned card list and pass it on as this screen's result
        if ((requestCode == 3 && resultCode == Activity.RESULT_OK)) {
            // The reply carries a ResponseCardList wrapper, not a plain list, and a missing extra
            // or data field throws.
            val responseCardList = data?.getParcelableExtra<ResponseCardList>("KEY_CARDLIST")!!
            mAdapter = null
            // Null entries are dropped before the new list is shown.
            mCardList = ArrayList(responseCardList.data!!.filterNotNull())
            updateUI(mCardList)
            // Sets the result without finishing, so the caller only gets it when this screen later
            // closes.
            setResult(Activity.RESULT_OK, Intent().putExtra("KEY_CARDLIST", mCardList as Serializable))
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed, so the event handler acts after the default back
        // handling.
        mBinding?.mSelectCardEventHandler?.goBack()
    }

}
