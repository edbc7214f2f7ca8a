/*
 * Carries an owner, argument, timestamp, payload and mode in one Runnable, so a call can be queued
 * and run later.
 */
package com.huawei.hms.videoeditor.ai;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

public final class DispatchRunnable
        implements Runnable {
    public final Object argument;
    public final Object owner;
    public final Object payload;
    public final int mode;
    public final long timestamp;

    public DispatchRunnable( Object owner,  Object argument, long timestamp, Object payload, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.argument = argument;
        this.timestamp = timestamp;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Mode 0 runs time-lapse first detection, with the argument as the URI and the payload as
        // the callback. Any other mode seeks the editor timeline, with the argument as the
        // timeline and the payload as a Runnable.
        switch (this.mode) {
            case 0:
                HVEAITimeLapse.startFirstDetect((HVEAITimeLapse) this.owner, (String) this.argument, this.timestamp, (HVETimeLapseDetectCallback) this.payload);
                return;
            default:
                HuaweiVideoEditor.seekTimeLine((HuaweiVideoEditor)this.owner, this.timestamp, (Runnable)this.payload, (HVETimeLine)this.argument);
        }
    }
}
