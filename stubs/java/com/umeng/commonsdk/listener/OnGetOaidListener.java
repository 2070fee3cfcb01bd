// Stand-in for the Umeng SDK, which no reachable registry serves: this host has no OAID, so getOaid answers with an empty id.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
