/*
 * Immutable per-person entry whose five size, position and score values are all nullable strings
 * rather than numbers.
 */
package com.ralveza.syzjz.data.bean

data class PersonInfo(
    val height: String?,
    val width: String?,
    val top: String?,
    val score: String?,
    val left: String?
)
