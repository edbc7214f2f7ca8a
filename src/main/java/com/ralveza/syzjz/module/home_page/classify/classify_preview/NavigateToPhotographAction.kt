/*
 * When invoked, opens the photograph screen for the specification named in the fragment's view
 * model; that name must not be null.
 */
package com.ralveza.syzjz.module.home_page.classify.classify_preview

import com.ralveza.syzjz.module.home_page.photograph.PhotographFragment

class NavigateToPhotographAction(private val fragment: ClassifyPreviewFragment) {

    operator fun invoke() {
        with(fragment) {
            PhotographFragment.Navigator.navigate(this, getViewModel().specificationName!!)
        }
    }
}
