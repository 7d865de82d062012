package com.velvovio.ui.chat.utils

/**
 * This Enum will store active,delete status of Msg, Different Active and Delete value
 */
enum class StatusEnum(val value: String, val displayValue: String) {
    Active("A", "Active"),
    Deleted("D", "D");

    companion object {
        /**
         * Looks up by stored code. "D" gives Deleted, and any unknown code, such as "X", falls
         * back to Active.
         */
        operator fun get(status: String): StatusEnum {
            for (s in values()) {
                if (s.value == status) {
                    return s
                }
            }
            return Active
        }
    }
}
