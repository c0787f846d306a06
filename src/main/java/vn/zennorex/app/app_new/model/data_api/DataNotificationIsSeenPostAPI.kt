/*
 * Both isSeen and notificationID are mutable strings, each empty by default.
 */
package vn.zennorex.app.app_new.model.data_api

class DataNotificationIsSeenPostAPI(
    var isSeen: String = "",
    var notificationID: String = "") :
    BaseDataPostAPI()
