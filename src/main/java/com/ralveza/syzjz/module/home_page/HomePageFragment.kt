/*
 * Drives the home page: it binds HomePageViewModel to the layout, fills a two-column grid with the
 * view model's fixed hot list, and registers login and VIP result observers on its lifecycle.
 * openClassifyList and openToolHistory open screens in the parent activity, and openToolHistory
 * first demands login and membership unless free mode is on. Sending a non-member to the member
 * page sets vipState, so the next onResume shows an interstitial and the callback of that
 * interstitial clears the flag.
 */
package com.ralveza.syzjz.module.home_page

import diff.ItemDiffCallback
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.session.UserPrefs
import com.welsalia.base.arch.list.ViewModelRunnable
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.common.AhzyCommonUtil
import com.welsalia.common.module.mine.vip.AhzyVipFragment.VipResultLauncherLifecycleObserver
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity.LoginResultLauncherLifecycleObserver
import com.welsalia.common.util.AdSwitchUtil
import com.kwad.sdk.utils.bm
import com.ralveza.syzjz.data.bean.HotBean
import com.ralveza.syzjz.data.constant.AdConstants
import com.ralveza.syzjz.databinding.FragmentHomePageBinding
import com.ralveza.syzjz.module.base.BaseFragment
import com.ralveza.syzjz.module.home_page.classify.ClassifyListFragment
import com.ralveza.syzjz.module.home_page.tool_history_list.ToolHistoryListFragment
import com.ralveza.syzjz.module.mine.member.MemberFragment
import com.ralveza.syzjz.util.dao.SpecificationDatabase
import navigation.IntentBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 首页
 */
class HomePageFragment : BaseFragment<FragmentHomePageBinding, HomePageViewModel>() {

    /**
     * Comes from Koin's viewModel delegate; getViewModel returns it, so the base class's viewModel
     * and this property are the same instance.
     */
    private val homePageViewModel: HomePageViewModel by viewModel()
    override fun getViewModel() = homePageViewModel

    /**
     * Lazy, so the activity's result registry is read only once the fragment is attached;
     * onActivityCreated adds it to the lifecycle and openToolHistory passes it to startLogin.
     */
    private val loginLauncherObserver: LoginResultLauncherLifecycleObserver by lazy {
        LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }

    private val vipLauncherObserver: VipResultLauncherLifecycleObserver by lazy {
        VipResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.setViewModelAction(this)
        binding.viewModel = viewModel
        binding.page = this
        binding.lifecycleOwner = this
        topBar?.setTitle("")

        // Until this runs, the view model's database stays null.
        viewModel.database = SpecificationDatabase.getInstance(viewModel.context)

        bm.runOnUiThread(ViewModelRunnable(viewModel, 2))

        //热门professionname集合
        if(binding.hotRv.layoutManager == null){
            // Two columns, vertical: the ten hot items fill five rows in list order.
            binding.hotRv.layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
            binding.hotRv.adapter = HotAdapter(ItemDiffCallback(), HotItemClickListener(this@HomePageFragment))
            (binding.hotRv.adapter as CommonAdapter<HotBean>).submitList(viewModel.hotList)
        }

        lifecycle.addObserver(loginLauncherObserver)
        lifecycle.addObserver(vipLauncherObserver)

    }

    override fun onResume() {
        super.onResume()
        // vipState becomes true only in openToolHistory, for a non-member sent to the member page;
        // it is cleared only inside the callback given to showIntAll.
        if (viewModel.vipState.value == true) {
            showIntAll(AdConstants.HOME_PAGE_INTER_ALL) {
                viewModel.vipState.value = false
            }
        }
    }

    fun openClassifyList() {
        IntentBuilder(this).apply {
            withData("type_id", 0)
            withData("search_text", "")
        }.startParentActivity(ClassifyListFragment::class.java)
    }

    fun openToolHistory(type: Int) {
        // Opens the tool history list for the given type when called with true; false does
        // nothing, leaving the user on the member page.
        var next: (Boolean) -> Unit = {
            if (it){
                //跳转到工具
                IntentBuilder(this@HomePageFragment).apply {
                    withData("type_id", type)
                }.startParentActivity(ToolHistoryListFragment::class.java)
            }
        }
        // Free mode skips every check, so openToolHistory(3) goes straight to
        // ToolHistoryListFragment with type_id 3.
        if (!AdSwitchUtil.isFreeMode()) {
            if (UserPrefs.getUser(requireContext()) == null) {
                //未登录
                AhzyLoginActivity.startLogin(loginLauncherObserver, requireContext(), {//登录成功
                    if (AhzyCommonUtil.isVip(requireContext())) {//isMember
                        //会员
                        next(true)
                    } else {//登陆成功的非会员
                        if (!AdSwitchUtil.isFreeMode()) {
                            viewModel.vipState.value = true
                            MemberFragment.start(this@HomePageFragment, null)
                            next(false)
                        } else {
                            next(true)
                        }
                    }
                },28)

            } else {//已登录

                // Logged-in members pass straight through; non-members are sent to the member page
                // instead of the tool list.
                if (AhzyCommonUtil.isVip(requireContext())){
                    //登录并且是会员
                    next(true)
                }else{
                    //登录，非会员
                    viewModel.vipState.value = true
                    IntentBuilder(this).apply {
                        bean = null
                    }.startParentActivity(MemberFragment::class.java)
                    next(false)
                }
            }
        }else{
            next(true)
        }

    }

}
