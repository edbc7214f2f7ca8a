// Maker's common library (missing class): one of the maker's goods (a membership plan or a single purchase).
package com.welsalia.common.data.bean

data class GoodInfo(
    val id: String = "",
    val name: String? = null,
    val realPrice: Double? = null,
    val originalPrice: Double? = null,
    val selectedSwitch: Boolean? = null
)
