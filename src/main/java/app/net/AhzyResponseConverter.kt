/*
 * Turns a Retrofit response body into a value of type T with Moshi. Unless lenient is set, the
 * body is read as an AhzyCommonResponse envelope whose code must be 200, and only its data field
 * goes to the given adapter. Failures come out as RetrofitException, tagged by the step where they
 * happen: opening the stream and trailing content as NETWORK, decoding as DATA_PARSE, a non-200
 * code as SERVER. The body is closed when convert returns or throws.
 */
package app.net

import android.app.Application
import org.koin.java.KoinJavaComponent
import com.welsalia.base.net.CommonResponse
import com.welsalia.base.net.exception.ErrorKind
import com.welsalia.base.net.exception.RetrofitException
import com.welsalia.common.IAhzyParamsProvider
import com.welsalia.common.net.AhzyCommonResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.io.IOException
import okhttp3.ResponseBody
import okio.ByteString
import okio.ByteString.Companion.decodeHex
import retrofit2.Converter

class AhzyResponseConverter<T>(
    private val adapter: JsonAdapter<T>?,
    moshi: Moshi,
    private val lenient: Boolean
) :
    Converter<ResponseBody, T> {
    private val SENTINEL: Any = Any()
    private val UTF8_BOM: ByteString = "EFBBBF".decodeHex()
    private val EMPTY_LIST = ArrayList<Any>()

    @Suppress("UNCHECKED_CAST")
    private val responseAdapter = moshi.adapter(AhzyCommonResponse::class.java)
    override fun convert(value: ResponseBody): T? {
        value.use {
            val source = value.source()
            val jsonReader: JsonReader = try {
                // A leading BOM is skipped so the JSON reader starts at the first token.
                if (source.rangeEquals(0, UTF8_BOM)) {
                    source.skip(UTF8_BOM.size.toLong())
                }
                JsonReader.of(source)
            } catch (e: RuntimeException) {
                throw if (e is RetrofitException) e else RetrofitException(ErrorKind.NETWORK, null, e)
            }
            val take: Any? = try {
                if (lenient) {
                    adapter!!.fromJson(jsonReader)
                } else {
                    val common = responseAdapter.fromJson(jsonReader)
                         // For example, code 500 with msg "busy" becomes a SERVER error carrying
                         // "500" and "busy"; a missing envelope, code or msg gives "404" with
                         // "error" instead.
                         if (common ==null ||common.code==null|| common.code != 200 ) {
                             val debug :Boolean = if (common==null) false else (KoinJavaComponent.inject<Application>(Application::class.java).value as IAhzyParamsProvider).isDebug
                             throw if(common != null&& common.code!=null && common.msg != null) RetrofitException(ErrorKind.SERVER, CommonResponse(common.code.toString(), null, common.msg, null)) else RetrofitException(
                                ErrorKind.SERVER,
                                CommonResponse( (404).toString(), null, "error", null)
                            )
                    } else if (common.data != null) {
                        try {
                            // The data is converted from the already decoded value rather than
                            // read again from the stream.
                            adapter!!.fromJsonValue(common.data)
                        } catch (e: IOException) {
                            throw AssertionError(e) // There's no IO, so this shouldn't happen.
                        }
                    }else {
                        // A 200 envelope with no data yields null, not an error.
                        null
                    }
                }
            } catch (e: RuntimeException) {
                throw if (e is RetrofitException) e else RetrofitException(ErrorKind.DATA_PARSE, null, e)
            }
            try {
                // Any token left after the top-level value fails the whole conversion.
                if (jsonReader.peek() !== JsonReader.Token.END_DOCUMENT) {
                    throw JsonDataException("JSON document was not fully consumed.")
                }
            } catch (e: RuntimeException) {
                throw if (e is RetrofitException) e else RetrofitException(ErrorKind.NETWORK, null, e)
            }
            return take as T
        }
    }

}
