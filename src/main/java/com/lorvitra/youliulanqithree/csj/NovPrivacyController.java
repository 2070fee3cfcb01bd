package com.lorvitra.youliulanqithree.csj;

import com.bytedance.sdk.nov.api.INovPrivacyController;

/**
 * The novel SDK's privacy controller: the app keeps the SDK's defaults.
 */
public class NovPrivacyController extends INovPrivacyController {
}
