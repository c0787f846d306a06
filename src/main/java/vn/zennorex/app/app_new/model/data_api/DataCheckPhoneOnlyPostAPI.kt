/*
 * Holds a phone string plus a mutable HashMap, both empty by default.
 */
package vn.zennorex.app.app_new.model.data_api

import java.util.HashMap

class DataCheckPhoneOnlyPostAPI (
    var phone: String = "",
    var queryMap: HashMap<String, String> = hashMapOf()
): BaseDataPostAPI()
