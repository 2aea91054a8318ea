/*
 * Holds the account SDK settings: an application context, an optional error handler, a required
 * event listener, an enabled flag and a host list. They are gathered through the nested Builder
 * and copied into an AccountConfig by build(). The Builder's getters for context, monitor and
 * hosts throw when that field was never set, so setContext, setMonitor and setHosts must all be
 * called before build(). The errorHandler may stay null, and enabled defaults to false.
 */
package com.h.edu.account.api;

import android.content.Context;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import lib.edu.account.sdk.core.config.ErrorHandler;
import lib.edu.account.sdk.core.config.EventListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AccountConfig {

    @NotNull
    public Context context;

    @Nullable
    public ErrorHandler errorHandler;

    @NotNull
    public EventListener monitor;

    public boolean enabled;

    /**
     * The empty-list initializer is replaced by the constructor, which always assigns the
     * builder's hosts.
     */
    @NotNull
    public List<String> hosts = CollectionsKt.emptyList();

    /**
     * Reads each builder field through its getter, so a builder missing context, monitor or hosts
     * makes construction throw instead of producing a config with null required fields. The
     * enabled flag and errorHandler are read without any check.
     */
    public AccountConfig(Builder builder) {
        this.enabled = builder.isEnabled();
        this.context = builder.getContext();
        this.monitor = builder.getMonitor();
        this.errorHandler = builder.getErrorHandler();
        this.hosts = builder.getHosts();
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @Nullable
    public final ErrorHandler getErrorHandler() {
        return this.errorHandler;
    }

    @NotNull
    public final EventListener getMonitor() {
        return this.monitor;
    }

    @NotNull
    public final List<String> getHosts() {
        return this.hosts;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * The marker argument is ignored; this overload only forwards to the single-argument
     * constructor.
     */
    public AccountConfig(Builder builder, DefaultConstructorMarker marker) {
        this(builder);
    }

    /**
     * Collects settings through chained setters that each return this, e.g. new
     * Builder().setContext(ctx).setMonitor(m).setHosts(list).build().
     */
    public static final class Builder {

        @NotNull
        public Context context;

        @Nullable
        public ErrorHandler errorHandler;

        @NotNull
        public EventListener monitor;

        /**
         * Stays false when setEnabled is never called.
         */
        public boolean enabled;

        @NotNull
        public List<String> hosts;

        @NotNull
        public final Builder setEnabled(boolean enable) {
            this.enabled = enable;
            return this;
        }

        @NotNull
        public final Context getContext() {
            // Null here means setContext was never called, and the exception names the missing
            // property.
            Context value = this.context;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
            }

            return value;
        }

        public final boolean isEnabled() {
            return this.enabled;
        }

        @NotNull
        public final List<String> getHosts() {
            List<String> value = this.hosts;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("hosts");
            }

            return value;
        }

        @Nullable
        public final ErrorHandler getErrorHandler() {
            return this.errorHandler;
        }

        @NotNull
        public final EventListener getMonitor() {
            EventListener value = this.monitor;
            if (value == null) {
                Intrinsics.throwUninitializedPropertyAccessException("monitor");
            }

            return value;
        }

        @NotNull
        public final Builder setContext(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Stores the application context rather than the caller's context, so a config built
            // from an Activity keeps the process-wide context instead of that Activity.
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
            this.context = applicationContext;
            return this;
        }

        @NotNull
        public final Builder setHosts(@NotNull List<String> hosts) {
            // Only null is rejected; an empty list is accepted and stored as given.
            Intrinsics.checkNotNullParameter(hosts, "hosts");
            this.hosts = hosts;
            return this;
        }

        @NotNull
        public final Builder setMonitor(@NotNull EventListener monitor) {
            Intrinsics.checkNotNullParameter(monitor, "monitor");
            this.monitor = monitor;
            return this;
        }

        @NotNull
        public final Builder setErrorHandler(@Nullable ErrorHandler errorHandler) {
            // Null is allowed and clears any handler set earlier.
            this.errorHandler = errorHandler;
            return this;
        }

        @NotNull
        public final AccountConfig build() {
            // Throws if context, monitor or hosts is still unset, because the constructor reads
            // them through their checked getters.
            return new AccountConfig(this);
        }
    }

    /**
     * Marks methods at source level only; with SOURCE retention the annotation is absent from
     * class files and cannot be read by reflection.
     */
    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.SOURCE)
    public @interface MustCall {

    }
}
