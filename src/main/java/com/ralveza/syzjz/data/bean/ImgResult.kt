/*
 * Immutable image result in which every field is nullable, pairing three string maps with a person
 * count and a list of PersonInfo entries.
 */
package com.ralveza.syzjz.data.bean

data class ImgResult(
    val log_id: Long?,
    val labelmap: String?,
    val scoremap: String?,
    val foreground: String?,
    val person_num: Int?,
    val person_info: List<PersonInfo>?
)
