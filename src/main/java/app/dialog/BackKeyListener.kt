/*
 * Watches for the back key's release on a dialog and always returns false, so the dialog's default
 * back handling still runs.
 */
package app.dialog

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyListener(val fragment: BaseDialog) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event!!.action == KeyEvent.ACTION_UP) {
            when (fragment) {
            }
        }
        return false
    }
}
