/*
 * Checks the video editor license through a shared singleton. checkLicense resolves the license
 * service URL, builds a license setting from the application's settings and token, initializes the
 * license manager, and then asks whether the base capability is authorized, returning the raw
 * result code. mapErrorCode is separate: it turns numeric code strings into symbolic names. The
 * class has no instance fields, so the two methods share no state.
 */
package com.huawei.hms.videoeditor;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.videoeditor.common.agc.HVEApplication;
import com.huawei.hms.videoeditor.common.agc.HVEApplicationSetting;
import com.huawei.hms.videoeditor.event.util.GrsUtils;
import com.huawei.hms.videoeditor.licenese.LicenseAgcSetting;
import com.huawei.hms.videoeditor.licenese.LicenseManager;
import com.huawei.hms.videoeditor.sdk.materials.network.utils.CountryResolver;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.util.ArrayList;

public class LicenseChecker {
    private static final String AUTHORIZED_SUCCESS_CODE = "0";

    private static final String AUTHORIZED_OVER_LIMIT_CODE_1 = "10103";

    private static final String AUTHORIZED_OVER_LIMIT_CODE_2 = "10104";

    private static final String AUTHORIZED_OVER_LIMIT_CODE_3 = "10105";

    private static final String AUTHORIZED_OVER_LIMIT_CODE_4 = "10106";

    private static final String AUTHORIZED_OVER_LIMIT_CODE_5 = "10107";

    private static final String AUTHORIZED_OVER_LIMIT_CODE_6 = "10108";

    private static final String LICENSE_SDK_NAME = "VideoEdit";

    /**
     * Created eagerly, and the private constructor leaves getInstance as the only way to reach it.
     */
    private static final LicenseChecker INSTANCE = new LicenseChecker();

    private LicenseChecker() {
    }

    public static LicenseChecker getInstance() {
        return INSTANCE;
    }

    /**
     * Several codes map to one name, so "2003" and "4004" both give SYSTEM_ERROR. Any code not
     * listed, including "-1", gives UNKNOWN_ERROR, and a null argument throws NullPointerException
     * from the string switch.
     */
    public String mapErrorCode(String errorNo) {
        switch (errorNo) {
            case "0":
                return "SUCCESS";
            case "1001":
            case "2003":
            case "2004":
            case "4003":
            case "4004":
                return "SYSTEM_ERROR";
            case "2001":
                return "AUTH_ERROR";
            case "2002":
                return "PARAM_ERROR";
            case "4013":
                return "QUOTA_USED_UP";
            case "4023":
                return "QUOTA_EXPIRED";
            case "4033":
                return "DAY_REQUEST_OVER_LIMIT";
            case "4043":
                return "NOT_BUY_QUOTA";
            default:
                return "UNKNOWN_ERROR";
        }
    }

    public String checkLicense() {
        // Returned unchanged when no license URL resolves, so that case reaches the caller as
        // "-1".
        String retCode = "-1";
        String uri = GrsUtils.getLicenseUrl(HVEEditorLibraryApplication.getAppContext());
        // TextUtils.isEmpty treats null and "" the same, so both stop the check before any setting
        // is built.
        if (TextUtils.isEmpty(uri)) {
            SmartLog.e("AppLicenseManager", "license url is empty");
            return retCode;
        }

        ArrayList<String> serviceUrls = new ArrayList<>();
        serviceUrls.add(uri);
        Context context = HVEApplication.getInstance().getAppContext();
        HVEApplicationSetting haSetting;
        // Uses settings already set on the application object and reads them from resources only
        // when none were set.
        if (HVEApplication.getInstance().getAppSetting() != null) {
            haSetting = HVEApplication.getInstance().getAppSetting();
        } else {
            haSetting = HVEApplicationSetting.fromResource(context);
        }
        // The single resolved URL becomes the service URL list, and the region comes from
        // CountryResolver using the application context.
        LicenseAgcSetting licenseAgcSetting = new LicenseAgcSetting.Factory().setApiKey(HVEApplication.getInstance().getAuthorizationToken())
                .setApplicationId(haSetting.getAppId())
                .setPackageName(haSetting.getPackageName())
                .setCertFingerprint(haSetting.getCertFingerprint())
                .setSdkVersion("1.8.0.301")
                .setRegion(new CountryResolver(HVEApplication.getInstance().getAppContext(), false).getCountryCode())
                .setServiceUrls(serviceUrls).create();
        retCode = LicenseManager.getInstance().init(HVEEditorLibraryApplication.getAppContext(), licenseAgcSetting, LICENSE_SDK_NAME,
                HVEApplication.getInstance().getLicenseId());
        // Authorization is queried only after init returns "0". Any other init code is returned as
        // is.
        if (!retCode.equals(AUTHORIZED_SUCCESS_CODE)) {
            return retCode;
        }

        retCode = LicenseManager.getInstance().checkIsAuthorized(LICENSE_SDK_NAME, "BASE");
        SmartLog.i("AppLicenseManager", "result code :" + retCode);
        if (retCode.equals(AUTHORIZED_SUCCESS_CODE)) {
            SmartLog.i("AppLicenseManager", "license check success");
        } else if (retCode.equals(AUTHORIZED_OVER_LIMIT_CODE_1) || retCode.equals(AUTHORIZED_OVER_LIMIT_CODE_2) || retCode.equals(AUTHORIZED_OVER_LIMIT_CODE_3)
                || retCode.equals(AUTHORIZED_OVER_LIMIT_CODE_4) || retCode.equals(AUTHORIZED_OVER_LIMIT_CODE_5) || retCode.equals(AUTHORIZED_OVER_LIMIT_CODE_6)) {
            // The six over-limit codes only add this error log. As with every result, the code is
            // still returned unchanged.
            SmartLog.e("AppLicenseManager", "request license over limit");
        }
        // Any other non-zero code is returned with only the result line logged above.
        return retCode;
    }
}
