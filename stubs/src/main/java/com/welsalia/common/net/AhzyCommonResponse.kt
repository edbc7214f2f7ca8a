// Maker's common library (missing class): the {code, msg, data} envelope of the server's answers.
package com.welsalia.common.net

data class AhzyCommonResponse(val code: Int? = null, val msg: String? = null, val data: Any? = null)
