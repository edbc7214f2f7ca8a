/*
 * Opens ClassifyPreviewFragment in the parent activity for a tapped hot item, passing the item's
 * name as specification_name.
 */
package com.ralveza.syzjz.module.home_page

import android.view.View
import com.welsalia.base.arch.list.adapter.OnItemClickListener
import com.ralveza.syzjz.data.bean.HotBean
import com.ralveza.syzjz.module.home_page.classify.classify_preview.ClassifyPreviewFragment
import navigation.IntentBuilder

class HotItemClickListener(private val fragment: HomePageFragment): OnItemClickListener<HotBean> {

    override fun onItemClick(view: View, data: HotBean) {
        // The name must be non-null; a null name throws NullPointerException before any
        // navigation.
        val name = data.name!!
        IntentBuilder(fragment).apply {
            withData("specification_name", name)
        }.startParentActivity(ClassifyPreviewFragment::class.java)

    }

}
