/*
 * Broadcasts a relation change to every registered ChangeListener, keeping them in a
 * CopyOnWriteArrayList created on first access.
 */
package app.account.relation.invite;

import java.util.concurrent.CopyOnWriteArrayList;

import app.login.api.LoginManager;
import app.user.listener.ChangeListener;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class NotifyRelationService implements LoginManager {
    /**
     * Iteration runs over a snapshot, so a listener may add or remove listeners inside onChange
     * without a ConcurrentModificationException.
     */
    public final Lazy changeListeners = LazyKt.lazy(new Function0<CopyOnWriteArrayList<ChangeListener>>() {
        @Override
        @NotNull
        public final CopyOnWriteArrayList<ChangeListener> invoke() {
            return new CopyOnWriteArrayList<>();
        }
    });

    /**
     * Called after a successful reload; with no listeners it does nothing.
     */
    public final void notifyChanged() {
        for (ChangeListener listener : getChangeListeners()) {
            listener.onChange();
        }
    }

    public final CopyOnWriteArrayList<ChangeListener> getChangeListeners() {
        Lazy lazy = changeListeners;
        return (CopyOnWriteArrayList) lazy.getValue();
    }
}
