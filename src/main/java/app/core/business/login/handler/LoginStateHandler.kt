package app.core.business.login.handler

import app.args.holder.TextArgs
import app.prefs.store.LoginPrefs
import app.user.UserRepository
import k.c0.c.m.login.LoginInfo
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.greenrobot.eventbus.EventBus

/**
 * The app's side of a login (LoginServiceImpl registers it with the account client and hands it
 * each login result): a new login's user id and session key become the stored session, which
 * isLogin, getUserId and getSessionId read; then the user's profile is loaded (the login page reads
 * its grade next) and the login event (TextArgs) tells the pages that show the login state.
 */
object LoginStateHandler {

    suspend fun onLoginSuccess(loginInfo: LoginInfo) {
        LoginPrefs.userId = loginInfo.userId
        LoginPrefs.sessionKey = loginInfo.sessionKey
        suspendCoroutine<Unit> { loaded ->
            UserRepository.INSTANCE.initDataAsync({ loaded.resume(Unit) }, { loaded.resume(Unit) }, true)
        }
        EventBus.getDefault().post(TextArgs(""))
    }
}
