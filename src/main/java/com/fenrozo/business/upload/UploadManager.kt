package com.fenrozo.business.upload

import com.welsato.h.auth.proto.`PB_Auth$AuthResp` as AuthResp
import io.reactivex.functions.Function

/**
 * The upload authorization, fetched once and reused by every later upload until the process ends.
 */
object UploadManager {
    @Volatile
    var authKey: String = ""
}

/** The authorization (auth) of the auth response; empty when the server sent none. */
object AuthResponseMapper : Function<AuthResp, String> {
    override fun apply(resp: AuthResp): String = resp.auth ?: ""
}

/** Keeps a non-empty authorization for later uploads and passes it on. */
object AuthKeyMapper : Function<String, String> {
    override fun apply(auth: String): String {
        if (auth.isNotEmpty()) {
            UploadManager.authKey = auth
        }
        return auth
    }
}
