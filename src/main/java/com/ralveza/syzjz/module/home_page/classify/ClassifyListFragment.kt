/*
 * Shows a list of size specifications, filtered by a type tab or by a search keyword, and keeps a
 * session-only history of searched keywords. The fragment owns the views and tab styling.
 * ClassifyViewModel holds the current type and keyword and builds the list from the local
 * database. SearchEditorActionListener runs a search from the keyboard and records it in
 * searchHistory. SearchRecordingAdapter and SearchHistoryClickListener show the history and rerun
 * a chosen entry. The database must be attached to the view model before the first refresh,
 * because fetchItems dereferences it with !!.
 */
package com.ralveza.syzjz.module.home_page.classify

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import diff.ItemDiffCallback
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.ralveza.syzjz.R
import com.ralveza.syzjz.data.bean.Classify
import com.ralveza.syzjz.databinding.ClassifyBaseFragmentListBinding
import com.ralveza.syzjz.module.base.BaseListFragment
import com.ralveza.syzjz.module.home_page.classify.classify_preview.ClassifyPreviewFragment
import com.ralveza.syzjz.util.dao.SpecificationDatabase
import listadapter.ListAdapters
import logging.Logger
import navigation.IntentBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import statusbar.StatusBarUtil

class ClassifyListFragment : BaseListFragment<ClassifyBaseFragmentListBinding, ClassifyViewModel, Classify>() {

    /**
     * The fragment's arguments are handed to Koin as the view model's Bundle, which is where
     * type_id and search_text are read from.
     */
    override val viewModel by viewModel<ClassifyViewModel>(parameters = { parametersOf(getArguments()) })

    override val adapter = ListAdapters.create<Classify>(
        this@ClassifyListFragment,
        R.layout.item_classify,
        0,
    )

    /**
     * Held only in memory on this fragment, and shared with SearchEditorActionListener, which
     * appends to it and passes this same list object to the history adapter.
     */
    val searchHistory = arrayListOf<String>()
    /**
     * Opens the preview page with the tapped item's title under "specification_name"; a null title
     * throws here.
     */
    override fun onItemClick(view: View, t: Classify) {
        IntentBuilder(this)
            .putString("specification_name", t.title!!)
            .start(ClassifyPreviewFragment::class.java)
    }


    /**
     * Paging is off; fetchItems returns the whole matching set in one call.
     */
    override fun isLoadMoreEnabled() = false
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        StatusBarUtil.setTranslucent(activity)
        StatusBarUtil.setLightMode(activity)
        binding.apply {
            lifecycleOwner = this@ClassifyListFragment
            // setup() runs before the view model is bound to the layout.
            this@ClassifyListFragment.viewModel.setup()
            viewModel = this@ClassifyListFragment.viewModel
            page = this@ClassifyListFragment
        }
        topBar?.setTitle("")

        viewModel.apply {
            // This must come before onRefresh below, since fetchItems uses the database with !!
            // and would throw while it is still null.
            database = SpecificationDatabase.getInstance(getApplication())
            searchKeyword.value = initialSearchText
            // The initial text is set before the TextWatcher is registered, so it doesn't switch
            // the type to 5 and override the type_id tab.
            binding.editSearch.setText(initialSearchText)
            type.value = typeId
            // Reset first, then highlight, so that only the tab for typeId ends up white and bold.
            resetTabStyles()
            updateTypeTabStyle()
            //横向滚动的两行瀑布流布局
            binding.rvSearchRecording.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
            // Tapping a history entry fills the box and reruns that search through
            // SearchHistoryClickListener.
            binding.rvSearchRecording.adapter = SearchRecordingAdapter(ItemDiffCallback(), SearchHistoryClickListener(fragment = this@ClassifyListFragment))
            Logger.d("Seartch=>" + searchHistory.size)
            (binding.rvSearchRecording.adapter as CommonAdapter<String>).notifyDataSetChanged()
            // The first load uses the type and keyword set just above.
            onRefresh()
        }

        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The focus check means only text the user types counts; text set in code while
                // the box is unfocused leaves the keyword and type alone.
                if (binding.editSearch.hasFocus()) {
                    viewModel.searchKeyword.value = binding.editSearch.text.toString()
                    Logger.d("ClassifyListFragment->" + viewModel.searchKeyword.value)
                    // Typing only records the keyword and switches to search mode; the query
                    // itself runs when the keyboard's search action reaches
                    // SearchEditorActionListener.
                    viewModel.type.value = 5 //搜索类型
                }
            }
        })
        binding.editSearch.setOnEditorActionListener(SearchEditorActionListener(fragment = this))


    }

    /**
     * 更新 Tab 的样式（当前选中项加粗变白）
     */
    fun updateTypeTabStyle() {
        // Only codes 0 to 4 have a tab. Search mode (5) matches no branch, so after resetTabStyles
        // every tab stays grey.
        when (viewModel.type.value) {
            0 -> {
                binding.textAll.setTextColor(Color.parseColor("#FFFFFF"))
                binding.textAll.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
            }

            1 -> {
                binding.textConvention.setTextColor(Color.parseColor("#FFFFFF"))
                binding.textConvention.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
            }

            2 -> {
                binding.textExamination.setTextColor(Color.parseColor("#FFFFFF"))
                binding.textExamination.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
            }

            3 -> {
                binding.textStudentIdCard.setTextColor(Color.parseColor("#FFFFFF"))
                binding.textStudentIdCard.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
            }

            4 -> {
                binding.textElse.setTextColor(Color.parseColor("#FFFFFF"))
                binding.textElse.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
            }

        }
    }

    /**
     * 重置 Tab 的样式（去粗变灰）
     */
    fun resetTabStyles() {
        // Puts all five tabs back to grey normal text, so that updateTypeTabStyle can then
        // highlight a single one.
        binding.textAll.setTextColor(Color.parseColor("#666666"))
        binding.textAll.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
        binding.textConvention.setTextColor(Color.parseColor("#666666"))
        binding.textConvention.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
        binding.textElse.setTextColor(Color.parseColor("#666666"))
        binding.textElse.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
        binding.textExamination.setTextColor(Color.parseColor("#666666"))
        binding.textExamination.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
        binding.textStudentIdCard.setTextColor(Color.parseColor("#666666"))
        binding.textStudentIdCard.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
    }

    /**
     * 切换 Tab 的选中状态和样式
     */
    fun selectType(type: Int) {
        // Order matters: reset, store the type, highlight, then refresh with the new type. For
        // example, selectType(2) greys every tab, turns textExamination white and bold, and the
        // reload goes through findByType(2).
        resetTabStyles()
        viewModel.type.value = type
        updateTypeTabStyle()
        viewModel.onRefresh()
    }
}
