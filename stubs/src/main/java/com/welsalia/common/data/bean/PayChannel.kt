// Maker's common library (missing class): the pay channels of the maker's pay call.
package com.welsalia.common.data.bean

enum class PayChannel { WEPAY, ALIPAY }
