/*
 * Builds the order list from two databases that the fragment assigns. Each indent with display
 * status true is joined to the pictorial record whose timestamp matches its timestampIndexes. The
 * pair is formatted into an OrderInformation, and the list is returned newest first.
 */
package com.ralveza.syzjz.module.mine.order_information

import android.app.Application
import com.ralveza.syzjz.data.bean.OrderInformation
import com.ralveza.syzjz.data.bean.PictorialRecord
import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.module.base.BaseListViewModel
import com.ralveza.syzjz.util.dao.IndentDatabase
import com.ralveza.syzjz.util.dao.PictorialRecordDatabase

/**
 * 订单
 */
class OrderInformationViewModel(
    app: Application,
    val mainApi: MainApi
) : BaseListViewModel<OrderInformation>(app) {
    var indentDatabase: IndentDatabase? = null
    var pictorialRecordDatabase: PictorialRecordDatabase? = null
    override fun fetchItems(): List<OrderInformation> {
        return indentDatabase!!.indentDao().queryDisplayStatus(true).map {
            val pictorialRecord: PictorialRecord =
                pictorialRecordDatabase!!.pictorialRecordDao().findByTimestamp(it.timestampIndexes)
            // Sizes are joined into text; for example, processing values 35 and 49 give
            // "35mm*49mm", and pixels 295 and 413 give "295px*413px".
            OrderInformation(
                pictorialRecord.pictorialRecordName,
                "${pictorialRecord.processing1}mm*" + pictorialRecord.processing2.toString() + "mm",
                "${pictorialRecord.pixel1}px*" + pictorialRecord.pixel2.toString() + "px",
                pictorialRecord.backgroundColor,
                pictorialRecord.fileSize,
                pictorialRecord.timestamp,
                pictorialRecord.imageUrl,
                pictorialRecord.masterFileNameUrl,
                it.indentTimestamp,
                it.indentStatus
            )
        }.sortedWith(OrderInformationComparator()).reversed()
    }

    override fun refresh() {
    }
}
