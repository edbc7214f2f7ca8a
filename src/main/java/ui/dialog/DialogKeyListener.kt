/*
 * Key listener for a bottom sheet dialog. It always returns false, so every key event goes on to
 * the dialog's default handling.
 */
package ui.dialog

import android.content.DialogInterface
import android.view.KeyEvent

class DialogKeyListener constructor(val owner: BaseBottomSheetDialog) : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            if (keyCode == KeyEvent.KEYCODE_BACK && event!!.action == KeyEvent.ACTION_UP) {

                owner.javaClass
                // 未处理
            }
            return false
        }
    }
