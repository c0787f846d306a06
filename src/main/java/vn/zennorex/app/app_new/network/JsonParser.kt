/*
 * One shared Json instance and a getter for Java callers.
 */
package vn.zennorex.app.app_new.network

import kotlinx.serialization.json.Json

/**
 * The one JSON setup of the app_new services: unknown keys are skipped (one server answer serves
 * several models), nulls fall back to defaults, and request bodies carry their default values.
 */
val jsonParser: Json = Json {
    ignoreUnknownKeys = true
    coerceInputValues = true
    isLenient = true
    encodeDefaults = true
}

/**
 * Renamed for the JVM because the getter of the jsonParser property already takes the name
 * getJsonParser.
 */
@JvmName("getJsonParserInstance")
fun getJsonParser(): Json = jsonParser
