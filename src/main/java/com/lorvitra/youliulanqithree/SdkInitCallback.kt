/*
 * Runs when the ad SDK start succeeds. It starts DJXSdk, then loads the stored isTeenage flag into
 * DPHolder and sets up its page. Any exception there is printed and ignored, and a failed start
 * does nothing.
 */
package com.lorvitra.youliulanqithree

import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.lorvitra.youliulanqithree.adtakubase.mmkv.MMKVUtils
import com.lorvitra.youliulanqithree.csj.DPHolder

class SdkInitCallback : TTAdSdk.Callback {
    override fun success() {
        val startCallback = SdkStartCallback()
        //开始任务
        DJXSdk.start { isSuccess, _, _ -> startCallback.invoke(isSuccess) }
        val application = LCAppcation.instance
        try {
            DPHolder.isTeenage = MMKVUtils.getInstance().getBoolean("isTeenage")
            DPHolder.initPage(application)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun fail(code: Int, message: String?) {}
}
