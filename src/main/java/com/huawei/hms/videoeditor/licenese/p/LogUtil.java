/*
 * Log calls pass their text through mask, which can replace every second letter, digit or CJK
 * character with '*'. logInfo ignores its input. The other three methods pass non-empty text to
 * mask with masking off, which returns it unchanged.
 */
package com.huawei.hms.videoeditor.licenese.p;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * log util
 */
public class LogUtil {

    /**
     * Matched against one-character strings, so each character is judged on its own. Characters
     * that don't match are copied through mask unchanged.
     */
    public static final Pattern MASK_PATTERN = Pattern.compile("[0-9]*[a-z|A-Z]*[\u4E00-\u9FA5]*");

    public static void logInfo(String tag, String info) {
    }

    public static void logError(String tag, String info) {
        if (!TextUtils.isEmpty(info)) {
            mask(info, false);
        }
    }

    public static void logWarning(String tag, String info) {
        if (!TextUtils.isEmpty(info)) {
            mask(info, false);
        }
    }

    public static void logDebug(String tag, String info) {
        if (!TextUtils.isEmpty(info)) {
            mask(info, false);
        }
    }

    /**
     * Returns "" for null or empty input, and the input unchanged when isSupportMask is false.
     * Otherwise a one-character input becomes "*". Longer input counts the matching characters and
     * stars every even-numbered one. For example, "ab-c" becomes "a*-c", since '-' is copied
     * without advancing the count.
     */
    public static String mask(String maskStrIn, boolean isSupportMask) {
        final String maskStr;
        StringBuilder strBuff = new StringBuilder(512);
        if (!TextUtils.isEmpty(maskStrIn)) {
            if (isSupportMask) {
                if (!TextUtils.isEmpty(maskStrIn)) {
                    int arraysLen = maskStrIn.length();
                    if (1 == arraysLen) {
                        maskStr = String.valueOf('*');
                    } else {
                        StringBuilder sBuilder = new StringBuilder(arraysLen);
                        int i = 1;
                        for (int start = 0; start < arraysLen; start++) {
                            char ch = maskStrIn.charAt(start);
                            Matcher matcher = MASK_PATTERN.matcher(String.valueOf(ch));
                            if (matcher.matches()) {
                                if (0 == i % 2) {
                                    sBuilder.append('*');
                                } else {
                                    sBuilder.append(ch);
                                }
                                i++;
                            } else {
                                sBuilder.append(ch);
                            }
                        }
                        maskStr = sBuilder.toString();
                    }
                } else {
                    maskStr = "";
                }
                strBuff.append(maskStr);
            } else {
                strBuff.append(maskStrIn);
            }
        }
        return strBuff.toString();
    }
}
