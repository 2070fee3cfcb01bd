package com.lorvitra.youliulanqithree.csj;

import com.bytedance.sdk.djx.IDJXPrivacyController;

/**
 * The drama SDK's privacy controller: the app keeps the SDK's defaults.
 */
public class DJXPrivacyController extends IDJXPrivacyController {
}
