/*
 * Runs the fragment's finishAction when a rewarded video closes, but only if onReward fired first;
 * clearing isRewardSuccess on close keeps the next ad from inheriting the reward.
 */
package com.ralveza.syzjz.module.home

import com.anythink.core.api.ATAdInfo
import ads.reward.RewardVideoEventAdapter

class HomeRewardListener(private val fragment: HomeTabFragment) : RewardVideoEventAdapter() {

    override fun onReward(adInfo: ATAdInfo?) {
        fragment.isRewardSuccess = true
    }

    override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
        if (fragment.isRewardSuccess) {
            fragment.isRewardSuccess = false
            fragment.finishAction?.invoke()
        }
    }
}
