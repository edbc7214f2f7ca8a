/*
 * Closes the given dialog on any click; the dialog must be non-null by then.
 */
package com.ralveza.syzjz.module.mine.order_information.work_preview

import android.app.Dialog
import android.view.View

class DismissClickListener(private val dialog: Dialog?) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog!!.dismiss()
    }
}
