/*
 * Gathers device identifiers and reports them through the static reporter client. getOaid reads an
 * id from a content provider. requestDeviceToken sends device fields on a worker thread and polls
 * the shared ReportClient.reportResult for the reply, and submitLog uploads log text and reads a
 * success flag from the answer. The companion holds reporter, which must be assigned before either
 * request method runs, together with small file, byte and string helpers.
 */
package app.device

import android.content.Context
import android.net.Uri
import com.welsalia.base.arch.list.a_2
import com.welsalia.base.arch.list.f_2
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest
import com.google.gson.internal.o_2
import devicemodel.DeviceRequest
import devicemodel.DeviceResult
import listpage.ListPageState
import org.json.JSONException
import org.json.JSONObject
import reporting.ReportClient
import reporting.ReportTask
import textutil.StringUtils
import tracking.ReportCallback
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader

class DeviceInfoProvider : DeviceIdProvider, o_2, ReportCallback {

    override fun getOaid(context: Context): String? {
        val url = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid")
        // A null cursor and an empty cursor both give a null result; only the first row is read.
        val cursor = context.contentResolver.query(url, null, null, null, null)
        var oaid: String? = null
        if (cursor != null) {
            if (cursor.moveToNext()) {
                oaid = cursor.getString(cursor.getColumnIndex("device_ids_grndid"))
            }
            cursor.close()
        }
        return oaid
    }

    companion object {

        /**
         * 设备信息上报客户端
         */
        lateinit var reporter: ReportClient

        /**
         * 设备信息提供者
         */
        var instance: DeviceInfoProvider? = null

        /**
         * 读取文件的全部内容（不保留换行）
         */
        fun readFileLines(dir: String?, filename: String): String? {
            var reader: BufferedReader? = null
            val builder = StringBuilder()
            try {
                val file = File(dir, filename)
                // A missing file gives null, while a read error returns whatever lines were read
                // before it. Lines are joined with no separator, so a file holding a, newline, b
                // yields "ab".
                if (!file.exists()) return null
                reader = BufferedReader(InputStreamReader(FileInputStream(file), "UTF-8"))
                var line: String?
                while ((reader.readLine().also { line = it }) != null) {
                    builder.append(line)
                }
            } catch (e: IOException) {
                // 拦截异常返回内容
            } finally {
                try {
                    reader?.close()
                } catch (ignored: Throwable) {
                }
            }
            return builder.toString()
        }

        /**
         * int转byte[]
         */
        fun intToBytes(value: Int): ByteArray {
            // Big-endian: the highest byte goes first, so 258 becomes [0, 0, 1, 2]. Each step
            // shifts by 8 bits because % binds tighter than the infix shr.
            val bytes = ByteArray(4)
            bytes[3] = (value % 256).toByte()
            bytes[2] = (value shr 8 % 256).toByte()
            bytes[1] = (value shr 8 shr 8 % 256).toByte()
            bytes[0] = (value shr 8 shr 8 shr 8 % 256).toByte()
            return bytes
        }

        fun parseValue(`val`: String): String? {
            var value: String? = null
            // 与 Java 的 split 一致，去掉末尾的空串
            val kv = `val`.split("=").dropLastWhile { it.isEmpty() }.toTypedArray()
            if (kv.size > 1) {
                value = kv[1]
                if (value.contains("\"")) value = value.replace("\"", "")
            }
            return value
        }

        /**
         * 根据列表页面创建列表代理
         */
        fun createListDelegate(fragment: f_2, value: Int, offset: Int = 0): a_2 {
            val listHelper = fragment.D
            // The cast fails unless the fragment's C holds a ListPageState at this point.
            val state = fragment.C.value as ListPageState
            return a_2(offset, 0, null, fragment, value, listHelper, state)
        }

    }

    /**
     * 创建空的有序集合
     */
    override fun a(): Any {
        // A LinkedHashMap keeps insertion order, so iteration returns keys in the order they were
        // put.
        return LinkedHashMap<Any, Any>()
    }

    /**
     * 提交设备信息到服务器获取到apdid
     */
    @Throws(InterruptedException::class)
    fun requestDeviceToken(deviceRequest: DeviceRequest): DeviceResult? {
        // 设备同步接口参数
        val request = DataReportRequest()
        request.os = deviceRequest.os
        request.rpcVersion = deviceRequest.rpcVersion
        request.bizType = "1"
        request.bizData = HashMap()
        request.bizData["apdid"] = deviceRequest.apdid
        request.bizData["apdidToken"] = deviceRequest.apdidToken
        request.bizData["umidToken"] = deviceRequest.umidToken
        request.bizData["dynamicKey"] = deviceRequest.dynamicKey
        request.deviceData = deviceRequest.deviceData

        // 发起请求并获取响应
        val client = reporter
        if (client.dataReportService != null) {
            // Cleared before the task starts, so a result left over from an earlier call is not
            // taken as this reply.
            ReportClient.reportResult = null
            Thread(ReportTask(0, client, request)).start()
            // 每 50 毫秒轮询一次结果，最多等待 300000 毫秒
            var remaining = 300000
            // The loop gives up after 6001 sleeps of 50 ms, about 300 seconds, because remaining
            // counts down to -50 before it stops. The calling thread blocks for that whole time,
            // and an interrupt throws InterruptedException.
            while (ReportClient.reportResult == null && remaining >= 0) {
                Thread.sleep(50L)
                remaining -= 50
            }
        }
        val dataResult = ReportClient.reportResult
        // 处理同步设备后的返回结果
        val result = DeviceResult()
        if (dataResult != null) {
            result.success = dataResult.success
            result.resultCode = dataResult.resultCode
            val resultData = dataResult.resultData
            if (resultData != null) {
                result.apdid = resultData["apdid"]
                result.apdidToken = resultData["apdidToken"]
                result.dynamicKey = resultData["dynamicKey"]
                result.timeInterval = resultData["timeInterval"]
                result.webrtcUrl = resultData["webrtcUrl"]
                result.extraInfo = ""
                val drmSwitch = resultData["drmSwitch"]
                if (StringUtils.isNotEmpty(drmSwitch)) {
                    // Only the first and third characters of drmSwitch are kept. For "101" both
                    // become "1", and a two-character value sets only the first.
                    if (drmSwitch!!.isNotEmpty()) result.drmSwitchFirst = "" + drmSwitch[0]
                    if (drmSwitch.length >= 3) result.drmSwitchThird = "" + drmSwitch[2]
                }
                if (resultData.containsKey("apse_degrade")) result.apseDegrade = resultData["apse_degrade"]
            }
        }
        // Null means ReportClient.reportResult was still empty at this point, as after a timeout.
        return if (dataResult != null) result else null
    }

    /**
     * 提交日志
     */
    @Throws(JSONException::class)
    fun submitLog(text: String): Boolean {
        // Returns false for empty text, a missing bugTrackService, an upload call that throws, or
        // an empty reply.
        if (!StringUtils.isEmpty(text) && reporter.bugTrackService != null) {
            var value: String? = null
            try {
                value = reporter.bugTrackService!!.logCollect(StringUtils.toLogPayload(text))
            } catch (ignored: Throwable) {
            }
            // A reply without a boolean success field throws instead of returning false.
            if (!StringUtils.isEmpty(value)) return JSONObject(value).get("success") as Boolean
        }
        return false
    }

}
