/*
 * Holds the state of the work preview screen and the image steps behind it. The timestamp is read
 * from the bundle at construction, while the database handles, record, specification and order
 * start null for callers to set. Price loading runs in viewModelScope through the three imported
 * extensions in order: fetch goods into goodInfos, publish the first price, or mark the failure.
 * The bitmap helpers do not depend on each other: one scales to a size, one rotates, frames and
 * tiles, and one centres an image on a fixed white poster.
 */
package com.ralveza.syzjz.module.mine.order_information.work_preview

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welsalia.common.AhzyCommonUtil
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.User
import com.ralveza.syzjz.data.bean.Indent
import com.ralveza.syzjz.data.bean.PictorialRecord
import com.ralveza.syzjz.data.bean.Specification
import com.ralveza.syzjz.data.constant.IntentConstants
import com.ralveza.syzjz.data.net.MainApi
import com.ralveza.syzjz.module.base.BaseViewModel
import com.ralveza.syzjz.module.mine.order_information.work_preview.HandleLoadErrorCoroutine.handleLoadError
import com.ralveza.syzjz.module.mine.order_information.work_preview.LoadGoodInfoCoroutine.loadGoodInfo
import com.ralveza.syzjz.module.mine.order_information.work_preview.UpdatePriceCoroutine.updatePrice
import com.ralveza.syzjz.util.dao.IndentDatabase
import com.ralveza.syzjz.util.dao.PictorialRecordDatabase
import com.ralveza.syzjz.util.dao.SpecificationDatabase
import kotlinx.coroutines.launch

/** 作品预览 */
class WorkPreviewViewModel(
    val app: Application,
    val mainApi: MainApi,
    bundle: Bundle
) : BaseViewModel(app) {
    ////////////////////////////// 数据库 //////////////////////////////
    /**  画报记录数据库管理 */
    var pictorialRecordDatabase: PictorialRecordDatabase? = null
    /**  画报规格数据库管理 */
    var specificationDatabase: SpecificationDatabase? = null
    /**  订单数据库管理 */
    var indentDatabase: IndentDatabase? = null
    /**  画报记录 */
    var pictorialRecord: PictorialRecord? = null
    /**  画报规格 */
    var specification: Specification? = null
    /**  订单 */
    var indent: Indent? = null
    /**  时间戳 */
    val timestamp = bundle.getLong(IntentConstants.TIMESTAMP)
    val titleText: MutableLiveData<String> = MutableLiveData("")
    val subtitleText: MutableLiveData<String> = MutableLiveData("")
    /**  文件大小 */
    val fileSize: MutableLiveData<Int> = MutableLiveData(0)
    /**  尺寸 */
    val processingText: MutableLiveData<String> = MutableLiveData("")
    /**  像素 */
    val pixelText: MutableLiveData<String> = MutableLiveData("")
    /**  700 px 宽时的像素 */
    val pixelGText: MutableLiveData<String> = MutableLiveData("")
    /**  图片地址 */
    val imageUrl: MutableLiveData<String> = MutableLiveData("")
    /**  价格 */
    val price: MutableLiveData<String> = MutableLiveData("9.99")

    /**
     * Filled by loadGoodInfo; updatePrice reads only index 0.
     */
    var goodInfos: List<GoodInfo>? = null
    /**
     * Read once at construction; it changes only when set.
     */
    val user: MutableLiveData<User?> = MutableLiveData(AhzyCommonUtil.getUser(app))
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**  订单编号 */
    val indentNumber: MutableLiveData<String> = MutableLiveData("")
    /**  支付时间 */
    val payTime: MutableLiveData<String> = MutableLiveData("")
    /** 价格是否已从接口获取完成 */
    val priceReady: MutableLiveData<Boolean> = MutableLiveData(false)

    /** Loads the price of an unpaid order: the channel's single-use goods, then the first one's price. */
    fun loadGoodsInfo() {
        // An exception from either step, such as an unknown channel or an empty goods list, goes
        // to handleLoadError. Then price keeps its last value, 9.99 at first, and priceReady turns
        // false.
        viewModelScope.launch {
            try {
                loadGoodInfo()
                updatePrice()
            } catch (e: Throwable) {
                handleLoadError(e)
            }
        }
    }

    /**
     * 将Bitmap缩放到指定尺寸
     * @param bitmap 原始Bitmap
     * @param width 目标宽度
     * @param height 目标高度
     * @return 缩放后的Bitmap
     */
    fun scaleBitmap(
        bitmap: Bitmap,
        width: Int,
        height: Int
    ): Bitmap? {
        // Each scale factor is the target size over the source size on its axis, so 1000x500 to
        // 700x350 gives 0.7 and 0.7; unequal factors stretch the image. The source bitmap is not
        // changed.
        val matrix = Matrix()
        val scaleWidth = width.toFloat() / bitmap.width
        val scaleHeight = height.toFloat() / bitmap.height
        matrix.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * 旋转图像、加白色边框后平铺复制
     * @param srcBitmap 原始图像
     * @param columns 横向复制个数
     * @param rows 纵向复制个数
     * @param degrees 旋转度数
     * @param space 边框宽度
     * @return 旋转并复制过的图像
     */
    fun rotateAndTile(
        srcBitmap: Bitmap,
        columns: Int,
        rows: Int,
        degrees: Int,
        space: Int
    ): Bitmap? {
        // 创建一个变换矩阵
        val matrix = Matrix()
        // 设置旋转度数
        matrix.postRotate(degrees.toFloat())

        // 使用变换矩阵生成旋转后的图像
        val rotateBitmap = Bitmap.createBitmap(
            srcBitmap,
            0,
            0, srcBitmap.width, srcBitmap.height,
            matrix, true
        )
        // The source is recycled once a separate rotated bitmap exists, so callers must not use
        // srcBitmap after this call.
        if (rotateBitmap != srcBitmap && !srcBitmap.isRecycled) srcBitmap.recycle()

        // The border is drawn on the rotated bitmap itself, so every tile carries it.
        val canvas = Canvas(rotateBitmap)

        // 获取Canvas的剪切区域
        val rect = canvas.clipBounds

        // 创建画笔
        val paint = Paint()
        paint.color = Color.parseColor("#FFFFFF")
        paint.style = Paint.Style.STROKE // 设置画笔为空心模式
        // A stroke is centred on the rectangle's edge, and the rectangle is the bitmap's bounds,
        // so only about half of space shows inside the image.
        paint.strokeWidth = space.toFloat() // 设置边框厚度

        // 画矩形
        canvas.drawRect(rect, paint)

        val width = rotateBitmap.width
        val height = rotateBitmap.height
        // The output is the rotated size times the grid: 300x400 with 2 columns and 3 rows gives
        // 600x1200. Zero columns or rows make createBitmap throw.
        val newBitmap = Bitmap.createBitmap(width * columns, height * rows, Bitmap.Config.ARGB_8888)
        val tileCanvas = Canvas(newBitmap)

        val tilePaint = Paint()
        tilePaint.color = Color.parseColor("#FFFFFF")
        for (i in 0 until columns) {
            for (j in 0 until rows) {
                // Tiles touch edge to edge with no gap; in that example the tile at column 1, row
                // 2 starts at (300, 800).
                tileCanvas.drawBitmap(
                    rotateBitmap,
                    i * width.toFloat(),
                    j * height.toFloat(),
                    tilePaint
                )
            }
        }

        return newBitmap
    }

    /**
     * Places the image on a fixed 1790x1205 white canvas without scaling, so a larger image is cut
     * off at the edges. The offsets use integer halves: a 501x301 source lands at (645, 452), with
     * its centre near (895, 602).
     */
    fun composePoster(
        srcBitmap: Bitmap
    ): Bitmap {
        // 创建一个1790x1205的新Bitmap对象
        val newBitmap = Bitmap.createBitmap(
            1790, 1205,
            Bitmap.Config.ARGB_8888
        )

        // 创建一个与新Bitmap对象相同大小的Canvas对象
        val canvas = Canvas(newBitmap)

        // 设置Canvas的背景颜色为白色
        canvas.drawColor(Color.parseColor("#FFFFFF"))

        // 保存Canvas的状态
        canvas.save()

        // 将原始图像绘制到Canvas上，使其居中显示
        canvas.drawBitmap(
            srcBitmap,
            895f - srcBitmap.width / 2,
            602f - srcBitmap.height / 2,
            null
        )

        return newBitmap
    }
}
