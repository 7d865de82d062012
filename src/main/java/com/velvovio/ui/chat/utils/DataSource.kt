/*
 * Result wrapper holding a status code, optional data and a message. The private constructor
 * forces use of the factories, where only success carries data, and isSuccess compares code with
 * the SUCCESS key.
 */
package com.velvovio.ui.chat.utils

class DataSource<out T> private constructor(var code: Int, val data: T?, var msg: String){

    val isSuccess: Boolean get() = code == APIResponseCodeEnum.SUCCESS.key
    companion object{
        fun <T> success(data: T) = DataSource(APIResponseCodeEnum.SUCCESS.key, data, APIResponseCodeEnum.SUCCESS.msg)
        fun <T> error(msg: String) = DataSource<T>(APIResponseCodeEnum.FAILED.key, null, msg)
        fun <T> error(codeEnum: APIResponseCodeEnum, msg: String) = DataSource<T>(codeEnum.key, null, msg)
        fun <T> error(codeEnum: APIResponseCodeEnum) = DataSource<T>(codeEnum.key, null, codeEnum.msg)
    }
}
