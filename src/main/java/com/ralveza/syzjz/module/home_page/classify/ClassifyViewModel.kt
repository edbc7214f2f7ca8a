/*
 * Builds the list of Classify rows from SpecificationDatabase, choosing the query by type: 0 gives
 * all rows, 5 searches by searchKeyword, and any other value is a type filter. The fragment sets
 * database, type and searchKeyword and then triggers a refresh, which reaches fetchItems. Each row
 * is turned into a title plus two formatted size strings.
 */
package com.ralveza.syzjz.module.home_page.classify

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ralveza.syzjz.data.bean.Classify
import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.module.base.BaseListViewModel
import com.ralveza.syzjz.util.dao.SpecificationDatabase

class ClassifyViewModel(
    app: Application,
    val mainApi: MainApi,
    bundle: Bundle,
) : BaseListViewModel<Classify>(app) {
    /**
     * Null until the fragment assigns it; fetchItems throws if it runs before that.
     */
    var database: SpecificationDatabase? = null

    /**
     * Bundle.getInt returns 0 when "type_id" is missing, so the list then opens on "all".
     */
    val typeId = bundle.getInt("type_id")

    /**
     * 初始搜索关键字（由参数传入）
     */
    val initialSearchText = bundle.getString("search_text")
    var results: ArrayList<Classify> = ArrayList()

    /**
     * 规格分类类型：0 全部，5 搜索，其余按类型筛选
     */
    val type = MutableLiveData(0)

    /**
     * 搜索关键字
     */
    val searchKeyword = MutableLiveData("")


    /**
     * Each specification becomes a Classify row. For example, processing1 = 35 and processing2 =
     * 45 give "35mm*45mm", and pixel1 = 413 and pixel2 = 531 give "413px*531px".
     */
    override fun fetchItems(): Any? {
        when (type.value) {
            0 -> {
                results = database?.specificationDao()!!.getAll()!!.map { specification ->
                    Classify(
                        title = specification.specificationName,
                        processing = specification.processing1.toString() + "mm*" + specification.processing2.toString() + "mm",
                        pixel = specification.pixel1.toString() + "px*" + specification.pixel2.toString() + "px"
                    )
                } as ArrayList<Classify>
            }

            5 -> {
                // The keyword is passed to the DAO exactly as stored, which is whatever was last
                // typed or picked from the history.
                results = database?.specificationDao()!!.search(searchKeyword.value)!!.map { specification ->
                    Classify(
                        title = specification.specificationName,
                        processing = specification.processing1.toString() + "mm*" + specification.processing2.toString() + "mm",
                        pixel = specification.pixel1.toString() + "px*" + specification.pixel2.toString() + "px"
                    )
                } as ArrayList<Classify>
                results.size
            }

            else -> {
                // Every other type value, such as tabs 1 to 4, goes to findByType unchanged.
                results = type.value?.let {
                    database?.specificationDao()!!.findByType(it)
                }!!.map { specification ->
                    Classify(
                        title = specification.specificationName,
                        processing = specification.processing1.toString() + "mm*" + specification.processing2.toString() + "mm",
                        pixel = specification.pixel1.toString() + "px*" + specification.pixel2.toString() + "px"
                    )
                } as ArrayList<Classify>
            }

        }
        // The field is replaced on every call, so it always holds the latest query's rows.
        return results
    }

    override fun refresh() {

    }


}
