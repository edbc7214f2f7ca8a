package com.ralveza.syzjz.module.home_page.photograph

import android.view.View

class CameraPermissionCallback(
    private val fragment: PhotographFragment,
) : com.github.dfqin.grantor.c_2 {

    override fun a(permission: Array<out String>) {
        i.b_2.b(fragment, "未获得权限,无法拍照")
    }

    /**
     * Runs after permission is granted; the flag makes each grant alternate between capturing and
     * clearing the preview.
     */
    override fun b(permission: Array<out String>) {
        if (fragment.viewModel.canTakePictureFlag.value == false) {
            // This throws if cameraView is still null.
            fragment.cameraView!!.takePicture()
        } else {
            fragment.binding.shutter.text = ""
            fragment.binding.picPreview.visibility = View.GONE
            fragment.viewModel.canTakePictureFlag.value = false
        }
    }
}
