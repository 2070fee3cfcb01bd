/*
 * Handles the ad-config reply. Code 0 with non-null data stores that data as a JSON string in the
 * application's configJson. Every outcome, including other codes and network errors, then calls
 * StartActivity.startSplash, so startup carries on.
 */
package com.lorvitra.youliulanqithree

import com.alibaba.fastjson.JSON
import com.calbevik.common.net.GenericsCallback
import com.calbevik.common.net.JsonGenericsSerializator
import com.lorvitra.youliulanqithree.bean.BaseAdBean
import okhttp3.Call

class BaseAdCallback(private val activity: StartActivity, serializator: JsonGenericsSerializator) :
        GenericsCallback<BaseAdBean>(serializator) {
    override fun onResponse(response: BaseAdBean, id: Int) {
        if (response.code == 0) {
            if (response.data != null) {
                LCAppcation.instance.configJson = JSON.toJSONString(response.data)
            }
            StartActivity.startSplash(activity)
        } else {
            StartActivity.startSplash(activity)
        }
    }

    /**
     * A failed request skips configJson and opens the splash path anyway.
     */
    override fun onError(call: Call?, e: Exception?, id: Int) {
        StartActivity.startSplash(activity)
    }
}
