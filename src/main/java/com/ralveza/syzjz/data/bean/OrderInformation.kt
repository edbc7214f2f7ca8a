package com.ralveza.syzjz.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable lets an order travel between screens in an Intent or Bundle; imageUrl and
 * masterFileNameUrl are the only non-null fields, so both must be given when an order is built.
 */
@Parcelize
data class OrderInformation(
    var sizeName: String? = null, //规格
    var processing: String?, //处理方式
    var pixel: String?, //像素
    var backgroundColor: String?, //颜色
    var fileSize: Int?, // 图片大小
    var timestampIndexes: Long?, //时间戳
    var imageUrl: String,  //图片地址
    var masterFileNameUrl: String,  // 来源文件名地址
    var indentTimestamp: Long?,  //订单时间
    var indentStatus: Boolean? //订单状态
) : Parcelable
