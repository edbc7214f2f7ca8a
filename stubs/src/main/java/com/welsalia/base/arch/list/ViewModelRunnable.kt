// Maker's base library (missing class): an R8-merged Runnable that makes one call on a view model,
// chosen by [code]. The only code the app uses is 2 (HomePageFragment, at page start); what it did in
// the maker's library is not known. This stand-in maps the codes to the view model's page calls:
// 1 showLoading, 2 hideLoading; any other code does nothing.
package com.welsalia.base.arch.list

import com.welsalia.base.arch.BaseViewModel

class ViewModelRunnable(private val viewModel: BaseViewModel, private val code: Int) : Runnable {
    override fun run() {
        when (code) {
            1 -> viewModel.showLoading()
            2 -> viewModel.hideLoading()
        }
    }
}
