/*
 * One entry read from anli.json, parcelable through the Parcelize plugin.
 */
package com.template.common.data.json

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Anli(val title: String, val pre: String, val url: String) : Parcelable
