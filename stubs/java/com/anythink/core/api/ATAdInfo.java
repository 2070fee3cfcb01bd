// Stand-in for the AnyThink (TopOn) ad SDK, which no reachable registry serves: it fills every request at once with one placeholder ad.
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;
    private final double ecpm;
    private final double publisherRevenue;

    public ATAdInfo(String placementId, double ecpm, double publisherRevenue) {
        this.placementId = placementId;
        this.ecpm = ecpm;
        this.publisherRevenue = publisherRevenue;
    }

    public String getPlacementId() {
        return placementId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public double getPublisherRevenue() {
        return publisherRevenue;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + ", ecpm=" + ecpm + ", revenue=" + publisherRevenue + "}";
    }
}
