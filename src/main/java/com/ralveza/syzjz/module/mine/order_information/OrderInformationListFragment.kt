package com.ralveza.syzjz.module.mine.order_information

import android.os.Bundle
import android.view.View
import com.ralveza.syzjz.R
import com.ralveza.syzjz.data.bean.OrderInformation
import com.ralveza.syzjz.databinding.OrderInformationBaseFragmentListBinding
import com.ralveza.syzjz.module.base.BaseListFragment
import com.ralveza.syzjz.module.mine.order_information.work_preview.WorkPreviewFragment
import com.ralveza.syzjz.util.dao.IndentDatabase
import com.ralveza.syzjz.util.dao.PictorialRecordDatabase
import e6.g_2
import l.d_2
import org.koin.android.viewmodel.ext.android.viewModel

class OrderInformationListFragment :
    BaseListFragment<OrderInformationBaseFragmentListBinding, OrderInformationViewModel, OrderInformation>() {

    private val viewModel by viewModel<OrderInformationViewModel>()
    override fun m() = viewModel

    override fun h(): Boolean {
        return false
    }

    private val adapter = a1.b_2.f(this, R.layout.item_order_information, 16, 24)

    override fun p() = adapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        e().lifecycleOwner = this
        viewModel.l()
        n?.j("")
        e().page = this
        g_2.g(activity)
        g_2.f(activity)
        // Both databases must be assigned before the list loads, since the view model dereferences
        // them with `!!`.
        viewModel.indentDatabase = IndentDatabase.getInstance(viewModel.e())
        viewModel.pictorialRecordDatabase =
            PictorialRecordDatabase.getInstance(viewModel.e())
    }

    override fun onResume() {
        // The list reloads on every resume, so returning from the preview shows current data.
        viewModel.n()
        // This runs before super.onResume, so the databases set in onActivityCreated must already
        // exist or the `!!` throws.
        if (viewModel.indentDatabase!!.indentDao().queryDisplayStatus(true).isEmpty()) {
            e().isEmpty.visibility = View.VISIBLE
        } else {
            e().isEmpty.visibility = View.GONE
        }

        super.onResume()
    }

    // item的点击事件
    override fun c(view: View, t: OrderInformation) {
        // Orders without an indent timestamp throw here, because the preview page needs the
        // timestamp as its key.
        val jump = t.indentTimestamp!!
        val starter = d_2(this)
        starter.b("timestamp", jump)
        starter.a(WorkPreviewFragment::class.java)
    }

}
