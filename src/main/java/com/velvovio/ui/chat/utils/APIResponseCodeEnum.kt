package com.velvovio.ui.chat.utils

/** Result codes of the chat's data calls. */
enum class APIResponseCodeEnum(val key: Int, val msg: String) {
    SUCCESS(200, "Success"),
    FAILED(400, "Failed")
}
