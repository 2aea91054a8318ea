package com.fenrozo.business.main.init;

import static org.junit.Assert.assertSame;

import io.reactivex.Completable;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class RxJavaErrorHandlerTaskTest {

    @Test
    public void applicationInstallsTheGlobalHandler() {
        // EiApplication runs InitRxJavaErrorHandlerTask while it is created (no debug channel here).
        assertSame(RxJavaErrorHandler.INSTANCE, RxJavaPlugins.getErrorHandler());
    }

    @Test
    public void undeliverableErrorIsLoggedNotThrown() {
        // An error that no subscriber can take goes to the handler instead of the thread's crash handler.
        RxJavaPlugins.onError(new UndeliverableException(new IOException("late")));
        RxJavaPlugins.onError(new UndeliverableException(null));
        Completable.error(new IllegalStateException("no consumer")).subscribe();
    }
}
