package vn.zennorex.app.app_new.model

/**
 * Each sound is identified by its value, starting at 1, not by its ordinal.
 */
enum class NotificationSound(val value: Int) {
    DefaultGalaxy(1), //Mặc định Galaxy
    ThienHa(2) //Thiên hạ
}
