/*
 * A row of title, count and update time, parcelable through Parcelize.
 */
package com.template.common.data.json

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoanTemplate(val title: String, val count: Int, val updateTime: String) : Parcelable
