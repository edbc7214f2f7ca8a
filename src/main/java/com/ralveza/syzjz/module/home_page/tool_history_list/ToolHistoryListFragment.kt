/*
 * Shows the saved records of one tool type as a three-column grid, backed by
 * ToolHistoryListViewModel. onActivityCreated wires the binding, title and database, and onResume
 * reloads the list. Tapping a record reopens its saved image in ToolFragment. Tapping the color-0
 * item picks a new image, after checking storage permissions, and the picked image returns through
 * onActivityResult into ToolFragment. A long press opens a delete confirmation handled by
 * DeleteClickListener.
 */
package com.ralveza.syzjz.module.home_page.tool_history_list

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.dialog.bindingDialog

import com.github.dfqin.grantor.PermissionsUtil
import com.ralveza.syzjz.BR
import com.ralveza.syzjz.R
import com.ralveza.syzjz.data.bean.ToolRecord
import com.ralveza.syzjz.databinding.DialogDeleteBinding
import com.ralveza.syzjz.databinding.ToolHistoryFragmentListBinding
import com.ralveza.syzjz.module.base.BaseListFragment
import com.ralveza.syzjz.module.home_page.tool_history_list.tool.ToolFragment
import com.ralveza.syzjz.util.dao.ToolDatabase
import app.pagestate.PageStateView

import statusbar.StatusBarUtil

import java.io.File

import listadapter.ListAdapters

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ToolHistoryListFragment :
    BaseListFragment<ToolHistoryFragmentListBinding, ToolHistoryListViewModel, ToolRecord>() {

    /**
     * The fragment arguments go to the view model, which reads "type_id" from them.
     */
    override val viewModel by viewModel<ToolHistoryListViewModel> {
        parametersOf(arguments)
    }

    /**
     * The fragment itself is bound to each item as its click listener variable.
     */
    override val adapter = ListAdapters.create<ToolRecord>(this, R.layout.item_grounding, BR.onItemClickListener, 24)

    /**
     * loadRecords returns the whole history in one call, so paging stays off.
     */
    override fun isLoadMoreEnabled() = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        viewModel.setup()
        binding.viewModel = viewModel
        binding.page = this
        topBar?.setTitle("")
        StatusBarUtil.setTranslucent(activity)
        StatusBarUtil.setLightMode(activity)
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        // Any other id keeps the view model's default title "换底色"; for example, typeId 5 shows the
        // same title as typeId 1.
        when(viewModel.typeId) {
            1 -> viewModel.title.value = "换底色"
            2 -> viewModel.title.value = "修改大小"
            3 -> viewModel.title.value = "转换格式"
            4 -> viewModel.title.value = "设置DPI"
        }
        // The database is only assigned here, after setup(); loadRecords dereferences it with
        // !!, so a refresh before this line would throw.
        viewModel.database = ToolDatabase.getDatabase(viewModel.getApplication())
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume keeps the grid in step with changes made while the fragment was
        // hidden.
        viewModel.refresh()
    }

    override fun onItemClick(view: View, t: ToolRecord) {
        // Color 0 marks the item that starts a new pick. Any other record reopens its saved file
        // in ToolFragment with flag false and its own timestamp.
        if(0 == t.color){
            pickImage()
        }else {
            val data = Intent()
            // imageUrl is used as a local file path.
            val uri = Uri.fromFile(File(t.imageUrl))
            data.data = uri
            ToolFragment.Launcher.start(this, data, viewModel.typeId, false, t.timestamp)
        }
    }

    override fun onItemLongClick(view: View, t: ToolRecord): Boolean {
        bindingDialog<DialogDeleteBinding> {
            setLayoutId(R.layout.dialog_delete)
            // Neither the back key nor an outside touch closes the dialog, so only its two buttons
            // do.
            setCancelable(false)
            setCancelOnTouchOutside(false)
            onBound = { dialogDeleteBinding, dialog ->
                dialogDeleteBinding.tvYes.setOnClickListener(DeleteClickListener(this@ToolHistoryListFragment, t, dialog))
                dialogDeleteBinding.tvNo.setOnClickListener {
                    dialog?.dismiss()
                }
            }
        }.showInFragment(this)
        // Returns true to report the long press as handled.
        return true
    }

    /**
     * The same code is used by PickImagePermissionCallback and checked in onActivityResult.
     */
    val pickImageRequestCode = 1

    val PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )


    /** 选择图片 */
    fun pickImage() {
        // The picker opens only if both storage permissions are held; otherwise both are requested
        // and the callback opens it.
        if (PermissionsUtil.hasPermission(requireContext(), *PERMISSIONS)) {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            startActivityForResult(intent, pickImageRequestCode)
        } else {
            PermissionsUtil.requestPermission(requireContext(), PickImagePermissionCallback(this), *PERMISSIONS)
        }
    }

    override fun createConfig(): PageStateView.Builder {
        return super.createConfig().apply {
            // Replaces the base empty-state layout with this screen's own.
            emptyLayout = R.layout.grounding_empty_layout
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled pick, or a result with no data, returns without calling super; other request
        // codes go to super.
        if (requestCode == pickImageRequestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val intent = Intent()
                // Only the picked uri and mime type are copied. ToolFragment opens with flag true
                // and timestamp 0L, unlike the item-click path, which passes false and a real
                // timestamp.
                intent.setDataAndType(data.data, data.type)
                ToolFragment.Launcher.start(this, intent, viewModel.typeId, true, 0L)
                // Suppresses the transition animation.
                activity?.overridePendingTransition(0, 0)
                return
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

}
