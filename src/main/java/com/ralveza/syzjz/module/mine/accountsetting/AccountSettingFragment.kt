/*
 * Account settings screen. Koin supplies the view model, and the fragment passes both itself and
 * that view model into the data-binding layout. The logout and cancellation dialogs and helper
 * functions in this package use this fragment as their receiver.
 */
package com.ralveza.syzjz.module.mine.accountsetting

import android.os.Bundle
import com.welsalia.base.arch.ViewModelCoroutines
import com.ralveza.syzjz.databinding.FragmentAccountSettingBinding
import com.ralveza.syzjz.module.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import statusbar.StatusBarUtil

/**
 * 账号设置
 */
class AccountSettingFragment : BaseFragment<FragmentAccountSettingBinding, ViewModelCoroutines>() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Koin resolves this lazily, so whichever caller reads it first creates it, whether
     * getViewModel or onActivityCreated.
     */
    private val mViewModel: AccountSettingViewModel by viewModel()

    override fun getViewModel(): ViewModelCoroutines {
        return mViewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.setLightMode(activity)
        StatusBarUtil.setTranslucent(activity)

        mViewModel.run {
            binding.page = this@AccountSettingFragment
            binding.viewModel = this
        }
        // Lets LiveData expressions in the layout observe with this fragment's lifecycle.
        binding.lifecycleOwner = this

        // Skipped when topBar is null.
        topBar?.setTitle("账号设置")
    }

}
