/*
 * Runs on the GL thread each time BeautyRenderer draws a frame. It uploads processor.bitmap as a
 * fresh texture, prepares and sizes the beauty engine on first use and lets it process the
 * texture. It then attaches that texture to a temporary framebuffer and reads its pixels back into
 * a new ARGB_8888 bitmap. The result, or null on a failure, goes to
 * processor.mBeautyImageCallback, after which the temporary GL objects are deleted.
 */
package app.image

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLUtils

import java.nio.ByteBuffer

class BeautyRenderCallback(val processor:BeautyProcessor): BeautyProcessor.RenderCallback {

    override fun onSurfaceResized() {}

    override fun onFrameDrawn() {
        // Without a bitmap nothing is drawn and the image callback is not invoked.
        val bitmap=processor.bitmap?:return
        val textureId = IntArray(1)
        var newTexture=0
        // A recycled bitmap leaves newTexture at 0, which is stored and then reported as null
        // below.
        if (!bitmap.isRecycled) {
            // 删除旧纹理
            if (processor.textureId != 0) {
                // The previous frame's texture is freed before a new one replaces
                // processor.textureId, so textures do not pile up across frames.
                GLES20.glDeleteTextures(1, intArrayOf(processor.textureId), 0)
            }
            GLES20.glGenTextures(1, textureId, 0)
            newTexture = textureId[0]
            // 绑定纹理对象
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, newTexture)
            // 设置纹理过滤方式
            GLES20.glTexParameterf(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST.toFloat()
            )
            GLES20.glTexParameterf(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat()
            )
            // 设置纹理包裹方式
            GLES20.glTexParameterf(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE.toFloat()
            )
            GLES20.glTexParameterf(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE.toFloat()
            )
            // Uploads the bitmap into level 0 of the bound texture, taking size and format from
            // the bitmap.
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
        }
        processor.textureId = newTexture

        if (processor.textureId == 0) {
            processor.mBeautyImageCallback.invoke(null)
            return
        }
        var ok = true
        with(processor.beautyEngine) {
            // 初始化引擎
            if (!processor.beautyReady) {
                // prepare and resize report success as 0; once beautyReady is true this block is
                // skipped on later frames.
                val result=prepare() == 0
                processor.beautyReady=result
                ok = result && resize(processor.width, processor.height) == 0
            }
        }

        if (!ok) {
            processor.mBeautyImageCallback.invoke(null)
            return
        }

        processor.beautyEngine.process(processor.textureId)
        var newFrameBuffer=IntArray(1).also {
            // 创建一个 buffer
            GLES20.glGenFramebuffers(1, it, 0)
            // 绑定
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, it[0])
        }

        var renderBuffer=IntArray(1)
        // 创建一个 buffer
        GLES20.glGenRenderbuffers(1, renderBuffer, 0)
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, renderBuffer[0])
        // A 16-bit depth buffer of the processor's size is attached beside the colour texture to
        // complete the framebuffer.
        GLES20.glRenderbufferStorage(
            GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16,
            processor.width, processor.height
        )
        // With the processed texture as colour attachment, glReadPixels reads the engine's output.
        GLES20.glFramebufferTexture2D(
            GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D,
            processor.textureId, 0
        )
        GLES20.glFramebufferRenderbuffer(
            GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT,
            GLES20.GL_RENDERBUFFER, renderBuffer[0]
        )
        // 检查 framebuffer is complete
        if (GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER) != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            // An incomplete framebuffer cannot be read, so its temporary objects are removed
            // before null is reported.
            GLES20.glDeleteFramebuffers(1, newFrameBuffer, 0)
            GLES20.glDeleteRenderbuffers(1, renderBuffer, 0)
            processor.mBeautyImageCallback.invoke(null)
            return
        }

        // 读取 framebuffer 的像素
        val byteBuffer = ByteBuffer.allocateDirect(processor.width * processor.height * 4)
        GLES20.glReadPixels(
            0, 0, processor.width, processor.height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE,
            byteBuffer
        )

        // 重置ByteBuffer 位置
        byteBuffer.rewind()

        // 构建Bitmap
        val outBitmap = Bitmap.createBitmap(
            processor.width, processor.height,
            Bitmap.Config.ARGB_8888
        )
        // The RGBA bytes from glReadPixels match ARGB_8888's in-memory byte order, so they copy
        // without conversion.
        outBitmap.copyPixelsFromBuffer(byteBuffer)
        byteBuffer.clear()
        // The callback runs on the GL thread, before the framebuffer and renderbuffer are deleted.
        processor.mBeautyImageCallback.invoke(outBitmap)
        // OpenGL ES 必须仔细清除删除，否则会出现内存泄漏。
        GLES20.glDeleteFramebuffers(1, newFrameBuffer, 0)
        GLES20.glDeleteRenderbuffers(1, renderBuffer, 0)
    }
}
