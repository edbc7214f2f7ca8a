/*
 * Keeps one license file per SDK name under the app's private files directory, at
 * HuaweiLic/<sdkName>/license. getLicenseFile creates that path on demand, readLicense returns the
 * file's text, and deleteLicense removes it. All three build the same path from context and
 * sdkName, so both fields must be set before any call.
 */
package com.huawei.hms.videoeditor.licenese.p;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * file manager
 */
public class FileManager {
    public Context context;
    public String sdkName;

    public FileManager(Context context, String sdkName) {
        this.context = context;
        this.sdkName = sdkName;
    }

    /**
     * Creates any missing parent folders and an empty file as needed, and returns null if any step
     * fails. An existing file is returned untouched, so a first call yields a zero-length license.
     */
    public final File getLicenseFile() {
        String licensePath = context.getFilesDir() + File.separator + "HuaweiLic";
        File licenseFolder = new File(licensePath);
        if (!licenseFolder.exists() && !licenseFolder.mkdirs()) {
            LogUtil.logError("FileManager", "mkdir licenseFolder failed");
            return null;
        }
        String sdkPath = licensePath + File.separator + sdkName;
        File sdkFolder = new File(sdkPath);
        if (!sdkFolder.exists() && !sdkFolder.mkdirs()) {
            LogUtil.logError("FileManager", "mkdir sdkFolder failed");
            return null;
        }
        File licenseFile = new File(sdkFolder + File.separator + "license");
        if (!licenseFile.exists()) {
            try {
                boolean isSuc = licenseFile.createNewFile();
                if (!isSuc) {
                    LogUtil.logWarning("FileManager", "createLicenseFile createNewFile failed");
                    return null;
                }
            } catch (IOException e) {
                LogUtil.logError("FileManager", "createLicenseFile createNewFile failed: " + e.getMessage());
                return null;
            }
        }
        return licenseFile;
    }

    public String readLicense() {
        String sdkPath = String.valueOf(context.getFilesDir()) + File.separator + "HuaweiLic" + File.separator + sdkName;
        File flagFile = new File(sdkPath + File.separator + "license");
        // Checked before getLicenseFile because that call would create an empty file and make a
        // missing license look present.
        if (!flagFile.exists()) {
            LogUtil.logError("FileManager", "readLicenseFromFile license is not exist");
            return "";
        }
        File licenseFile = getLicenseFile();
        if (licenseFile == null) {
            LogUtil.logError("FileManager", "readLicenseFromFile createOrGetLicenseFile");
            return "";
        }
        // Stays empty on IOException, because license is assigned only after the whole file has
        // been read.
        String license = "";
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(new FileInputStream(licenseFile), StandardCharsets.UTF_8);
            StringBuilder builder = new StringBuilder();
            int data;
            // Decodes UTF-8 and appends one char per read until end of stream.
            while ((data = inputStreamReader.read()) != -1) {
                builder.append((char) data);
            }
            license = builder.toString();
        } catch (IOException e) {
            LogUtil.logError("FileUtil", "IOException: " + e.toString());
        } finally {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    LogUtil.logError("FileUtil", "IOException: " + e.toString());
                }
            }
        }
        return license;
    }

    /**
     * Removes only the license file and leaves the folders in place. A missing file is a no-op,
     * and a failed delete is not reported.
     */
    public void deleteLicense() {
        String sdkPath = String.valueOf(context.getFilesDir()) + File.separator + "HuaweiLic" + File.separator + sdkName;
        File licenseFlag = new File(sdkPath + File.separator + "license");
        if (licenseFlag.exists()) {
            licenseFlag.delete();
        }
    }
}
