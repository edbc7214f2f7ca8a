// Maker's base library (missing class): where a request failed.
package com.welsalia.base.net.exception

enum class ErrorKind { NETWORK, SERVER, DATA_PARSE }
