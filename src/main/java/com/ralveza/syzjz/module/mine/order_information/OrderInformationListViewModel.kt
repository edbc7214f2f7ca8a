/*
 * Builds OrderInformation items by joining each displayed order row with the picture record that
 * matches its timestampIndexes. It returns them in the reverse of OrderInformationComparator's
 * order.
 */
package com.ralveza.syzjz.module.mine.order_information

import android.app.Application
import com.ralveza.syzjz.data.bean.OrderInformation
import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.module.base.MYBaseListViewModel
import com.ralveza.syzjz.util.dao.IndentDatabase
import com.ralveza.syzjz.util.dao.PictorialRecordDatabase

class OrderInformationListViewModel(
    app: Application,
    val api: MainApi
) : MYBaseListViewModel<OrderInformation>(app) {

    val orderInformations: MutableList<OrderInformation> = ArrayList()

    //数据库
    var indentDatabase: IndentDatabase? = null
    /**
     * Both databases must be assigned before fetchItems runs, because each is dereferenced with
     * !!.
     */
    var pictorialRecordDatabase: PictorialRecordDatabase? = null

    override fun fetchItems(): List<OrderInformation>? {
        return indentDatabase!!.indentDao().queryDisplayStatus(true).map { indentInfo ->
            val pictorialRecord = pictorialRecordDatabase!!.pictorialRecordDao().findByTimestamp(indentInfo.timestampIndexes)
            OrderInformation(
                pictorialRecord.pictorialRecordName,
                "${pictorialRecord.processing1}mm*${pictorialRecord.processing2}mm",
                "${pictorialRecord.pixel1}px*${pictorialRecord.pixel2}px",
                pictorialRecord.backgroundColor,
                pictorialRecord.fileSize,
                pictorialRecord.timestamp,
                pictorialRecord.imageUrl,
                pictorialRecord.masterFileNameUrl,
                indentInfo.indentTimestamp,
                indentInfo.indentStatus
            )
        }.sortedWith(OrderInformationComparator()).reversed()
    }

    /**
     * Empty, so asking to load more adds no items.
     */
    fun onLoadMore() {}
}
