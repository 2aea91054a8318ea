/*
 * RoomListener whose onEnter and onExit have empty bodies, provided through injection in the
 * classroom scope. It keeps no state and never reads the wrapper it receives.
 */
package app.selnemex.listener;

import com.edu.classroom.base.di.ClassroomScope;

import javax.inject.Inject;

import app.listener.RoomListener;
import app.selnemex.SourceTagWrapper;

import org.jetbrains.annotations.NotNull;

// Listener that ignores wrapper events.
@ClassroomScope
public final class WrapperListener implements RoomListener {
    @Inject
    public WrapperListener() {}

    @Override
    public void onEnter(@NotNull SourceTagWrapper wrapper) {
    }

    @Override
    public void onExit(@NotNull SourceTagWrapper wrapper) {
    }
}
