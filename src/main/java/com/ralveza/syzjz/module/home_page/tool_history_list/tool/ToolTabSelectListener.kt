/*
 * Maps the selected tab to a background colour. Positions 0 to 4 each paint the fragment and store
 * the same colour in viewModel.tintColor, which SaveToGalleryTask saves with each record.
 */
package com.ralveza.syzjz.module.home_page.tool_history_list.tool

import android.graphics.Color
import com.google.android.material.tabs.TabLayout

class ToolTabSelectListener(private val fragment: ToolFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Any other position leaves both the background and the tint unchanged.
        when (tab.position) {
            0 -> { fragment.applyBackgroundColor(Color.parseColor("#9797A8")); fragment.viewModel.tintColor.value = Color.parseColor("#9797A8") }
            1 -> { fragment.applyBackgroundColor(Color.parseColor("#16537F")); fragment.viewModel.tintColor.value = Color.parseColor("#16537F") }
            2 -> { fragment.applyBackgroundColor(Color.parseColor("#FF0000")); fragment.viewModel.tintColor.value = Color.parseColor("#FF0000") }
            3 -> { fragment.applyBackgroundColor(Color.parseColor("#0087FF")); fragment.viewModel.tintColor.value = Color.parseColor("#0087FF") }
            4 -> { fragment.applyBackgroundColor(Color.WHITE); fragment.viewModel.tintColor.value = Color.WHITE }
        }
    }

    /**
     * Only selection reacts, so reselecting the current tab does not reapply its colour.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
