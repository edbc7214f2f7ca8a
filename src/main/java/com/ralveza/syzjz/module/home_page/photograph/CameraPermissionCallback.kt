/*
 * Handles the result of a camera permission request for PhotographFragment. A denial shows a
 * toast. A grant makes the shutter a toggle: it takes a picture when none is taken yet, otherwise
 * it clears the preview.
 */
package com.ralveza.syzjz.module.home_page.photograph

import android.view.View
import com.github.dfqin.grantor.PermissionListener
import toast.ToastUtil

class CameraPermissionCallback(
    private val fragment: PhotographFragment,
) : PermissionListener {

    override fun permissionDenied(permission: Array<out String>) {
        ToastUtil.show(fragment, "未获得权限,无法拍照")
    }

    override fun permissionGranted(permission: Array<out String>) {
        // The value is compared to false, so a null value takes the reset branch instead of
        // shooting.
        if (fragment.viewModel.pictureTaken.value == false) {
            // The `!!` throws a NullPointerException if the fragment's cameraView is unset.
            fragment.cameraView!!.takePicture()
        } else {
            fragment.binding.shutter.text = ""
            fragment.binding.picPreview.visibility = View.GONE
            // Resetting the flag means the next granted request takes a new picture.
            fragment.viewModel.pictureTaken.value = false
        }
    }
}
