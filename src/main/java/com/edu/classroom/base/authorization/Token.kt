/*
 * Parses a JWT string once, at construction, into a classroom payload and exposes its expiry,
 * lifetime and validity. decode runs from init; any exception is logged and leaves the payload
 * null. When the payload is null, the getters fall back to 0 and isValid reports false.
 */
package com.edu.classroom.base.authorization

import android.util.Base64
import jwt.Base64Decoder
import app.jwt.core.JWTAuthHeader
import jwt.JsonDecoder
import jwt.JwtParser
import app.screenshot.GsonHolder
import app.ntp.SntpClient
import com.edu.classroom.base.authorization.impl.AuthorizationLog

data class Token(val token: String) {
    /**
     * Null until a parse yields a payload; every getter below treats null as zero.
     */
    private var authInfo: ClassroomAuthPayload? = null

    init {
        // Runs once per instance, so a malformed token is logged as soon as it is constructed.
        decode()
    }

    private fun decode(): Boolean {
        try {
            // Strip an optional "Bearer " prefix before parsing the JWT
            val token = if (token.startsWith("Bearer ")) {
                token.substring(token.indexOf("Bearer ") + "Bearer ".length, token.length)
            } else {
                token
            }
            val jwtToken = JwtParser.parse(
                token, object : JsonDecoder<JWTAuthHeader, ClassroomAuthPayload> {
                    override fun headerFrom(json: String): JWTAuthHeader {
                        return GsonHolder.gson.fromJson(json, JWTAuthHeader::class.java)
                    }

                    override fun payloadFrom(json: String): ClassroomAuthPayload {
                        return GsonHolder.gson.fromJson(json, ClassroomAuthPayload::class.java)
                    }
                }, object : Base64Decoder {
                    override fun decode(bytes: ByteArray): ByteArray {
                        // JWT segments are base64url encoded, which is why URL_SAFE is used
                        // instead of the default alphabet.
                        return Base64.decode(bytes, Base64.URL_SAFE)
                    }

                    fun decode(string: String): ByteArray {
                        return Base64.decode(string, Base64.URL_SAFE)
                    }
                }
            )
            // A null parse result still returns true here while leaving authInfo null, so
            // isDecodeSuccess is the reliable check.
            authInfo = jwtToken?.payload
            return true
        } catch (ex: Exception) {
            AuthorizationLog.e("token_decode_failed:${ex.message}")
            return false
        }
    }

    fun isDecodeSuccess(): Boolean {
        return authInfo != null
    }

    val expireTime: Long
        get() {
            // Returning 0 when undecoded makes isValid false for any positive current time.
            return authInfo?.expires_at ?: 0L
        }

    val duration: Long
        get() {
            // For issued_at 1000 and expires_at 4600 this gives 3600.
            return authInfo?.let {
                it.expires_at - it.issued_at
            } ?: 0L
        }

    // Expiry is in seconds, so the current time is converted from millis before comparing
    val isValid: Boolean
        get() {
            // For example, 5000 ms becomes 5, which is then compared with expireTime.
            val nowMillis = SntpClient.getRealTimeMillis() / 1000
            AuthorizationLog.i("isValid: $nowMillis $expireTime")
            return nowMillis < expireTime
        }
}
