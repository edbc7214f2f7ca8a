// Maker's TopOn wrapper library (stand-in): whether the page that asked for an ad is in front.
package com.welsalia.topon.module.common

enum class PageState { FOREGROUND, BACKGROUND }
