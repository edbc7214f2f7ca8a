/*
 * Reports an operations-and-maintenance event for one AI algorithm run, using only static methods
 * and no shared state. omDotting first rejects empty input, then gathers facts about the file:
 * whether media info can be read, its size and its resolution. It turns the algorithm name into a
 * type code through getDottingType and combines that code with the error code. The combined value
 * goes to DottingReporter together with the timing, resolution and size, and the same value is
 * then passed to DottingUploader.
 */
package com.huawei.hms.videoeditor.ai.engine.dotting;

import android.support.v4.media.a_2;
import android.text.TextUtils;

import com.huawei.hms.videoeditor.ai.internal.DottingReporter;
import com.huawei.hms.videoeditor.ai.internal.DottingUploader;
import com.huawei.hms.videoeditor.ai.internal.LogUtil;
import com.huawei.hms.videoeditor.ai.internal.MediaFileInfo;
import com.huawei.hms.videoeditor.ai.util.HVEUtil;
import com.huawei.hms.videoeditor.ai.util.KeepOriginal;

/**
 * AI 上报打点
 */
@KeepOriginal
public class AIDottingUtil {
    public static final String TAG = "AIDottingUtil";

    /**
     * 根据算法名获取O&M类型
     *
     * @param algorithmName 算法名
     * @return String 类型
     */
    public static String getDottingType(String algorithmName) {
        // Several names can share one code, so "AiTimeLapse_modelDownload" and
        // "AiTimeLapse_AiTimeLapse" both give "209". Any name not listed gives "". A null name
        // would throw here, but omDotting only calls this after checking that the name is not
        // empty.
        switch (algorithmName) {
            case "AiHumanSmile_HumanSmile":
                // 智能微笑
                return "237";
            case "AiInteractiveSeg_modelDownload":
            case "AiInteractiveSeg_Segmentation":
                // 智能选择
                return "239";
            case "AiVideoSelection_modelDownload":
            case "AiVideoSelection_AiVideoSelection":
                // 智能截选
                return "208";
            case "AiTimeLapse_modelDownload":
            case "AiTimeLapse_AiTimeLapse":
                // 延时摄影
                return "209";
            case "AiHumanReenact_HumanReenact":
                return "205";
            case "AiColor_Color":
                // AI上色
                return "206";
            default:
                return "";
        }
    }

    /**
     * O&M打点上报
     *
     * @param filePath 文件路径
     * @param algorithmName 算法名
     * @param errorCode 错误码
     * @param costTime 耗时
     */
    public static void omDotting(String filePath, String algorithmName, String errorCode, long costTime) {
        // All three strings must be non-empty. If any one is empty, the event is only logged and
        // nothing is reported or uploaded.
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(algorithmName) || TextUtils.isEmpty(errorCode)) {
            LogUtil.error(TAG, "report O&M dotting failed.");
            return;
        }
        boolean isMediaFile = false;
        // A failure to read media info is logged and the file is treated as non-media, so
        // reporting still goes ahead.
        try {
            isMediaFile = HVEUtil.getMediaInfo(filePath) != null;
        } catch (Exception e) {
            LogUtil.error("FileUtil", e.getMessage());
        }
        long fileSize = MediaFileInfo.getFileSize(filePath);
        // The media flag found above is passed along, so the resolution lookup knows whether the
        // file could be read as media.
        String[] resolution = MediaFileInfo.getResolution(filePath, isMediaFile);
        String omType = getDottingType(algorithmName);
        // An empty array yields an empty string. Otherwise the first two entries are joined, so
        // {"1920", "1080"} becomes "1920*1080".
        String resolutionStr = resolution.length > 0 ? resolution[0] + "*" + resolution[1] : "";
        // This one combined value is used for both the report and the upload, so the two always
        // carry the same code.
        String errcodeValue = a_2.d(omType, errorCode);
        DottingReporter.report(false, algorithmName,
                0.0,
                errcodeValue, // 错误码
                1.0,
                "",
                costTime, // 耗时
                resolutionStr, // 分辨率
                String.valueOf(fileSize)); // 文件大小

        DottingUploader.upload(errcodeValue);
    }
}
