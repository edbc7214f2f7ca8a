/*
 * Disk cache that treats files older than a fixed age as expired. The constructor deletes expired
 * files already in the cache directory and records the modification times of the rest. getFile
 * applies the same age test to each requested file, preferring a recorded time over the one on
 * disk.
 */
package com.huawei.hms.videoeditor.sdk.pipeline;

import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.io.File;
import java.util.Map;

/**
 * LimitedAgeCache
 */
public class LimitedAgeCache extends DiskCache {
    private final long maxAge;
    private final Map<File, Long> lastModifiedTimes = android.support.v4.media.f_2.g();

    /**
     * Instantiates a Max Age Cache Disk Cache.
     *
     * @param cacheDir      the cache dir
     * @param nameGenerator the name generator
     * @param maxAge        the maximum file age in milliseconds
     */
    public LimitedAgeCache(File cacheDir, NameGenerator nameGenerator, long maxAge) {
        super(cacheDir, nameGenerator);
        this.maxAge = maxAge;

        File[] files = getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                long lastModified = file.lastModified();
                // Age is now minus last-modified, in milliseconds. With maxAge 60000, a file
                // modified 90 seconds earlier is deleted, while one modified 30 seconds earlier is
                // kept and recorded.
                if (System.currentTimeMillis() - lastModified > this.maxAge) {
                    if (!file.delete()) {
                        SmartLog.e("HttpCache", "LimitedAgeCache,get file delete fail");
                    } else {
                        lastModifiedTimes.remove(file);
                    }
                } else {
                    lastModifiedTimes.put(file, lastModified);
                }
            }
        }
    }

    @Override
    public File getFile(String key) {
        File file = super.getFile(key);
        if (file.exists()) {
            Long lastModified = lastModifiedTimes.get(file);
            if (lastModified == null) {
                lastModified = file.lastModified();
            }
            // An expired file is deleted and its record dropped, but the same File is still
            // returned, so a hit shows only through exists().
            if (System.currentTimeMillis() - lastModified > maxAge) {
                if (!file.delete()) {
                    SmartLog.e("HttpCache", "LimitedAgeCache,get file delete fail");
                }
                lastModifiedTimes.remove(file);
            }
        }

        return file;
    }
}
