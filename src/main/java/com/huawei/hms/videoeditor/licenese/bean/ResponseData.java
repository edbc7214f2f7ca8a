/*
 * Holds one license record as public string fields, all starting empty except licenseContent. The
 * getters return the fields unchanged, and toString prints the ID, feature and expiry date.
 */
package com.huawei.hms.videoeditor.licenese.bean;

import com.huawei.hms.videoeditor.licenese.util.KeepOriginal;

@KeepOriginal
public class ResponseData {

    public String licenseId = "";

    public String feature = "";

    /**
     * Starts as null, unlike the other fields, so getLicenseContent can return null.
     */
    public String licenseContent;

    public String expiryDate = "";

    public String sign = "";

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getFeature() {
        return feature;
    }

    public String getLicenseContent() {
        return licenseContent;
    }

    public String getLicenseId() {
        return licenseId;
    }

    public String getSign() {
        return sign;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("licenseId: ").append(licenseId);
        sb.append(" feature: ").append(feature);
        sb.append(" beginDate: ").append(" expiryDate: ").append(expiryDate);
        return sb.toString();
    }
}
