package com.ralveza.syzjz.module.splash

import android.os.Bundle
import com.ralveza.syzjz.databinding.FragmentSplashBinding
import com.ralveza.syzjz.module.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import statusbar.StatusBarUtil

/**
 * Guide page shown once on first launch, with no top bar and its own status bar styling.
 */
class SplashFragment : BaseFragment<FragmentSplashBinding, SplashViewModel>() {

    private val splashViewModel: SplashViewModel by viewModel<SplashViewModel>()
    override fun getViewModel() = splashViewModel
    var initialPage: Int = 1

    override fun hasTopBar(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model and binding are wired here, after the activity exists, so layout bindings
        // can reach both.
        viewModel.setViewModelAction(this)
        binding.viewModel = viewModel
        binding.page = this
        binding.lifecycleOwner = this
        topBar?.setTitle("")
        StatusBarUtil.setDarkMode(activity)
        StatusBarUtil.setTranslucent(activity)
    }

    companion object {
        const val defaultMode = 0
    }
}
