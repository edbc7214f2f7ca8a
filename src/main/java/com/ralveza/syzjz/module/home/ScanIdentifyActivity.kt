package com.ralveza.syzjz.module.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralveza.syzjz.module.home_page.classify.ClassifyListFragment
import navigation.IntentBuilder

/**
 * The home tabs' "take a photo" entry (HomeClickListener): the photo flow starts at the
 * specification catalogue, where a specification leads on to the camera.
 */
class ScanIdentifyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IntentBuilder(this)
            .put("type_id", 0)
            .put("search_text", "")
            .startFragment(ClassifyListFragment::class.java)
        finish()
    }
}
