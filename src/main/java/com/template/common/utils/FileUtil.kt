package com.template.common.utils

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.cache.DiskCache
import java.io.File
import java.util.Locale

object FileUtil {

    /**
     * The size of Glide's disk cache, as text such as "1.2MB".
     */
    fun getCacheSize(context: Context): String {
        val size = File(context.cacheDir, DiskCache.Factory.DEFAULT_DISK_CACHE_DIR).walk().filter { it.isFile }.sumOf { it.length() }
        val units = listOf("B", "KB", "MB", "GB")
        var value = size.toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return if (unit == 0) "${size}B" else String.format(Locale.US, "%.1f%s", value, units[unit])
    }

    /**
     * Clears Glide's memory cache, then its disk cache off the main thread, and posts
     * "key_clear_cache_success" on LiveDataBus when done.
     */
    fun clearImageAllCache(context: Context) {
        val glide = Glide.get(context)
        glide.clearMemory()
        Thread {
            glide.clearDiskCache()
            LiveDataBus.get().with("key_clear_cache_success", Boolean::class.java).postValue(true)
        }.start()
    }
}
