// Maker's common library (missing class): one of the maker's goods (a membership plan or a single purchase).
package com.welsalia.common.data.bean

data class GoodInfo(
    val id: String = "",
    val name: String? = null,
    val realPrice: Double? = null,
    val originalPrice: Double? = null,
    val selectedSwitch: Boolean? = null,
    /** The corner label of the good ("" or null for none). */
    val angleCopy: String? = null,
    /** Whether the good is a plan that Alipay renews. */
    val isAlipayRenewal: Boolean = false,
    /** How a renewing plan is signed: "0" signs in first. */
    val renewalScene: String? = null
)
