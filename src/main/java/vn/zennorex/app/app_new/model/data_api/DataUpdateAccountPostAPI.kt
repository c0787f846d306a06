/*
 * Holds email, fullName, gender and a string map, all empty by default.
 */
package vn.zennorex.app.app_new.model.data_api

class DataUpdateAccountPostAPI (var email: String = "", var fullName: String = "", var gender: String = "", var map: Map<String,String> = mapOf()) : BaseDataPostAPI()
