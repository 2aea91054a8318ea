/*
 * Sends login-page analytics events through AnalyticsLogger, passing the same EventHandler with
 * each: page show, code send and login result. getPageInfo builds a PageInfo named login_page.
 */
package app.user;

import org.jetbrains.annotations.NotNull;

import app.analytics.AnalyticsLogger;
import app.albedor.EventHandler;
import app.albedor.PageInfo;
import app.prefs.store.LoginPrefs;
import kotlin.TuplesKt;

public final class LoginTracker {

    @NotNull
    public final EventHandler trackHandler;

    public final void trackLoginResult(boolean success) {
        String str = success ? "success" : "fail";
        // The result event carries "success" or "fail", the user id read from LoginPrefs at call
        // time turned into a string, and a parent_uid that is always "0".
        AnalyticsLogger.logEvent("login_result",
                this.trackHandler,
                TuplesKt.to("result", str),
                TuplesKt.to("student_uid", String.valueOf(LoginPrefs.instance.getUserId4())),
                TuplesKt.to("parent_uid", "0"));
    }

    public final void trackCodeSend() {
        AnalyticsLogger.logEvent("login_code_send", this.trackHandler);
    }

    public final void trackPageShow() {
        AnalyticsLogger.logEvent("login_page_show", this.trackHandler);
    }

    @NotNull
    public final PageInfo getPageInfo() {
        return PageInfo.create("login_page");
    }

    public LoginTracker(@NotNull EventHandler trackHandler) {
        super();
        this.trackHandler = trackHandler;
    }
}
