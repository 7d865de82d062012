/*
 * Shows a horizontal strip of breed radio buttons above a paged list of puppies filtered by the
 * checked breed. onStart asks the event handler for breeds while mResponseBreedsAndFeaturedPlans
 * is null, and addBreedRadioButtons builds the strip and checks the first button, which fetches
 * page one through the checked-change listener. Each response goes through updateList, which
 * records the page counters and either replaces or appends the adapter's data. Scrolling to the
 * end asks for the next page, and a tapped row opens the detail screen; a RESULT_OK return reloads
 * page one and passes RESULT_OK back to this screen's caller.
 */
package com.velvovio.ui.puppyfilter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.customviews.recycleritemdecorator.LinearRecyclerItemDecorator
import com.velvovio.databinding.ActivityPuppyFilterBinding
import com.velvovio.helperlisteners.RecyclerItemClickListener
import com.velvovio.ui.addnewpuppy.model.ResponseBreedsAndFeaturedPlans
import com.velvovio.ui.landing.fragment.puppy.model.ResponsePuppyList
import com.velvovio.ui.puppydetail.PuppyDetailActivity
import com.velvovio.ui.puppyfilter.adapter.PuppyFilterRecyclerAdapter
import com.velvovio.ui.puppyfilter.presenter.PuppyFilterEventHandler

import kotlinx.android.synthetic.main.activity_puppy_filter.*

class PuppyFilterActivity : AppCompatActivity() {

    // mTotalPage and mCurrentPage come from updateList and are reset to 0 before a fresh load;
    // while both are 0, mTotalPage > mCurrentPage is false, so scroll paging waits for the first
    // response.
    lateinit var mLinearLayoutManager: LinearLayoutManager
    var mTotalPage: Int = 0
    var mCurrentPage: Int = 0
    // Gates the scroll-triggered fetch together with the page counters.
    var acceptingPagination = true
    var mResponseBreedsAndFeaturedPlans: ResponseBreedsAndFeaturedPlans? = null
    var mBinding: ActivityPuppyFilterBinding? = null
    var mAdapter: PuppyFilterRecyclerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initUI, since the scroll listener and the breed calls
        // reach the event handler through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_puppy_filter)
        mBinding?.mPuppyFilterEventHandler = PuppyFilterEventHandler(this)
        initUI()
    }

    private fun initUI() {
        mLinearLayoutManager = LinearLayoutManager(this)
        recyclerviewPuppy.layoutManager = mLinearLayoutManager
        recyclerviewPuppy.addItemDecoration(LinearRecyclerItemDecorator(resources.getDimension(R.dimen._1sdp).toInt(),
                resources.getDimension(R.dimen._8sdp).toInt(), resources.getDimension(R.dimen._1sdp).toInt(),
                resources.getDimension(R.dimen._1sdp).toInt(), resources.getDimension(R.dimen._18sdp).toInt(), 0, 0))
        // Captured by the scroll listener and recalculated on every onScrolled call.
        var visibleItemCount = 0
        var totalItemCount = 0
        var pastVisiblesItems = 0
        recyclerviewPuppy.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                visibleItemCount = mLinearLayoutManager.getChildCount()
                totalItemCount = mLinearLayoutManager.getItemCount()
                pastVisiblesItems = mLinearLayoutManager.findFirstVisibleItemPosition()
                if (acceptingPagination && mTotalPage > mCurrentPage) {
                    // Example: 5 attached children, first visible position 15 and 20 items give 5
                    // + 15 >= 20, so the next page is requested.
                    if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                        if (mAdapter?.getPuppyListResponse() == null || mCurrentPage != mTotalPage)
                            // The checked button's text is the filter, and true marks the call as
                            // pagination, so updateList appends instead of replacing.
                            mBinding?.mPuppyFilterEventHandler?.getFilteredList(findViewById<RadioButton>(rgPuppyBreed.checkedRadioButtonId).text.toString(), true)
                    }
                }
            }
        })
        recyclerviewPuppy.addOnItemTouchListener(RecyclerItemClickListener(this, object : RecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Request code 10 is the one onActivityResult checks to decide whether to reload.
                startActivityForResult(Intent(this@PuppyFilterActivity, PuppyDetailActivity::class.java)
                        .putExtra("KEY_PUPPY_MODEL", mAdapter?.getPuppyAt(position)), 10)
            }
        }))
    }

    override fun onStart() {
        super.onStart()
        if (mResponseBreedsAndFeaturedPlans == null)
            mBinding?.mPuppyFilterEventHandler?.getBreedList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Counters go back to 0 and false is passed, so the adapter's list is replaced with page
        // one of the current breed.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            val checkedButton = findViewById<RadioButton>(rgPuppyBreed.checkedRadioButtonId)
            mTotalPage = 0
            mCurrentPage = 0
            mBinding?.mPuppyFilterEventHandler?.getFilteredList(checkedButton.text.toString(), false)
            setResult(Activity.RESULT_OK)
        }
    }


    fun addBreedRadioButtons(mBreedList: ArrayList<ResponseBreedsAndFeaturedPlans.Data.BreedsItem>?) {
        val mInflater: LayoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A null list throws here through !!.
        for (breedItem in mBreedList!!) {
            var btn = mInflater.inflate(R.layout.item_radiobutton, null) as RadioButton
            val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.marginStart = resources.getDimension(R.dimen._10sdp).toInt()
            // indexOf matches by equality, so the end margin only goes on the last item when no
            // earlier entry equals it.
            if (mBreedList.indexOf(breedItem) == mBreedList.size - 1)
                layoutParams.marginEnd = resources.getDimension(R.dimen._10sdp).toInt()
            btn.layoutParams = layoutParams
            btn.text = breedItem?.breed
            // The child count before addView gives ids 0, 1, 2… in insertion order.
            btn.id = rgPuppyBreed.childCount
            btn.typeface = MyApp.fontFuturaMedium
            // Scrolls the breed strip so the tapped button ends up centred on screen
            btn.setOnClickListener {
                val left = btn.left
                val screenWidth: Int? = mBinding?.mPuppyFilterEventHandler?.mUtils?.getScreenWidth(this@PuppyFilterActivity)
                // Example: left 600, screen width 1080 and button width 200 give 600 - 540 + 100 =
                // 160, which puts the button centre at x 700, half a screen from the visible left
                // edge.
                val scrollTo = left - screenWidth!!.div(2) + btn.width / 2
                hsl.smoothScrollTo(scrollTo, 0)
            }
            rgPuppyBreed.addView(btn)
        }
        // Registered before the first button is checked below, so that check triggers the initial
        // fetch; isChecked guards the callback.
        rgPuppyBreed.setOnCheckedChangeListener { radioGroup, checkedId ->
            val checkedButton = radioGroup.findViewById<RadioButton>(checkedId)
            if (checkedButton.isChecked) {
                mTotalPage = 0
                mCurrentPage = 0
                mBinding?.mPuppyFilterEventHandler?.getFilteredList(checkedButton.text.toString(), false)
            }
        }
        (rgPuppyBreed.getChildAt(0) as RadioButton).isChecked = true
    }


    fun updateList(body: ResponsePuppyList, isPagination: Boolean) {
        // A missing totalPage or pageNo throws through !!.
        mTotalPage = body?.totalPage!!
        mCurrentPage = body?.pageNo!!
        if (!isPagination) {
            // The adapter is created on the first non-paged response and reused afterwards through
            // setDifferentList.
            if (mAdapter == null) {
                mAdapter = PuppyFilterRecyclerAdapter(this@PuppyFilterActivity, body)
                recyclerviewPuppy.adapter = mAdapter
            } else {
                mAdapter?.setDifferentList(body)
            }
        } else {
            mAdapter?.updateData(body)
        }
        // The label follows only this response's data, and a null data list throws through !!.
        if (body.data?.isEmpty()!!)
            tvNoPuppyFound.visibility = View.VISIBLE
        else
            tvNoPuppyFound.visibility = View.GONE
    }
}
