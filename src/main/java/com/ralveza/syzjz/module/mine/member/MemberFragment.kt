package com.ralveza.syzjz.module.mine.member

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.common.i_2
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.ralveza.syzjz.R
import com.ralveza.syzjz.data.constant.AdConstants
import com.ralveza.syzjz.databinding.FragmentMemberBinding
import e6.g_2
import l.d_2
import m.a_2
import org.koin.android.viewmodel.ext.android.viewModel

class MemberFragment : AhzyVipFragment<FragmentMemberBinding, MemberViewModel>() {

    /**
     * Passes the fragment arguments as the view model's constructor parameters, so MemberViewModel
     * receives them as its Bundle.
     */
    private val viewModel by viewModel<MemberViewModel> { q8.b_2.a(arguments) }

    override fun h(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        g_2.g(activity)
        e().viewModel = viewModel
        e().page = this
        e().lifecycleOwner = this
        n?.j("")

        e().memberLl.setOnClickListener { }
    }

    override fun m(): MemberViewModel = viewModel
    override fun t(): RecyclerView {
        return e().priceRecyclerView
    }


    override fun s(): TextView {
        return e().protocol
    }

    /**
     * Falls back to an empty string when the channel has no protocol entry.
     */
    override fun u() = AdConstants.SERVICE_PROTOCOL[i_2.h(requireContext())]
        ?: ""

    override fun p(vipGoodRecyclerView: RecyclerView) {
        // Spacing between price items comes from e6.b_2.a with 10 as its input.
        vipGoodRecyclerView.addItemDecoration(
            a_2(e6.b_2.a(requireContext(), 10))
        )
    }

    override fun r() = R.layout.item_vip_good

    override fun q(): Int {
        return 21
    }

    companion object Launcher {

        const val DEFAULT_INDEX = 0

        fun start(
            any: Any,
            bundle: Bundle?
        ) {
            // The bundle becomes the launched fragment's arguments, which the view model reads
            // through the parameter lambda.
            val starter = d_2(any)
            starter.b = bundle
            starter.a(MemberFragment::class.java)
        }
    }

}
