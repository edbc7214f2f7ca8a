// Maker's TopOn wrapper library (missing class): the splash events BaseSplashActivity listens to.
package app.splash

import com.anythink.splashad.api.ATSplashAdListener

interface SplashEventListener : ATSplashAdListener
