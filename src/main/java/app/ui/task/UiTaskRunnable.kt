/*
 * Runnable that uses taskId to pick one of five fixed calls. target and argument are cast to the
 * types the chosen branch expects.
 */
package app.ui.task

import android.graphics.Bitmap
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import com.huawei.hms.videoeditor.ai.HVEAIColorBean
import com.huawei.hms.videoeditor.ai.HVEAIHairDyeing
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset
import com.huawei.hms.videoeditor.sdk.engine.meta.MediaInfoExtractor
import com.huawei.hms.videoeditor.sdk.j_2
import com.ralveza.syzjz.databinding.FragmentEditPreviewBinding
import com.ralveza.syzjz.module.home_page.photograph.edit_preview.EditPreviewFragment

class UiTaskRunnable(
    val taskId: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    /**
     * Builds task 2 with source as target and extractor as argument, which matches the casts in
     * that branch.
     */
    constructor(extractor: MediaInfoExtractor, source: String) : this(2, source, extractor)

    override fun run() {
        // Every id other than 0 to 3 falls through to the preview branch.
        when (taskId) {
            0 -> {
                FragmentStrictMode.b(target as String, argument as Violation)
            }

            1 -> {
                HVEAIHairDyeing.a(target as HVEAIHairDyeing, argument as HVEAIColorBean)
            }

            2 -> {
                MediaInfoExtractor.b(argument as MediaInfoExtractor, target as String)
            }

            3 -> {
                j_2.a(target as j_2, argument as HVEAsset)
            }

            else -> {
                (target as EditPreviewFragment).also {
                    // Stores the bitmap on the fragment, then shows it in the binding's image
                    // view. Because this updates a view, it belongs on the main thread.
                    val bitmap = argument as Bitmap
                    it.processedBitmap = bitmap
                    (it.binding as FragmentEditPreviewBinding).imgHead.setImageBitmap(bitmap)
                }
            }
        }
    }
}
