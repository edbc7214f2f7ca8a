/*
 * A Runnable that stores a type tag, a target and an argument, and when run casts the target and
 * argument to the types the tag selects and passes them to one of two static calls. This lets one
 * task class be queued for either job.
 */
package com.huawei.hms.network.file.core.tasks;

import com.huawei.hms.network.file.api.Request;
import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset;

import java.util.concurrent.CountDownLatch;

public final class RequestTask implements Runnable {
    // 0 runs the transfer handler's request callback, any other value the image asset's latch task
    public final int type;

    public final Object target;

    public final Object argument;

    public RequestTask(final int type, final Object target, final Object argument) {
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
                TransferHandler.dispatchRequest((TransferHandler) this.target, (Request) this.argument);
                break;
            default:
                HVEImageAsset.loadAndCountDown((HVEImageAsset) this.target, (CountDownLatch) this.argument);
        }
    }
}
