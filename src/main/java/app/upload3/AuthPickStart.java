/*
 * Opens the auth_take phase: execute starts the "auth_take" timer that AuthPickEnd reads, and
 * stores in UploadMonitor's static flag whether auth is taken locally, which both end events later
 * report.
 */
package app.upload3;

import app.util4.ElapsedTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * @Description: AuthPick开始
 */
public final class AuthPickStart extends Lambda implements Function0 {

    public final boolean isAuthFromLocal;

    public final void execute() {
        ElapsedTimer.markStart("auth_take");
        UploadMonitor.setIsAuthFromLocal(
                UploadMonitor.INSTANCE,
                this.isAuthFromLocal
        );
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public AuthPickStart(boolean isAuthFromLocal) {
        super(0);
        this.isAuthFromLocal = isAuthFromLocal;
    }
}
