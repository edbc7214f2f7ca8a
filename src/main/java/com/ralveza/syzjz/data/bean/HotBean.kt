/*
 * Parcelable holder for an optional name, id and integer image value, all defaulting to null.
 */
package com.ralveza.syzjz.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HotBean(
    var name: String? = null,
    var id: String? = null,
    var imagesrc: Int? = null
) : Parcelable
