/*
 * Holds the string keys that screens use to put extras into intents and read them back, such as
 * image data, search text, spec name and color, timestamp and type id. The sender and the receiver
 * must use the same constant.
 */
package com.ralveza.syzjz.data.constant

object IntentConstants {

    // 图片数据参数
    const val IMG_DATA = "img_data"

    // 跳转搜索页时的参数
    const val SEARCH_TEXT = "search_text"

    // 文件名
    const val MASTER_FILE_NAME = "master_file_name"

    //规格名
    const val SPECIFICATION_NAME = "specification_name"

    //规格背景色
    const val SPECIFICATION_COLOR = "background_color"

    // 时间戳
    const val TIMESTAMP = "timestamp"

    // 裁剪参数
    const val CUTTING = "cutting"

    // 计算器状态
    const val CALCULATOR_STATUS = "calculator_status"

    // 类型id
    const val TYPE_ID = "type_id"

    // 从引导页进入
    const val FROM_GUIDE = "from_guide"
}
