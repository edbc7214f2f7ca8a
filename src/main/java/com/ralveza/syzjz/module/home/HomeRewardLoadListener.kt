/*
 * Ends the loading state once the auto-loading reward video either loads or fails; on failure it
 * also runs finishAction directly, so the user continues without watching an ad.
 */
package com.ralveza.syzjz.module.home

import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener

class HomeRewardLoadListener(private val fragment: HomeTabFragment) : ATRewardVideoAutoLoadListener {
    override fun onRewardVideoAutoLoaded(placementId: String?) {
        fragment.viewModel.hideLoading()
    }

    override fun onRewardVideoAutoLoadFail(placementId: String?, adError: AdError?) {
        fragment.viewModel.hideLoading()
        //直接跳转
        fragment.finishAction?.invoke()
    }
}
