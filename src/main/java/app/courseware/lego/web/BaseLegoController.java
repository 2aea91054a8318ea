/*
 * Common base for lego page controllers: subclasses supply resetState, showIndex and a
 * ResettableState, and readiness is read through that state object. showIndex$default fills
 * omitted showIndex arguments from a bit mask, and describeType turns an InteractiveMode into a
 * short label.
 */
package app.courseware.lego.web;

import app.lego.classroom.bridge.ResettableState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseLegoController {

    /**
     * Bit 2 of mask replaces flag with false and bit 4 replaces interactiveMode with null, while
     * index is always taken as passed; a non-null marker throws before anything is called.
     * Example: mask 6 calls showIndex(index, false, null).
     */
    public static /* synthetic */ void showIndex$default(BaseLegoController controller, int index, boolean flag, InteractiveMode interactiveMode, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showIndex");
        }
        if ((mask & 2) != 0) {
            flag = false;
        }
        if ((mask & 4) != 0) {
            interactiveMode = null;
        }
        controller.showIndex(index, flag, interactiveMode);
    }

    // Does nothing by default; subclasses may react to the type change.
    public void onTypeChanged(@NotNull String type, boolean enabled) {
        Intrinsics.checkParameterIsNotNull(type, "type");
    }

    public abstract void resetState();

    public abstract void showIndex(int index, boolean flag, @Nullable InteractiveMode interactiveMode);

    @NotNull
    public abstract ResettableState state();

    public boolean isReady() {
        return state().isReady();
    }

    @NotNull
    public final String describeType(@Nullable InteractiveMode interactiveMode) {
        // Normal and null both yield the text "null"; only Relay and Together get their own label.
        if (interactiveMode != null) {
            switch (interactiveMode) {
                case Relay:
                    return "relay";
                case Together:
                    return "together";
                default:
                    break;
            }
        }
        return "null";
    }
}
