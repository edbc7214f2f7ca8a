/*
 * Shows the saved pictorial records in two views: a list filled by the view model's loadItems
 * through BaseListFragment, and a horizontal banner filled directly from database rows whose
 * displayStatus is true. onActivityCreated must assign viewModel.database before loadData runs,
 * because loadData and loadItems both dereference it with !!. A background tap opens
 * SavePhotoFragment for that record's timestamp. A delete tap asks for confirmation, hides the
 * row, and reloads both views. The banner's page callback keeps the view model's name, timestamp
 * and page LiveData matched to the visible page.
 */
package com.ralveza.syzjz.module.mine.build_record

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import listadapter.ListAdapters
import app.dialog.layoutDialog
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.adapter.OnItemClickListener
import com.ralveza.syzjz.BR
import com.ralveza.syzjz.R
import com.ralveza.syzjz.data.bean.BuildRecord
import com.ralveza.syzjz.data.bean.PictorialRecord
import com.ralveza.syzjz.data.constant.IntentConstants
import com.ralveza.syzjz.databinding.BuildRecordBaseFragmentListBinding
import com.ralveza.syzjz.module.base.BaseListFragment
import com.ralveza.syzjz.module.home_page.photograph.edit_preview.save_photo.SavePhotoFragment
import com.ralveza.syzjz.util.dao.PictorialRecordDatabase
import diff.ItemDiffCallback
import banner.BannerIndicator
import banner.BannerPageTransformer
import org.koin.androidx.viewmodel.ext.android.viewModel
import navigation.IntentBuilder
import statusbar.StatusBarUtil

class BuildRecordListFragment :
    BaseListFragment<BuildRecordBaseFragmentListBinding, BuildRecordViewModel, BuildRecord>() {
    override val viewModel: BuildRecordViewModel by viewModel()

    /**
     * Dispatches on the id of the tapped child view; taps on any other id do nothing.
     */
    override fun onItemClick(view: View, data: BuildRecord) {
        when (view.id) {
            R.id.background_click -> {
                IntentBuilder(this).run {
                    // The timestamp acts as the record key here and in findByTimestamp below; a
                    // null timestamp throws at the !!.
                    put(IntentConstants.TIMESTAMP, data.timestamp!!)
                    start(SavePhotoFragment::class.java)
                }
            }
            R.id.btn_delete -> {
                // The No button only closes the dialog; only Yes changes data.
                layoutDialog {
                    setLayout(R.layout.dialog_delete) { dialogView, dialog ->
                        val tvNo = dialogView.findViewById<Button>(R.id.tv_No)
                        tvNo.setOnClickListener { // Set OnClickListener
                            dialog!!.dismiss() // Close the dialog box
                        }
                        val tvYes = dialogView.findViewById<Button>(R.id.tv_Yes)
                        tvYes.setOnClickListener {
                            dialog!!.dismiss()
                            // If no row matches the timestamp, nothing is updated, but both views
                            // still reload.
                            val pictorialRecord = viewModel.database?.pictorialRecordDao()!!
                                .findByTimestamp(data.timestamp)
                            // This is a soft delete: the row stays in the database and is hidden
                            // because every query here filters on displayStatus true.
                            pictorialRecord?.displayStatus = false
                            pictorialRecord?.let { viewModel.database?.pictorialRecordDao()!!.update(it) }
                            // refresh reloads the list through loadItems; loadData rebuilds the
                            // banner.
                            viewModel.refresh()
                            loadData()
                        }
                    }
                }.showInFragment(this)

            }
        }
    }

    /**
     * Passed to each banner adapter so CommonAdapter receives a listener.
     */
    class ItemClickListener : OnItemClickListener<PictorialRecord> {
        override fun onItemClick(view: View, data: PictorialRecord) {
            // No action on banner item clicks
        }

    }

    /**
     * Binds each PictorialRecord into item_image2 through BR.viewModel.
     */
    class ProjectAdapter(diffCallback: ItemDiffCallback<PictorialRecord>, listener: ItemClickListener) :
        CommonAdapter<PictorialRecord>(diffCallback, BR.viewModel, 0, listener, 220) {
        override fun getLayoutId(): Int = R.layout.item_image2
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        StatusBarUtil.setTranslucent(activity)
        StatusBarUtil.setLightMode(activity)

        binding.lifecycleOwner = this
        viewModel.setup()
        binding.viewModel = this.viewModel
        binding.page = this
        topBar?.setTitle("")
        // This must happen before loadData on the next lines and before any list load, or the !!
        // dereferences throw.
        viewModel.database = PictorialRecordDatabase.getInstance(viewModel.application)
        val window = requireActivity().window
        // Blocks screenshots of the host activity's window; nothing in this class clears the flag,
        // so it outlasts this fragment.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // A staggered grid with one span and horizontal orientation lays the list out as a single
        // row that scrolls sideways.
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        loadData()

    }

    fun loadData() {
        val displayedRecords = (viewModel.database?.pictorialRecordDao()!!.queryDisplayStatus(true))

        // With no visible records, it only sets hasRecords to false and returns, so the banner
        // keeps whatever adapter it had.
        if (displayedRecords.isNullOrEmpty()) {
            // Handle the case when there are no records
            viewModel.hasRecords.value = false
            return
        } else {
            // Handle the case when there are records
            viewModel.hasRecords.value = true
        }

        // The records come in the order the DAO returns, whereas loadItems sorts newest first, so
        // banner and list order can differ.
        val pictorialRecords = (viewModel.database?.pictorialRecordDao()!!.queryDisplayStatus(true)).toList()
        // The header starts on the first record; with 3 rows, recordCount is 3 and the name is row
        // 0's.
        viewModel.recordName.value = pictorialRecords[0].pictorialRecordName
        viewModel.recordCount.value = pictorialRecords.size
        viewModel.recordTimestamp.value = pictorialRecords[0].timestamp
        val projectAdapter = ProjectAdapter(ItemDiffCallback(), ItemClickListener())
        projectAdapter.submitList(pictorialRecords)
        val config = BannerIndicator(requireContext()).apply {
            pageMargin = 0
            scrollDuration = 0
            cornerRadius = 2f
        }

        // Auto-play is off, so pages change only when the user swipes.
        binding.banner.setAutoPlay(false)
        binding.banner.viewPager2.setPageTransformer(BannerPageTransformer(0))
        binding.banner.apply {
            setIndicator(config)
            setAdapter(projectAdapter)
        }
        // Each loadData call registers a new callback that captures this call's pictorialRecords
        // list.
        binding.banner.setOuterPageChangeListener(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The position is zero-based and currentPage is one-based: position 0 shows page
                // 1.
                viewModel.currentPage.value = position + 1
                viewModel.recordName.value = pictorialRecords[position].pictorialRecordName
                viewModel.recordTimestamp.value = pictorialRecords[position].timestamp
            }
        })
    }

    /**
     * This fragment is passed as BR.onItemClickListener, so taps in item_build_record reach
     * onItemClick above.
     */
    override val adapter = ListAdapters.create<BuildRecord>(this, R.layout.item_build_record, BR.onItemClickListener, 24)

    override fun hasTopBar(): Boolean = false

}
