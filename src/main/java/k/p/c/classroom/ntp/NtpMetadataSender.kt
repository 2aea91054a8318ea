/*
 * Extends the RTC engine base so that, while publishing, the engine's outgoing metadata carries
 * the current SNTP time as a small JSON payload. The init block registers a callback. When the
 * engine is ready to send, buildNtpMetadata decides whether to attach a timestamp, and incoming
 * metadata is ignored.
 */
package k.p.c.classroom.ntp

import android.content.Context
import app.rtc.engine.api.RtcEngineApi
import app.ntp.SntpClient
import edu.drariza.common.RtcConfig
import oner.sdk.model.MetadataCallback
import org.json.JSONObject

/**
 * token and playerCallback are forced non-null with !!, so a null in either throws when the object
 * is built.
 */
class NtpMetadataSender(context: Context, roomId: String, bid: String, rtcConfigs: HashSet<RtcConfig>?,
                        token: String?, playerCallback: PlayerCallback?, isAnchor: Boolean)
    : OnerRtcEngineBase(context, roomId, bid, rtcConfigs, token!!, playerCallback!!, isAnchor),
        RtcEngineApi {

    private val metadataListener = object : MetadataCallback {
        override fun onMetadataReceived(bytes: ByteArray?, uid: String?, timestamp: Long) {
        }

        override fun onReadyToSendMetadata(timestamp: Long): ByteArray? {
            return buildNtpMetadata()
        }
    }

    init {
        onerEngine.setMetadataCallback(metadataListener)
    }

    fun buildNtpMetadata(): ByteArray? {
        // 未上麦或者不支持NTP的情况下，不发送ntp metadata
        if (!isPublishing
                || !SntpClient.isAvailable()) {
            return null
        }

        val realTimeMillis = SntpClient.getRealTimeMillis()
        // 首次发送，或距上次发送已超过间隔且尚未超时
        if (publishStartTime == 0L ||
                (realTimeMillis - publishStartTime) > metadataWriteInterval && (realTimeMillis - startTime < timeout)) {
            try {
                val jo = JSONObject()
                jo.put("type", "ntp_timestamp")
                jo.put("ntp_timestamp", realTimeMillis.toString())

                if (startTime  == 0L){
                    startTime = realTimeMillis
                }
                publishStartTime = realTimeMillis
                return jo.toString().toByteArray()
            } catch (e: Exception) {
                return null
            }
        }

        // 超时后停止发送
        if (realTimeMillis - startTime > timeout) {
            isPublishing = false
        }
        return null
    }
}
