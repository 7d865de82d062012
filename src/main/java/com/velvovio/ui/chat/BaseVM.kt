/*
 * Shared ViewModel base holding three LiveData fields for progress, toast and snackbar messages,
 * plus helpers that read string and integer resources through the application context.
 */
package com.velvovio.ui.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvovio.MyApp

open class BaseVM : ViewModel() {
    var isProgressbarShow: MutableLiveData<Boolean> = MutableLiveData()
    var toastMsg: MutableLiveData<String> = MutableLiveData()
    var snackBarMsg: MutableLiveData<String> = MutableLiveData()

    protected fun getString(resId: Int): String = MyApp.appContext.getString(resId)


    protected fun getInt(resId: Int) = MyApp.appContext.resources.getInteger(resId)
}
