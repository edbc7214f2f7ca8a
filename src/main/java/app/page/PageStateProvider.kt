package app.page

import com.welsalia.topon.module.common.PageState

/**
 * 页面状态提供接口
 */
interface PageStateProvider {

    /**
     * 页面状态
     */
    fun getPageState(): PageState
}
