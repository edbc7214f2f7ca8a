// Stand-in for TopOn's (AnyThink) custom skip-button info.
package com.anythink.splashad.api

class ATSplashSkipInfo
