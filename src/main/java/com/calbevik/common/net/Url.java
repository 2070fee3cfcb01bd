package com.calbevik.common.net;

/**
 * The server's addresses. The base is the setting "app.server" (a system property), which points
 * at the server on this machine unless it is set.
 */
public class Url {
    public static final String BASE = System.getProperty("app.server", "http://127.0.0.1:8087");
    public static final String deviceInfo = BASE + "/h5/api/deviceInfo";
    public static final String adConfig = BASE + "/h5/api/adConfig";
    public static final String report = BASE + "/h5/api/report";
    public static final String deviceBlock = BASE + "/h5/api/deviceBlock";
    public static final String reportAdInfo = BASE + "/h5/api/reportAdInfo";
    public static final String feedback = BASE + "/h5/api/feedback";
    public static final String agreement = BASE + "/h5/agreement";
    /** The push server, the setting "app.push". */
    public static final String push = System.getProperty("app.push", "ws://127.0.0.1:8088/webSocketServers/");
}
