/*
 * Takes the OAID from the Umeng SDK and builds a stable fallback id from device values when it is
 * empty. The chosen id goes to both LCAppcation.oaid and clientId before the WebSocket service
 * starts and any request map is built. Of the three replies, only the ad-config one moves startup
 * forward, through BaseAdCallback to startSplash.
 */
package com.lorvitra.youliulanqithree

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.calbevik.common.net.HttpBuiler
import com.calbevik.common.net.JsonGenericsSerializator
import com.calbevik.common.net.Url
import com.calbevik.common.service.JWebSocketClientService
import com.umeng.commonsdk.listener.OnGetOaidListener
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID

/**
 * Resolves a device id into LCAppcation.oaid. It then sends the device info, ad config and
 * report requests, and the latter two read that id.
 */
class OaidListener(private val activity: StartActivity) : OnGetOaidListener {
    override fun onGetOaid(oaid: String?) {
        // The fallback joins ANDROID_ID, the serial and a UUID built from Build fields with "|"
        // after each present part except the UUID. The result is SHA-1 hashed and written as
        // uppercase hex. A random dashless UUID is used if nothing was gathered or hashing fails.
        LCAppcation.oaid = if (TextUtils.isEmpty(oaid)) {
            var androidId: String? = ""
            try {
                androidId = Settings.Secure.getString(
                    activity.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            } catch (e: Exception) {
                // A failure leaves androidId as an empty string, so it is skipped below.
                e.printStackTrace()
            }
            var serial: String? = ""
            var uuid: String? = ""
            try {
                serial = Build.SERIAL
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // Each Build field adds one digit, its length mod 10; for example, a BOARD of
                // length 12 adds "2".
                val m_szDevIDShort =
                    "3883756" + Build.BOARD.length % 10 + Build.BRAND.length % 10 + Build.DEVICE.length % 10 +
                            Build.HARDWARE.length % 10 + Build.ID.length % 10 + Build.MODEL.length % 10 +
                            Build.PRODUCT.length % 10 + Build.SERIAL.length % 10
                // This string's hashCode and SERIAL's hashCode form the two 64-bit halves, so the
                // same device values give the same UUID on every run.
                uuid = UUID(m_szDevIDShort.hashCode().toLong(), Build.SERIAL.hashCode().toLong()).toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Removing the four dashes leaves 32 hex digits.
            uuid = uuid?.replace("-", "")

            //无空值赋值
            val oStringBuilder = StringBuilder()
            if (androidId != null && androidId.isNotEmpty()) {
                oStringBuilder.append(androidId).append("|")
            }
            if (serial != null && serial.isNotEmpty()) {
                oStringBuilder.append(serial).append("|")
            }
            if (uuid != null && uuid.isNotEmpty()) {
                oStringBuilder.append(uuid)
            }
            // This is empty only when all three parts are empty.
            if (oStringBuilder.isNotEmpty()) {
                try {
                    var id = oStringBuilder.toString()
                    //拿到唯一标识，计算SHA1摘要并转为大写十六进制
                    val digestBytes = try {
                        val messageDigest = MessageDigest.getInstance("SHA1")
                        messageDigest.reset()
                        messageDigest.update(id.toByteArray(Charsets.UTF_8))
                        messageDigest.digest()
                    } catch (e: Exception) {
                        "".toByteArray()
                    }
                    val hexBuilder = StringBuilder()
                    for (b in digestBytes) {
                        // Masking with 0xff turns a negative byte such as -1 into 255 ("ff"). A
                        // one-digit result such as "a" gets a leading zero, so each byte yields
                        // two characters and a 20-byte digest gives 40.
                        val hex = Integer.toHexString(b.toInt() and 0xff)
                        if (hex.length == 1) {
                            hexBuilder.append("0")
                        }
                        hexBuilder.append(hex)
                    }
                    id = hexBuilder.toString().uppercase(Locale.CHINA)
                    // The id is empty only when the digest step failed and returned no bytes.
                    if (id.isNotEmpty()) {
                        id
                    } else {
                        java.lang.String.valueOf(UUID.randomUUID()).replace("-", "")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    java.lang.String.valueOf(UUID.randomUUID()).replace("-", "")
                }
            } else {
                java.lang.String.valueOf(UUID.randomUUID()).replace("-", "")
            }
        } else oaid
        LCAppcation.instance.clientId = LCAppcation.oaid
        activity.startService(Intent(activity, JWebSocketClientService::class.java))
        // oaid must be set above before these maps are built.
        val deviceInfoParams: MutableMap<String, Any?> = HashMap()
        deviceInfoParams["channel"] = LCAppcation.channelName
        deviceInfoParams["weishiAppId"] = "10285"
        // This request carries no oaid. The id reaches the server later, in the block report built
        // from LCAppcation.oaid.
        HttpBuiler.paramsBuilder(Url.deviceInfo, deviceInfoParams).build().execute(
            DeviceInfoCallback(
                activity, JsonGenericsSerializator()
            )
        )
        val adConfigParams: MutableMap<String, Any?> = HashMap()
        adConfigParams["channel"] = LCAppcation.channelName
        adConfigParams["weishiAppId"] = "10285"
        adConfigParams["oaid"] = LCAppcation.oaid
        adConfigParams["appName"] = LCAppcation.appName
        adConfigParams["lastVersion"] = "1.0.2"
        // The reply runs BaseAdCallback, which calls startSplash on every outcome, so finishing
        // this request is what moves startup on.
        HttpBuiler.paramsBuilder(Url.adConfig, adConfigParams).build().execute(
            BaseAdCallback(
                activity, JsonGenericsSerializator()
            )
        )
        val reportParams: MutableMap<String, Any?> = HashMap()
        reportParams["platform"] = LCAppcation.channelName
        reportParams["oaid"] = LCAppcation.oaid
        reportParams["weishiAppId"] = "10285"
        reportParams["version"] = "1.0.2"
        // This one is sent as a JSON body rather than params, and channelName goes under the key
        // platform.
        HttpBuiler.contentBuilder(Url.report).content(JSON.toJSONString(reportParams)).build().execute(
            ReportCallback(
                JsonGenericsSerializator()
            )
        )

    }
}
