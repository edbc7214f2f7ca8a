/*
 * Lazily created singleton that builds a Context for a module at a given path. It checks the input
 * context and path first, then delegates to DynamicContextFactory. Every failure returns null.
 */
package com.huawei.hms.videoeditor.ai.loader;

import android.content.Context;
import android.text.TextUtils;

import androidx.room.t_2;

import com.huawei.hms.videoeditor.ai.common.utils.SmartLog;

public class DynamicLoader {

    private static volatile DynamicLoader sInstance;

    private static final String TAG = "DynamicLoader";

    // 私有构造函数
    private DynamicLoader() {
    }

    /**
     * Double-checked locking: the volatile field lets the fast path skip the lock, and the second
     * null check inside the lock stops two threads from both creating an instance.
     */
    public static  DynamicLoader getInstance(){
        if (sInstance != null) {
            return sInstance;
        }

        synchronized (DynamicLoader.class) {
            if (sInstance == null) {
                sInstance = new DynamicLoader();
            }
            return sInstance;
        }
    }


    public final Context createModuleContext(Context context, String modulePath) {
        if (context == null) {
            SmartLog.e(TAG, "Failed to read query result");
            return null;
        }

        // The path must be non-empty and must also pass t_2.g. If either check fails, a warning is
        // logged and null is returned.
        if (TextUtils.isEmpty(modulePath) || !t_2.g(modulePath)) {
            SmartLog.w(TAG, "The module path is invalid.");
            return null;
        }

        SmartLog.i(TAG, "The loaded module path is:" + modulePath);
        try {
            // The application context is used when the given context has one. Otherwise the given
            // context is used as is.
            Context targetContext = context.getApplicationContext() != null
                    ? context.getApplicationContext() : context;
            return DynamicContextFactory.getDynamicContext(targetContext, modulePath);
        } catch (Exception e) {
            SmartLog.e(TAG, "Load DynamicModule failed.");
            return null;
        }
    }
}
