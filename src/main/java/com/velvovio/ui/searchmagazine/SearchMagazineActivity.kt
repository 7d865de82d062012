/*
 * Searches magazines as the user types and shows the results in a two-column grid. Each text
 * change clears and re-posts a 300 ms timer on mHandler, and when the timer fires
 * SearchMagazineEventHandler.searchMagazine runs with the field's current text. Results come back
 * through updateData, which builds the adapter on the first call and refreshes it after that.
 * Tapping a result opens MagazineDetailActivity with request code 7. Each magazine it reports back
 * updates the adapter and is appended to mMagazineAddedOrPurchased, which becomes this screen's
 * result.
 */
package com.velvovio.ui.searchmagazine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvovio.R
import com.velvovio.customviews.recycleritemdecorator.GridRecyclerItemDecorator
import com.velvovio.databinding.ActivitySearchMagazineBinding
import com.velvovio.helperlisteners.RecyclerItemClickListener
import com.velvovio.helperutils.Constants
import com.velvovio.ui.landing.fragment.magazine.model.ResponseMagazineList
import com.velvovio.ui.magazinedetail.MagazineDetailActivity
import com.velvovio.ui.searchmagazine.adapter.SearchMagazineRecyclerAdapter
import com.velvovio.ui.searchmagazine.presenter.SearchMagazineEventHandler
import kotlinx.android.synthetic.main.activity_search_magazine.*

class SearchMagazineActivity : AppCompatActivity() {

    var mBinding: ActivitySearchMagazineBinding? = null
    var last_text_edit: Long = 0
    var delay: Long = 300 // wait after the user stops typing
    // The text watcher needs this one shared Handler, because removeCallbacks only clears
    // callbacks queued on the Handler it is called on.
    var mHandler: Handler = Handler()
    var mAdapter: SearchMagazineRecyclerAdapter? = null
    // Keeps every magazine returned from the detail screen during this screen's life, in arrival
    // order, with duplicates included.
    var mMagazineAddedOrPurchased: ArrayList<ResponseMagazineList.DataItem> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_magazine)
        mBinding?.mSearchMagazineEventHandler = SearchMagazineEventHandler(this)
        initUI()
    }

    // The header starts transparent. Focus comes after FOCUSTIME, the keyboard SOFTINPUTSHOWTIME
    // later, and after another 200 ms the header fades in over ALPHATIME.
    private fun initUI() {
        llHeader.alpha = 0.0f
        Handler().postDelayed({
            etSearchMagazine.requestFocus()
            Handler().postDelayed({
                mBinding?.mSearchMagazineEventHandler?.mUtils?.showKeyboard(this)
                Handler().postDelayed({
                    llHeader.animate().alpha(1.0f).setDuration(Constants.ALPHATIME)
                }, 200)
            }, Constants.SOFTINPUTSHOWTIME)
        }, Constants.FOCUSTIME)

        etSearchMagazine.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            /**
             * Called every time the text changes
             */
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mHandler.removeCallbacks(runnableStopTypingChecker)
            }

            override fun afterTextChanged(s: Editable) {
                // search once typing has paused for the delay
                mHandler.postDelayed(runnableStopTypingChecker, delay)
            }
        })

        recyclerviewSearchMagazines.layoutManager = GridLayoutManager(this, 2)
        // The spacing is the _14sdp dimension in pixels, truncated by toInt (36.8 becomes 36). The
        // span count 2 matches the GridLayoutManager's columns.
        recyclerviewSearchMagazines.addItemDecoration(
            GridRecyclerItemDecorator(
                2,
                resources.getDimension(R.dimen._14sdp).toInt(),
                false
            )
        )

        recyclerviewSearchMagazines.addOnItemTouchListener(RecyclerItemClickListener(
            this,
            object : RecyclerItemClickListener.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // The tapped item is read from the adapter's current data by position, so the
                    // extra is null when no adapter exists yet. Request code 7 is the value
                    // onActivityResult checks.
                    startActivityForResult(
                        Intent(
                            this@SearchMagazineActivity,
                            MagazineDetailActivity::class.java
                        ).putExtra(
                            "KEY_MAGAZINE_MODEL", mAdapter?.magazineResponse?.data?.get(position)
                        ), 7
                    )
                }
            }
        ))

        recyclerviewSearchMagazines.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The keyboard hides once the user starts dragging the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mBinding?.mSearchMagazineEventHandler?.mUtils?.hideKeyboard(this@SearchMagazineActivity)
                }
            }
        })

    }

    private val runnableStopTypingChecker = Runnable {
        if (System.currentTimeMillis() > last_text_edit + delay - 500) {
            // Searches with the whole current text, which is an empty string when the field has
            // been cleared.
            mBinding?.mSearchMagazineEventHandler?.searchMagazine(etSearchMagazine.text.toString())
        }
    }

    // The first call creates and attaches the adapter. Later calls hand the new list to the
    // existing adapter rather than replacing it.
    fun updateData(mResponseMagazineList: ResponseMagazineList) {
        if (mAdapter == null) {
            mAdapter = SearchMagazineRecyclerAdapter(this, mResponseMagazineList)
            recyclerviewSearchMagazines.adapter = mAdapter
        } else {
            mAdapter?.updateData(mResponseMagazineList)
        }

        // The "no magazine" notice shows only for a non-empty query with an empty result. An empty
        // query hides it even when nothing came back. The data list must not be null, because the
        // !! throws on null.
        if (etSearchMagazine.text.isNotEmpty() && mResponseMagazineList.data?.isEmpty()!!) {
            tvNoMagazineFound.visibility = View.VISIBLE
        } else {
            tvNoMagazineFound.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
            // Only the first returned magazine is used. The intent must carry a non-empty
            // KEY_MAGAZINE_LIST, since a missing list throws at the !! and an empty list throws at
            // index 0.
            val magazineList = data?.getParcelableArrayListExtra<ResponseMagazineList.DataItem>("KEY_MAGAZINE_LIST")!!
            mAdapter?.updateMagazineStatus(magazineList[0])
            mMagazineAddedOrPurchased.add(magazineList[0])
            // The result is re-set on each return with the whole accumulated list. For example,
            // two purchases made across two detail visits give the caller a list of two items.
            setResult(
                Activity.RESULT_OK,
                Intent().putExtra("KEY_MAGAZINE_LIST", mMagazineAddedOrPurchased)
            )
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // goBack runs after the default back handling has already been triggered.
        mBinding?.mSearchMagazineEventHandler?.goBack()
    }
}
