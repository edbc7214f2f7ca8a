/*
 * Declares two definition modules: networkModule defines AhzyApi, ApiService and Moshi as
 * Kind.Single entries, and viewModelModule defines six view models as Kind.Factory entries. Every
 * BeanDefinition uses rootScope, an empty list and createContext(false), and is handed to c_2.a
 * together with rootScope. All six view models receive an Application through a(...).
 * FeedbackViewModel and WebViewModel also take the AhzyApi type that networkModule defines. Only
 * WechatLoginViewModel takes parameters supplied by the caller.
 */
package di

import android.app.Application
import android.os.Bundle
import app.net.ApiConfig
import app.net.ApiService
import app.net.SslApiConfig
import app.network.NetworkClient
import com.welsalia.common.module.base.BaseViewModel
import com.welsalia.common.module.mine.MineViewModel
import com.welsalia.common.module.mine.accountsetting.AccountSettingViewModel
import com.welsalia.common.module.mine.feedback.FeedbackViewModel
import com.welsalia.common.module.web.WebViewModel
import com.welsalia.common.module.wechatlogin.WechatLoginViewModel
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.util.UrlConstants
import com.alibaba.fastjson.util.m_2
import com.squareup.moshi.Moshi
import definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.scope.c_2
import viewmodel.ViewModelDefinitions

object KoinModules {
    val networkModule = m_2.a {
        // AhzyApi is taken from the mainApi property of a newly constructed ApiConfig.
        c_2.a(rootScope, BeanDefinition(rootScope, AhzyApi::class, {
            ApiConfig().mainApi
        }, Kind.Single, emptyList(), createContext(false)))

        c_2.a(rootScope, BeanDefinition(rootScope, ApiService::class, {
            SslApiConfig().genRetrofitClient("${UrlConstants.scheme}://${UrlConstants.host}:${UrlConstants.port}/")
                .create(ApiService::class.java)
        }, Kind.Single, emptyList(), createContext(false)))

        c_2.a(rootScope, BeanDefinition(rootScope, Moshi::class, {
            // Reuses NetworkClient.moshi rather than building a Moshi here.
            NetworkClient.moshi
        }, Kind.Single, emptyList(), createContext(false)))
    }

    // Each view model is registered as a factory and then flagged as a view model definition.
    val viewModelModule = m_2.a {
        val baseDefinition = BeanDefinition(rootScope, BaseViewModel::class, {
            BaseViewModel(
                a(null, Application::class, null)
            )
        }, Kind.Factory, emptyList(), createContext(false))
        c_2.a(rootScope, baseDefinition)
        ViewModelDefinitions.markAsViewModel(baseDefinition)

        val feedbackDefinition = BeanDefinition(rootScope, FeedbackViewModel::class, {
            FeedbackViewModel(
                a(null, Application::class, null),
                a(null, AhzyApi::class, null)
            )
        }, Kind.Factory, emptyList(), createContext(false))
        c_2.a(rootScope, feedbackDefinition)
        ViewModelDefinitions.markAsViewModel(feedbackDefinition)

        val webDefinition = BeanDefinition(rootScope, WebViewModel::class, {
            WebViewModel(
                a(null, Application::class, null),
                a(null, AhzyApi::class, null)
            )
        }, Kind.Factory, emptyList(), createContext(false))
        c_2.a(rootScope, webDefinition)
        ViewModelDefinitions.markAsViewModel(webDefinition)

        // The Bundle is destructured from the parameters passed at lookup, so callers must supply
        // one as the first parameter.
        val wechatLoginDefinition = BeanDefinition(rootScope, WechatLoginViewModel::class, { (params: Bundle) ->
            WechatLoginViewModel(
                a(null, Application::class, null),
                params
            )
        }, Kind.Factory, emptyList(), createContext(false))
        c_2.a(rootScope, wechatLoginDefinition)
        ViewModelDefinitions.markAsViewModel(wechatLoginDefinition)

        val accountSettingDefinition = BeanDefinition(rootScope, AccountSettingViewModel::class, {
            AccountSettingViewModel (a(null, Application::class, null))
        }, Kind.Factory, emptyList(), createContext(false))
        c_2.a(rootScope, accountSettingDefinition)
        ViewModelDefinitions.markAsViewModel(accountSettingDefinition)

        val mineDefinition = BeanDefinition(rootScope, MineViewModel::class, {
            MineViewModel(
                a(null, Application::class, null)
            )
        }, Kind.Factory, emptyList(), createContext(false))
        c_2.a(rootScope, mineDefinition)
        ViewModelDefinitions.markAsViewModel(mineDefinition)
    }
}
