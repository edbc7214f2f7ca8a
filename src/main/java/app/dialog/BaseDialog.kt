/*
 * Base dialog fragment that keeps optional display settings in nullable fields, and each one
 * leaves the platform default in place while it is null. Callers set these fields before showing
 * the dialog. onViewCreated then installs the back-key listener, outline clipping, the view
 * initializer, the cancel rules and the window animation. onStart sizes and positions the window.
 * onCreate must run before onStart, because width fractions read mDisplay.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Display
import android.view.View
import android.view.WindowManager
import androidx.annotation.FloatRange
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.view.RoundOutlineProvider

abstract class BaseDialog : DialogFragment() {
    /**
     * Default display from the host activity's window manager; it is set in onCreate and read by
     * onStart to turn a width fraction into pixels.
     */
    lateinit var mDisplay: Display
    /**
     * Width in pixels, used only when widthMode is 2.
     */
    var fixedWidth: Int? = null
    var cornerRadius: Float? = null
    var dialogTag: String? = null
    var alpha: Float? = null
    private var dimAmount: Float? = null
    private var widthFraction: Float? = null
    private var cancelOnTouchOutside: Boolean? = null
    /**
     * Runs in onViewCreated with the content view and the dialog, after outline clipping is set up
     * and before the cancel flags are applied.
     */
    var viewInitializer: ((View, Dialog?) -> Unit)? = null
    /**
     * 1 sizes the width from widthFraction, 2 uses fixedWidth as the width; any other value wraps
     * content.
     */
    var widthMode: Int? = null
    private var cancelable: Boolean? = null
    private var gravity: Int? = null
    var onDestroyCallback: (() -> Unit)? = null
    var animationRes: Int? = null
    fun setDialogCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    fun setCancelOnTouchOutside(touchOutside: Boolean) {
        this.cancelOnTouchOutside = touchOutside
    }

    fun setDimAmount(@FloatRange(from = 0.0, to = 1.0) dimAmount: Float) {
        this.dimAmount = dimAmount
    }

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    /**
     * Switches the width to fraction mode; for example, 0.8 on a display 1080 pixels wide gives
     * 864 pixels in onStart.
     */
    fun setWidthPercent(@FloatRange(from = 0.0, to = 1.0) widthPercent: Float) {
        this.widthFraction = widthPercent
        this.widthMode = 1
    }

    fun showInFragment(fragment: Fragment) {
        // Does nothing when this instance's dialog is already showing; any exception thrown by
        // show is caught and not rethrown.
        if (this.getDialog()?.isShowing == true) return
        runCatching {
            this.show(fragment.childFragmentManager, dialogTag)
        }.onFailure {
            it.toString()
        }
    }

    fun showInActivity(activity: FragmentActivity) {
        // Works the same as showInFragment, but attaches to the activity's fragment manager
        // instead of a child fragment manager.
        if (this.getDialog()?.isShowing == true) return
        runCatching {
            this.show(activity.supportFragmentManager, dialogTag)
        }.onFailure {
            it.toString()
        }
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDisplay = (this.activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    }

    final override fun onDestroy() {
        super.onDestroy()
        onDestroyCallback?.invoke()
    }

    final override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // A transparent window background lets only the content view draw, so the view's
                // outline clipping shows at the edges.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val layoutParams = window.attributes
                // Height always wraps the content; only the width depends on widthMode.
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                // Local copies let these mutable properties be smart-cast to non-null.
                val widthFraction = widthFraction
                val fixedWidth = fixedWidth
                layoutParams.width = if (this.widthMode == 1 && widthFraction != null) {
                    (widthFraction * mDisplay.width).toInt()
                } else if (this.widthMode == 2 && fixedWidth != null) {
                    fixedWidth
                } else {
                    WindowManager.LayoutParams.WRAP_CONTENT
                }

                if (gravity != null) {
                    layoutParams.gravity = gravity!!
                }
                if (alpha != null) {
                    layoutParams.alpha = alpha!!
                }
                if (dimAmount != null) {
                    layoutParams.dimAmount = dimAmount!!
                }
                // Reassigning the attributes is the step that pushes the edited parameters to the
                // window.
                window.attributes = layoutParams
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener never consumes the key, so back presses still follow the cancelable
        // setting.
        dialog?.setOnKeyListener(BackKeyListener(this))
        if (cornerRadius != null) {
            view.outlineProvider = RoundOutlineProvider(cornerRadius!!)
            view.clipToOutline = true
        }
        viewInitializer?.invoke(view, dialog)

        // This runs after viewInitializer, so a non-null cancelable overrides any cancel setting
        // the initializer made on the dialog.
        if (cancelable != null) {
            dialog?.setCancelable(cancelable!!)
        }
        if (cancelOnTouchOutside != null) {
            dialog?.setCanceledOnTouchOutside(cancelOnTouchOutside!!)
        }
        if (animationRes != null) {
            dialog?.apply {
                window?.setWindowAnimations(animationRes!!)
            }
        }
    }
}
