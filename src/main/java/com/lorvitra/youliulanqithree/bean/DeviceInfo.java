/*
 * Only public mutable fields; on a fresh object data is null, so readers must check it before they
 * read a switch.
 */
package com.lorvitra.youliulanqithree.bean;

/**
 * The server's device-check switches; each is 1 when its check is on.
 */
public class DeviceInfo {
    public int code;
    public Data data;

    public static class Data {
        public int haveSimMode;
        public int developerMode;
        public int developerUsbMode;
        public int vpnMode;
        public int agreementTimeoutMode;
    }
}
