// Maker's common library (missing class): the agreement and privacy addresses the consent dialog
// links to; they are UrlUtil's.
package com.welsalia.common.util;

public final class AgreementUrls {
    private AgreementUrls() {
    }

    /** The user agreement. */
    public static final String USER_AGREEMENT = UrlUtil.getUserUrl();

    /** The privacy policy. */
    public static final String PRIVACY_POLICY = UrlUtil.getPrivacyUrl();
}
