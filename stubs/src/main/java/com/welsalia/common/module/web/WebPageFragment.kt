// Maker's common library (missing class): the in-app web page (user agreement, privacy policy,
// membership protocol): a title bar over a WebView that loads the page's address.
package com.welsalia.common.module.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.welsalia.base.widget.TopBar
import navigation.FragmentHostActivity

class WebPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val bar = TopBar(context)
        bar.setTitle(requireArguments().getString(KEY_TITLE).orEmpty())
        val web = WebView(context)
        web.webViewClient = WebViewClient()
        web.loadUrl(requireArguments().getString(KEY_URL).orEmpty())
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar)
            addView(web, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    /** Opens the page from a page of the app. */
    object Launcher {
        @JvmStatic
        fun open(fragment: Fragment, url: String, title: String, requestCode: Int) {
            @Suppress("DEPRECATION")
            fragment.startActivityForResult(intent(fragment.requireContext(), url, title), requestCode)
        }
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"

        private fun intent(context: Context, url: String, title: String): Intent =
            FragmentHostActivity.intent(
                context, WebPageFragment::class.java,
                Bundle().apply {
                    putString(KEY_URL, url)
                    putString(KEY_TITLE, title)
                }
            )

        /** Opens the page from any context; the flags and extras after [title] are not used here. */
        @JvmStatic
        fun open(
            context: Context,
            url: String,
            title: String,
            showShare: Boolean,
            extras: Bundle?,
            showTitleBar: Boolean,
            zoomable: Boolean
        ) {
            val intent = intent(context, url, title)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
