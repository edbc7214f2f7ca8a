/*
 * Sets up a progress dialog at half the width that cannot be cancelled, and builds the spinner
 * animation it shows. The animation is kept on the fragment, not the dialog. ProgressDialogAction,
 * set as onBound, reads it to start spinning once the layout is bound.
 */
package com.ralveza.syzjz.module.home_page.tool_history_list.tool

import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.ralveza.syzjz.R
import app.dialog.BindingDialog
import com.ralveza.syzjz.databinding.DialogProgressLayoutBinding

class ProgressDialogConfig(private val fragment: ToolFragment) : (BindingDialog<DialogProgressLayoutBinding>) -> Unit {
    override fun invoke(bindingDialog: BindingDialog<DialogProgressLayoutBinding>) {
        // Replaced on each invoke, so every dialog build gets a fresh set.
        fragment.animSet = AnimationSet(true)
        val rotateAnimation = RotateAnimation(0f,359f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        // One turn about the image centre (0.5, 0.5) every 1000 ms, repeated forever at constant
        // speed.
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.startOffset =0
        rotateAnimation.duration = 1000
        rotateAnimation.interpolator = LinearInterpolator()
        fragment.animSet!!.addAnimation(rotateAnimation)

        bindingDialog.setCancelable(false)
        bindingDialog.setCancelOnTouchOutside(false)

        bindingDialog.setWidthPercent(0.5f)
        bindingDialog.setLayoutId(R.layout.dialog_progress_layout)
        bindingDialog.onBound = ProgressDialogAction(fragment)
    }
}
