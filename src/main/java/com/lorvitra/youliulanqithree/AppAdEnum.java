/*
 * Names the ad slots and switches the app can turn on or off, each tied to the key of its flag in
 * the configuration JSON. A flag counts as on only when that key holds the integer 1.
 */
package com.lorvitra.youliulanqithree;

public enum AppAdEnum {

    AD_OPEN("adOpen"),
    AD_COMPLAINT_SWITCH("ad_complaint_switch"),
    AD_SPLASH_FIRST("ad_splash_first"),
    AD_SPLASH_SECOND("ad_splash_second"),
    AD_INTERSTITIAL_TAB1("ad_interstitial_tab1"),
    AD_INTERSTITIAL_TAB2("ad_interstitial_tab2"),
    AD_INTERSTITIAL_TAB3("ad_interstitial_tab3"),
    AD_INTERSTITIAL_TAB4("ad_interstitial_tab4"),
    AD_INTERSTITIAL_TJCL("ad_interstitial_tjcl"),
    AD_INTERSTITIAL_SSYM("ad_interstitial_ssym"),
    AD_INTERSTITIAL_BJBJ("ad_interstitial_bjbj"),
    AD_INTERSTITIAL_XSSS("ad_interstitial_xsss"),
    AD_INTERSTITIAL_WDYM("ad_interstitial_wdym"),
    AD_NATIVE_TAB1("ad_native_tab1"),
    AD_NATIVE_TAB2("ad_native_tab2"),
    AD_NATIVE_TAB3("ad_native_tab3"),
    AD_NATIVE_TAB4("ad_native_tab4"),
    AD_NATIVE_TAB5("ad_native_tab5"),
    AD_NATIVE_WDYM("ad_native_wdym");


    /**
     * LCAppcation.isAdTypeEnabled passes this to JSONObject.getInt, so it must match the JSON key
     * exactly.
     */
    public final String key;

    AppAdEnum(String key) {
        this.key = key;
    }
}
