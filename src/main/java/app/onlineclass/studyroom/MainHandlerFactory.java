/*
 * Zero-argument Kotlin lambda that serves as the initializer of MainHandler's lazy value, creating
 * a Handler on the main looper so posted work runs on the UI thread.
 */
package app.onlineclass.studyroom;

import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainHandlerFactory extends Lambda<Handler> implements Function0<Handler> {
    public static final MainHandlerFactory INSTANCE = new MainHandlerFactory();

    public MainHandlerFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final Handler invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
