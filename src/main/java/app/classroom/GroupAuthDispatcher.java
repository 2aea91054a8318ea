/*
 * Keeps the latest GroupAuth from a GroupAuthProvider and passes each update on to registered
 * listeners. The constructor subscribes immediately. Each update is stored in groupAuth first and
 * then handed to the listener of every OnAuthChange in the listeners map. The subscription is held
 * in a CompositeDisposable owned by this object.
 */
package app.classroom;

import app.rtc.oner.GroupAuthListener;
import app.rtc.oner.StageBootstrap;
import app.auth.state.GroupAuthProvider;
import com.edu.classroom.rx.RxUtils;

import edu.drariza.authorize.GroupAuth;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GroupAuthDispatcher implements StageBootstrap {
    /**
     * Keyed by string. notifyListeners walks the entries in HashMap iteration order, which is
     * unspecified.
     */
    public final Map<String, OnAuthChange> listeners;
    public GroupAuth groupAuth;

    /**
     * Pairs a user id with a listener. Equality and hashing use both fields, so two entries match
     * only when both the id and the listener are equal.
     */
    public static final class OnAuthChange {
        @NotNull
        public String uId;
        @NotNull
        public GroupAuthListener listener;

        @NotNull
        public final GroupAuthListener getListener() {
            return this.listener;
        }

        @Override
        @NotNull
        public String toString() {
            return "OnAuthChange(uId=" + this.uId + ", listener=" + this.listener + ")";
        }

        @Override
        public int hashCode() {
            String str = this.uId;
            int i = 0;
            // Null-safe hash: a null field contributes 0, and the id hash is multiplied by 31
            // before the listener hash is added. For example, id hash 2 and listener hash 5 give
            // 67.
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            GroupAuthListener listener2 = this.listener;
            if (listener2 != null) {
                i = listener2.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this != obj) {
                if (obj instanceof OnAuthChange) {
                    OnAuthChange onAuthChange = (OnAuthChange) obj;
                    if (!Intrinsics.areEqual(this.uId, onAuthChange.uId) || !Intrinsics.areEqual(this.listener, onAuthChange.listener)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    @Inject
    public GroupAuthDispatcher(@NotNull GroupAuthProvider groupAuthProvider) {
        GroupAuthProvider authorizeManager = groupAuthProvider;
        this.authorizeManager = authorizeManager;
        this.disposables = new CompositeDisposable();
        this.listeners = new HashMap<>();
        // Runs last, after authorizeManager, disposables and listeners are assigned, because the
        // callback reads the map and the subscription is added to the disposables.
        subscribeAuth();
    }

    public final GroupAuthProvider authorizeManager;
    public final CompositeDisposable disposables;

    public final void subscribeAuth() {
        final class AuthCallback extends Lambda implements Function1 {
            public final void invoke(@NotNull GroupAuth groupAuth) {
                // Stored before notifying, so the field already holds the new value when listeners
                // run.
                GroupAuthDispatcher.this.groupAuth = groupAuth;
                GroupAuthDispatcher.this.notifyListeners(groupAuth);
            }

            @Override
            public Object invoke(Object obj) {
                // Bridges the erased Function1 call to the typed overload and returns Unit, as
                // Kotlin expects.
                invoke((GroupAuth) obj);
                return Unit.INSTANCE;
            }

            AuthCallback() {
                super(1);
            }
        }

        RxUtils.subscribeInto(this.authorizeManager.observe(), this.disposables, new AuthCallback());
    }

    public final void notifyListeners(GroupAuth groupAuth2) {
        for (Map.Entry<String, OnAuthChange> entry : this.listeners.entrySet()) {
            entry.getValue().getListener().onGroupAuthChanged(groupAuth2);
        }
    }
}
