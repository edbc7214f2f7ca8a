/*
 * Factory functions create dialogs with shared defaults (cornerRadius 10, alpha 1, dim 0.2, width
 * 0.8, cancelable) and then run the caller's block, so anything the block sets overrides those
 * defaults.
 */
package app.dialog

import android.view.Gravity
import androidx.databinding.ViewDataBinding

/**
 * Creates a [BindingDialog] with default settings.
 * @param dialog configures the created dialog
 */
fun <T : ViewDataBinding> bindingDialog(dialog: BindingDialog<T>.() -> Unit) =
    BindingDialog<T>().apply {
        cornerRadius = 10f
        alpha = 1f
        setDimAmount(0.2f)
        setWidthPercent(0.8f)
        setDialogCancelable(true)
        setCancelOnTouchOutside(true)
        // Millisecond timestamp tag; two dialogs built in the same millisecond share a tag.
        dialogTag = System.currentTimeMillis().toString()
        apply { dialog.invoke(this) }
    }


fun layoutDialog(dialog: LayoutDialog.() -> Unit) = LayoutDialog().apply {
    cornerRadius = 10f
    setDimAmount(0.2f)
    alpha=1f
    setWidthPercent(0.8f)
    setGravity(Gravity.CENTER)
    setDialogCancelable(true)
    setCancelOnTouchOutside(true)
    dialogTag = System.currentTimeMillis().toString()
    apply { dialog.invoke(this) }
}
