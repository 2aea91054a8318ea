package app.core.business.login.handler

import app.prefs.store.LoginPrefs
import k.c0.c.m.login.LoginInfo

/**
 * The app's side of a login (LoginServiceImpl registers it with the account client and hands it
 * each login result): a new login's user id and session key become the stored session, which
 * isLogin, getUserId and getSessionId read.
 */
object LoginStateHandler {

    suspend fun onLoginSuccess(loginInfo: LoginInfo) {
        LoginPrefs.userId = loginInfo.userId
        LoginPrefs.sessionKey = loginInfo.sessionKey
    }
}
