/*
 * Each getter opens its own asset file and lets Gson build a list of that getter's type. read is
 * inline with a reified type, so the TypeToken keeps the element type that erasure would otherwise
 * drop. use closes the reader even when parsing throws.
 */
package com.template.common.manager

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.template.common.data.json.Anli
import com.template.common.data.json.Data1
import com.template.common.data.json.Data2

/**
 * Reads the lists bundled as JSON in the assets. Call it off the main thread.
 */
object JsonDataManager {

    fun getAnli(context: Context): List<Anli> = read(context, "anli.json")

    fun getData(context: Context): List<Data1> = read(context, "data1.json")

    fun getData2(context: Context): List<Data2> = read(context, "data2.json")

    private inline fun <reified T> read(context: Context, name: String): List<T> =
        context.assets.open(name).bufferedReader().use {
            Gson().fromJson(it, object : TypeToken<List<T>>() {}.type)
        }
}
