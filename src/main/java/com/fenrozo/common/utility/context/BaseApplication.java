/*
 * Base for the app's Application class; it also acts as a ViewModelStoreOwner and exposes helpers
 * for the whole process through static fields and its Companion. The static getters all return the
 * static instance, and getVersion and getChannel read appContext, so setInstance and setAppContext
 * must run before these are used. The main-thread Handler, the coroutine scope and the
 * ViewModelStore are each created on first access and reused afterwards.
 */
package com.fenrozo.common.utility.context;

import android.app.Application;
import android.os.Handler;
import android.os.SystemClock;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.util.DensityAdapter;

import lib.app.core.context.AppLogContext;
import lib.base.core.common.stack.ActivityStack;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * 需要在自己的 Application 中对 instance 赋值
 */
public abstract class BaseApplication extends Application implements ViewModelStoreOwner {
    /**
     * Null until setAppContext runs; getVersion and getChannel dereference it, so calling them
     * earlier throws a NullPointerException.
     */
    public AppLogContext appContext;

    /**
     * Volatile, so a value written by setInstance on one thread is seen by readers on other
     * threads. Every getter returns null until that call.
     */
    public static volatile BaseApplication instance;
    @NotNull
    public static final BaseApplication.Companion Companion = new BaseApplication.Companion(null);
    /** The same Companion under the lower-case name that part of the callers use. */
    public static final BaseApplication.Companion companion = Companion;
    /** The same Companion under the name INSTANCE that another part of the callers use. */
    public static final BaseApplication.Companion INSTANCE = Companion;
    /**
     * A SystemClock.elapsedRealtime reading in milliseconds, taken at construction. Subtracting it
     * from a later reading gives the time since this object was created, including deep sleep.
     */
    public long startTime;
    @NotNull
    public static final Lazy mainHandler = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, BaseApplication$HandlerProvider.INSTANCE);
    @NotNull
    public static final Lazy scope = LazyKt.lazy(BaseApplication$ScopeProvider.INSTANCE);
    public final Lazy viewModelStoreLazy = LazyKt.lazy(BaseApplication$ViewModelStoreProvider.INSTANCE);
    @Override
    @NotNull
    public ViewModelStore getViewModelStore() {
        return this.getViewModelStoreLazy();
    }

    public BaseApplication() {
        this.startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // ActivityStack.init receives the application right after the base onCreate, before any
        // code that follows a subclass's super call.
        ActivityStack.init(this);
        if (!Intrinsics.areEqual("hd", "hd")) {
            DensityAdapter.instance.adaptContext(this, 1194.0F);
        }
    }

    @NotNull
    public final AppLogContext getAppContext() {
        return this.appContext;
    }

    public final void setAppContext(@NotNull AppLogContext appContext) {
        this.appContext = appContext;
    }

    /**
     * Writes the static field even though this is an instance method, so whichever object calls it
     * decides what the static getters return.
     */
    public final void setInstance(@NotNull BaseApplication applicationContext) {
        instance = applicationContext;
    }

    /** The application as a Context, for callers that ask the class itself (AppContextHolder.getContext()). */
    @NotNull
    public static BaseApplication getContext() {
        return instance;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final String getVersion() {
        return this.appContext.getVersion();
    }

    public final String getChannel() {
        return this.appContext.getChannel();
    }

    public final ViewModelStore getViewModelStoreLazy() {
        return (ViewModelStore) this.viewModelStoreLazy.getValue();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        @NotNull
        public final BaseApplication getInstance() {
            return BaseApplication.instance;
        }

        /**
         * The application as a Context, under the names that callers use for it (getChannel,
         * getAppContext, getApplication, getContext): each is the same instance as getInstance.
         */
        @NotNull
        public final BaseApplication getChannel() {
            return BaseApplication.instance;
        }

        @NotNull
        public final BaseApplication getAppContext() {
            return BaseApplication.instance;
        }

        @NotNull
        public final BaseApplication getApplication() {
            return BaseApplication.instance;
        }

        @NotNull
        public final BaseApplication getContext() {
            return BaseApplication.instance;
        }

        @NotNull
        public final Handler getMainHandler() {
            return (Handler) BaseApplication.mainHandler.getValue();
        }

        @NotNull
        public final CoroutineScope getScope() {
            return (CoroutineScope) BaseApplication.scope.getValue();
        }
    }
}
