/*
 * Finds native-library directories by ABI. getAbiList returns the device's 64-bit ABIs when the
 * process is 64-bit, otherwise its 32-bit ABIs, in the order Build reports them. getApkNativePath
 * tries a directory named after each ABI next to the APK, in that order. It returns the first path
 * that t_2.g accepts, or null if none does.
 */
package com.huawei.hms.videoeditor.ai.loader.utils;

import android.content.Context;
import android.os.Build;

import androidx.room.t_2;

import com.huawei.hms.videoeditor.ai.common.utils.SmartLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class AbiUtils {
    private static final String TAG = AbiUtils.class.getSimpleName();
    private static final String ARMEABI_V7A = "armeabi-v7a";
    private static final String ARMEABI = "armeabi";

    public static ArrayList<String> getAbiList(Context context) {
        ArrayList<String> abiList = new ArrayList<>();
        // A null context makes is64Bit return false, so the 32-bit list is used.
        if (is64Bit(context)) {
            Collections.addAll(abiList, Build.SUPPORTED_64_BIT_ABIS);
        } else {
            Collections.addAll(abiList, Build.SUPPORTED_32_BIT_ABIS);
        }

        return abiList;
    }

    public static String getApkNativePath(Context context, String apkPath) {
        ArrayList<String> abiList = getAbiList(context);
        Iterator<String> iterator = abiList.iterator();

        String path;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            String abi = iterator.next();
            // For example, apkPath "/data/app/x/base.apk" with "arm64-v8a" gives
            // "/data/app/x/arm64-v8a". An apkPath without a separator makes lastIndexOf return -1,
            // and substring then throws.
            path = apkPath.substring(0, apkPath.lastIndexOf(File.separator)) + File.separator + abi;
        } while(!t_2.g(path));

        return path;
    }

    /**
     * The result depends only on the null check and on whether the current process is 64-bit, not
     * on the device's capability.
     */
    public static boolean is64Bit(Context context) {
        if (context == null) {
            SmartLog.e(TAG, "Null context, please check it.");
            return false;
        } else {
            if (context.getApplicationContext() != null) {
                context.getApplicationContext();
            }

            return android.os.Process.is64Bit();
        }
    }
}
