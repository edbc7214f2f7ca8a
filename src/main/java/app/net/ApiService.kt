/*
 * Declares generic Retrofit endpoints that take the path or URL, parameters and headers at call
 * time and return the raw response, leaving status checks and body parsing to the caller.
 */
package app.net

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * postFields sends the map as a form body and postBody sends a ready RequestBody; in both, encoded
 * = true inserts the path as given, so slashes in it are kept.
 */
interface ApiService {

    //在 baseUrl 已知的情况下, 可以使用 Url 动态配置路径, baseUrl 可以任意配置 ====== >>
    /** 相比于 @Path, Url 的主要优势在于 baseUrl 可以不用是完整的. */
    @GET()
    suspend fun getByUrl(
        @Url url: String,
        @QueryMap queryMap: Map<String?, String?>?,
        @HeaderMap headers: Map<String?, String?>
    ): Response<ResponseBody>?

    //<<=======================================================================

    @FormUrlEncoded
    @POST("{path}")
    suspend fun postFields(
        @Path(value = "path", encoded = true) url: String,
        @FieldMap
        queryMap: Map<String?, String?>?,
        @HeaderMap headers: Map<String?, String?>
    ): Response<ResponseBody>?

    @POST("{path}")
    suspend fun postBody(
        @Path(value = "path", encoded = true) url: String,
        @Body
        requestBody: RequestBody,
        @HeaderMap headers: Map<String?, String?>
    ): Response<ResponseBody>?

}
