// Stand-in for the short-drama SDK (com.bytedance.sdk.djx), which no reachable registry serves: init keeps the config, start reports success.
package com.bytedance.sdk.djx;

public class DJXSdkConfig {
    public boolean debug;
    public boolean newUser;
    public IDJXPrivacyController privacyController;
    public IDJXRouter router;

    public void setPrivacyController(IDJXPrivacyController controller) {
        privacyController = controller;
    }

    public void setRouter(IDJXRouter router) {
        this.router = router;
    }

    public static class Builder {
        private final DJXSdkConfig config = new DJXSdkConfig();

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder newUser(boolean newUser) {
            config.newUser = newUser;
            return this;
        }

        public DJXSdkConfig build() {
            return config;
        }
    }
}
