// Stand-in for TopOn's (AnyThink) splash dismiss info.
package com.anythink.splashad.api

class ATSplashAdExtraInfo
