/*
 * data is kept as a plain Object, so callers have to convert it before they can read any switch.
 */
package com.lorvitra.youliulanqithree.bean;

/**
 * The ad config answer: code 0 and the config object (adOpen, reviewStatus, ad_* switches).
 */
public class BaseAdBean {
    public int code;
    public Object data;
}
