/*
 * Receives the result of the storage permission request made in pickImage. A denial shows a toast.
 * A grant opens the same image picker as the fragment, using the fragment's request code so that
 * onActivityResult handles the pick.
 */
package com.ralveza.syzjz.module.home_page.tool_history_list

import android.content.Intent

import com.github.dfqin.grantor.PermissionListener

import toast.ToastUtil

internal class PickImagePermissionCallback(private val fragment: ToolHistoryListFragment) :
    PermissionListener {

    override fun permissionDenied(permission: Array<String>) {
        ToastUtil.show(fragment, "未获得权限,无法选择图片")
    }

    override fun permissionGranted(permission: Array<String>) {
        // 用户同意权限，执行我们的操作
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        fragment.startActivityForResult(intent, fragment.pickImageRequestCode)
    }

}
