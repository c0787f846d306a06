/*
 * Adds nothing, holding only BaseDataPostAPI's fields and its getToken fallback to the stored
 * token.
 */
package vn.zennorex.app.app_new.model.data_api

class DataAccountInfoPostAPI : BaseDataPostAPI()
