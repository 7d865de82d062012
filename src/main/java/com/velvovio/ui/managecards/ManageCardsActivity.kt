/*
 * Shows the user's saved cards in a RecyclerView and lets a left swipe delete one after a
 * confirmation dialog. The ManageCardsEventHandler on the binding holds the current list in
 * mResponseCardsList. onStart asks it to fetch only while that list is null. updateUI stores each
 * new list there and builds a fresh adapter over the same object. A swipe calls back into onSwiped
 * with the row's position, and the dialog either passes that position to deleteCardAPIWork or
 * redraws the list so the row returns.
 */
package com.velvovio.ui.managecards

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvovio.R
import com.velvovio.customviews.button.ButtonBold
import com.velvovio.databinding.ActivityManageCardsBinding
import com.velvovio.helperutils.Constants
import com.velvovio.ui.managecards.adapter.ManageCardsRecyclerAdapter
import com.velvovio.ui.managecards.listener.RecyclerItemTouchHelper
import com.velvovio.ui.managecards.model.ResponseCardList
import com.velvovio.ui.managecards.presenter.ManageCardsEventHandler

class ManageCardsActivity : AppCompatActivity(), RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
    var mBinding: ActivityManageCardsBinding? = null
    var mAdapter: ManageCardsRecyclerAdapter? = null
    var mConfirmCardRemove: AlertDialog.Builder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_manage_cards)
        // The handler has to exist before onStart runs, because onStart reads its list to decide
        // whether to fetch.
        mBinding?.mManageCardsEventHandler = ManageCardsEventHandler(this)

        // One builder is kept for every swipe, and each swipe sets its icon, title, message and
        // buttons again before showing it.
        mConfirmCardRemove = AlertDialog.Builder(this)
        initUI()
    }

    private fun initUI() {
        findViewById<RecyclerView>(R.id.recyclerviewCards).layoutManager = LinearLayoutManager(this)

        // With 0 for drag and LEFT for swipe, rows cannot be dragged, and this activity gets the
        // swipe callback as the listener.
        val itemTouchHelperCallback: ItemTouchHelper.SimpleCallback =
            RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this)
        ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(findViewById<RecyclerView>(R.id.recyclerviewCards))
    }

    override fun onStart() {
        super.onStart()
        // A null list means nothing has been loaded yet, so coming back from another screen after
        // updateUI has run does not fetch again.
        if (mBinding?.mManageCardsEventHandler?.mResponseCardsList == null) {
            mBinding?.mManageCardsEventHandler?.getCardsList()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        this.mBinding?.mManageCardsEventHandler?.goBack()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only REQUESTCODE_ADD_NEW_CARD with RESULT_OK replaces the list, and the list comes from the
        // KEY_CARDLIST extra.
        if (requestCode == Constants.REQUESTCODE_ADD_NEW_CARD && resultCode == RESULT_OK) {
            // The list is cleared and then set again by updateUI with the list returned by the
            // add-card screen.
            mBinding?.mManageCardsEventHandler?.mResponseCardsList = null
            updateUI(if (data != null) data.getParcelableExtra("KEY_CARDLIST") else null)
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        mConfirmCardRemove?.setIcon(R.mipmap.ic_delete)
            ?.setTitle(resources.getString(R.string.deletecard))
            ?.setMessage(resources.getString(R.string.deletecardmessage))
            ?.setNegativeButton(
                resources.getString(R.string.no)
            ) { dialog, which ->
                dialog.cancel()
                // notifyDataSetChanged rebinds every row, so the row that slid away during the
                // swipe is drawn back in place.
                mAdapter?.notifyDataSetChanged()
            }
            ?.setPositiveButton(
                resources.getString(R.string.yes)
            ) { dialog, which ->
                dialog.dismiss()
                // The position is the one the swipe reported, and this activity does not remove
                // the row itself.
                mBinding?.mManageCardsEventHandler?.deleteCardAPIWork(position)
            }
            // Back or an outside tap also brings the swiped row back.
            ?.setOnCancelListener { mAdapter?.notifyDataSetChanged() }
        mConfirmCardRemove?.show()
    }

    /**
     * The list and its data must be non-null, because every size check below uses !! and throws on
     * null.
     */
    fun updateUI(mResponseCardList: ResponseCardList?) {
        mBinding?.mManageCardsEventHandler?.mResponseCardsList = mResponseCardList

        if (mResponseCardList!!.data!!.size > 0) {
            // Each call replaces the adapter, so mAdapter always wraps the latest list.
            mAdapter = ManageCardsRecyclerAdapter(this, mResponseCardList)
            findViewById<RecyclerView>(R.id.recyclerviewCards).adapter = mAdapter
            findViewById<LinearLayoutCompat>(R.id.llRecyclerCardContainer).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayoutCompat>(R.id.llRecyclerCardContainer).visibility = View.GONE
            Toast.makeText(this,"No Cards Found", Toast.LENGTH_SHORT).show()
        }

        // Hide the add button once four or more cards are listed
        if (mResponseCardList!!.data!!.size == 0) {
            findViewById<ButtonBold>(R.id.btnAddNewCard).visibility = View.VISIBLE
        } else if (mResponseCardList!!.data!!.size >= 4) {
            findViewById<ButtonBold>(R.id.btnAddNewCard).visibility = View.GONE
        } else {
            findViewById<ButtonBold>(R.id.btnAddNewCard).visibility = View.VISIBLE
        }
    }
}
