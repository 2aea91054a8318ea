/*
 * Tracks the timing and per-call state of one RPC invocation. startTimer reads the invocation's id
 * and its filter chain's timeout, stamps startTime, and starts an RpcTimeoutTask on the given
 * Handler. setConnection records the connection and connectTime, and addInterceptor records the
 * latest ServiceException and appends it to a list created on first use. stopTimer cancels and
 * drops the task, which together with a nonzero startTime makes isFinished true. release drops the
 * invocation, the interceptors, the connection and the task.
 */
package rpc.core;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import app.rpc.transport.RpcRequest;
import rpc.core.util.RpcTimeoutTask;

public class RpcCallTimer {
    public RpcTimeoutTask timeoutTask;
    public long lastDuration;
    public ServiceException currentInterceptor;
    public RpcRequest connection;
    public long startTime;
    public long lastTime;
    public long connectTime;
    public RpcInvocation invocation;
    public List<ServiceException> interceptors;

    public RpcCallTimer(RpcInvocation invocation) {
        this.invocation = invocation;
    }

    public void setInvocation(RpcInvocation invocation) {
        this.invocation = invocation;
    }

    /**
     * The timeout task is cancelled before its reference is dropped, not only nulled.
     */
    public void release() {
        this.invocation = null;
        if (this.interceptors != null) {
            this.interceptors.clear();
            this.interceptors = null;
        }

        if (this.connection != null) {
            this.connection = null;
        }

        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }
    }

    public ServiceException getCurrentInterceptor() {
        return currentInterceptor;
    }

    public long getLastDuration() {
        return lastDuration;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getLastTime() {
        return lastTime;
    }

    public long getConnectTime() {
        return connectTime;
    }


    public RpcInvocation getInvocation() {
        return invocation;
    }

    public RpcRequest getConnection() {
        return connection;
    }

    /**
     * True only after startTimer has run and stopTimer or release has since nulled the task;
     * cancelTimer alone keeps the task reference, so it does not count as finished.
     */
    public boolean isFinished() {
        return timeoutTask == null && startTime > 0;
    }

    public void cancelTimer() {
        if (timeoutTask != null) {
            timeoutTask.cancel();
        }
    }

    /**
     * Null interceptors are ignored entirely. The list is created at most once, through a second
     * check inside a lock on this.
     */
    public void addInterceptor(ServiceException interceptor) {
        if (interceptor != null) {
            currentInterceptor = interceptor;
            if (interceptors == null) {
                synchronized (this) {
                    if (interceptors == null) {
                        interceptors = new ArrayList<>();
                    }
                }
            }
            interceptors.add(interceptor);
        }
    }

    public RpcRequest setConnection(RpcRequest connection) {
        this.connection = connection;
        this.connectTime = System.currentTimeMillis();
        return connection;
    }

    public void stopTimer() {
        cancelTimer();
        timeoutTask = null;
    }

    /**
     * Requires the invocation and its filter chain to be set, because the id and timeout come from
     * them. Any earlier task is cancelled first so that only the newest one is left running.
     */
    public void startTimer(Handler timerHandler, int tag) {
        int id = invocation.getId();
        long timeout = invocation.getFilterChain().getTimeout();

        cancelTimer();
        startTime = System.currentTimeMillis();
        timeoutTask = new RpcTimeoutTask(timerHandler, timeout, tag, id, false);
        timeoutTask.start();
    }


}
