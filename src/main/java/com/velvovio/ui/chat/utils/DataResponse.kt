package com.velvovio.ui.chat.utils

/** Hands one result of a data call to its caller. */
interface DataResponse {
    interface Listener<T> {
        fun onResponse(dataSource: DataSource<T>)
    }
}
