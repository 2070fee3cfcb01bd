/*
 * The fields are public so that a JSON parse can fill them; the getters only read them back.
 */
package com.calbevik.common.model;

/**
 * The common answer of the server: a code and a message.
 */
public class PublicData {
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
