/*
 * Holds a read-only options map that starts as an empty map.
 */
package vn.zennorex.app.app_new.model.data_api

class DataConfigurePostAPI (
    var options: Map<String, String> = emptyMap()
): BaseDataPostAPI()
