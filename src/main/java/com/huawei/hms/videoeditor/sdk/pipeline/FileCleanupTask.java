/*
 * Deletes a file by name from the internal and external cache and preview directories, but only
 * when CacheDirectories no longer finds an entry for it. Each directory is checked on its own, so
 * a copy that exists in several of them is deleted from all of them.
 */
package com.huawei.hms.videoeditor.sdk.pipeline;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.CommonUtils;

import java.io.File;

/**
 * Deletes a file from all cache directories unless the cache still knows it.
 */
class FileCleanupTask implements Runnable {
    final String fileName;

    public FileCleanupTask(CacheDirectories cacheDirectories, String fileName) {
        this.fileName = fileName;
    }

    @Override
    public void run() {
        // A non-null lookup means the file is still known to the cache, so nothing is deleted.
        if (CacheDirectories.getInstance().find(fileName) != null)
            return;
        String internalCacheDir = CacheDirectories.getInternalCacheDir();
        // The path is built by joining the directory and fileName, so fileName must be a name
        // relative to each directory rather than a full path.
        if (CommonUtils.isFileExist(internalCacheDir + File.separator + fileName)) {
            File unusedFile = new File(CacheDirectories.getInternalCacheDir() + File.separator + fileName);
            CommonUtils.deleteFile(unusedFile);
        }
        String externalCacheDir = CacheDirectories.getExternalCacheDir();
        if (CommonUtils.isFileExist(externalCacheDir + File.separator + fileName)) {
            File unusedFile = new File(CacheDirectories.getExternalCacheDir() + File.separator + fileName);
            CommonUtils.deleteFile(unusedFile);
        }
        String internalPreviewDir = CacheDirectories.getInternalPreviewDir();
        if (CommonUtils.isFileExist(internalPreviewDir + File.separator + fileName)) {
            File unusedFile = new File(CacheDirectories.getInternalPreviewDir() + File.separator + fileName);
            CommonUtils.deleteFile(unusedFile);
        }
        String externalPreviewDir = CacheDirectories.getExternalPreviewDir();
        if (CommonUtils.isFileExist(externalPreviewDir + File.separator + fileName)) {
            File unusedFile = new File(CacheDirectories.getExternalPreviewDir() + File.separator + fileName);
            CommonUtils.deleteFile(unusedFile);
        }
    }
}
