/*
 * Accepts the report reply and discards it: both overrides are empty, so the report's success or
 * failure never affects startup.
 */
package com.lorvitra.youliulanqithree

import com.calbevik.common.model.PublicData
import com.calbevik.common.net.GenericsCallback
import com.calbevik.common.net.IGenericsSerializator
import okhttp3.Call

class ReportCallback(serializator: IGenericsSerializator) :
        GenericsCallback<PublicData>(serializator) {
    override fun onResponse(response: PublicData?, id: Int) {

    }

    override fun onError(call: Call?, e: Exception?, id: Int) {

    }
}
