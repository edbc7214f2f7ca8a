// Maker's common library (missing class): the base of the maker's activities.
package com.welsalia.common.module

import androidx.appcompat.app.AppCompatActivity

open class AhzyActivity : AppCompatActivity()
