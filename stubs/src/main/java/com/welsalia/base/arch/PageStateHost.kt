// Maker's base library (missing interface): an activity that hosts page-state views.
package com.welsalia.base.arch

import android.view.View

interface PageStateHost {
    fun <T : View> findViewById(id: Int): T?
}
