/*
 * Ensures an SNTP time result exists, then calls the caller's callback. If no result is held yet,
 * loading the server list and querying run inside a Completable routed through RxUtils.ioToMain.
 * In that case onComplete runs only when the Completable completes without error.
 */
package app.ntp;

import org.jetbrains.annotations.NotNull;

import com.edu.classroom.rx.RxUtils;
import io.reactivex.Completable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NtpInitializer {

    public static final NtpInitializer INSTANCE = new NtpInitializer();

    public void initialize(@NotNull Function0<Unit> onComplete) {
        // When a result is already held this invokes onComplete and returns early.
        if (SntpClient.isAvailable()) {
            onComplete.invoke();
            return;
        }

        // ServerListLoader does all its work in run, and fromAction defers that work until the
        // subscribe below.
        Completable completable = Completable.fromAction(ServerListLoader.INSTANCE);
        RxUtils.ioToMain(completable).doOnComplete(new CompletionCallback(onComplete)).subscribe();
    }

}
