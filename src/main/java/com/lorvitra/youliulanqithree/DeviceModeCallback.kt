/*
 * Handles the device-block reply: only code 0 writes true under the "deviceMode" preference key,
 * while other codes and network errors change nothing.
 */
package com.lorvitra.youliulanqithree

import com.calbevik.common.model.PublicData
import com.calbevik.common.net.GenericsCallback
import com.calbevik.common.net.IGenericsSerializator
import com.calbevik.common.util.SPUtils
import okhttp3.Call

class DeviceModeCallback(serializator: IGenericsSerializator):
        GenericsCallback<PublicData>(serializator) {
    override fun onResponse(response: PublicData, id: Int) {
        if (response.code == 0) {
            SPUtils.putPreference(true,"deviceMode")
        }
    }

    override fun onError(call: Call?, e: Exception?, id: Int) {

    }
}
