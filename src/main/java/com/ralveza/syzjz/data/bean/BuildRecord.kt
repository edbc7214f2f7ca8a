package com.ralveza.syzjz.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

//产出图片数据类
@Parcelize
data class BuildRecord(
    var sizeName: String? = null,          //尺寸名称
    var processing: String?,       //加工要求
    var pixel: String?,           //像素要求
    var backgroundColor: String?, //背景色
    var fileSize: Int?,
    var timestamp: Long?,
    var imageUrl:String, // 磁盘地址
    var masterFileNameUrl:String,
    var index:Int,
    var sum:Int,
):Parcelable
