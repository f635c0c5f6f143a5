// Stand-in for Taobao's ACCS SDK.
package com.taobao.accs;

public class AccsClientConfig {
    public String appKey, tag;

    public static class Builder {
        private final AccsClientConfig config = new AccsClientConfig();

        public Builder setAppKey(String appKey) { config.appKey = appKey; return this; }

        /**
         * The secret is dropped here, while ACCS keeps it in its config.
         */
        public Builder setAppSecret(String appSecret) { return this; }

        public Builder setTag(String tag) { config.tag = tag; return this; }

        public AccsClientConfig build() { return config; }
    }
}
