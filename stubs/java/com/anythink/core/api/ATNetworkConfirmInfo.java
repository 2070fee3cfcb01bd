// Stand-in for the AnyThink (TopOn) ad SDK, which no reachable registry serves: it fills every request at once with one placeholder ad.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
