// Maker's common library (missing interface): the maker's own server API; none of its calls are made here.
package com.welsalia.common.net

interface AhzyApi
