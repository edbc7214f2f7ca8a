/*
 * Holds the first-launch flag key and the name of a stored text file.
 */
package com.ralveza.syzjz.data.constant

object FileConstants {

    // 首次进入App
    const val FIRST_ACCESS = "first_access"

    // 文件名数据
    const val FILE_NAME = "file_name.txt"
}
