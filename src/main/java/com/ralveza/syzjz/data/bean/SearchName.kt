/*
 * Holds one mutable, nullable name that starts out empty; @Parcelize generates the Parcelable code
 * so it can be put into a Bundle or Intent.
 */
package com.ralveza.syzjz.data.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchName(
    var name: String? = ""
): Parcelable
