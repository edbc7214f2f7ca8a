/*
 * Collects the ad constants in one object: the four placement ids for reward, interstitial, splash
 * and full-screen video ads, five scene keys for where an ad is shown, and a map of service
 * agreement addresses. All of them are compile-time constants except the map, which is built once
 * when the object is first used.
 */
package com.ralveza.syzjz.data.constant

/**
 * In SERVICE_PROTOCOL every key points to the same address, so each listed key gives the same
 * page. A key that is not listed returns null from the map.
 */
object AdConstants {
    /**
     *  ******************************广告位置id************************************
     */

    //激励广告位置id
    const val AD_POSITION_REWARD = "YOUR_REWARD_PLACEMENT_ID"

    //插屏广告位置id
    const val AD_POSITION_INTER = "YOUR_INTER_PLACEMENT_ID"

    //开屏广告位置id
    const val AD_POSITION_SPLASH = "YOUR_SPLASH_PLACEMENT_ID"

    //全屏视频广告位置id
    const val AD_POSITION_FULL = "YOUR_FULL_PLACEMENT_ID"

    /**
     *  ******************************其它id********************************
     *  */

    //广告引导
    const val SPLASH_LEAD = "splash_lead"

    // 首页插屏广告
    const val HOME_PAGE_INTER_ALL = "home_page_inter_all"

    //APP启动插屏广告
    const val LAUNCH_INTER_AD = "launch_inter_ad"

    //首页激励广告
    const val HOME_PAGE_REWARD = "home_page_reward"

    // 分类激励广告
    const val CLASSIFY_REWARD = "classify_reward"

    /**
     * 服务协议
     * **/
    val SERVICE_PROTOCOL = mapOf(
        Pair("test", "http://agreement.example:8080/#/news/members_agreement/vivo/1561"),
        Pair("xiaomi", "http://agreement.example:8080/#/news/members_agreement/vivo/1561"),
        Pair("huawei", "http://agreement.example:8080/#/news/members_agreement/vivo/1561"),
        Pair("vivo", "http://agreement.example:8080/#/news/members_agreement/vivo/1561"),
        Pair("oppo", "http://agreement.example:8080/#/news/members_agreement/vivo/1561"),
        Pair("qq", "http://agreement.example:8080/#/news/members_agreement/vivo/1561")
    )
}
