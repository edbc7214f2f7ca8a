/*
 * Shows a photo for editing, lets the user pick a background fill or adjust beauty settings, and
 * can send the result to the save screen. At start the photo is read from the view model's imgData
 * and handed to a task on a single-thread executor; colour fills go to the same executor, so they
 * run one at a time in the order submitted. One bottom TabLayout (backgroundTab) is rebuilt by
 * setupBackgroundTabs whenever isBackgroundMode flips, swapping both its tabs and its listener.
 * originalBitmap and processedBitmap are shared with the comparison button's touch listener and
 * with navigateToSave. The beauty values live in the view model as fractions that the slider shows
 * scaled by 100.
 */
package com.ralveza.syzjz.module.home_page.photograph.edit_preview

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import com.google.android.material.tabs.TabLayout
import com.kwad.sdk.utils.bm
import com.ralveza.syzjz.R
import com.ralveza.syzjz.databinding.FragmentEditPreviewBinding
import com.ralveza.syzjz.module.base.BaseFragment
import com.ralveza.syzjz.module.home_page.photograph.edit_preview.save_photo.SavePhotoFragment
import com.ralveza.syzjz.util.dao.PictorialRecordDatabase
import com.ralveza.syzjz.util.dao.SpecificationDatabase
import app.dialog.layoutDialog
import app.image.BeautyProcessor
import navigation.IntentBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import statusbar.StatusBarUtil
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class EditPreviewFragment : BaseFragment<FragmentEditPreviewBinding, EditPreviewViewModel>() {


    /**
     * The fragment's arguments Bundle is passed to the view model through Koin, so the view
     * model's imgData and specificationName come from whoever opened this screen.
     */
    private val editViewModel: EditPreviewViewModel by viewModel { parametersOf(arguments) }
    val placeholderText: String = ""
    /**
     * Shown while the comparison button is held; the background tab listener ignores taps while
     * this is still null.
     */
    var originalBitmap: Bitmap? = null
    /**
     * Shown after the comparison button is released or the slider is let go, and the bitmap
     * written to the cache on save; nothing is saved while it is null.
     */
    var processedBitmap: Bitmap? = null
    /**
     * One worker thread, so the initial load task and every later colour fill run one after
     * another, never at the same time.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * true shows the colour list on backgroundTab and hides the slider; false shows the beauty
     * list and the slider.
     */
    var isBackgroundMode: Boolean = true
    val engineWrapper: BeautyProcessor = BeautyProcessor()
    // 背景色数据
    val backgroundNames = mutableListOf("灰紫", "灰蓝", "红色", "蓝色", "白色")
    /**
     * Icons are matched to backgroundNames by index, and both must keep the order used by the
     * position branches in setupBackgroundTabs.
     */
    val backgroundIcons = mutableListOf(
        R.drawable.selector_grayviolet,
        R.drawable.selector_grayblue,
        R.drawable.selector_red,
        R.drawable.selector_blue,
        R.drawable.selector_white
    )
    // 美颜数据
    val beautyNames = mutableListOf("磨皮", "美白", "瘦脸", "大眼", "亮眼")
    /**
     * Only the first icon is the selected variant, because the first tab added to an empty
     * TabLayout starts selected; the beauty listener swaps the icons after that.
     */
    val beautyIcons = mutableListOf(
        R.mipmap.ic_buffing_select,
        R.mipmap.ic_skin_whitening_unselect,
        R.mipmap.ic_thin_face_unselect,
        R.mipmap.ic_big_eye_unselect,
        R.mipmap.ic_conspicuous_unselect
    )
    /**
     * Position 0 of cutTab turns on background mode and position 1 turns on beauty mode.
     */
    val cutTabNames = mutableListOf("底色", "美颜")
    val cutTabIcons = mutableListOf(
        R.mipmap.ic_impression_select,
        R.mipmap.ic_beauty_unselect,
    )
    companion object {
        const val DEFAULT_INDEX = 0
    }
    override fun getViewModel(): EditPreviewViewModel {
        return editViewModel
    }
    override fun isImmersive(): Boolean {
        return true
    }
    override fun shouldRegisterEventBus(): Boolean {
        return false
    }
    /**
     * Back presses are ignored while the progress bar is visible; otherwise an exit confirmation
     * dialog is shown.
     */
    override fun onBackPressed() {
        if (binding.progressBar.visibility != View.VISIBLE) {
            layoutDialog {
                setLayout(R.layout.dialog_exit, ConfirmDialogInitializer(this@EditPreviewFragment))
            }.showInFragment(this)
        }
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.setTranslucent(activity)
        StatusBarUtil.setLightMode(activity)
        getViewModel().setViewModelAction(this)
        binding.setPage(this)
        binding.viewModel = getViewModel()
        binding.lifecycleOwner = this
        topBar?.setTitle("")
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE) //设防拍设防录屏
        // All tabs are added first so that getTabAt in the next loop finds one tab for each name.
        cutTabNames.forEachIndexed { _, _ ->
            binding.cutTab.addTab(binding.cutTab.newTab())
        }
        cutTabNames.forEachIndexed { index, name ->
            binding.cutTab.getTabAt(index)?.setText(name)?.setIcon(cutTabIcons[index])
        }
        // Added after the tabs exist, so the automatic selection of the first tab does not reach
        // this listener.
        binding.cutTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Both branches rebuild backgroundTab for the new mode; only the flag they set
                // differs.
                when (tab.position) {
                    0 -> {
                        isBackgroundMode = true
                        setupBackgroundTabs()
                    }

                    1 -> {
                        isBackgroundMode = false
                        setupBackgroundTabs()
                    }
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // Must be set before the specification lookup below, which reads it.
        getViewModel().database = SpecificationDatabase.getInstance(getViewModel().context)
        PictorialRecordDatabase.getInstance(getViewModel().context)
       // imgData is expected to be an Intent carrying a Uri, the same form navigateToSave sends; a
       // missing Uri throws, and an unreadable bitmap means no load task is submitted.
       if (getViewModel().imgData!=null){
            val bitmap=getViewModel().loadBitmap((getViewModel().imgData as Intent).data!!)
            if (bitmap!=null){
                executor.execute(FragmentTask(this@EditPreviewFragment,bitmap,0))
            }
        }

        setupBackgroundTabs()

        // 显示规格和输入值
        val specificationDao = getViewModel().database?.specificationDao()
        // Throws if the database or the named specification is missing. Example: pixel1 295 with
        // processing1 25 gives "295px/25mm".
        val specification = specificationDao!!.findByName(getViewModel().specificationName)!!
        getViewModel().widthText.value = "${specification.pixel1}px/${specification.processing1}mm"
        getViewModel().heightText.value = "${specification.pixel2}px/${specification.processing2}mm"
        // Set after the first setupBackgroundTabs call, so it decides which colour tab is
        // highlighted when the user returns from the beauty tab.
        getViewModel().backgroundName.value = "白色"
        // 初始化滑动条监听器
        getViewModel().sliderProgress.value = 0
        binding.seekBar1.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                getViewModel().sliderProgress.value = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // The value is stored only when the drag ends: progress 35 becomes 0.35 in the field
            // chosen by selectedIndex. Any other index writes nothing.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                when (getViewModel().selectedIndex.value) {
                    0 -> getViewModel().buffing.value = getViewModel().sliderProgress.value!!.toFloat() / 100

                    1 -> getViewModel().skinWhitening.value = getViewModel().sliderProgress.value!!.toFloat() / 100

                    2 -> getViewModel().thinFace.value= getViewModel().sliderProgress.value!!.toFloat() / 100

                    3 -> getViewModel().bigEye.value = getViewModel().sliderProgress.value!!.toFloat() / 100

                    4 -> getViewModel().brightEye.value = getViewModel().sliderProgress.value!!.toFloat() / 100

                }
                // The image view is only reset to processedBitmap here; this listener does no
                // image processing itself.
                bm.runOnUiThread {
                    binding.imgHead.setImageBitmap(processedBitmap)
                }

            }
        })
        // 对比按钮触摸事件
        binding.btnComparison.setOnTouchListener(ComparisonTouchListener(this@EditPreviewFragment))

    }

    /**
     * Tabs and listeners are cleared first so the two modes' listeners never stack. Because the
     * listeners are gone while tabs are re-added, the automatic selection of the first tab fires
     * nothing.
     */
    fun setupBackgroundTabs() {
        binding.backgroundTab.removeAllTabs()
        binding.backgroundTab.clearOnTabSelectedListeners()
        // 动态更新数据源
        val targetNames = if (isBackgroundMode) {
            // The slider only drives beauty values, so it is hidden for colours.
            binding.seekBarText.visibility = View.GONE
            binding.seekBar1.visibility = View.GONE
            backgroundNames
        } else {
            binding.seekBarText.visibility = View.VISIBLE
            binding.seekBar1.visibility = View.VISIBLE
            beautyNames
        }
        // 重新添加Tabs
        targetNames.forEachIndexed { _, _ ->
            binding.backgroundTab.addTab(binding.backgroundTab.newTab())
        }
        // The icon list is read by the same index as the names, so both lists for a mode must be
        // the same length.
        targetNames.forEachIndexed { index, name ->
            binding.backgroundTab.getTabAt(index)?.setText(name)
                ?.setIcon(if (isBackgroundMode) backgroundIcons[index] else beautyIcons[index])
        }
        // The highlighted colour is the one shown; selected before the listener, so nothing is redrawn.
        if (isBackgroundMode) binding.backgroundTab.getTabAt(backgroundNames.indexOf(getViewModel().backgroundName.value))?.select()
        // 重新绑定监听器
        if (isBackgroundMode) {
            binding.backgroundTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Taps are ignored while processing is shown or before a photo has loaded. The
                    // label is updated at once, but the fill itself runs later on the executor.
                    if (binding.progressBar.visibility != View.VISIBLE && originalBitmap != null) {
                        when(tab!!.position){
                            0->{
                                // Each position pairs a fill colour with the label shown in
                                // backgroundName; reordering backgroundNames requires reordering these
                                // branches.
                                applyBackgroundColor(Color.parseColor("#9797A8"))
                                getViewModel().backgroundName.value = "灰紫"
                            }
                            1->{
                                applyBackgroundColor(Color.parseColor("#16537F"))
                                getViewModel().backgroundName.value = "灰蓝"
                            }
                            2->{
                                applyBackgroundColor(Color.parseColor("#FF0000"))
                                getViewModel().backgroundName.value = "红色"
                            }
                            3->{
                                applyBackgroundColor(Color.parseColor("#0087FF"))
                                getViewModel().backgroundName.value = "蓝色"
                            }
                            4->{
                                applyBackgroundColor(Color.parseColor("#FFFFFF"))
                                getViewModel().backgroundName.value = "白色"
                            }
                        }
                    }
                }
                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        } else {
            // Selecting an item records it in selectedIndex and moves the slider to its stored
            // value, so the next drag end writes to that item. A null stored value throws.
            binding.backgroundTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    when (tab!!.position) {
                        0 -> {
                            tab.setIcon(R.mipmap.ic_buffing_select)
                            getViewModel().selectedIndex.value = 0
                            // sliderProgress is set as well as the slider so a later drag-end without
                            // movement still writes the same value back.
                            getViewModel().sliderProgress.value =
                                (getViewModel().buffing.value!!.toFloat() * 100).toInt()
                            // Setting progress in code also calls onProgressChanged with fromUser
                            // false when the value changes, and that writes the same number into
                            // sliderProgress. Example: buffing 0.5 gives progress 50.
                            binding.seekBar1.progress =
                                (getViewModel().buffing.value!!.toFloat() * 100).toInt()
                        }
                        1 -> {
                            tab.setIcon(R.mipmap.ic_skin_whitening_select)
                            getViewModel().selectedIndex.value = 1
                            getViewModel().sliderProgress.value =
                                (getViewModel().skinWhitening.value!!.toFloat() * 100).toInt()
                            binding.seekBar1.progress =
                                (getViewModel().skinWhitening.value!!.toFloat() * 100).toInt()
                        }
                        2 -> {
                            tab.setIcon(R.mipmap.ic_thin_face_select)
                            getViewModel().selectedIndex.value = 2
                            getViewModel().sliderProgress.value =
                                (getViewModel().thinFace.value!!.toFloat() * 100).toInt()
                            binding.seekBar1.progress =
                                (getViewModel().thinFace.value!!.toFloat() * 100).toInt()
                        }
                        3 -> {
                            tab.setIcon(R.mipmap.ic_big_eye_select)
                            getViewModel().selectedIndex.value = 3
                            getViewModel().sliderProgress.value =
                                (getViewModel().bigEye.value!!.toFloat() * 100).toInt()
                            binding.seekBar1.progress =
                                (getViewModel().bigEye.value!!.toFloat() * 100).toInt()
                        }
                        4 -> {
                            tab.setIcon(R.mipmap.ic_conspicuous_select)
                            getViewModel().selectedIndex.value = 4
                            getViewModel().sliderProgress.value =
                                (getViewModel().brightEye.value!!.toFloat() * 100).toInt()
                            binding.seekBar1.progress =
                                (getViewModel().brightEye.value!!.toFloat() * 100).toInt()
                        }
                    }
                }
                // Restores the plain icon, which works with the swap in onTabSelected to keep one
                // highlighted icon.
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    when (tab!!.position) {
                        0 -> {
                            tab.setIcon(R.mipmap.ic_buffing_unselect)
                        }
                        1 -> {
                            tab.setIcon(R.mipmap.ic_skin_whitening_unselect)
                        }
                        2 -> {
                            tab.setIcon(R.mipmap.ic_thin_face_unselect)
                        }
                        3 -> {
                            tab.setIcon(R.mipmap.ic_big_eye_unselect)
                        }
                        4 -> {
                            tab.setIcon(R.mipmap.ic_conspicuous_unselect)
                        }
                    }
                }
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
            // The slider keeps writing the item chosen before; its tab is highlighted again.
            binding.backgroundTab.getTabAt(getViewModel().selectedIndex.value!!)?.select()
        }
    }

    /**
     * 设置图像背景色
     */
    fun applyBackgroundColor(color: Int) {
        // Queued behind any earlier task on the single worker thread, so quick taps on several
        // colours are handled in the order they were made.
        executor.execute(ColorFillTask(this@EditPreviewFragment, color))
    }

    /**
     * The "保存" button: the edited picture is written to the cache and the save screen opens with
     * it, the specification name and the chosen background colour.
     */
    fun navigateToSave(view: View) {
        // Nothing happens until a processed bitmap exists.
        val edited = processedBitmap ?: return
        // A fixed name in the cache directory, so each save overwrites the previous file.
        val file = File(requireContext().cacheDir, "edit_photo.png")
        // use closes the stream even if compress fails. PNG is lossless, so the quality argument
        // 100 has no effect.
        file.outputStream().use { edited.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The file's Uri is wrapped in an Intent under "img_data", the same form read from imgData
        // in onActivityCreated.
        IntentBuilder(this)
            .put("img_data", Intent().setData(Uri.fromFile(file)))
            .put("specification_name", getViewModel().specificationName)
            .put("background_color", getViewModel().backgroundName.value)
            .start(SavePhotoFragment::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The beauty engine held by engineWrapper is released only when the fragment is destroyed.
        engineWrapper.beautyEngine.releaseEngine()
    }
}
