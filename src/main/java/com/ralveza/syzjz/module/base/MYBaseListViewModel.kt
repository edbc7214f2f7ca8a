package com.ralveza.syzjz.module.base

import android.app.Application
import com.welsalia.base.arch.list.BaseListViewModel

/**
 * App-level list ViewModel base; it adds nothing to BaseListViewModel.
 */
abstract class MYBaseListViewModel<T>(app: Application) : BaseListViewModel<T>(app)
