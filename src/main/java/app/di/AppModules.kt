/*
 * Koin definitions for the app: featureModule registers one view model definition per screen, and
 * networkModule registers the shared network API and JSON parser as singletons. Most view models
 * are built by a factory object that is handed the Koin scope and the call's parameters. Two are
 * built inline from a destructured Bundle. Both modules must be loaded together, because the view
 * models resolve their dependencies through get() from the types that networkModule binds.
 */
package app.di

import android.os.Bundle
import com.ralveza.syzjz.data.net.RetrofitServiceProvider
import com.ralveza.syzjz.module.home.HomeViewModel
import com.ralveza.syzjz.module.home_page.HomePageViewModel
import com.ralveza.syzjz.module.home_page.classify.ClassifyViewModel
import com.ralveza.syzjz.module.home_page.classify.classify_preview.ClassifyPreviewViewModel
import com.ralveza.syzjz.module.home_page.photograph.SpecificationViewModel
import com.ralveza.syzjz.module.home_page.photograph.edit_preview.EditPreviewViewModel
import com.ralveza.syzjz.module.home_page.photograph.edit_preview.save_photo.SavePhotoViewModel
import com.ralveza.syzjz.module.home_page.photograph.edit_preview.save_photo.derive_photo.DerivePhotoViewModel
import com.ralveza.syzjz.module.home_page.photograph.load.LoadViewModel
import com.ralveza.syzjz.module.home_page.tool_history_list.ToolHistoryListViewModel
import com.ralveza.syzjz.module.home_page.tool_history_list.tool.ToolViewModel
import com.ralveza.syzjz.module.mine.MineViewModel
import com.ralveza.syzjz.module.mine.accountsetting.AccountSettingViewModel
import com.ralveza.syzjz.module.mine.build_record.BuildRecordViewModel
import com.ralveza.syzjz.module.mine.member.MemberViewModel
import com.ralveza.syzjz.module.mine.order_information.OrderInformationViewModel
import com.ralveza.syzjz.module.mine.order_information.work_preview.WorkPreviewViewModel
import com.ralveza.syzjz.module.splash.SplashViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Holds the module values so that application start-up can pass both of them to Koin.
 */
object AppModules {
    /**
     * ViewModule
     */
    val featureModule = module {
        // Each factory resolves its constructor arguments from the graph, such as the API bound in
        // networkModule, and takes a Bundle from the parameters where its view model needs one.
        viewModel { params -> SplashViewModelFactory.instance(this, params) }
        // With the viewModel DSL, each definition creates an instance scoped to the requesting
        // owner's ViewModelStore, so the same screen owner gets back its existing view model
        // rather than a new one.
        viewModel { params -> HomeViewModelFactory.instance(this, params) }
        viewModel { params -> MineViewModelFactory.instance(this, params) }
        viewModel { params -> HomePageViewModelFactory.instance(this, params) }
        viewModel { params -> ClassifyViewModelFactory.instance(this, params) }
        viewModel { params -> BuildRecordViewModelFactory.instance(this, params) }
        viewModel { params -> PhotographViewModelFactory.instance(this, params) }
        viewModel { params -> EditPreviewViewModelFactory.instance(this, params) }
        // The destructuring requires the caller to pass a Bundle as the first parameter. Each
        // get() is resolved by its constructor parameter's type, and resolution fails if that type
        // is not bound in a loaded module.
        viewModel { (bundle: Bundle) -> SavePhotoViewModel(get(), get(), bundle) }
        viewModel { params -> DerivePhotoViewModelFactory.instance(this, params) }
        viewModel { (bundle: Bundle) -> WorkPreviewViewModel(get(), get(), bundle) }
        viewModel { params -> MemberViewModelFactory.instance(this, params) }
        viewModel { params -> AccountSettingViewModelFactory.instance(this, params) }
        viewModel { params -> ClassifyPreviewViewModelFactory.instance(this, params) }
        viewModel { params -> OrderInformationViewModelFactory.instance(this, params) }
        viewModel { params -> ToolHistoryListViewModelFactory.instance(this, params) }
        viewModel { params -> ToolViewModelFactory.instance(this, params) }
        viewModel { params -> PhotographLoadViewModelFactory.instance(this, params) }
    }

    /**
     * Network Module
     */
    val networkModule = module {
        // One provider instance is created, and its mainApi is registered as the single shared
        // API, so every get() of that type receives the same object.
        single { RetrofitServiceProvider().mainApi }
        // KotlinJsonAdapterFactory builds adapters for Kotlin classes by reflection, honouring
        // their constructor defaults and nullability. As a single, the same configured Moshi is
        // reused on every injection.
        single { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
    }
}
