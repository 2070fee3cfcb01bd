package com.lorvitra.youliulanqithree.csj;

import com.bytedance.sdk.djx.IDJXRouter;

/**
 * The drama SDK's router: the app opens no pages of its own from the SDK.
 */
public class DJXRouterImpl implements IDJXRouter {
}
