// Maker's common library (missing class, obfuscated name and package): holds the activity the
// first-launch consent dialog was shown on, for its "agree" button.
package androidx.core.view

import android.app.Activity

class a_2(@JvmField val a: Activity)
