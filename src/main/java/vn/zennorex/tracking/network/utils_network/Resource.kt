/*
 * Holds one API result state: status is SUCCESS, LOADING or ERROR, with data and headers set on
 * success and message, code and errorType set on error.
 */
package vn.zennorex.tracking.network.utils_network

import androidx.annotation.IntDef
import androidx.annotation.Keep
import okhttp3.Headers

@Keep
data class Resource<T> (
    val status: Int = 0,
    val message: String = "",
    val code: Int = 0,
    val errorType: Int = 0,
    val data: T? = null,
    val headers: Headers? = null
) {
    @IntDef(SUCCESS, ERROR, LOADING)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Status

    companion object {
        /**
         * Status values start at 90, so the default status of 0 matches none of them.
         */
        const val SUCCESS = 90
        const val LOADING = 91
        const val ERROR = 92
        fun <T> loading(): Resource<T> = Resource(LOADING)
        fun <T> error(errorType: Int = 0, code: Int = 0, message: String = ""): Resource<T> =
            Resource(ERROR, message, code, errorType, null)

        fun <T> success(data: T?, code: Int = 0, headers: Headers?): Resource<T> =
            Resource(SUCCESS, data = data, code = code, headers = headers)

    }
}
