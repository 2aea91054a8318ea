package com.welsato.android.photosearch.core.encrypt

import com.bytedance.edu.em.android.lib.token.d.a

object EncryptSign {

    /**
     * app_secret 的前半部分对 device_id + device_type 进行加密 token_left
     * app_secret 的后半部分对 seq + nonceStr 进行加密 token_right
     * sign = token_left + token_right 拼接后再转码
     */
    fun generateSign(
        appSecret: String,
        seq: Int,
        deviceId: String,
        deviceType: String,
        nonceStr: String
    ): String {
        // appSecret needs at least 64 characters or substring throws; anything after index 64
        // plays no part in the sign.
        val previousMd5Token = appSecret.substring(0, 32)
        // 前半部分
        val token_left = AESUtils(previousMd5Token).encryptData(deviceId + deviceType)
        val latterMd5Token = appSecret.substring(32, 64)
        // 后半部分
        val token_right = AESUtils(latterMd5Token).encryptData(seq.toString() + nonceStr)
        // The left token goes first; swapping the halves gives a different sign.
        val token = token_left + token_right
        return a.a(token)
    }
}
