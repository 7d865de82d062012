/*
 * Inflates the welcome layout through data binding and attaches a handler built with this
 * activity, so the layout's click bindings reach it. setContentView must run first, because the
 * binding it returns is what receives the handler.
 */
package com.velvovio.ui.welcome

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.velvovio.R
import com.velvovio.databinding.ActivityWelcomeBinding
import com.velvovio.ui.welcome.presenter.WelcomeActivityEventHandler

class WelcomeActivity : AppCompatActivity() {

    var mBinding: ActivityWelcomeBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_welcome)
        mBinding?.mWelcomeActivityEventHandler = WelcomeActivityEventHandler(this)
        initUI()
    }

    private fun initUI() {

    }

}
