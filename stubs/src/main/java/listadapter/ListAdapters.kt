// Maker's library (missing class): builds the CommonAdapter of a list page from its row layout. The
// page is the listener (its onItemClick through the row's click variable); rows bind their item to
// the layout's `viewModel` variable (21).
package listadapter

import com.ralveza.syzjz.BR
import com.welsalia.base.arch.list.adapter.CommonAdapter

object ListAdapters {
    @JvmStatic
    fun <T : Any> create(listener: Any, layoutId: Int, listenerVariableId: Int, animationId: Int = 0): CommonAdapter<T> =
        object : CommonAdapter<T>(null, BR.viewModel, listenerVariableId, listener, animationId) {
            override fun getLayoutId(): Int = layoutId
        }
}
