/*
 * Routes a home-screen click by type: with 0 the target must be a HomeTabFragment, which shows the
 * home reward ad and then opens ScanIdentifyActivity; any other type dismisses the target as a
 * Dialog.
 */
package com.ralveza.syzjz.module.home

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.ralveza.syzjz.data.constant.AdConstants

class HomeClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // type 为 0 时 target 是首页 Fragment，其余情况 target 是要关闭的对话框
        when (type) {
            0 -> {
                (target as HomeTabFragment).apply {
                    showReward(AdConstants.HOME_PAGE_REWARD) {
                        startActivity(Intent(requireContext(), ScanIdentifyActivity::class.java))
                    }
                }
            }
            else -> (target as Dialog).dismiss()
        }


    }
}
