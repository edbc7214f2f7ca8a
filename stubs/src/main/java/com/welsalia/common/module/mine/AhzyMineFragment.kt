// Maker's common library (missing class): the library's "mine" page base: the page's binding and
// view model, with the installed version shown at the bottom in the text view the page creates.
package com.welsalia.common.module.mine

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMFragment

abstract class AhzyMineFragment<VB : ViewBinding, VM : AhzyMineViewModel> : BaseVMFragment<VB, VM>() {

    /** The text view the version is shown in. */
    open fun createTextView(): TextView = TextView(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val version = createTextView()
        version.gravity = Gravity.CENTER
        version.text = "v" + getViewModel().versionName
        (view as? ViewGroup)?.addView(version)
    }
}
