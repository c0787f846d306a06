package vn.zennorex.app.app_new.model.data_api

import java.util.concurrent.atomic.AtomicBoolean

// Cờ để đảm bảo chỉ dùng 1 lần
class DataContentSearchPostAPI(
    var query: Map<String, String> = emptyMap(),
    var header: Map<String, String> = emptyMap(),
    var url: String = "",
) : BaseDataPostAPI() {
    /**
     * Shared per instance, so concurrent callers still see exactly one first call.
     */
    private val consumed = AtomicBoolean(false)
    // chỉ trả về timeStamp ở lần gọi đầu tiên, các lần sau trả về chuỗi rỗng
    fun getConsumeTimeStamp(): String {
        // getAndSet flips the flag atomically, so only one caller gets timeStamp.
        return if (!consumed.getAndSet(true)) {
            timeStamp
        } else {
            ""
        }
    }
}
