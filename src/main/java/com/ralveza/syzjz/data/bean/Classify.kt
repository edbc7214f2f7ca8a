package com.ralveza.syzjz.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

//分类组合
@Parcelize
data class Classify(
    var title: String? = "",
    var processing: String? = "",
    var pixel: String? = ""
) : Parcelable
