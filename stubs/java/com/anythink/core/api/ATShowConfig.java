// Stand-in for the AnyThink (TopOn) ad SDK, which no reachable registry serves: it fills every request at once with one placeholder ad.
package com.anythink.core.api;

public class ATShowConfig {
    public String scenarioId;
    public String showCustomExt;

    public static class Builder {
        private final ATShowConfig config = new ATShowConfig();

        public Builder scenarioId(String scenarioId) {
            config.scenarioId = scenarioId;
            return this;
        }

        public Builder showCustomExt(String showCustomExt) {
            config.showCustomExt = showCustomExt;
            return this;
        }

        public ATShowConfig build() {
            return config;
        }
    }
}
