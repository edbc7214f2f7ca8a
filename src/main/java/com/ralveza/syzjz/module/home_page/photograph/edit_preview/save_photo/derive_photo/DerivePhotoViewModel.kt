/*
 * Backs a save-and-export photo screen: it keeps the screen's text, price and user state in
 * LiveData, loads purchase options for the VIP flow, and offers bitmap helpers for scaling,
 * rotating and tiling, and for centring an image on a fixed white canvas. loadGoods relies on
 * getChannelGoodsId to choose which goods list to fetch. It then publishes the chosen option
 * through selectedGoodWrap and reports the outcome through loadCallback. The bitmap helpers share
 * no state and can be called in any order.
 */
package com.ralveza.syzjz.module.home_page.photograph.edit_preview.save_photo.derive_photo

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.welsalia.base.arch.ViewModelCoroutines
import com.welsalia.base.coroutine.CoroutineHelper
import com.welsalia.base.net.convert.TypeToken
import com.welsalia.common.AhzyCommonUtil
import com.welsalia.common.data.bean.GoodInfo
import com.ralveza.syzjz.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.mine.vip.VipViewModel
import com.welsalia.common.util.VipUtil
import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.util.dao.IndentDatabase
import com.ralveza.syzjz.util.dao.PictorialRecordDatabase
import com.ralveza.syzjz.util.dao.SpecificationDatabase
import com.squareup.moshi.Moshi

import org.koin.java.KoinJavaComponent

class DerivePhotoViewModel(
    app: Application,
    val mainApi: MainApi,
    bundle: Bundle
) : VipViewModel(app) {

    /**
     * Bundle.getLong returns 0 when the "timestamp" key is absent.
     */
    val timestamp =bundle.getLong("timestamp")

    val specificationName = MutableLiveData("")
    val remarkText = MutableLiveData("")

    var pictorialRecordDatabase: PictorialRecordDatabase? = null

    var specificationDatabase: SpecificationDatabase? = null

    var indentDatabase: IndentDatabase? = null

    val fileSize = MutableLiveData(0)

    val processingText = MutableLiveData("")

    val pixelText = MutableLiveData("")

    val pixelGText = MutableLiveData("")

    val imageUrl = MutableLiveData("")

    val priceText = MutableLiveData("9.99")

    // Goods id for each distribution channel
    override fun getChannelGoodsId(): String {
        // Maps a channel key to the goods id used when fetching that channel's purchase options.
        val codeJson =
            "{\"test\":\"1727933670733496322\", \"xiaomi\":\"1729786549299691522\", \"oppo\":\"1729786489065267201\", \"vivo\":\"1729786433285242882\", \"huawei\":\"1729786519994064898\", \"baidu\":\"1729786433285242882\", \"qq\":\"1729786461538050049\"}"
        val codeMap = KoinJavaComponent.inject<Moshi>(Moshi::class.java).value
            .adapter<Map<String, String>>(object : TypeToken<Map<String, String>>() {}.type)
            .fromJson(codeJson)!!
        // If the current channel has no entry in the map, the lookup yields null and the `!!`
        // below throws.
        val goodsId = codeMap[AhzyCommonUtil.getChannel(channel)]
        return goodsId!!
    }

    override fun loadGoods() {
        val coroutine = ViewModelCoroutines.launch(this) {
            var defaultGood: GoodInfoWrap? = null
            // Every option whose selectedSwitch is true gets its select flag set, but only the
            // last such option stays in defaultGood.
            goodWraps = AhzyCommonUtil.getGoodsList(
                getChannelGoodsId(),
                "BUY_DURATION"
            ).map {
                GoodInfoWrap(it).apply {
                    if (it.selectedSwitch == true) {
                        defaultGood = this
                        select.set(true)
                    }
                }
            }
            // When no option is flagged, the first one becomes the default; an empty list throws
            // here, and the error path then runs.
            defaultGood ?: run {
                goodWraps!![0].select.set(true)
                defaultGood = goodWraps!![0]
            }
            defaultGood
        }
        // On success the default option is published and the callback receives true; any failure
        // in the coroutine sends false instead.
        CoroutineHelper.onSuccess(coroutine) {
            selectedGoodWrap.value = it
            loadCallback?.invoke(true)
        }
        CoroutineHelper.onError(coroutine) {
            loadCallback?.invoke(false)
            it.toString()
        }
    }

    val userData = MutableLiveData<User>(AhzyCommonUtil.getUser(app))
    val oDetailsStatus = MutableLiveData(false)

    val vipFlag = MutableLiveData(false)

    val selectedGood = MutableLiveData<GoodInfo>()

    fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap? {
        // The factors are independent per axis, so the aspect ratio is not kept; a 600x800 source
        // scaled to 300x600 gives factors 0.5 and 0.75.
        val scaleWidth = width / bitmap.width.toFloat()
        val scaleHeight = height / bitmap.height.toFloat()
        val matrix = Matrix().apply {
            postScale(scaleWidth, scaleHeight)
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    fun rotateAndTile(bitmap: Bitmap, widthCount: Int, heightCount: Int, rotationAngle: Int, borderWidth: Int): Bitmap? {
        // 旋转图片
        val matrix = Matrix().apply {
            postRotate(rotationAngle.toFloat())
        }
        val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

        // 回收原始的 bitmap 对象
        if (rotatedBitmap != bitmap && !bitmap.isRecycled) {
            bitmap.recycle()
        }

        // Drawing the border needs a mutable bitmap, so a zero-angle call whose result is an
        // immutable bitmap would fail here.
        val canvas = Canvas(rotatedBitmap)
        // The clip bounds cover the whole rotated bitmap, and a stroke is centred on the rectangle
        // edge, so only about half of borderWidth shows inside the image.
        val rect: Rect = canvas.clipBounds // 获取裁剪边界矩形
        val paint = Paint().apply {
            color = Color.parseColor("#FFFFFF")
            style = Paint.Style.STROKE
            strokeWidth = borderWidth.toFloat()
        }
        canvas.drawRect(rect, paint) // 在旋转后的 Bitmap 上绘制白边

        // The output grows with the counts: a 300x400 rotated tile with widthCount 3 and heightCount
        // 2 gives 900x800. Here heightCount is a row count, not pixels.
        val tiledBitmap = Bitmap.createBitmap(rotatedBitmap.width * widthCount, rotatedBitmap.height * heightCount, Bitmap.Config.ARGB_8888)
        val canvasTiled = Canvas(tiledBitmap)
        val paintTiled = Paint().apply {
            color = Color.parseColor("#FFFFFF")
        }

        // 平铺图片
        for (i in 0 until widthCount) {
            for (j in 0 until heightCount) {
                canvasTiled.drawBitmap(rotatedBitmap, rotatedBitmap.width.toFloat() * i, rotatedBitmap.height.toFloat() * j, paintTiled)
            }
        }

        return tiledBitmap
    }

    fun refreshUserState() {
        // postValue is used so this can be called from a background thread.
        userData.postValue(AhzyCommonUtil.getLoginUser(channel))
        // vipFlag is only ever raised here, never cleared, so a user who loses VIP keeps the flag
        // until this ViewModel is recreated.
        VipUtil.isVipEnabled().apply {
            if (this)
                vipFlag.postValue(true)
            else {
                if (AhzyCommonUtil.isVip(getAppContext())) {
                    vipFlag.postValue(true)
                }
            }
        }
    }

    fun centerOnCanvas(srcBitmap: Bitmap): Bitmap {
        val bitmapWidth = 1790//证件宽->px
        val bitmapHeight = 1205//证件高->px
        // Integer division sets the offset; a 1000x600 source lands at (395, 302). A source larger
        // than the canvas gets negative offsets and is cropped evenly on each side.
        val centerX = (bitmapWidth / 2) - (srcBitmap.width / 2)
        val centerY = (bitmapHeight / 2) - (srcBitmap.height / 2)
        val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.parseColor("#FFFFFF"))
            save()
            drawBitmap(srcBitmap, centerX.toFloat(), centerY.toFloat(), null)
        }
        return bitmap
    }


}
