package app.core.business.login.handler

import app.args.holder.TextArgs
import app.args.holder.TextOptionArgs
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
 * its grade next) and the login event (TextArgs) tells the pages that show the login state. A
 * logout the account client ended (LoginServiceImpl hands it on) forgets the stored session and the
 * user's profile, and the logout event (TextOptionArgs) tells those pages.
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

    fun onLogout() {
        LoginPrefs.logout()
        UserRepository.INSTANCE.deleteUserDataToDb(UserRepository.INSTANCE.memUserEntity)
        EventBus.getDefault().post(TextOptionArgs(""))
    }
}
