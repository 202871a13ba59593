/*
 * One entry read from data2.json, parcelable through the Parcelize plugin.
 */
package com.template.common.data.json

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Data2(val url: String, val title: String, val desc: String) : Parcelable
