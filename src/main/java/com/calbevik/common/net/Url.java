/*
 * Every endpoint constant is built from BASE when the class loads, so the settings must be in
 * place before Url is first used.
 */
package com.calbevik.common.net;

/**
 * The server's addresses. The base is the setting "app.server" (a system property), the news lists'
 * the setting "app.news"; each defaults to the address the app was built with.
 */
public class Url {
    public static final String BASE = System.getProperty("app.server", "http://203.0.113.10");
    /**
     * No endpoint in this class is built from NEWS.
     */
    public static final String NEWS = System.getProperty("app.news", "http://203.0.113.10:8087");
    /**
     * Each endpoint appends its path to BASE; for example, deviceInfo is BASE followed by
     * /h5/api/deviceInfo. WebActivity adds query parameters to agreement.
     */
    public static final String deviceInfo = BASE + "/h5/api/deviceInfo";
    public static final String adConfig = BASE + "/h5/api/adConfig";
    public static final String report = BASE + "/h5/api/report";
    public static final String deviceBlock = BASE + "/h5/api/deviceBlock";
    public static final String reportAdInfo = BASE + "/h5/api/reportAdInfo";
    public static final String feedback = BASE + "/h5/api/feedback";
    public static final String agreement = BASE + "/h5/agreement";
    /** The push server, the setting "app.push". */
    public static final String push = System.getProperty("app.push", "wss://push.example/webSocketServers/");
}
