// Stands in for push.core.PushConfig of the push SDK (served by no registry): the push client's settings as
// push.PushSdkInitHelper builds them (app facts, push host, process, callbacks). A plain holder and builder.
package push.core;

import android.app.Application;

import push.core.api.EventCallback;
import push.core.api.PushClickCallback;
import push.core.monitor.MonitorListener;

public class PushConfig {
    public final Application application;
    public final AppInfo appInfo;
    public final String host;
    public final boolean debug;
    public final String processName;
    public final PushClickCallback pushClickCallback;
    public final EventCallback eventCallback;
    public final MonitorListener monitorListener;

    PushConfig(Builder builder) {
        this.application = builder.application;
        this.appInfo = builder.appInfo;
        this.host = builder.host;
        this.debug = builder.debug;
        this.processName = builder.processName;
        this.pushClickCallback = builder.pushClickCallback;
        this.eventCallback = builder.eventCallback;
        this.monitorListener = builder.monitorListener;
    }

    public static class Builder {
        final Application application;
        final AppInfo appInfo;
        final String host;
        boolean debug;
        String processName;
        PushClickCallback pushClickCallback;
        EventCallback eventCallback;
        MonitorListener monitorListener;

        public Builder(Application application, AppInfo appInfo, String host) {
            this.application = application;
            this.appInfo = appInfo;
            this.host = host;
        }

        public Builder setDebugEnabled(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setProcessName(String processName) {
            this.processName = processName;
            return this;
        }

        public Builder setPushClickCallback(PushClickCallback callback) {
            this.pushClickCallback = callback;
            return this;
        }

        public Builder setEventCallback(EventCallback callback) {
            this.eventCallback = callback;
            return this;
        }

        public Builder setMonitorListener(MonitorListener listener) {
            this.monitorListener = listener;
            return this;
        }

        public PushConfig build() {
            return new PushConfig(this);
        }
    }
}
