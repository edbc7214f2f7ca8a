/*
 * A Runnable that stores a type tag, a target and an argument, and when run casts the target and
 * argument to the types the tag selects and passes them to one of two static calls. This lets one
 * task class be queued for either job.
 */
package com.huawei.hms.network.file.core.tasks;

import com.huawei.hms.network.file.api.Response;
import com.huawei.hms.videoeditor.sdk.bean.EffectParams;
import com.huawei.hms.videoeditor.sdk.effect.impl.EffectHandler;

public final class ResponseTask implements Runnable {
    // 0 runs the transfer handler's response callback, any other value the effect handler
    public final int type;

    public final Object target;

    public final Object argument;

    public ResponseTask(final int type, final Object target, final Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // If the target or argument does not match the types for the tag, the cast throws
                // ClassCastException when the task runs, not when it is built.
                TransferHandler.dispatchResponse((TransferHandler) this.target, (Response) this.argument);
                break;
            default:
                EffectHandler.applyParams((EffectHandler) this.target, (EffectParams) this.argument);
        }
    }
}
