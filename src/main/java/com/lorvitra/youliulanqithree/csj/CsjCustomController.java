package com.lorvitra.youliulanqithree.csj;

import com.bytedance.sdk.openadsdk.TTCustomController;

/**
 * Pangle's custom controller: the app keeps the SDK's defaults.
 */
public class CsjCustomController extends TTCustomController {
}
