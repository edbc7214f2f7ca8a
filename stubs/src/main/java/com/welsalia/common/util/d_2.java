// Maker's common library (missing class, obfuscated name): the agreement and privacy addresses the
// consent dialog links to; they are UrlUtil's.
package com.welsalia.common.util;

public final class d_2 {
    private d_2() {
    }

    /** The user agreement. */
    public static final String w = UrlUtil.getUserUrl();

    /** The privacy policy. */
    public static final String v = UrlUtil.getPrivacyUrl();
}
