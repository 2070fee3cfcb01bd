/*
 * Reads per-check switches from the device-info reply and compares each one with what the device
 * reports, then posts any matches to the device-block endpoint. The switch values are first copied
 * into LCAppcation statics. The SIM, developer-option, ADB and VPN checks then run locally, and
 * each enabled switch whose local check is true adds one code to blockTypes. A non-empty list is
 * sent with oaid and channel, so LCAppcation.oaid must already be set; OaidListener sets it before
 * sending this request. DeviceModeCallback handles that reply.
 */
package com.lorvitra.youliulanqithree

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.provider.Settings
import android.telephony.TelephonyManager
import com.alibaba.fastjson.JSON
import com.calbevik.common.net.GenericsCallback
import com.calbevik.common.net.HttpBuiler
import com.calbevik.common.net.JsonGenericsSerializator
import com.calbevik.common.net.Url
import com.lorvitra.youliulanqithree.bean.DeviceInfo
import com.lorvitra.youliulanqithree.utils.DeviceInfoMode
import okhttp3.Call

class DeviceInfoCallback(private val activity: StartActivity, serializator: JsonGenericsSerializator) :
    GenericsCallback<DeviceInfo>(serializator) {

    override fun onResponse(response: DeviceInfo, id: Int) {
        // A non-zero code or null data ends here, with nothing stored or sent.
        if (response.code == 0) {
            response.data?.let {
                // A switch value of 1 turns the matching check on below; any other value leaves it
                // off.
                LCAppcation.haveSimMode = it.haveSimMode
                LCAppcation.developerMode = it.developerMode
                LCAppcation.developerUsbMode = it.developerUsbMode
                LCAppcation.vpnMode = it.vpnMode
                LCAppcation.agreementTimeoutMode = it.agreementTimeoutMode

                var haveSimCard = false
                var developerMode = false
                var developerUSBDebug = false
                var isVpnUsed = false

                DeviceInfoMode(activity).apply {
                    //SIM卡检测检测是否存在
                    val telephonyManager: TelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    // True when the SIM state is SIM_STATE_ABSENT. Any other state, including
                    // unknown or locked, gives false.
                    haveSimCard = telephonyManager.simState == TelephonyManager.SIM_STATE_ABSENT
                    //开发者模式
                    developerMode = Settings.Global.getInt(
                        context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0
                    ) == 1
                    //USB调试
                    developerUSBDebug = Settings.Global.getInt(
                        context.contentResolver, Settings.Global.ADB_ENABLED, 0
                    ) == 1
                    //vpn代理
                    val connectivityManager: ConnectivityManager? = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                    connectivityManager?.let {
                        // Networks are checked in turn, and null capabilities leave isVpnUsed
                        // unchanged. The first network with a VPN transport stops the loop, so a
                        // later non-VPN network cannot reset the flag to false.
                        val networks: Array<Network?> = connectivityManager.allNetworks
                        loop@ for (i: Int in networks.indices) {
                            connectivityManager.getNetworkCapabilities(networks[i]).apply {
                                this?.hasTransport(NetworkCapabilities.TRANSPORT_VPN)?.let { value ->
                                    isVpnUsed = value
                                }
                                if (isVpnUsed) {
                                    break@loop
                                }
                            }
                        }
                    }
                }

                // Codes are added in order 3 to 7, one per check. For example, vpnMode 1 with a
                // VPN found, plus developerMode 1 with developer options on, gives ["4", "6"].
                val blockTypes = arrayListOf<String>()
                if (LCAppcation.haveSimMode == 1 && haveSimCard) {
                    blockTypes.add("3")
                }
                if (LCAppcation.developerMode == 1 && developerMode) {
                    blockTypes.add("4")
                }
                if (LCAppcation.developerUsbMode == 1 && developerUSBDebug) {
                    blockTypes.add("5")
                }
                if (LCAppcation.vpnMode == 1 && isVpnUsed) {
                    blockTypes.add("6")
                }
                // Unlike the other checks, this one reads agreementTimeout from the application
                // instance rather than from the device.
                if (LCAppcation.agreementTimeoutMode == 1 && LCAppcation.instance.agreementTimeout == 1) {
                    blockTypes.add("7")
                }
                // An empty list sends nothing, so DeviceModeCallback never runs and the deviceMode
                // preference stays unset.
                if (blockTypes.isNotEmpty()) {
                    HashMap<String, Any?>().apply {
                        this["oaid"] = LCAppcation.oaid
                        this["channel"] = LCAppcation.channelName
                        this["weishiAppId"] = "10285"
                        this["blockType"] = blockTypes
                        JSON.toJSONString(this)
                        // The map is sent as a JSON body, with blockType serialized as an array of
                        // strings.
                        HttpBuiler.contentBuilder(Url.deviceBlock).content(JSON.toJSONString(this)).build()
                            .execute(DeviceModeCallback(JsonGenericsSerializator()))
                    }
                }
            }
        }
    }

    /**
     * Failures are dropped: no checks run and nothing is reported.
     */
    override fun onError(call: Call?, e: Exception?, id: Int) {

    }
}
