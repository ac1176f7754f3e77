/*
 * Wraps one private SharedPreferences file named after the app's package. Reads default to false
 * or null, and writes use apply, so they land in memory at once and on disk in the background.
 */
package com.chad.haditsbukhari.helper

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's own preferences; a key never set reads false or null.
 */
class PreferenceHelper(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun getString(key: String): String? = preferences.getString(key, null)

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }
}
