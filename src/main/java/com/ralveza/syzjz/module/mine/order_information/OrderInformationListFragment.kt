/*
 * Lists the user's orders through BaseListFragment and opens a work preview when one is tapped.
 * onActivityCreated hands both database instances to the view model, which needs them before it
 * can load items. onResume then reloads the list and shows the empty-state view when no order has
 * display status true. A tap passes that order's indent timestamp to WorkPreviewFragment.
 */
package com.ralveza.syzjz.module.mine.order_information

import android.os.Bundle
import android.view.View
import com.ralveza.syzjz.BR
import com.ralveza.syzjz.R
import com.ralveza.syzjz.data.bean.OrderInformation
import com.ralveza.syzjz.data.constant.IntentConstants
import com.ralveza.syzjz.databinding.OrderInformationBaseFragmentListBinding
import com.ralveza.syzjz.module.base.BaseListFragment
import com.ralveza.syzjz.module.mine.order_information.work_preview.WorkPreviewFragment
import com.ralveza.syzjz.util.dao.IndentDatabase
import com.ralveza.syzjz.util.dao.PictorialRecordDatabase
import listadapter.ListAdapters
import navigation.IntentBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel
import statusbar.StatusBarUtil

class OrderInformationListFragment :
    BaseListFragment<OrderInformationBaseFragmentListBinding, OrderInformationViewModel, OrderInformation>() {

    override val viewModel by viewModel<OrderInformationViewModel>()

    override fun hasTopBar(): Boolean {
        return false
    }

    override val adapter = ListAdapters.create<OrderInformation>(this, R.layout.item_order_information, BR.onItemClickListener, 24)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        viewModel.setup()
        topBar?.setTitle("")
        binding.page = this
        StatusBarUtil.setTranslucent(activity)
        StatusBarUtil.setLightMode(activity)
        // Assigned here, ahead of onResume, because fetchItems and the empty check both
        // dereference these fields with !!.
        viewModel.indentDatabase = IndentDatabase.getInstance(viewModel.application)
        viewModel.pictorialRecordDatabase =
            PictorialRecordDatabase.getInstance(viewModel.application)
    }

    override fun onResume() {
        viewModel.onRefresh()
        // Queries the DAO directly instead of the loaded list, so the empty view tracks rows whose
        // display status is true.
        if (viewModel.indentDatabase!!.indentDao().queryDisplayStatus(true).isEmpty()) {
            binding.isEmpty.visibility = View.VISIBLE
        } else {
            binding.isEmpty.visibility = View.GONE
        }

        super.onResume()
    }

    // item的点击事件
    override fun onItemClick(view: View, t: OrderInformation) {
        // WorkPreviewFragment receives the indent timestamp under TIMESTAMP; an order with a null
        // timestamp throws here.
        val timestamp = t.indentTimestamp!!
        val starter = IntentBuilder(this)
        starter.put(IntentConstants.TIMESTAMP, timestamp)
        starter.startFragment(WorkPreviewFragment::class.java)
    }

}
