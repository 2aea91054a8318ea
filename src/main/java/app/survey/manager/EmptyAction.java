/*
 * Shared no-op Action; onStateChanged wraps it in a Completable that does nothing.
 */
package app.survey.manager;

import io.reactivex.functions.Action;

final class EmptyAction implements Action {
    public static final EmptyAction INSTANCE = new EmptyAction();

    EmptyAction() {
    }

    @Override
    public final void run() {
    }
}
