/*
 * Wraps one mutable string-to-string HashMap, empty by default, on a BaseDataPostAPI.
 */
package vn.zennorex.app.app_new.model.data_api

import java.util.HashMap

class DataAccountLoginSocialPostAPI (
    var queryMap: HashMap<String, String> = hashMapOf()
): BaseDataPostAPI()
