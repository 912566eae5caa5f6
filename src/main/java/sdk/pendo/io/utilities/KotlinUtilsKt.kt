/*
 * Extension functions put a value into a JSONObject or JSONArray and return the receiver so calls
 * chain; a JSONException is logged rather than thrown, leaving the receiver unchanged for that
 * call.
 */
@file:JvmName("KotlinUtilsKt")

package sdk.pendo.io.utilities

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import sdk.pendo.io.logging.InsertLogger

fun JSONObject.add(name: String, value: Any): JSONObject {
    try {
        // Smart casts pick the primitive put overloads; every other type, such as String, falls to
        // the Object overload.
        when (value) {
            is Boolean -> put(name, value)
            is Double -> put(name, value)
            is Int -> put(name, value)
            is Long -> put(name, value)
            else -> put(name, value)
        }
    } catch (e: JSONException) {
        InsertLogger.e(e)
    }
    return this
}

fun JSONArray.add(value: Any): JSONArray {
    try {
        when (value) {
            is Boolean -> put(value)
            is Double -> put(value)
            is Int -> put(value)
            is Long -> put(value)
            else -> put(value)
        }
    } catch (e: JSONException) {
        InsertLogger.e(e)
    }
    return this
}
