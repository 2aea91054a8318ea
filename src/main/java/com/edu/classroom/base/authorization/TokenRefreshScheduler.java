/*
 * Contract for scheduling token refreshes and notifying registered listeners of each new Token. It
 * offers immediate, delayed and conditional refresh, takes network-state changes as input, and can
 * be reset. RefreshTask models a single refresh job whose state is one of five values, INITIALIZED
 * through CLOSED.
 */
package com.edu.classroom.base.authorization;

import org.jetbrains.annotations.NotNull;

public interface TokenRefreshScheduler {

    public interface RefreshTask {
        void cancel();

        @NotNull
        State currentState();

        boolean isClosed();

        boolean isRefreshing();

        void start();

        public enum State {
            INITIALIZED,
            PREPARING,
            WAITING,
            LOADING,
            CLOSED
        }
    }

    public interface TokenRefreshListener {
        void onNewToken(@NotNull Token token);
    }

    void addTokenRefreshListener(@NotNull TokenRefreshListener tokenRefreshListener);

    void networkStatusChange(boolean connected);

    void refreshNow();

    void removeTokenRefreshListener(@NotNull TokenRefreshListener tokenRefreshListener);

    void reset();

    void scheduleRefresh(long delay);

    void tryRefresh();
}
