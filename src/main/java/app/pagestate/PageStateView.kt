package app.pagestate

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import base.R
import com.welsalia.base.arch.PageState2
import com.welsalia.base.arch.PageStateHost
import com.welsalia.base.arch.PageStateType
import logging.Logger

class PageStateView(
    private val builder: Builder
) {

    private val viewCache = SparseArray<View>(3)

    fun show(pageState: PageState2) {
        // 输出一个ViewGroup和一个生命周期持有者,比如Activity或者Fragment
        fun createHost(): Pair<ViewGroup, Any?>? {
            val owner = builder.component // 生命周期所有者

            var parentView: View? = null // 父布局
            var ownerActivity: Any? = null // 宿主

            when (owner) {
                is PageStateHost -> {
                    // Lookup order: the dedicated state container, then the app content view, then
                    // the window content root.
                    parentView = owner.findViewById<ViewGroup>(R.id.appPageStateContainer) ?: owner.findViewById<ViewGroup>(R.id.appContent)
                    ?: owner.findViewById<View>(android.R.id.content)
                    ownerActivity = owner
                }

                is Fragment -> {
                    val fragmentView: View? = owner.view
                    if (fragmentView != null) {
                        parentView = fragmentView.findViewById<ViewGroup>(R.id.appPageStateContainer) ?: fragmentView.findViewById<ViewGroup>(R.id.appContent)
                        ?: (fragmentView as? FrameLayout)

                        // The Activity supplies the Context used below for inflation.
                        ownerActivity = owner.requireActivity()
                    }
                }
            }

            // A Fragment whose view is null, or a component that is neither host type, leaves this
            // null, so nothing is shown.
            if (ownerActivity == null) {
                Logger.log("Content is null")
                return null
            }
            // Only these three layouts are accepted to hold the overlay.
            if (parentView !is FrameLayout && parentView !is ConstraintLayout && parentView !is RelativeLayout) {
                Logger.log("Host layout must be FrameLayout or ConstraintLayout")
                return null
            }
            return (parentView as ViewGroup) to ownerActivity
        }

        val host = createHost() ?: run {
            Logger.log("Can't find host")
            return
        }

        val pageContainer = host.first
        // The cast holds for Fragments because requireActivity returns an Activity; a
        // PageStateHost must itself be a Context or this cast throws.
        val context = host.second as Context

        // NORMAL only removes any current state view and adds nothing.
        if (pageState.type == PageStateType.NORMAL) {
            pageContainer.findViewById<View>(R.id.state_view)?.let {
                pageContainer.removeView(it)
            }
            return
        }

        // ================ 清理状态页 ===================== //
        pageContainer.findViewById<View>(R.id.state_view)?.let {
            pageContainer.removeView(it)
        }

        val layoutId = when (pageState.type) {
            PageStateType.LOADING -> {
                builder.loadingLayout
            }

            PageStateType.ERROR -> {
                builder.errorLayout
            }

            PageStateType.EMPTY -> {
                builder.emptyLayout
            }
            else -> builder.emptyLayout
        }

        // Views are cached per layout id, so a repeated state reuses the same instance; it was
        // removed from the container above, so addView does not get a view that still has a
        // parent.
        val view = viewCache.get(layoutId) ?: LayoutInflater.from(context).inflate(layoutId, pageContainer, false).apply {
            // The shared id lets both the NORMAL branch and the cleanup step find and remove
            // whichever state view is currently shown.
            id = R.id.state_view
            viewCache.put(layoutId, this)
        }


        pageContainer.addView(view)

        builder.backgroundRes?.let {
            view.setBackgroundResource(it)
        }

        view.findViewById<TextView?>(R.id.state_view_msg)?.let { textView ->
            val finalMessage = pageState.message ?: pageState.error?.message
            if (finalMessage != null) {
                textView.text = finalMessage
            }
        }

        if (pageState.type == PageStateType.ERROR) {
            // The retry listener is attached only for the ERROR state.
            view.findViewById<View>(R.id.state_view_bt_retry)?.setOnClickListener(builder.onRetryClickListener)
        }

        if (builder.clickable) {
            // 拦截点击，避免穿透到下层页面
            view.setOnClickListener(
                View.OnClickListener { }
            )
        }
    }

    class Builder constructor(
        val component: Any,
        val onRetryClickListener: View.OnClickListener
    ) {
        @DrawableRes
        var backgroundRes: Int? = null

        @LayoutRes
        var loadingLayout: Int = R.layout.base_layout_loading

        @LayoutRes
        var emptyLayout: Int = R.layout.base_layout_empty

        @LayoutRes
        var errorLayout: Int = R.layout.base_layout_error

        var clickable: Boolean = true
    }
}
