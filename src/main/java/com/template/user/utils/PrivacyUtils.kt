package com.template.user.utils

import android.content.Context

object PrivacyUtils {
    /**
     * The privacy policy page, bundled with the app.
     */
    fun getUrl(context: Context): String = "file:///android_asset/privacy.html"
}
