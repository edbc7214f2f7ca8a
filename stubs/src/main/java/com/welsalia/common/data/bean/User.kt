// Maker's common library (missing class): the signed-in user, as the maker's sign-in returns it.
package com.welsalia.common.data.bean

data class User(
    val id: String = "",
    val nickName: String? = null,
    val avatarUrl: String? = null,
    /** Whether the user holds a membership. */
    val mStatus: Boolean = false,
    /** Membership end, "yyyy-MM-dd HH:mm:ss". */
    val expireTime: String? = null
)
