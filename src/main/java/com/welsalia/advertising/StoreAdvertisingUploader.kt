/*
 * Reports ad-conversion user actions to a backend for vivo, oppo and xiaomi channel builds,
 * picking an IMEI, OAID or device-ID identity for each report. init must run first, because every
 * other method reads the application and base URL it stores in lateinit fields.
 * queryStoreAdvertisingEventOpList fills pendingOps with server-configured ops that are not yet in
 * uploadedOps. uploadUserAction records an op from its "num" param, persists uploadedOps, then
 * resolves an identifier and calls doUploadAction. Uploads that fail with the listed connectivity
 * errors are kept as JSON in errorActionQueue and preferences, and retryErrorQueue replays them
 * from a coroutine loop.
 */
package com.welsalia.advertising

import android.app.Application
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import com.welsalia.advertising.data.StoreAdvertisingEventListResp
import com.welsalia.base.util.CodesUtils
import com.welsalia.common.AppConfig
import com.welsalia.common.AppInfoProvider
import com.welsalia.common.data.bean.StoreAdvertisingEventOp
import com.welsalia.common.util.LogUtils
import com.welsalia.common.util.RequestBuilder
import com.welsalia.common.util.SimpleHttpUtil
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.deviceid.DeviceIdUtils
import httpapi.SimpleHttpService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import oaid.DeviceIdHelper
import oaid.DeviceIdentifier
import oaid.OaidCallback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import prefs.PrefsUtils
import storead.StoreAdvertisingService
import support.AppServices
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.concurrent.ConcurrentLinkedQueue
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class StoreAdvertisingUploader : StoreAdvertisingService {

    /**
     * Set only by init, so any call made before init throws UninitializedPropertyAccessException
     * here.
     */
    private lateinit var mBaseUrl: String
    private lateinit var mApplication: Application

    // 是否正在上传事件
    private var uploading = false
    // 上传失败的事件队列
    private val errorActionQueue = ConcurrentLinkedQueue<String>()

    // 已经上传成功的事件
    private val uploadedOps: Lazy<MutableSet<StoreAdvertisingEventOp?>> = lazy {
        // Runs on first access, so it needs mApplication from init. Each stored JSON string is
        // parsed back into an op, and a string Moshi reads as null becomes a null entry, which is
        // why the element type is nullable.
        val moshi = AppServices.inject(Moshi::class.java).value
        val list = PrefsUtils.getPreferences(mApplication)
            .getStringSet("sp_store_advertising_event_op_uploaded", setOf())
        return@lazy list
            ?.map {
                moshi.adapter(StoreAdvertisingEventOp::class.java).fromJson(it)
            }
            ?.toMutableSet() ?: LinkedHashSet()
    }

    // 从服务端查询到、尚未上传的事件集合
    private val pendingOps = ArrayList<StoreAdvertisingEventOp>()


    /**
     * 从sp中获取上次未上传成功的事件，并重试上传
     */
    override fun retryErrorQueue(gapMillis: Long) {
        // Reloads the actions that were persisted after failed uploads, so a restarted process can
        // resend them.
        PrefsUtils.getPreferences(mApplication).getStringSet("sp_upload_error_action_queue", null)?.forEach {
            errorActionQueue.add(it)
        }
        // Loops for the life of the process, with gapMillis between passes, and skips any pass
        // that starts while doUploadAction has the uploading flag set.
        GlobalScope.launch {
            while (true) {
                if (!uploading) {
                    // The iterator of a ConcurrentLinkedQueue is weakly consistent, so
                    // iterator.remove is allowed during the pass. Entries enqueued by a concurrent
                    // upload may or may not be seen until the next pass.
                    val iterator = errorActionQueue.iterator()
                    while (iterator.hasNext()) {
                        val action = iterator.next()
                        val jsonObject = JSONObject(action)
                        val channel = AppConfig.getChannel(mApplication)
                        // These three keys were added by doUploadAction's failure path. Removing
                        // them leaves only the caller's original params in extra. An entry lacking
                        // any of them throws here.
                        val userIdType = jsonObject.remove("error_userid_type")!!.toString()
                        val userId = jsonObject.remove("error_userid")!!.toString()
                        val cvType = jsonObject.remove("error_type")!!.toString()
                        val extra = mutableMapOf<String, Any>()
                        jsonObject.keys().forEach {
                            extra[it] = jsonObject.get(it)
                        }
                        // isRetry is true, so a failure here does not enqueue the action a second
                        // time. The entry simply stays in the queue for the next pass.
                        if (doUploadAction(channel, userIdType, userId, cvType, extra, true)) {
                            iterator.remove()
                            // Rewrites the whole persisted set after each removal, so the stored
                            // set matches what is still queued.
                            PrefsUtils.putStringSet(mApplication, "sp_upload_error_action_queue", errorActionQueue.toSet())
                        }
                    }
                }
                delay(gapMillis)
            }
        }
    }

    override suspend fun queryStoreAdvertisingEventOpList() {
        val timeStamp = System.currentTimeMillis().toString()
        (mApplication as AppInfoProvider).getAppId()
        val url = "$mBaseUrl/api/v3/app/query-config"
        val head = LinkedHashMap<String, String>()
        val params = LinkedHashMap<String, Any>()
        params["channel"] = AppConfig.getChannel(mApplication)
        params["appId"] = "YOUR_APP_ID"
        head["appId"] = "YOUR_APP_ID"
        head["timeStamp"] = timeStamp
        // The same timestamp goes into the timeStamp header, into the plain text and into the IV.
        // The "aes" prefix plus 13 digits of millis gives the 16 bytes that CBC needs for an IV.
        head["content"] = encrypt(timeStamp + "YOUR_SIGN_SALT", "aes" + timeStamp)
        val moshi = AppServices.inject(Moshi::class.java).value
        // Any failure lands in onFailure and leaves pendingOps unchanged. That covers a network
        // error, a null body, or a body that parses to null and trips the `!!`.
        runCatching {
            val service = AppServices.inject(SimpleHttpService::class.java).value
            val response = service.get(url, params.mapValues { it.value.toString() }, head)
            val body = response.body()?.string() ?: throw Throwable("response body is null")
            moshi.adapter(StoreAdvertisingEventListResp::class.java).fromJson(body)!!
        }.onSuccess { resp ->
            pendingOps.addAll(resp.data.filter {
                // Drops ops that equal one already recorded by uploadUserAction, including records
                // from earlier runs loaded from preferences.
                !uploadedOps.value.contains(it)
            })
        }.onFailure {
            LogUtils.logError(Logger.instance, "queryStoreAdvertisingEventOpList error: ${it.stackTraceToString()}")
        }
    }

    override fun init(application: Application, baseUrl: String) {
        if (!DeviceIdentifier.registered) {
            // Double-checked locking on the DeviceIdentifier class makes the registration run once
            // per process, even when several instances call init.
            synchronized(DeviceIdentifier::class.java) {
                if (!DeviceIdentifier.registered) {
                    val deviceIdHelper = DeviceIdHelper.Holder.INSTANCE
                    deviceIdHelper.application = application
                    // An OAID is requested only when no IMEI is readable, and the helper itself is
                    // passed as the callback.
                    if (TextUtils.isEmpty(DeviceIdHelper.getImei(application))) {
                        AppServices.getOaidProvider(application).requestOaid(deviceIdHelper)
                    }
                    DeviceIdentifier.registered = true
                }
            }
        }
        this.mApplication = application
        this.mBaseUrl = baseUrl
    }

    override suspend fun uploadUserAction(cvType: String, params: Map<String, Any>?) {
        // Runs before the channel check, so every channel records the op. A "num" that is not an
        // Int throws ClassCastException. Pending ops of this type are dropped if their check
        // accepts num.
        params?.get("num")?.let { num ->
            uploadedOps.value.add(StoreAdvertisingEventOp(cvType, "=", num as Int))
            pendingOps.removeAll { it.eventType == cvType && it.check(num) }
            val moshi = AppServices.inject(Moshi::class.java).value
            // Reserializes the whole set on every call so it survives a restart and filters later
            // queries.
            PrefsUtils.putStringSet(
                mApplication,
                "sp_store_advertising_event_op_uploaded", uploadedOps.value.map {
                    moshi.adapter(StoreAdvertisingEventOp::class.java).toJson(it)
                }.toSet()
            )
        }
        val channel = AppConfig.getChannel(AppServices.inject(Application::class.java).value)
        // Any other channel returns here, after the bookkeeping above, so it records the op but
        // never uploads.
        if (channel !in arrayOf("vivo", "oppo", "xiaomi")) {
            return
        }
        if (DeviceIdentifier.imei == null) {
            synchronized(DeviceIdentifier::class.java) {
                if (DeviceIdentifier.imei == null) {
                    DeviceIdentifier.imei = DeviceIdHelper.getImei(mApplication)
                }
            }
        }
        // Caching "" instead of null means later calls skip the IMEI lookup, since the null checks
        // above no longer pass.
        if (DeviceIdentifier.imei == null) {
            DeviceIdentifier.imei = ""
        }
        var imei: String? = DeviceIdentifier.imei
        if (!imei.isNullOrEmpty() && channel == "xiaomi") {
            // 小米渠道上传 IMEI 的 MD5（小写十六进制）
            imei = try {
                val bytes = imei.toByteArray(Charset.defaultCharset())
                val digest = MessageDigest.getInstance("MD5")
                digest.update(bytes)
                val hash = digest.digest()
                val chars = CharArray(hash.size * 2)
                var index = 0
                // A 16-byte digest gives 32 chars. For the byte 0xA7, toInt sign-extends to
                // 0xFFFFFFA7, ushr 4 and mask give 10, and the low mask gives 7, so the digits at
                // index 10 and 7 of HEX_DIGITS are written.
                for (b in hash) {
                    chars[index++] = CodesUtils.HEX_DIGITS[(b.toInt() ushr 4) and 0xf]
                    chars[index++] = CodesUtils.HEX_DIGITS[b.toInt() and 0xf]
                }
                String(chars)
            } catch (e: Exception) {
                // A hashing failure yields null, which falls through to the OAID path below.
                null
            }
        }
        // Fallback order: IMEI, then the cached OAID, then a freshly requested OAID, and finally
        // "OTHER" with the device ID.
        if (imei.isNullOrEmpty()) {
            if (AppServices.getOaidProvider(mApplication).isSupported()) {
                val oaid = DeviceIdHelper.Holder.INSTANCE.oaid ?: ""
                // "0" counts as no OAID, just like an empty value.
                if (oaid.isEmpty() || oaid == "0") {
                    AppServices.getOaidProvider(mApplication).requestOaid(object : OaidCallback {
                        override fun onOaidGetComplete(result: String?) {
                            if (result.isNullOrEmpty()) {
                                // The callback is not a suspend function. uploadOtherAction
                                // launches its own coroutine, and the OAID branch launches one
                                // here.
                                uploadOtherAction(channel, cvType, params)
                            } else {
                                GlobalScope.launch {
                                    uploadUserAction(channel, "OAID", result, cvType, params)
                                }
                            }
                        }

                        override fun onOaidGetError() {
                            LogUtils.logError(Logger.instance, "storeAdvertisingUserActionUpload imei and oaid are null")
                            uploadOtherAction(channel, cvType, params)
                        }
                    })
                } else {
                    // A direct suspend call, so uploadUserAction returns only after this upload
                    // finishes.
                    uploadUserAction(channel, "OAID", oaid, cvType, params)
                }
            } else {
                LogUtils.logError(Logger.instance, "storeAdvertisingUserActionUpload oaid not support")
                uploadOtherAction(channel, cvType, params)
            }
        } else {
            uploadUserAction(channel, "IMEI", imei, cvType, params)
        }
    }

    override fun getEventsByType(cvType: String): ArrayList<StoreAdvertisingEventOp> {
        // Returns a new list, so callers cannot change pendingOps through it.
        return ArrayList(pendingOps.filter { it.eventType == cvType })
    }


    companion object {
        /**
         * Maps each channel to its endpoint path, and doUploadAction appends it to mBaseUrl.
         */
        val CHANNEL_PATHS = mapOf(
            "vivo" to "/api/v3/app/send_vivo_behavior",
            "oppo" to "/api/v3/app/send_oppo_behavior",
            "xiaomi" to "/api/v3/app/send_xiaomi_behavior",
        )

        /**
         * Uses AES/CBC/PKCS5Padding, so the output is the plain text padded up to the next
         * multiple of 16 bytes. ivText must be exactly 16 bytes long.
         */
        fun encrypt(plainText: String, ivText: String): String {
            val result: ByteArray? = try {
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                val secretKeySpec = SecretKeySpec("0000000000000000".toByteArray(), "AES")
                val ivParameterSpec = IvParameterSpec(ivText.toByteArray())
                cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec)
                val bytes = plainText.toByteArray()
                cipher.doFinal(bytes)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // NO_WRAP keeps the Base64 on a single line so it can be sent as a header value.
            return Base64.encodeToString(result, Base64.NO_WRAP)
        }
    }

    suspend fun uploadUserAction(
        channel: String, // 操作渠道
        userIdType: String,
        userId: String,
        cvType: String,
        params: Map<String, Any>?,
    ): Boolean {
        // isRetry is false, so a connectivity failure is queued for retryErrorQueue.
        return doUploadAction(channel, userIdType, userId, cvType, params, false)
    }

    /**
     *
     * @param cvType 事件类型
     * @return 是否上传成功
     */
    suspend fun doUploadAction(
        channel: String, // 操作渠道
        userIdType: String,
        userId: String,
        cvType: String,
        params: Map<String, Any>?,
        isRetry: Boolean,
    ): Boolean {
        // Read by the retry loop. It is cleared below after runCatching, so it resets on both
        // success and failure.
        uploading = true
        val timeStamp = System.currentTimeMillis().toString()
        val url = mBaseUrl + CHANNEL_PATHS[channel]
        val builder = RequestBuilder(
            url, SimpleHttpUtil.SimpleRequestMethod.Post, true
        ).apply {
            // addParam takes the value first and the name second.
            addParam(userIdType, "userIdType")
            addParam(userId, "userId")
            addParam(cvType, "cvType")
            addParam(DeviceIdUtils.getDeviceId(mApplication), "deviceNumber")
            addParam((mApplication as AppInfoProvider).getVersionCode(), "version")
            addParam(Build.MODEL, "model") // 机型
            addParam(Build.VERSION.SDK_INT, "androidVersion") // 安卓版本
            // The caller's params are added after the fixed device fields.
            params?.forEach { (key, value) -> addParam(value, key) }
        }
        (mApplication as AppInfoProvider).getAppId()
        builder.addHeader("appId", "YOUR_APP_ID")
        builder.addHeader("timeStamp", timeStamp)
        builder.addHeader("content", encrypt(timeStamp + "YOUR_SIGN_SALT", "aes$timeStamp"))
        val moshi = AppServices.inject(Moshi::class.java).value
        val result = runCatching {
            val service = AppServices.inject(SimpleHttpService::class.java).value
            // Dispatches on the builder's method and isJson flag. The JSON branch serializes all
            // params as one map body.
            val response = if (builder.method == SimpleHttpUtil.SimpleRequestMethod.Get) {
                service.get(builder.url, builder.params.mapValues { it.value.toString() }, builder.headers)
            } else if (!builder.isJson) {
                service.postForm(builder.url, builder.params.mapValues { it.value.toString() }, builder.headers)
            } else {
                val paramsJson = moshi.adapter<Map<String, Any>>(
                    Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
                ).toJson(builder.params)
                service.postJson(
                    builder.url,
                    paramsJson.toRequestBody("application/json".toMediaTypeOrNull()),
                    builder.headers
                )
            }
            val body = response.body()?.string() ?: throw Throwable("response body is null")
            // Any body that parses as JSON counts as success, since its content is not inspected.
            // A null parse throws and counts as failure.
            moshi.adapter(Any::class.java).fromJson(body)!!
        }
        uploading = false
        result.onSuccess {
            Logger.instance.info("uploadAction success")
        }.onFailure {
            LogUtils.logError(Logger.instance, "uploadAction fail: ${it.message}")
            // Only first attempts that fail with these three connectivity exceptions are queued.
            // HTTP and parse errors are logged and dropped.
            if (!isRetry && (it is UnknownHostException || it is SocketTimeoutException || it is ConnectException)) {
                // For example, params {"num":3} with an IMEI identity are stored as
                // {"num":3,"error_type":cvType,"error_userid":userId,"error_userid_type":"IMEI"},
                // and retryErrorQueue splits that back apart.
                val jsonObject = JSONObject()
                params?.forEach { (key, value) -> jsonObject.put(key, value) }
                jsonObject.put("error_type", cvType)
                jsonObject.put("error_userid", userId)
                jsonObject.put("error_userid_type", userIdType)
                errorActionQueue.add(jsonObject.toString())
                // 上传失败，保存失败的事件，等待重试
                PrefsUtils.putStringSet(
                    mApplication,
                    "sp_upload_error_action_queue",
                    errorActionQueue.toSet()
                )
            }
        }
        // Callers use this to tell whether the upload succeeded. retryErrorQueue removes an entry
        // only when it is true.
        return result.isSuccess
    }

    fun uploadOtherAction(
        channel: String,
        cvType: String,
        params: Map<String, Any>?
    ) {
        // Runs fire-and-forget with the device ID and "OTHER" as identity. It does not suspend, so
        // the OAID callbacks can call it, and exceptions are logged rather than thrown.
        GlobalScope.launch {
            try {
                val deviceId = DeviceIdUtils.getDeviceId(mApplication) // 设备ID
                doUploadAction(channel, "OTHER", deviceId, cvType, params, false)
            } catch (e: Exception) {
                LogUtils.logError(Logger.instance, "uploadOtherAction error: ${e.message}")
            }
        }
    }
}
