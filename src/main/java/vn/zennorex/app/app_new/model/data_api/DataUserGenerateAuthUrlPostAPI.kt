/*
 * Holds a URL, checksum, body and timestamp value; all read-only after construction.
 */
package vn.zennorex.app.app_new.model.data_api

class DataUserGenerateAuthUrlPostAPI(
    val url: String = "",
    val checkSum: String = "",
    val body: String = "",
    val timeStampValue: String = "",
) : BaseDataPostAPI()
