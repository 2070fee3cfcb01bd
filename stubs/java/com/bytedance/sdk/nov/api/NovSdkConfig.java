// Stand-in for the novel SDK (com.bytedance.sdk.nov), which no reachable registry serves: a small catalogue from stubs/data and a plain reader.
package com.bytedance.sdk.nov.api;

public class NovSdkConfig {
    public boolean debug;
    public boolean newUser;
    public INovPrivacyController privacyController;

    public void setPrivacyController(INovPrivacyController controller) {
        privacyController = controller;
    }

    public static class Builder {
        private final NovSdkConfig config = new NovSdkConfig();

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder newUser(boolean newUser) {
            config.newUser = newUser;
            return this;
        }

        public NovSdkConfig build() {
            return config;
        }
    }
}
