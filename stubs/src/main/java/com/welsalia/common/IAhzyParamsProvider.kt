// Maker's common library (missing interface): what the app's Application tells the maker's library.
package com.welsalia.common

interface IAhzyParamsProvider {
    val isDebug: Boolean
}
