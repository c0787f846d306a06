/*
 * Holds one network outcome as a status constant plus optional data, message, code, error model
 * and headers. The companion factories build the loading, error and success states, and consume
 * lets a result be acted on at most once.
 */
package vn.zennorex.app.app_new.network.utils_network

import androidx.annotation.IntDef
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.annotation.AnnotationRetention
import okhttp3.Headers
import vn.zennorex.app.app_new.model.APIErrorModel

data class Resource<T>(
    val status: Int= 0,
    val message: String= "",
    val code: Int= 0,
    val errorType: Int= 0,
    val data: T?= null,
    val errorModel: APIErrorModel = APIErrorModel(),
    val headers: Headers? = null
) {
/**
 * This flag is not a constructor property, so equals, hashCode and copy ignore it, and a copy
 * starts unconsumed.
 */
private val consumed = AtomicBoolean(false)
    fun consume(block: Resource<T>.(T?)->Unit) {
        // getAndSet lets only the first consume call run the block, even across threads. Later
        // calls do nothing.
        if (!consumed.getAndSet(true)) {
            block(this,data)
        }
    }


    companion object {
        const val SUCCESS = 90
        const val LOADING = 91
        const val ERROR = 92
        fun <T> loading() =
            Resource<T>(LOADING)

        fun<T> error(
            errorModel: APIErrorModel = APIErrorModel(),
            errorType: Int = 0,
            code: Int =0,
            message: String = ""
        ) =
            Resource<T>(
                status = ERROR,
                errorModel = errorModel,
                code = code,
                message = message,
                errorType = errorType
            )

        fun <T> success(data: T?,code: Int = 0,headers: Headers?) =
            Resource<T>(SUCCESS, data = data, code = code,headers = headers)


    }



    /**
     * Lint checks this annotation against the three constants. With source retention, it is absent
     * at runtime.
     */
    @IntDef(LOADING, SUCCESS, ERROR)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Status
}
