/*
 * Builds a bottom sheet dialog with a title and a tappable list of options, then reports the
 * tapped option to a registered listener. Callers usually take the shared instance from getSheet,
 * set a listener, call buildBottotmUpSheet, then show. One adapter lives as long as the object and
 * gets new data on each build. A tap dismisses the sheet and drops it, so it must be rebuilt
 * before it can be shown again.
 */
package com.velvovio.customviews.bottomupsheet

import android.app.Activity
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velvovio.R
import com.velvovio.customviews.textview.TextViewBold
import com.velvovio.helperlisteners.RecyclerItemClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomUpSheet {
    private var sheet: BottomSheetDialog? = null
    private var mListener: OnOptionSelectedListener? = null
    private var mDataList: Array<String> = arrayOf("")
    lateinit var mLayoutManager: LinearLayoutManager
    lateinit var layout_animation: LayoutAnimationController
    /**
     * Created once with the initial array; later builds swap its data instead of replacing it.
     */
    var mAdapter = BottomUpDialogAdapter(mDataList)

    fun buildBottotmUpSheet(mActivity: Activity, mTitle: String, mDataList: Array<String>) {
        mAdapter.updateDataSet(mDataList)
        mAdapter.notifyDataSetChanged()
        mLayoutManager = LinearLayoutManager(mActivity.applicationContext)
        layout_animation = AnimationUtils.loadLayoutAnimation(mActivity, R.anim.layout_bottom_to_up)
        // Cancels any dialog left from an earlier build so that only one sheet is live at a time.
        sheet?.cancel()
        sheet = BottomSheetDialog(mActivity)
        val mView = mActivity.layoutInflater.inflate(R.layout.dialog_bottomup, null)
        sheet?.setContentView(mView)
        (mView.findViewById<TextViewBold>(R.id.tv_title)).text = mTitle
        //recyclerview adding
        mView.findViewById<RecyclerView>(R.id.recyclerview).layoutManager = mLayoutManager
        mView.findViewById<RecyclerView>(R.id.recyclerview).layoutAnimation = layout_animation
        mView.findViewById<RecyclerView>(R.id.recyclerview).adapter = mAdapter
        //recyclerview clickListener
        mView.findViewById<RecyclerView>(R.id.recyclerview).addOnItemTouchListener(
            RecyclerItemClickListener(mActivity,
                object : RecyclerItemClickListener.OnItemClickListener {
                    // The listener gets the adapter, the position and the text at that position,
                    // read before the sheet closes.
                    override fun onItemClick(view: View, position: Int) {
                        mListener?.onOptionSelected(
                            mAdapter,
                            position,
                            mAdapter.selectedItem(position)
                        )
                        sheet?.dismiss()
                        // After this, show and hide do nothing until buildBottotmUpSheet runs
                        // again.
                        sheet = null
                    }
                })
        )
    }

    fun show() {
        sheet?.show()
    }

    fun hide() {
        // Unlike a tap, this keeps the dialog, so show can reopen it with the same content.
        sheet?.dismiss()
    }

    interface OnOptionSelectedListener {
        fun onOptionSelected(mAdapter: BottomUpDialogAdapter, position: Int, selectedOption: String)
    }


    companion object {
        var mInstance: BottomUpSheet? = null

        /**
         * Creates the shared instance on the first call and returns that same object on later
         * calls.
         */
        fun getSheet(): BottomUpSheet = mInstance
            ?: run {
                mInstance = BottomUpSheet()
                mInstance!!
            }
    }

    fun setCustomObjectListener(listener: OnOptionSelectedListener) {
        // Replaces any earlier listener, so only the most recent one receives taps.
        this.mListener = listener
    }

}
