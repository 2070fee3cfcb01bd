// Stand-in for the AnyThink (TopOn) ad SDK, which no reachable registry serves: it fills every request at once with one placeholder ad.
package com.anythink.core.api;

public class AdError {
    private final String info;

    public AdError(String info) {
        this.info = info;
    }

    public String getFullErrorInfo() {
        return info;
    }
}
