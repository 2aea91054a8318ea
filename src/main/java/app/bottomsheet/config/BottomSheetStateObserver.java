/*
 * Tracks the state of the bottom sheet behavior that SheetController supplies. attachCallback
 * registers a callback that stores each new state and then passes it to stateListener. The
 * listener is read on every change, so replacing it with setStateListener affects the next change.
 * Each attachCallback call adds another callback, so calling it twice forwards every change twice.
 */
package app.bottomsheet.config;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ui.bottomsheet.SheetController;

public final class BottomSheetStateObserver extends SheetController {

    /**
     * Null until the first state change arrives.
     */
    public Integer state;

    // External state listener, a no-op by default
    public Function1<? super Integer, Unit> stateListener = DefaultStateListener.INSTANCE;

    public BottomSheetStateObserver(@NotNull View view) {
        super(view);
    }

    public final void setStateListener(@NotNull Function1<? super Integer, Unit> listener) {
        stateListener = listener;
    }

    public final void attachCallback() {
        BottomSheetBehavior<View> behavior = getBehavior();
        behavior.addBottomSheetCallback(new BottomSheetCallback());
    }

    // Records the new state and forwards it to the listener
    private class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
        @Override
        public void onStateChanged(@NotNull View bottomSheet, int newState) {
            // Stored before the listener runs, so a listener that reads state sees the new value.
            state = newState;
            stateListener.invoke(state);
        }

        @Override
        public void onSlide(@NotNull View bottomSheet, float slideOffset) {
        }
    }
}
