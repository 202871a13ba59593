package com.template.user.utils

import android.content.Context

object SPKeys {
    const val PRIVACY_AGREED = "privacy_agreed"

    /**
     * Holds the signed-in user's id; 0 or absent means signed out.
     */
    fun getUserInfoKey(context: Context): String = context.packageName + "_user_id"
}
