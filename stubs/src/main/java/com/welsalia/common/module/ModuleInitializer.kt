// Maker's common library (missing class): starts, on [activity], the maker's modules that wait for the
// user's consent (statistics, ads, sign-in), then runs [onInitialized]. Their stand-ins here need no
// start-up, so it goes on at once.
package com.welsalia.common.module

class ModuleInitializer(
    private val activity: AhzyActivity,
    private val onInitialized: Runnable?
) : Runnable {
    override fun run() {
        onInitialized?.run()
    }
}
