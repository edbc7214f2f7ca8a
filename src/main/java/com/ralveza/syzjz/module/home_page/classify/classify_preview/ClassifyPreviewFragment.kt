/*
 * Shows the preview screen for one photo specification: a five-image banner with a grey indicator,
 * plus size and pixel strings found by the specification name the view model reads from the
 * arguments. A gallery pick started under REQUEST_PICK_IMAGE returns through onActivityResult,
 * which passes the image and the name on to LoadFragment.
 */
package com.ralveza.syzjz.module.home_page.classify.classify_preview

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import banner.BannerIndicator
import banner.BannerPageTransformer

import com.welsalia.base.arch.list.adapter.OnItemClickListener
import com.ralveza.syzjz.R
import com.ralveza.syzjz.databinding.FragmentClassifyPreviewBinding
import com.ralveza.syzjz.module.base.BaseFragment
import com.ralveza.syzjz.module.home_page.photograph.load.LoadFragment
import com.ralveza.syzjz.util.dao.SpecificationDatabase

import diff.ItemDiffCallback

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import statusbar.StatusBarUtil

class ClassifyPreviewFragment : BaseFragment<FragmentClassifyPreviewBinding, ClassifyPreviewViewModel>() {

    /**
     * Koin builds the view model with the fragment's arguments, from which it reads
     * specification_name.
     */
    private val classifyPreviewViewModel: ClassifyPreviewViewModel by viewModel { parametersOf(arguments) }
    override fun getViewModel(): ClassifyPreviewViewModel {
        return classifyPreviewViewModel
    }

    override fun hasTopBar(): Boolean = false
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.page = this
        binding.viewModel = getViewModel()
        // The layout needs a lifecycle owner to follow the sizeText and pixelText LiveData.
        binding.lifecycleOwner = this
        topBar?.setTitle("")

        StatusBarUtil.setTranslucent(activity)
        StatusBarUtil.setLightMode(activity)

        //轮播图
        val data = listOf(R.drawable.banner_1, R.drawable.banner_2,  R.drawable.banner_3,  R.drawable.banner_4,  R.drawable.banner_5, )

        // The empty listener means taps on banner images do nothing.
        val adapter = BannerImageAdapter(
            ItemDiffCallback(),
            object : OnItemClickListener<Int> { override fun onItemClick(view: android.view.View, t: Int) {} }
        )
        adapter.submitList(data)

        val indicator = BannerIndicator(requireContext())
        indicator.normalColor = Color.parseColor("#E2E2E2")
        indicator.selectedColor = Color.parseColor("#999999")
        indicator.indicatorSize = 2.0f

        binding.banner.viewPager2.setPageTransformer(BannerPageTransformer())

        val banner = binding.banner
        banner.setIndicator(indicator)
        banner.setAdapter(adapter)

        viewModel.specificationDatabase = SpecificationDatabase.getInstance(viewModel.getApplication())
        val specificationDao = viewModel.specificationDatabase?.specificationDao()
        val specification = specificationDao!!.findByName(viewModel.specificationName)

        // With processing1 35 and processing2 49 this gives "35*49mm"; the pixel line follows the
        // same pattern, such as "413*579px".
        viewModel.sizeText.value = "${specification.processing1}*${specification.processing2}mm"
        viewModel.pixelText.value = "${specification.pixel1}*${specification.pixel2}px"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == REQUEST_PICK_IMAGE) {
            // A cancelled or empty pick leaves the screen as it is.
            if (resultCode != Activity.RESULT_OK || intent == null) return
            // 把读取的图片信息封装为intent,跳转到图片预览页面
            val imgData = Intent().apply {
                // Only the picked URI and MIME type are copied into the new intent.
                setDataAndType(intent.data, intent.type)
            }
            LoadFragment.Navigator.navigate(this, imgData, viewModel.specificationName!!)
            // Passing 0 and 0 turns off the transition animation.
            activity?.overridePendingTransition(0, 0)
        } else {
            // Other request codes get the default handling.
            super.onActivityResult(requestCode, resultCode, intent)
        }

    }

    /**
     * PickImageAction starts the gallery with this code, and onActivityResult checks for it.
     */
    companion object {
        // 启动系统图库的requestCode
        const val REQUEST_PICK_IMAGE: Int = 0x0000
    }

}
