package vn.zennorex.tracking.utils

/**
 * class TrackingConstants : Class up những hằng số mặc định của tracking sdk
 */
object TrackingConstants {
    const val ClientOS = "Android"
    const val TagError = "tagError"

    class ApiServiceUrl{
        companion object{
            /**
             * These are relative paths, resolved against a base URL.
             */
            const val userWatch = "v1/watch"   //user watch
            const val userEvent = "v1/event"       //user action
            const val userUeh = "v1/ueh"
        }
    }

    /**
     * A date pattern, for example "20240101_093000".
     */
    const val  TIMESTAMP_FORMAT = "yyyyMMdd_HHmmss"

    enum class TypeTracking(val value: String) {
        TrackingUserWatch("TrackingUserWatchSDK"),
        TrackingUserEvent("TrackingUserEventSDK"),
        TrackingUserError("TrackingUserErrorSDK")
    }
}
