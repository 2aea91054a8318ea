package app.latex.base.common;

import android.content.Context;

import com.fenrozo.common.utility.context.BaseApplication;

import org.jetbrains.annotations.NotNull;

/**
 * The latex module's handle on the application context (the one BaseApplication holds).
 */
public final class App {
    @NotNull
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final Context getContext() {
            return BaseApplication.Companion.getContext();
        }
    }
}
