/*
 * Wraps a PopupListener so that ConfirmDialog can store its confirm callback as the right-button
 * action.
 */
package app.popup2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function0 that calls onConfirm on the listener given to the constructor.
 */
public final class RightClickBinding extends FunctionReferenceImpl implements Function0 {

    @Override
    public Object invoke() {
        invokeInternal();
        return Unit.INSTANCE;
    }

    /**
     * The constructor accepts only a PopupListener as the receiver, so this cast holds.
     */
    public final void invokeInternal() {
        ((PopupListener) this.receiver).onConfirm();
    }

    public RightClickBinding(PopupListener receiver) {
        super(0, receiver, PopupListener.class,
                "onConfirm",
                "onConfirm()V", 0);
    }
}
