package com.bytedance.android.openliveplugin;

import android.app.Application;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;

import java.util.HashMap;

/**
 * Deferred init task: all state is captured at construction and used only once when run()
 * executes.
 */
class LivePluginHelper$1 implements Runnable {
    final String val$appId;
    final ILiveHostContextParam.Builder val$builder;
    final Application val$context;
    final ILiveInitCallback val$liveInitCallback;
    final boolean val$runInLiveProcess;

    public LivePluginHelper$1(ILiveInitCallback iLiveInitCallback, ILiveHostContextParam.Builder builder, Application application, String str, boolean z) {
        this.val$liveInitCallback = iLiveInitCallback;
        this.val$builder = builder;
        this.val$context = application;
        this.val$appId = str;
        this.val$runInLiveProcess = z;
    }

    @Override
    public void run() {
        // The caller's callback is registered before init starts, so it is already listening when
        // init reports back.
        LivePluginHelper.addInitListener(this.val$liveInitCallback);
        // The extra must be added to the builder before initLiveInPlugin reads it.
        if (LivePluginHelper.getStopAppLogOnEnterBackground()) {
            HashMap<String, String> hostInitExtra = new HashMap();
            hostInitExtra.put("stop_applog_on_background", "1");
            this.val$builder.addHostInitExtra(hostInitExtra);
        }
        // Completion goes to the shared LiveInitCallback.INSTANCE, not the caller's callback
        // directly.
        LiveReflectFacade.initLiveInPlugin(this.val$context, this.val$appId, this.val$builder, this.val$runInLiveProcess, LivePluginHelper.LiveInitCallback.INSTANCE);
    }
}
