// Maker's base library (missing class): the error a server call ends in.
package com.welsalia.base.net.exception

import com.welsalia.base.net.CommonResponse

class RetrofitException(val kind: ErrorKind, val response: CommonResponse?, cause: Throwable? = null) :
    RuntimeException(response?.msg ?: cause?.message, cause)
