/*
 * Reads and writes the private sp_data preferences file. Absent keys read as 0 or false, and
 * putBoolean saves in the background through apply.
 */
package com.template.common.utils

import android.content.Context

object SPUtils {
    private fun sp(context: Context) = context.getSharedPreferences("sp_data", Context.MODE_PRIVATE)

    fun getLong(context: Context, key: String): Long = sp(context).getLong(key, 0L)

    fun getBoolean(context: Context, key: String): Boolean = sp(context).getBoolean(key, false)

    fun putBoolean(context: Context, key: String, value: Boolean) = sp(context).edit().putBoolean(key, value).apply()
}
