/*
 * Runs on a Timer to poll a CloudEngine for a task's result until the result arrives or polling is
 * abandoned. Each run either asks the engine to query again or stops. It stops after more than
 * 360000 ms (six minutes) since the engine's start time, or when the engine's state is 5. Stopping
 * resets the state to 0, cancels this task, drops its taskId from the engine's task map and
 * reports an error.
 */
package com.huawei.hms.videoeditor.ai.engine;

import java.util.TimerTask;

public class QueryTimeoutTask extends TimerTask {
    public final String sessionId;

    public final String taskId;

    public final CloudEngine engine;

    public QueryTimeoutTask(CloudEngine engine, String taskId, String sessionId) {
        this.engine = engine;
        this.taskId = taskId;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        long costTime = System.currentTimeMillis() - CloudEngine.getStartTime(engine);
        // The comparison is strict, so at exactly 360000 ms the query still repeats. If both
        // conditions hold, the timeout branch below is the one reported.
        if (costTime > 360_000 || CloudEngine.getState(engine).get() == 5) {
            CloudEngine.getState(engine).set(0);
            this.cancel();
            LogUtil.d("AICloudEngine", "cancel");
            TimerTask timerTask = CloudEngine.getTaskMap(engine).get(taskId);
            if (timerTask != null) {
                CloudEngine.getTaskMap(engine).remove(taskId);
            }
            // A timeout reports error 20104 with code "04"; otherwise the state was 5, and only a
            // message with code "03" is reported.
            if (costTime > 360_000) {
                CloudEngine.reportError(engine, 20104, CloudEngine.getLogPrefix(engine) + "_PROCESS_QUERY_RESULT: query result timeout");
                CloudEngine.reportCode(engine, "04");
            } else {
                CloudEngine.reportErrorMessage(engine, CloudEngine.getLogPrefix(engine) + "_PROCESS_QUERY_RESULT: query result timeout");
                CloudEngine.reportCode(engine, "03");
            }
        } else {
            // do queryProcessResult again
            CloudEngine.queryProcessResult(engine, taskId, sessionId);
        }
    }
}
