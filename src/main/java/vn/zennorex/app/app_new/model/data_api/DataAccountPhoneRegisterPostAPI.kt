/*
 * Carries one mutable string HashMap, and each default instance gets its own empty map.
 */
package vn.zennorex.app.app_new.model.data_api

import java.util.HashMap

class DataAccountPhoneRegisterPostAPI (
    var queryMap: HashMap<String, String> = hashMapOf()
): BaseDataPostAPI()
