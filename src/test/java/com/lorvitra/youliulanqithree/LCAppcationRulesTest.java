/*
 * Checks LCAppcation's ad and review rules against small configJson strings set directly on the
 * running application.
 */
package com.lorvitra.youliulanqithree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calbevik.common.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LCAppcationRulesTest {

    @Test
    public void adsFollowDeviceModeConfigComplaintAndAdOpen() {
        LCAppcation app = LCAppcation.instance;
        // With no config set, ads are off.
        assertFalse(app.isAdEnabled());
        app.configJson = "{\"adOpen\":1,\"ad_complaint_switch\":1,\"ad_native_tab1\":1,\"ad_native_tab2\":0}";
        assertTrue(app.isAdEnabled());
        assertTrue(app.isAdTypeEnabled(AppAdEnum.AD_NATIVE_TAB1));
        assertFalse(app.isAdTypeEnabled(AppAdEnum.AD_NATIVE_TAB2));
        assertFalse(app.isAdTypeEnabled(AppAdEnum.AD_NATIVE_TAB3));
        // Once complaintShown is true, ad_complaint_switch 1 turns ads off; with the switch at 0
        // in the next step, ads come back.
        app.complaintShown = true;
        assertFalse(app.isAdEnabled());
        app.configJson = "{\"adOpen\":1,\"ad_complaint_switch\":0}";
        assertTrue(app.isAdEnabled());
        app.configJson = "{\"adOpen\":0}";
        assertFalse(app.isAdEnabled());
        app.configJson = "{\"adOpen\":1}";
        // A stored deviceMode of true turns ads off even when adOpen is 1.
        SPUtils.putPreference(true, "deviceMode");
        assertFalse(app.isAdEnabled());
    }

    @Test
    public void reviewAndSplashModes() {
        LCAppcation app = LCAppcation.instance;
        // reviewStatus 2 counts as passed; 1 and a missing config do not.
        assertFalse(app.isReviewPassed());
        app.configJson = "{\"adOpen\":1,\"reviewStatus\":1,\"ad_splash_first\":0,\"ad_splash_second\":0}";
        assertFalse(app.isReviewPassed());
        // With neither splash switch on the mode is 0; only ad_splash_second gives 1; both
        // switches give 2.
        assertEquals(0, app.getSplashMode());
        app.configJson = "{\"adOpen\":1,\"reviewStatus\":2,\"ad_splash_first\":0,\"ad_splash_second\":1}";
        assertTrue(app.isReviewPassed());
        assertEquals(1, app.getSplashMode());
        // reviewStatus is absent here; only the splash switches matter for this check.
        app.configJson = "{\"adOpen\":1,\"ad_splash_first\":1,\"ad_splash_second\":1}";
        assertEquals(2, app.getSplashMode());
    }
}
