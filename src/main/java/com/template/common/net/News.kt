/*
 * Parcelable class with no properties, so it writes nothing to a parcel.
 */
package com.template.common.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class News : Parcelable
