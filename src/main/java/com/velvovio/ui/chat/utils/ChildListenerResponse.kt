package com.velvovio.ui.chat.utils

/** Hands the additions, changes and removals under a watched node to its caller. */
interface ChildListenerResponse {
    interface Listener<T> {
        fun onChildAdded(dataSource: DataSource<T>)
        fun onChildChanged(dataSource: DataSource<T>)
        fun onChildRemoved(dataSource: DataSource<T>)
    }
}
