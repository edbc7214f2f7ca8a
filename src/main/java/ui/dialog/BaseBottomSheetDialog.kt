/*
 * Base class for bottom sheet dialogs whose optional settings take effect only when they are
 * non-null. Corner radius, cancel behaviour and the key listener are applied in onViewCreated, and
 * window height, alpha and dim amount are applied in onStart. onCreate stores the default display,
 * which onStart needs to work out the height. onCreate, onStart, onDestroy and
 * onConfigurationChanged are final, so subclasses change behaviour through these fields.
 */
package ui.dialog

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Display
import android.view.View
import android.view.WindowManager
import androidx.annotation.CallSuper
import app.view.RoundOutlineProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.R

abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    var cornerRadius: Float? = null

    /**
     * Null keeps the dialog's default behaviour, and a value is applied in onViewCreated.
     */
    var cancelable: Boolean? = null
    var canceledOnTouchOutside: Boolean? = null


    open lateinit var mDisplay: Display
    open var label: String? = null

    open var alpha: Float? = null
    open var dimAmount: Float? = null
    open var heightFraction: Float? = null

    open var heightMode: Int? = null


    @CallSuper
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment must be attached here, because a null activity makes this cast throw.
        mDisplay = ((activity?.getSystemService(Context.WINDOW_SERVICE)) as WindowManager).defaultDisplay
    }

    @CallSuper
    final override fun onDestroy() {
        super.onDestroy()

    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    final override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        // Makes the material sheet container transparent, so only the content view's own drawing
        // shows.
        val bottomSheet = window.findViewById<View>(R.id.design_bottom_sheet);
        bottomSheet.background = ColorDrawable(Color.TRANSPARENT)
        window.attributes = window.attributes.apply {
            // Mode 1 sizes the sheet's height as a fraction of the display height
            if (heightMode == 1 && heightFraction != null) {
                // Example: heightFraction 0.5 on a display 2400 pixels tall gives a window height
                // of 1200.
                height = (heightFraction!! * mDisplay.height).toInt()
            }

            this@BaseBottomSheetDialog.alpha?.let {
                this.alpha = it
            }
            this@BaseBottomSheetDialog.dimAmount?.let {
                this.dimAmount = it
            }
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Installed each time the view is created. The listener never consumes a key.
        dialog?.setOnKeyListener(DialogKeyListener(this))

        cornerRadius?.let {
            view.outlineProvider = RoundOutlineProvider(it)
            view.clipToOutline = true
        }
        cancelable?.let {
            dialog?.setCancelable(it)
        }
        canceledOnTouchOutside?.let {
            dialog?.setCanceledOnTouchOutside(it)
        }

    }
}
