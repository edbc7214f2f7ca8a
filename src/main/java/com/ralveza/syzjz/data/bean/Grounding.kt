package com.ralveza.syzjz.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

//产出图片数据类
@Parcelize
data class Grounding(
    var imgUrl:String? = null
) : Parcelable
