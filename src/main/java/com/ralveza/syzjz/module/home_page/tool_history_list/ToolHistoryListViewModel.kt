/*
 * Loads the stored records of one tool type from ToolDatabase for the list and exposes the type
 * id, page title and an empty flag to the fragment and its binding.
 */
package com.ralveza.syzjz.module.home_page.tool_history_list

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.ralveza.syzjz.data.bean.ToolRecord
import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.module.base.BaseListViewModel
import com.ralveza.syzjz.util.dao.ToolDatabase

class ToolHistoryListViewModel(
    app: Application,
    val mainApi: MainApi,
    bundle: Bundle
) : BaseListViewModel<ToolRecord>(app) {

    val isEmpty = MutableLiveData(true)

    /**
     * Bundle.getInt gives 0 when "type_id" is missing.
     */
    val typeId = bundle.getInt("type_id")
    var database: ToolDatabase? = null
    val title = MutableLiveData("换底色")

    override suspend fun loadRecords(): List<ToolRecord>? {
        val toolRecords = database!!.getToolDao().findByType(typeId)
        var allData: MutableList<ToolRecord> = mutableListOf()
        // For example, two stored records give three items, the last a placeholder, and isEmpty is
        // false. Null or zero records give an empty list and isEmpty true.
        if (toolRecords != null && toolRecords.isNotEmpty()) {
            toolRecords.map { allData.add(it) }
            // 末尾追加占位项，点击后选择新图片
            allData.add(ToolRecord(0, 0, 0, "", 0))
        }
        // postValue is used because this suspend function may run off the main thread.
        isEmpty.postValue(toolRecords == null || toolRecords.isEmpty())
        return allData
    }

    override fun onCleared() {
    }

}
