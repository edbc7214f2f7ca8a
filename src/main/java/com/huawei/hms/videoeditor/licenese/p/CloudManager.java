/*
 * Fetches license data from a cloud service for a given feature and license ID. fetchLicense turns
 * both into a JSON body and gives it to a CloudRequestTask on a new thread. It then waits up to
 * five seconds on the task's latch before reading the task's result. The task posts the body, with
 * app identity headers, to each configured service URL in turn and stops at the first 200 reply
 * that has a body. The caller always gets a string, which is empty when nothing arrived in time or
 * every attempt failed.
 */
package com.huawei.hms.videoeditor.licenese.p;

import android.content.Context;

import com.google.gson.Gson;
import com.huawei.hms.videoeditor.licenese.LicenseAgcSetting;
import com.huawei.hms.videoeditor.licenese.bean.RequestBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * cloud manager
 */
public class CloudManager {
    public Context context;

    public CloudManager(Context context) {
        this.context = context;
    }

    /**
     * Returns the raw response body, or "" when the wait times out, is interrupted, or the task
     * ends without success. The task keeps running after a timeout, so a reply that arrives late
     * is dropped rather than returned.
     */
    public String fetchLicense(LicenseAgcSetting licenseConfig, String feature, String licenseId) {
        String result = "";

        // request body
        RequestBean requestBean = new RequestBean();
        requestBean.setLicenseId(licenseId);
        requestBean.setFeature(feature);
        Gson gson = new Gson();
        String requestBody = gson.toJson(requestBean);
        LogUtil.logInfo("CloudManager", "requestBody: " + requestBody);
        CloudRequestTask cloudRequestTask = new CloudRequestTask(context, licenseConfig, requestBody);
        new Thread(cloudRequestTask).start();
        try {
            boolean isArrive = cloudRequestTask.latch.await(5000, TimeUnit.MILLISECONDS);
            if (!isArrive) {
                LogUtil.logError("CloudManager", "MyRunAble getResult failed");
                return result;
            }
        } catch (InterruptedException e) {
            LogUtil.logError("CloudManager", "MyRunAble getResult failed");
            return result;
        }
        // The task wrote result before its countDown, and countDown happens-before a successful
        // await returns, so this read sees the task's value.
        result = cloudRequestTask.result;
        return result;
    }

    public static class CloudRequestTask implements Runnable {
        /**
         * Released in run's finally block, so fetchLicense stops waiting as soon as the task ends,
         * whichever path it took.
         */
        public final CountDownLatch latch = new CountDownLatch(1);

        public Context context;
        public LicenseAgcSetting licenseConfig;
        public String requestBody;
        public String result = "";

        public CloudRequestTask(Context context, LicenseAgcSetting licenseConfig, String requestBody) {
            this.context = context;
            this.licenseConfig = licenseConfig;
            this.requestBody = requestBody;
        }

        @Override
        public void run() {
            Response response;
            LicenseAgcSetting licenseAgcSetting = this.licenseConfig;
            HashMap<String, String> headers = new HashMap<>();
            UUID uuid = UUID.randomUUID();
            headers.put("Content-Type", "application/json");
            headers.put("X-User-Agent", "X-User-Agent");
            headers.put("Accept", "application/json");
            // The random ID is created once per task, so every URL tried within the same task
            // sends the same request ID.
            headers.put("X-Request-ID", String.valueOf(uuid));
            headers.put("appId", licenseAgcSetting.getAppId());
            headers.put("HMS-APPLICATION-ID", licenseAgcSetting.getAppId());
            headers.put("X-Package-Name", licenseAgcSetting.getPackageName());
            headers.put("X-Country-Code", licenseAgcSetting.getRegion());
            headers.put("certFingerprint", licenseAgcSetting.getCertFingerprint());
            headers.put("Authorization", "Bearer " + licenseAgcSetting.getApiKey());
            headers.put("X-SDK-Version", licenseAgcSetting.getSdkVersion());
            List<String> serverUrls = licenseConfig.getServiceUrls();
            try {
                // URLs are tried in list order. A non-200 status or a missing body moves on to the
                // next URL, while an IOException ends the whole task. An empty list leaves result
                // as "".
                for (String serviceUrl : serverUrls) {
                    try {
                        String tempServiceUrl = serviceUrl + "/v1/license/info";
                        OkHttpClient okHttpClient = HttpUtil.createHttpClient(context);
                        response = HttpUtil.sendRequest(okHttpClient, tempServiceUrl,
                                headers, requestBody);
                        if (response.code() != 200 || response.body() == null) {
                            LogUtil.logError("CloudManager", "retCode: " + response.code() + " msg: " + response.message());
                        } else {
                            result = response.body().string();
                            LogUtil.logInfo("CloudManager", "result: " + result);
                            return;
                        }
                    } catch (IOException e) {
                        LogUtil.logError("CloudManager", "post failed: " + e.getMessage());
                        return;
                    }
                }
            } finally {
                latch.countDown();
            }
        }
    }
}
