/*
 * Seven read-only strings, all empty by default, can be set only through the constructor.
 */
package vn.zennorex.app.app_new.model.data_api

class DataRequestGoogleApiPostAPI(
  val url: String = "",
  val grantType: String = "",
  val clientId: String = "",
  val clientSecret: String = "",
  val redirectUri: String = "",
  val code: String = "",
  val idToken: String = ""
) : BaseDataPostAPI()
