package com.huawei.hms.videoeditor.ai;

/**
 * R file
 */
public final class R {

    private R() {

    }

    /**
     * array class
     */
    public static final class array {
        /**
         * set for array key
         */
        public static final int huawei_module_network_services = 2130903043;
        
        private array() {

        }
    }

    /**
     * string class
     */
    public static final class string {
        /**
         * app startup key
         */
        public static final int androidx_startup = 2131820605;

        /**
         * networkkit httpdns domain
         */
        public static final int networkkit_httpdns_domain = 2131820931;

        /**
         * spec ip 0
         */
        public static final int spec_ip_0 = 2131821159;

        /**
         * spec ip 1
         */
        public static final int spec_ip_1 = 2131821160;

        /**
         * spec ip 2
         */
        public static final int spec_ip_2 = 2131821161;

        private string() {

        }
    }

    /**
     * drawable class
     */
    public static final class drawable {
        /**
         * app ic_launcher_background
         */
        public static final int ic_launcher_background = 2131231225;

        /**
         * app ic_launcher_foreground
         */
        public static final int ic_launcher_foreground = 2131231226;

        private drawable() {

        }
    }
}
