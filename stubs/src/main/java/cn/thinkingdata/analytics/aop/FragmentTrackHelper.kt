// Stand-in for ThinkingData's analytics SDK (closed): the fragment page-view tracking hooks. No
// analytics are collected here; the hooks do nothing.
package cn.thinkingdata.analytics.aop

import android.os.Bundle
import android.view.View

object FragmentTrackHelper {
    @JvmStatic
    fun trackOnHiddenChanged(fragment: Any, hidden: Boolean) {}

    @JvmStatic
    fun trackFragmentPause(fragment: Any) {}

    @JvmStatic
    fun trackFragmentResume(fragment: Any) {}

    @JvmStatic
    fun onFragmentViewCreated(fragment: Any, view: View, savedInstanceState: Bundle?) {}

    @JvmStatic
    fun trackFragmentSetUserVisibleHint(fragment: Any, isVisibleToUser: Boolean) {}
}
