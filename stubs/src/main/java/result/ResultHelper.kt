// Stand-in for the maker's person cut-out service: the server is not reached. The foreground is
// computed from the picture itself: the region joined to the border whose colour matches the
// border's becomes transparent. The answer has the service's JSON shape (the app's ImgResult).
package result

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import kotlin.math.abs

object ResultHelper {
    /** Largest difference per colour channel for a pixel to count as the border's colour. */
    private const val TOLERANCE = 48

    /** The four neighbours of a pixel, as (dx, dy) pairs. */
    private val STEPS = intArrayOf(-1, 0, 1, 0, 0, -1, 0, 1)

    /** Cuts the person out of [bitmap]; the answer is the service's JSON. */
    suspend fun request(bitmap: Bitmap): String = withContext(Dispatchers.Default) {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)

        val border = (0 until width).flatMap { listOf(it, (height - 1) * width + it) } +
            (0 until height).flatMap { listOf(it * width, it * width + width - 1) }
        val background = borderColour(border.map { pixels[it] })

        // Flood fill from every border pixel of the background colour.
        val isBackground = BooleanArray(pixels.size)
        val queue = IntArray(pixels.size)
        var head = 0
        var tail = 0
        for (index in border) {
            if (!isBackground[index] && matches(pixels[index], background)) {
                isBackground[index] = true
                queue[tail++] = index
            }
        }
        while (head < tail) {
            val index = queue[head++]
            val x = index % width
            val y = index / width
            for (step in 0 until 4) {
                val nx = x + STEPS[2 * step]
                val ny = y + STEPS[2 * step + 1]
                if (nx !in 0 until width || ny !in 0 until height) continue
                val next = ny * width + nx
                if (!isBackground[next] && matches(pixels[next], background)) {
                    isBackground[next] = true
                    queue[tail++] = next
                }
            }
        }

        val foreground = IntArray(pixels.size) { if (isBackground[it]) Color.TRANSPARENT else pixels[it] }
        val mask = IntArray(pixels.size) { if (isBackground[it]) Color.BLACK else Color.WHITE }
        val labelMap = png(mask, width, height)
        JSONObject()
            .put("log_id", System.currentTimeMillis())
            .put("labelmap", labelMap)
            .put("scoremap", labelMap)
            .put("foreground", png(foreground, width, height))
            .put("person_num", if (tail < pixels.size) 1 else 0)
            .put("person_info", personInfo(isBackground, width, height))
            .toString()
    }

    /** The border's colour: the median of each channel over the border pixels. */
    private fun borderColour(border: List<Int>): Int {
        fun median(channel: (Int) -> Int) = border.map(channel).sorted()[border.size / 2]
        return Color.rgb(median(Color::red), median(Color::green), median(Color::blue))
    }

    private fun matches(pixel: Int, colour: Int): Boolean =
        abs(Color.red(pixel) - Color.red(colour)) <= TOLERANCE &&
            abs(Color.green(pixel) - Color.green(colour)) <= TOLERANCE &&
            abs(Color.blue(pixel) - Color.blue(colour)) <= TOLERANCE

    /** The box around the foreground, as the service describes each person; empty when none. */
    private fun personInfo(isBackground: BooleanArray, width: Int, height: Int): JSONArray {
        var left = width
        var top = height
        var right = -1
        var bottom = -1
        for (index in isBackground.indices) {
            if (isBackground[index]) continue
            val x = index % width
            val y = index / width
            if (x < left) left = x
            if (x > right) right = x
            if (y < top) top = y
            if (y > bottom) bottom = y
        }
        if (right < 0) return JSONArray()
        return JSONArray().put(
            JSONObject()
                .put("left", left)
                .put("top", top)
                .put("width", right - left + 1)
                .put("height", bottom - top + 1)
                .put("score", 1.0)
        )
    }

    private fun png(pixels: IntArray, width: Int, height: Int): String {
        val image = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        val bytes = ByteArrayOutputStream().use {
            image.compress(Bitmap.CompressFormat.PNG, 100, it)
            it.toByteArray()
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
}
