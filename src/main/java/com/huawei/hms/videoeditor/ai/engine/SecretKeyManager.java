/*
 * Keeps the parts of a root key in per-app preference stores and rebuilds the key from them.
 * getRootKey2 reads two key components and an IV, creating and saving each on first use. It passes
 * them, with the device's android_id run through a2.a_2.f, into k4.a_2.a to get the key. The IV is
 * saved as Arrays.toString text and read back with parseByteArray, so the two must keep the same
 * format.
 */
package com.huawei.hms.videoeditor.ai.engine;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.huawei.hms.videoeditor.ai.util.StringUtil;

import java.util.Arrays;

public class SecretKeyManager {
    public PreferenceStore workKeyConfig;

    public PreferenceStore workIvConfig;

    public PreferenceStore rootKey1stConfig;

    public PreferenceStore rootKey2ndConfig;

    public PreferenceStore rootKey3rdConfig;

    public PreferenceStore rootIvConfig;

    public Context context;

    /**
     * Every store name gets the license or non-license prefix and the "_" + appId suffix, so each
     * app id and each mode keeps separate stored values.
     */
    public SecretKeyManager(Context context, String appId, boolean isLicense) {
        this.context = context;
        workKeyConfig = PreferenceStore.create((isLicense ? "com.huawei.hms.license.work_key_config" : "com.huawei.hms.work_key_config") + "_" + appId);
        workIvConfig = PreferenceStore.create((isLicense ? "com.huawei.hms.license.work_iv_config" : "com.huawei.hms.work_iv_config") + "_" + appId);
        rootKey1stConfig = PreferenceStore.create((isLicense ? "com.huawei.hms.license.root_key_1st_config" : "com.huawei.hms.root_key_1st_config") + "_" + appId);
        rootKey2ndConfig = PreferenceStore.create((isLicense ? "com.huawei.hms.license.root_key_2nd_config" : "com.huawei.hms.root_key_2nd_config") + "_" + appId);
        rootKey3rdConfig = PreferenceStore.create((isLicense ? "com.huawei.hms.license.root_key_3rd_config" : "com.huawei.hms.root_key_3rd_config") + "_" + appId);
        rootIvConfig = PreferenceStore.create((isLicense ? "com.huawei.hms.license.root_iv_config" : "com.huawei.hms.root_iv_config") + "_" + appId);
    }

    public final byte[] getRootKey2() {
        String str1stComp = getOrCreateKeyPart(rootKey1stConfig, "D");
        String str2ndComp = getOrCreateKeyPart(rootKey2ndConfig, "E");
        String androidId = a2.a_2.f(Settings.System.getString(context.getContentResolver(), "android_id"));
        String iv = rootKey3rdConfig.getString("F", "");
        byte[] rootKey;
        byte[] rootKeyIv;
        // On first call the IV comes from k4.b_2.a(16) and is saved before the key is derived.
        // Even if derivation throws, later calls reuse this same IV.
        if (iv.isEmpty()) {
            rootKeyIv = k4.b_2.a(16);
            String saveRootIv = Arrays.toString(rootKeyIv);
            rootKey3rdConfig.editor.putString("F", saveRootIv).apply();
        } else {
            rootKeyIv = parseByteArray(iv);
        }
        try {
            // Only the last argument differs: true from Android O (API 26) onward, false below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                rootKey = k4.a_2.a(str1stComp, str2ndComp, androidId, rootKeyIv, 32, true);
            } else {
                rootKey = k4.a_2.a(str1stComp, str2ndComp, androidId, rootKeyIv, 32, false);
            }
        } catch (IllegalArgumentException e) {
            rootKey = null;
            LogUtil.e("SecretKeyManager", LogMessage.create("getRootKey(): BaseKeyUtil.exportRootKey() throw exception.").append(e.getMessage()).toString());
        }
        return rootKey;
    }

    /**
     * Returns the value stored under subKey. When it is missing or empty, generates one with
     * k4.b_2.b(16), saves it with apply and returns it, so later calls read back the same string.
     */
    public final String getOrCreateKeyPart(PreferenceStore storage, String subKey) {
        String s = storage.getString(subKey, "");
        String keyComp;
        if (s.isEmpty()) {
            keyComp = k4.b_2.b(16);
            storage.editor.putString(subKey, keyComp).apply();
        } else {
            keyComp = s;
        }
        return keyComp;
    }

    public final byte[] parseByteArray(String bytesStr) {
        // Undoes Arrays.toString: "[1, -2, 3]" loses its brackets to "1, -2, 3" and splits into
        // the three bytes 1, -2, 3. Text in any other format, including "[]", which leaves one
        // empty chunk, makes Byte.parseByte throw NumberFormatException.
        String[] chunks = StringUtil.substring(bytesStr, 1, bytesStr.length() - 1).split(", ");
        byte[] workIv = new byte[chunks.length];
        for (int i = 0; i < chunks.length; i++) {
            workIv[i] = Byte.parseByte(chunks[i]);
        }
        return workIv;
    }
}
