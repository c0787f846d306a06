/*
 * Holds a read-only Map that starts empty, so entries change only by assigning a new map.
 */
package vn.zennorex.app.app_new.model.data_api

class DataAccountSocialLinkPostAPI(
    var queryMap: Map<String, String> = emptyMap()
): BaseDataPostAPI()
