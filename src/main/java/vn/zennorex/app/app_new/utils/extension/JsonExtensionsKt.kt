/*
 * Both functions return a new JsonObject built from a mutable copy, so the receiver itself is left
 * unchanged.
 */
package vn.zennorex.app.app_new.utils.extension

import kotlinx.serialization.json.JsonObject

fun JsonObject.addJsonObject(jsonObject: JsonObject): JsonObject {
    val newJsonObject = this.toMutableMap()
    // When a key exists in both objects, the value from the argument replaces the receiver's
    // value.
    for (item in jsonObject) newJsonObject[item.key] = item.value
    return JsonObject(newJsonObject)
}

fun JsonObject.removeJsonObject(key: String): JsonObject {
    val newJsonObject = this.toMutableMap()
    newJsonObject.remove(key)
    return JsonObject(newJsonObject)
}
