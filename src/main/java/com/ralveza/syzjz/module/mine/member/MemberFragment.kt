/*
 * Shows the membership purchase screen by filling in the hooks of AhzyVipFragment: the price list
 * RecyclerView with its item layout, binding variable and 10dp spacing, and the protocol TextView
 * with its text. The view model is built by Koin from the fragment arguments. The Launcher
 * companion opens the fragment through IntentBuilder with a Bundle of extras.
 */
package com.ralveza.syzjz.module.mine.member

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.common.AhzyCommonUtil
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.ralveza.syzjz.BR
import com.ralveza.syzjz.R
import com.ralveza.syzjz.data.constant.AdConstants
import com.ralveza.syzjz.databinding.FragmentMemberBinding
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import decoration.SpaceItemDecoration
import navigation.IntentBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import statusbar.StatusBarUtil

class MemberFragment : AhzyVipFragment<FragmentMemberBinding, MemberViewModel>() {

    /**
     * Koin hands the fragment arguments to MemberViewModel, whose bundle parameter is typed as a
     * non-null Bundle.
     */
    private val memberViewModel by viewModel<MemberViewModel> { parametersOf(arguments) }

    override fun hasTopBar(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.setTranslucent(activity)
        // The view model and this fragment are both bound so the layout can reach them, and
        // lifecycleOwner lets LiveData such as payChannel update the bound views.
        binding.viewModel = viewModel
        binding.page = this
        binding.lifecycleOwner = this
        topBar?.setTitle("")

        binding.memberLl.setOnClickListener { }
    }

    override fun getViewModel(): MemberViewModel = memberViewModel
    override fun getGoodsRecyclerView(): RecyclerView {
        return binding.priceRecyclerView
    }


    override fun getProtocolTextView(): TextView {
        return binding.protocol
    }

    /**
     * Looks up the protocol text for the current channel; a channel with no entry gives an empty
     * string instead of null.
     */
    override fun getProtocolText() = AdConstants.SERVICE_PROTOCOL[AhzyCommonUtil.getChannel(requireContext())]
        ?: ""

    override fun setupGoodsRecyclerView(vipGoodRecyclerView: RecyclerView) {
        // Spacing between price items is 10dp.
        vipGoodRecyclerView.addItemDecoration(
            SpaceItemDecoration(QMUIDisplayHelper.dp2px(requireContext(), 10))
        )
    }

    override fun getGoodsItemLayoutId() = R.layout.item_vip_good

    override fun getGoodsItemVariableId(): Int {
        return BR.viewModel
    }

    companion object Launcher {

        const val DEFAULT_INDEX = 0

        fun start(
            any: Any,
            bundle: Bundle?
        ) {
            val starter = IntentBuilder(any)
            // A null bundle becomes an empty Bundle, so a missing FROM_GUIDE key reads as false in
            // MemberViewModel.
            starter.extras = bundle ?: Bundle()
            starter.startFragment(MemberFragment::class.java)
        }
    }

}
