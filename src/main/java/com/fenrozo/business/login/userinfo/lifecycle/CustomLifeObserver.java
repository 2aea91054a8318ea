/*
 * Saves the in-memory user data when the lifecycle it observes reaches ON_CREATE, but only once
 * the user repository is initialized. ON_PAUSE is only logged. The observer keeps no state of its
 * own.
 */
package com.fenrozo.business.login.userinfo.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.common.utility.Logger;

import app.user.UserRepository;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CustomLifeObserver implements LifecycleObserver {
    public final void syncUserInfoIfNeeded() {
        // If the repository is not yet initialized, nothing is saved and no retry is scheduled, so
        // a create event that arrives too early is simply skipped.
        if (UserRepository.INSTANCE.getInitialized()) {
            // The in-memory user is saved; mask 8: the timeout keeps its default
            UserRepository.saveUserData$default(UserRepository.INSTANCE, UserRepository.INSTANCE.getMemUserEntity(), null, null, 0L, 8, null);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void bindLifeCreate() {
        Logger.i("account-CustomLifeObserver", "bindLifeCreate");
        syncUserInfoIfNeeded();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void bindLifePause() {
        Logger.i("account-CustomLifeObserver", "bindLifePause");
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
    }
}
