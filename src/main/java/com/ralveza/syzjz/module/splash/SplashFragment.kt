package com.ralveza.syzjz.module.splash

import android.os.Bundle
import com.ralveza.syzjz.data.constant.IntentConstants
import com.ralveza.syzjz.databinding.FragmentSplashBinding
import com.ralveza.syzjz.module.base.BaseFragment
import com.ralveza.syzjz.module.mine.member.MemberFragment
import navigation.IntentBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel
import statusbar.StatusBarUtil

/**
 * Guide page shown once on first launch, with no top bar and its own status bar styling; a tap
 * leads on to the membership page.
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
        // a tap on the guide leads on to the membership page, whose back then opens the home tabs
        binding.root.setOnClickListener {
            IntentBuilder(this).put(IntentConstants.FROM_GUIDE, true).startFragment(MemberFragment::class.java)
            activity?.finish()
        }
        StatusBarUtil.setDarkMode(activity)
        StatusBarUtil.setTranslucent(activity)
    }

    companion object {
        const val defaultMode = 0
    }
}
