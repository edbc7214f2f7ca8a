package com.huawei.hms.network.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import androidx.room.t_2;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * This is a util class to provide the ClassLoader search path info.
 *
 */
public class ClassLoaderPathManager {
    private static final String TAG = "ClassLoaderPathManager";

    /**
     * The native library default installation path is "/lib/[architecture]".
     */
    private static final String LIB_DIR = "lib";

    private static final String ENTRY_SEPARATOR = "!";

    private static final String ABI_ARM64_V8A = "arm64-v8a";

    private static final String ABI_ARMEABI_V7A = "armeabi-v7a";

    /**
     * Get all app supported ABIs path for the third apk,such as arm64-v8a,armeabi-v7a
     *
     * @param clientContext   context
     * @param dynamicApkPath third apk path
     * @return String
     */
    public static String findLibraryPath(final Context clientContext, final String dynamicApkPath) {
        for (String abi : getSupportedAbis(clientContext)) {

            StringBuilder libraryPathBuilder = new StringBuilder();

            // Requires a path that contains File.separator; otherwise lastIndexOf gives -1 and
            // substring throws. For example, "/data/app/x/base.apk" gives "/data/app/x", so the
            // first candidate is "/data/app/x/arm64-v8a".
            String libRootPath = dynamicApkPath.substring(0, dynamicApkPath.lastIndexOf(File.separator));

            libraryPathBuilder.append(libRootPath);
            libraryPathBuilder.append(File.separator);
            libraryPathBuilder.append(abi);

            // Candidates are tried in the order of getSupportedAbis, and the first that passes
            // wins.
            if (t_2.g(libraryPathBuilder.toString())) {
                return libraryPathBuilder.toString();
            }
        }

        // Reached when no ABI candidate passes, including when the ABI list is empty.
        return getDefaultLibraryPath(clientContext, dynamicApkPath);
    }

    /**
     * Get default library path when no ABI path is found
     *
     * @param clientContext   context
     * @param dynamicApkPath third apk path
     * @return String
     */
    public static String getDefaultLibraryPath(final Context clientContext, final String dynamicApkPath) {
        StringBuilder defaultLibraryPathBuilder = new StringBuilder();
        if (Utils.is64Bit(clientContext)) {
            // Points inside the apk itself: "/data/app/x/base.apk" becomes
            // "/data/app/x/base.apk!/lib/arm64-v8a".
            defaultLibraryPathBuilder.append(dynamicApkPath).append(ENTRY_SEPARATOR)
                .append(File.separator)
                .append(LIB_DIR)
                .append(File.separator)
                .append(ABI_ARM64_V8A);
        } else {
            defaultLibraryPathBuilder.append(dynamicApkPath).append(ENTRY_SEPARATOR)
                .append(File.separator)
                .append(LIB_DIR)
                .append(File.separator)
                .append(ABI_ARMEABI_V7A);
        }
        return defaultLibraryPathBuilder.toString();
    }

    /**
     * Join all apk paths to string using PS to split it
     *
     * @param clientContext   context
     * @param dynamicApkPath third apk path
     * @return String
     */
    public static String joinPaths(final Context clientContext, final String[] dynamicApkPath) {
        // A null argument gives null, while an empty array gives an empty string.
        if (clientContext == null || dynamicApkPath == null) {
            Logger.w(TAG, "clientContext or dynamicApkPath is null.");
            return null;
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < dynamicApkPath.length; i++) {
            // The separator goes only between entries, so there is none at the end. For example,
            // "a.apk:b.apk" on Android, where File.pathSeparator is ":".
            if (i == dynamicApkPath.length - 1) {
                builder.append(dynamicApkPath[i]);
            } else {
                builder.append(dynamicApkPath[i]).append(File.pathSeparator);
            }
        }
        return builder.toString();
    }

    /**
     * Get all app supported ABIs such as arm64-v8a,armeabi-v7a
     *
     * @param clientContext context
     * @return list of supported ABIs
     */
    @SuppressLint("NewApi")
    public static ArrayList<String> getSupportedAbis(final Context clientContext) {
        ArrayList<String> abiList = new ArrayList<>();
        // The list follows the app's bitness, not every ABI the device offers. The Build arrays
        // keep the device's preference order.
        if (Utils.is64Bit(clientContext)) {
            Collections.addAll(abiList, Build.SUPPORTED_64_BIT_ABIS);
        } else {
            Collections.addAll(abiList, Build.SUPPORTED_32_BIT_ABIS);
        }
        return abiList;
    }

    /**
     * Get all app supported ABIs path for the third apk
     *
     * @param clientContext   context
     * @param dynamicApkPath third apk paths
     * @return So path of the third apk
     */
    public static String resolveLibraryPaths(final Context clientContext, final String[] dynamicApkPath) {
        if (clientContext == null || dynamicApkPath == null) {
            Logger.w(TAG, "clientContext or dynamicApkPath  is null.");
            return null;
        }
        StringBuilder builder = new StringBuilder();
        // One library path per apk, in input order, joined the same way as joinPaths.
        for (int i = 0; i < dynamicApkPath.length; i++) {
            if (i == dynamicApkPath.length - 1) {
                builder.append(findLibraryPath(clientContext, dynamicApkPath[i]));
            } else {
                builder.append(findLibraryPath(clientContext, dynamicApkPath[i])).append(File.pathSeparator);
            }
        }
        return builder.toString();
    }
}
