/*
 * Pairs a GoodInfo with a selection flag that data-binding layouts can observe.
 */
package com.ralveza.syzjz.data.bean

import androidx.databinding.ObservableBoolean
import com.welsalia.common.data.bean.GoodInfo

data class GoodInfoWrap(
    var goodInfo: GoodInfo,
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    val select = ObservableBoolean(false)
}
