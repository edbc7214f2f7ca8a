/*
 * Mine screen: binds the layout to MineViewModel and to the fragment itself, and hooks two
 * activity-result observers built on the hosting activity's result registry. Each resume reloads
 * the stored user and, for a user whose mStatus is true, the VIP expiry time. Login results
 * arriving through onActivityResult give a cancel toast when they fail.
 */
package com.ralveza.syzjz.module.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.welsalia.common.AhzyCommonUtil
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.ralveza.syzjz.databinding.FragmentMineBinding
import com.ralveza.syzjz.module.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import toast.ToastUtil
import java.text.SimpleDateFormat

class MineFragment : BaseFragment<FragmentMineBinding, MineViewModel>() {
    private val mViewModel: MineViewModel by viewModel()

    // Activity Result Launcher
    val loginLauncherObserver = lazy {
        AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }
    private val vipLauncherObserver by lazy {
        AhzyVipFragment.VipResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }

    override fun hasTopBar(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewModel.setViewModelAction(this)

        binding.viewModel = mViewModel
        binding.page = this
        binding.lifecycleOwner = this

        topBar?.setTitle("")
        // Both observers are built on this first access, after the activity exists, and then
        // follow the fragment's lifecycle.
        lifecycle.addObserver(loginLauncherObserver.value)
        lifecycle.addObserver(vipLauncherObserver)

    }

    override fun onResume() {
        // Runs before super.onResume(), so the LiveData already holds the fresh user when resume
        // handling continues.
        mViewModel.userLiveData.value = AhzyCommonUtil.getUser(mViewModel.app)
        if (mViewModel.userLiveData.value != null) {
            if (mViewModel.userLiveData.value!!.mStatus) {
                // Uses the default time zone and locale to give epoch milliseconds; any other
                // format makes parse throw. When mStatus is false the earlier value stays, 0 at
                // first.
                mViewModel.expireTimeLiveData.value =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(mViewModel.userLiveData.value!!.expireTime).time
            }
        }
        super.onResume()
    }

    override fun getViewModel(): MineViewModel {
        return mViewModel
    }

    /** Asks the maker's library whether a newer version of the app is out, and tells the user. */
    suspend fun checkUpdate() {
        AhzyCommonUtil.checkUpdate(requireActivity())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the WeChat login request code is checked; RESULT_OK does nothing here, and any
        // other code, such as a cancel, shows the toast.
        if (requestCode == WeChatLoginActivity.REQUEST_CODE) {
            if (resultCode != Activity.RESULT_OK) {
                ToastUtil.showToast(this, "登录取消")
            }
        }
    }
}
