/*
 * Turns stored picture records whose display status is true into BuildRecord items for a list view
 * model. fetchItems reads the records through the DAO, formats their sizes as text and returns
 * them in the reverse of TimestampComparator's order.
 */
package com.ralveza.syzjz.module.mine.build_record

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ralveza.syzjz.data.bean.BuildRecord
import com.ralveza.syzjz.data.bean.PictorialRecord
import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.module.base.MYBaseListViewModel
import com.ralveza.syzjz.util.dao.PictorialRecordDatabase

class BuildRecordListViewModel(
    app: Application,
    val api: MainApi
) : MYBaseListViewModel<BuildRecord>(app) {

    val buildRecords: MutableList<BuildRecord> = ArrayList()

    /**
     * Must be set before fetchItems runs, because it is dereferenced with !! and a null value
     * throws.
     */
    var pictorialRecordDatabase: PictorialRecordDatabase? = null

    var pictorialRecords: List<PictorialRecord> = ArrayList()

    val nameText: MutableLiveData<String> = MutableLiveData("")

    val pageNumber = MutableLiveData(1)

    val selectedCount = MutableLiveData(0)

    val lastTimestamp = MutableLiveData(0L)

    val displayStatus = MutableLiveData(true)

    override fun fetchItems(): List<BuildRecord>? {
        pictorialRecords = pictorialRecordDatabase!!.pictorialRecordDao().queryDisplayStatus(true)
        // Cleared first so that repeated fetches do not append duplicates.
        buildRecords.clear()
        for (i in pictorialRecords.indices) {
            // Sizes become text; for example, processing values 35 and 49 give "35mm*49mm". The
            // position i + 1 and the total count follow query order, since they are set before
            // sorting.
            buildRecords.add(
                BuildRecord(
                    pictorialRecords[i].pictorialRecordName,
                    "${pictorialRecords[i].processing1}mm*${pictorialRecords[i].processing2}mm",
                    "${pictorialRecords[i].pixel1}px*${pictorialRecords[i].pixel2}px",
                    pictorialRecords[i].backgroundColor,
                    pictorialRecords[i].fileSize,
                    pictorialRecords[i].timestamp,
                    pictorialRecords[i].imageUrl,
                    pictorialRecords[i].masterFileNameUrl,
                    i + 1,
                    pictorialRecords.size
                )
            )
        }
        return buildRecords.sortedWith(TimestampComparator()).reversed()
    }

    fun onLoadMore() {}

}
