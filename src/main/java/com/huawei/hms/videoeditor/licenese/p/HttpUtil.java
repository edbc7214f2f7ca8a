/*
 * Static helpers for network and file I/O. createHttpClient builds an OkHttp client with the
 * library's own SSL and hostname checks, and sendRequest runs one synchronous request on that
 * client. writeStreamToFile copies a stream to disk. sendRequest blocks until the response
 * arrives, which is why CloudManager calls it from a background thread.
 */
package com.huawei.hms.videoeditor.licenese.p;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import ssl.SecureTrustManager;
import ssl.SslSocketFactoryProvider;
import verifier.SecureHostnameVerifier;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Http util
 */
public class HttpUtil {

    /**
     * Blocks the calling thread and throws IOException on network failure. The returned Response
     * is handed to the caller to read.
     */
    public static <T> Response sendRequest(OkHttpClient client,
                                           String url, Map<String, String> headerMap, String jsonData) throws IOException {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        Headers.Builder strings = new Headers.Builder();
        // Headers and the HTTP method are set only inside this branch. With a null or empty map,
        // no headers are added and the builder keeps OkHttp's default GET, even when jsonData is
        // given.
        if (headerMap != null && !headerMap.isEmpty()) {
            Set<Map.Entry<String, String>> headers = headerMap.entrySet();
            for (Map.Entry<String, String> header : headers) {
                String key = header.getKey();
                String value = header.getValue();
                // Entries with a null key or value are skipped rather than added.
                if (key == null || value == null) {
                    continue;
                }
                strings.add(key, value);
            }
            builder.headers(strings.build());
            if (jsonData != null) {
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        jsonData);
                builder.post(body);
            } else {
                builder.get();
            }
        }
        Request loginRequest = builder.build();
        return client.newCall(loginRequest).execute();
    }

    public static OkHttpClient createHttpClient(Context context) {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        try {
            // If building the SSL factory fails, the error is logged and the builder keeps
            // OkHttp's default socket factory.
            okHttpClientBuilder.sslSocketFactory(
                    SslSocketFactoryProvider.getSocketFactory(context), new SecureTrustManager(context));
        } catch (IOException | NoSuchAlgorithmException | CertificateException | KeyStoreException | IllegalAccessException | KeyManagementException e) {
            LogUtil.logError("OkHttpClientCreator", e.getMessage());

        }

        // Connection failures are not retried, so the first failure reaches the caller. Connect
        // waits up to 10 s, and reads and writes up to 20 s each.
        return okHttpClientBuilder.hostnameVerifier(new SecureHostnameVerifier())
                .retryOnConnectionFailure(false)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS).build();
    }

    /**
     * Overwrites file with the stream's bytes in 2048-byte chunks, then closes both streams,
     * including the caller's inputStream. Errors on close are logged, not thrown, while read and
     * write errors propagate.
     */
    public static void writeStreamToFile(File file, InputStream inputStream) throws IOException {
        byte[] buffer = new byte[2048];
        FileOutputStream output = null;
        try {
            output = new FileOutputStream(file);
            while (true) {
                int len = inputStream.read(buffer, 0, buffer.length);
                if (-1 == len) {
                    break;
                }
                output.write(buffer, 0, len);
            }
            output.flush();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogUtil.logError("FileUtil", "writeInputStreamToFile failed");
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    LogUtil.logError("FileUtil", "writeInputStreamToFile failed");
                }
            }
        }
    }
}
