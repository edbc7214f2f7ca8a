package com.huawei.hms.networkkit.embedded;

public final class R {

    private R() {
    }

    public static final class array {

        public static final int huawei_module_network_services = 0x7f030003;

        private array() {
        }

    }

    public static final class string {
        public static final int networkkit_httpdns_domain = 0x7f110183;

        public static final int spec_ip_0 = 0x7f110267;

        public static final int spec_ip_1 = 0x7f110268;

        public static final int spec_ip_2 = 0x7f110269;

        private string() {
        }

    }

}
