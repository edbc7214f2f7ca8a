/*
 * Loads a cached HTTP response body for one request and turns it into a typed response.
 * readResponse finds the cache file by the request's cache key and reads it as UTF-8 text when it
 * is under a size limit. It decrypts the text when the request asks for an encrypted cache, hands
 * it to the converter, and records timing marks around the conversion.
 */
package com.huawei.hms.videoeditor.sdk.pipeline;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.ApiRequest;
import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.ApiResponse;
import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.IMessageConverter;
import com.huawei.hms.videoeditor.common.network.http.ability.component.http.transport.HttpRequest;
import com.huawei.hms.videoeditor.sdk.util.CloseUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Read the cache response data
 */
public class CachedResponseReader<E extends ApiRequest, R extends ApiResponse> {
    private final HttpRequest request;

    private TimingTracer tracer;

    /**
     * Constructor
     *
     * @param request http request whose cached response is read
     * @param requestContext context used for timing
     */
    public CachedResponseReader(HttpRequest request, RequestContext requestContext) {
        this.request = request;
        tracer = TimingTracer.create(requestContext);
    }

    /**
     * @param objectConverter converts the cached text into a response
     * @return response
     */
    public R readResponse(IMessageConverter<E, R, HttpRequest, String> objectConverter) throws IOException {
        if (objectConverter == null) {
            throw new IOException("Null object converter input");
        }
        BufferedInputStream bis = null;
        String cacheKey = request.getCacheKey();
        boolean isNeedEncryptCache = request.isNeedEncryptCache();
        File file = CacheManager.getInstance().getCache().getCacheFile(cacheKey);
        boolean isExists = file.exists();
        // Stays null when the file is missing, too large or gone before opening. The null is still
        // passed to the converter, so the converter decides what a cache miss produces.
        String jsonText = null;
        if (isExists) {
            FileInputStream fileInput = null;
            try {
                // Files at or above this byte count are not read at all and count as a miss.
                if (file.length() < 5242880) {
                    fileInput = new FileInputStream(file);
                    bis = new BufferedInputStream(fileInput);
                    jsonText = readStream(bis);
                    if (isNeedEncryptCache) {
                        jsonText = CipherUtils.decrypt(jsonText, CipherUtils.getKey());
                    }
                }
            } catch (FileNotFoundException e) {
                // treated as a cache miss
            } finally {
                CloseUtils.close(fileInput);
                CloseUtils.close(bis);
            }
        }
        tracer.mark("recv_resp_poit");
        R response = objectConverter.convertResp(jsonText);
        if (response != null) {
            // The body size is taken from the final text rather than the file length, so after
            // decryption it reflects the decrypted content.
            response.safeSetBodySize(jsonText);
        }
        tracer.mark("fin_msg_cnvt");
        return response;
    }

    /**
     * Read contents from stream
     *
     * @param in Byte Stream Buffer
     * @return A string of it
     * @throws IOException Generate exception when error occurs
     */
    public static String readStream(InputStream in) throws IOException {
        if (in == null) {
            throw new IllegalArgumentException("HTTP response stream is null");
        }
        // Reads 1 KB chunks until read signals the end, then decodes all the bytes at once as
        // UTF-8, so multibyte characters split across chunks still decode. The given stream is
        // closed here as well.
        byte[] buffer = new byte[1024];
        int readCount;
        ByteArrayOutputStream outputStream = null;
        try {
            outputStream = new ByteArrayOutputStream(4096);
            while ((readCount = in.read(buffer)) > 0) {
                outputStream.write(buffer, 0, readCount);
            }
            return outputStream.toString("UTF-8");
        } finally {
            CloseUtils.close(in);
            CloseUtils.close(outputStream);
        }
    }
}
