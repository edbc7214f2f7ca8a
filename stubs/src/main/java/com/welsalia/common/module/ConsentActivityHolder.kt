// Maker's common library (missing class): holds the activity the first-launch consent dialog was
// shown on, for its "agree" button.
package com.welsalia.common.module

import android.app.Activity

class ConsentActivityHolder(@JvmField val activity: Activity)
