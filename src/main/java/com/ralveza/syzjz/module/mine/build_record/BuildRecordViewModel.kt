/*
 * Turns the visible rows of the local pictorial record database into list items for
 * BuildRecordListFragment. loadItems reads rows whose displayStatus is true and maps each to a
 * BuildRecord with formatted size strings and a 1-based position. It returns them newest first.
 * database starts null and is set by the fragment, and loadItems needs it set. The LiveData fields
 * hold banner header state written by the fragment.
 */
package com.ralveza.syzjz.module.mine.build_record

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ralveza.syzjz.data.bean.BuildRecord
import com.ralveza.syzjz.data.bean.PictorialRecord
import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.module.base.BaseListViewModel
import com.ralveza.syzjz.util.dao.PictorialRecordDatabase

class BuildRecordViewModel(
    app: Application,
    private val mainApi: MainApi,
) : BaseListViewModel<BuildRecord>(app) {

    //本地数据库实例
    var database: PictorialRecordDatabase? = null

    /**
     * Reused across loads and cleared at the start of each one.
     */
    private val buildRecords: ArrayList<BuildRecord> = ArrayList()
    private var pictorialRecords: List<PictorialRecord> = ArrayList()

    // LiveData to hold recordName data
    val recordName: MutableLiveData<String> = MutableLiveData("")
    val currentPage: MutableLiveData<Int> = MutableLiveData(1)
    val recordCount: MutableLiveData<Int> = MutableLiveData(0)
    val recordTimestamp: MutableLiveData<Long> = MutableLiveData(0L)
    /**
     * Starts true, so the empty state stays hidden until the first loadData finds no rows.
     */
    val hasRecords: MutableLiveData<Boolean> = MutableLiveData(true)


    override suspend fun loadItems(): List<BuildRecord> {
        // Sorting newest first means index 1 goes to the most recent record.
        pictorialRecords = database?.pictorialRecordDao()!!.queryDisplayStatus(true).sortedByDescending { it.timestamp }
        buildRecords.clear()
        for (index in pictorialRecords.indices) {
            buildRecords.add(
                BuildRecord(
                    sizeName = pictorialRecords[index].pictorialRecordName,
                    processing = "${pictorialRecords[index].processing1}mm*${pictorialRecords[index].processing2}mm",
                    pixel = "${pictorialRecords[index].pixel1}px*${pictorialRecords[index].pixel2}px",
                    backgroundColor = pictorialRecords[index].backgroundColor,
                    fileSize = pictorialRecords[index].fileSize,
                    timestamp = pictorialRecords[index].timestamp,
                    imageUrl = pictorialRecords[index].imageUrl,
                    masterFileNameUrl = pictorialRecords[index].masterFileNameUrl,
                    index = (index + 1),
                    sum = pictorialRecords.size
                )
            )
        }
        // The ascending sort followed by reversed yields newest first, matching the loop order;
        // records with equal timestamps come out in reverse of their loop order.
        return buildRecords.sortedWith(TimestampComparator()).reversed()
    }

    /**
     * Nothing here needs resetting.
     */
    override fun reset() {

    }

}
