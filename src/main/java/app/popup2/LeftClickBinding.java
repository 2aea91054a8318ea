/*
 * Wraps a PopupListener so that ConfirmDialog can store its cancel callback as the left-button
 * action.
 */
package app.popup2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function0 that calls onCancel on the listener given to the constructor.
 */
public final class LeftClickBinding extends FunctionReferenceImpl implements Function0 {

    @Override
    public Object invoke() {
        invokeInternal();
        return Unit.INSTANCE;
    }

    /**
     * The constructor accepts only a PopupListener as the receiver, so this cast holds.
     */
    public final void invokeInternal() {
        ((PopupListener) this.receiver).onCancel();
    }

    public LeftClickBinding(PopupListener receiver) {
        super(0, receiver, PopupListener.class,
                "onCancel",
                "onCancel()V", 0);
    }
}
