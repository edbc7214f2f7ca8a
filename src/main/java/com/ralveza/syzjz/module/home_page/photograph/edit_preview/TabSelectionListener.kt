/*
 * Switches EditPreviewFragment between background mode (tab 0) and the other mode (tab 1). It sets
 * isBackgroundMode before calling setupBackgroundTabs, and swaps each tab's icon between its
 * selected and unselected form.
 */
package com.ralveza.syzjz.module.home_page.photograph.edit_preview

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.ralveza.syzjz.R

class TabSelectionListener(private val fragment : EditPreviewFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // While progressBar is visible, a selection changes neither the mode nor the icon.
        // Positions other than 0 and 1 are ignored as well.
        if (fragment.binding.progressBar.visibility == View.VISIBLE) {
            // 处理中，不响应用户操作
            return
        }
        // tab!! throws if a null tab is passed in.
        when (tab!!.position) {
            0 -> {
                fragment.isBackgroundMode = true
                fragment.setupBackgroundTabs()
                tab.setIcon(R.mipmap.ic_impression_select)
            }
            1 -> {
                fragment.isBackgroundMode = false
                fragment.setupBackgroundTabs()
                tab.setIcon(R.mipmap.ic_beauty_select)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        when (tab!!.position) {
            0 -> tab.setIcon(R.mipmap.ic_impression_unselect)
            1 -> tab.setIcon(R.mipmap.ic_beauty_unselect)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // A tab selected while the progress bar showed takes effect when tapped again.
        onTabSelected(tab)
    }
}
