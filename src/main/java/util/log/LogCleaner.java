/*
 * Passes the newest log file other than today's to an uploader as JSON, then deletes the older
 * files, and keeps the passed file too when submitLog returns false; the static cleanup locks on
 * the cleaner, so calls on the same instance run one at a time.
 */
package util.log;

import app.device.DeviceIdProvider;
import app.device.DeviceInfoProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogCleaner {
    public File logDir = null;
    public DeviceIdProvider uploader = null;

    public LogCleaner(String fileDir, DeviceInfoProvider uploader) {
        this.logDir = new File(fileDir);
        this.uploader = uploader;
    }

    // 上传并清理过期日志，不处理当天日志文件
    public static void cleanOldLogs(LogCleaner logCleaner) throws JSONException {
        synchronized (logCleaner) {
            if (logCleaner.logDir == null || !logCleaner.logDir.exists() || !logCleaner.logDir.isDirectory() || logCleaner.logDir.list().length == 0) {
                return;
            }
            List<String> fileList = new ArrayList<>();
            for (String fileName : logCleaner.logDir.list()) {
                fileList.add(fileName);
            }
            // For yyyyMMdd.log names, name order is date order, so the last entry is the newest;
            // any other names in the folder also take part in the sort.
            Collections.sort(fileList);
            String uploadFile = fileList.get(fileList.size() - 1);
            int count = fileList.size();
            Calendar calendar = Calendar.getInstance();
            Date today = calendar.getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

            // If the newest file is today's, the one before it is uploaded and count drops, so
            // today's file is never deleted; a lone file for today ends the run.
            if (uploadFile.equals(dateFormat.format(today) + ".log")) {
                if (fileList.size() >= 2) {
                    uploadFile = fileList.get(fileList.size() - 2);
                    count = count - 1;
                } else {
                    return;
                }
            }
            String logText = DeviceInfoProvider.readFileLines(logCleaner.logDir.getAbsolutePath(), uploadFile);
            JSONObject logItem = new JSONObject();
            String uploadInfo = "";
            try {
                logItem.put("type", "id");
                logItem.put("error", logText);
                uploadInfo = logItem.toString();
            } catch (Exception e) {
                // uploadInfo stays empty
            }
            // keep the file that failed to upload
            if (!((DeviceInfoProvider) logCleaner.uploader).submitLog(uploadInfo)) {
                // Example: three files with the last one today's give count 2, with the upload
                // file at index 1; a false return makes count 1, so only index 0 is deleted.
                count = count - 1;
            }

            for (int i = 0; i < count; i++) {
                new File(logCleaner.logDir, fileList.get(i)).delete();
            }
        }
    }
}
