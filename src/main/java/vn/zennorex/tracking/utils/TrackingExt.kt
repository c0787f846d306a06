/*
 * checkNull turns null or empty into an empty string, so callers always get a non-null value;
 * convertToRequestBodyJson wraps a string as a UTF-8 JSON request body. The top-level functions
 * renamed with JvmName give Java callers the same behaviour, since an extension and a plain
 * function with the same parameter would otherwise clash on the JVM.
 */
package vn.zennorex.tracking.utils

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun String?.checkNull(): String = if (this.isNullOrEmpty()) "" else this

@JvmName("checkNullOf")
fun checkNull(value: String?): String = value.checkNull()

fun String.convertToRequestBodyJson(): RequestBody = toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

@JvmName("convertToRequestBodyJsonOf")
fun convertToRequestBodyJson(json: String): RequestBody = json.convertToRequestBodyJson()
