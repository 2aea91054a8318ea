/*
 * Installed as the default uncaught-exception handler, it offers each crash to the registered
 * filters before letting it reach the handler that was set earlier. Throwables whose cause chain
 * holds an OutOfMemoryError skip the filters. A claim on the thread named "main" makes the handler
 * re-enter Looper.loop(), and every later exception from that loop is filtered the same way.
 * Unclaimed crashes, and any throwable raised while handling, go to the earlier handler.
 */
package app.runtime;

import android.os.Looper;

import java.util.LinkedList;
import java.util.List;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public boolean installed;
    public Thread.UncaughtExceptionHandler previousHandler;
    public final List<CrashFilter> handlers = new LinkedList<>();

    /**
     * Installs this handler as the default uncaught exception handler.
     * Guards against duplicate installation.
     */
    public void install() {
        if (installed) {
            return;
        }
        // If this instance is already the default, previousHandler is cleared so that forwarding
        // does not loop back into itself.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (previousHandler != this) {
            Thread.setDefaultUncaughtExceptionHandler(this);
        } else {
            previousHandler = null;
        }
        installed = true;
    }

    public boolean addHandler(CrashFilter crashFilter) {
        synchronized (this.handlers) {
            return this.handlers.add(crashFilter);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            // A crash claimed on a thread not named "main" stops here and is not forwarded.
            if (!isOutOfMemoryError(throwable) && dispatchToHandlers(thread, throwable)) {
                // A handled crash on the main thread keeps the main looper running
                if (thread != null && thread.getName().equals("main")) {
                    // Only Exception is caught here. An Error from the loop leaves through the
                    // outer catch and is forwarded.
                    while (true) {
                        try {
                            Looper.loop();
                        } catch (Exception e1) {
                            if (!isOutOfMemoryError(e1) && dispatchToHandlers(thread, e1)) {
                                continue;
                            }
                            forwardToPrevious(thread, e1);
                            return;
                        }
                    }
                }
            } else {
                forwardToPrevious(thread, throwable);
            }
        } catch (Throwable itemErr) {
            forwardToPrevious(thread, itemErr);
        }
    }

    /**
     * Forwards an uncaught exception to the original handler
     * that was registered before this handler was installed.
     */
    public final void forwardToPrevious(Thread thread, Throwable throwable) {
        Thread.UncaughtExceptionHandler handler = previousHandler;
        if (handler != null && handler != this) {
            handler.uncaughtException(thread, throwable);
        }
    }

    public final boolean dispatchToHandlers(Thread thread, Throwable throwable) throws Throwable {
        try {
            synchronized (this.handlers) {
                // Filters are asked in the order they were added, and the first to return true
                // wins. A filter that throws counts as not handling the crash.
                for (CrashFilter crashFilter : this.handlers) {
                    if (crashFilter.handle(thread, throwable)) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Throwable th) {
            return false;
        }
    }

    public final boolean isOutOfMemoryError(Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        int partition = 0;
        Throwable cause = throwable;
        while (cause != null) {
            try {
                if (cause instanceof OutOfMemoryError) {
                    return true;
                }
                // The cap bounds long or cyclic cause chains. Because the check runs after the
                // instanceof test, throwables at depths 0 to 21 (22 in all) are inspected.
                if (partition > 20) {
                    return false;
                }
                partition++;
                cause = cause.getCause();
            } catch (Throwable internalThrowable) {
                return false;
            }
        }
        return false;
    }

}
