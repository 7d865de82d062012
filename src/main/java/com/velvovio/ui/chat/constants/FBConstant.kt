package com.velvovio.ui.chat.constants

import com.velvovio.MyApp
import com.velvovio.R

object FBConstant {
    /**
     * Read once, when FBConstant is first used; every database path below starts with this
     * string-resource prefix.
     */
    val prefix: String = MyApp.appContext.getString(R.string.CHAT_PREFIX)
    object Master {
        val Head = prefix + "masterData"
        const val status = "status"
    }

    object Chat {
        val Head = prefix + "chats"
        val firebaseUser = prefix + "users"
    }

    object ChatHead {
        val Head = prefix + "chatlist"
        const val members = "members"
    }

    object Storage {
        const val Head = "gs://test.com"
    }
}
