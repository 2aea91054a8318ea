/*
 * Abstract base for stage event handlers. It carries two field-injected collaborators, a room
 * listener and a stage invite listener, plus a string id that starts empty.
 */
package app.classroom;

import app.rtc.oner.StageEventHandler;
import app.rtc.oner.StageInviteListener;
import app.rtc.oner.StreamType;
import app.classroom.fsm.field.FsmSubscriber;
import app.listener.RoomListener;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public abstract class BaseStageComponent implements StageEventHandler {
    @Inject
    @NotNull
    public RoomListener fsmComponentStore;

    @Inject
    @NotNull
    public StageInviteListener helperComponent;

    @NotNull
    public String id;


    @NotNull
    public final String getId() {
        return this.id;
    }

    public BaseStageComponent(@NotNull FsmSubscriber fsmManager) {
        // Starts as an empty string rather than null, so getId returns an empty string until an id
        // is assigned.
        this.id = "";
        StreamType streamType = StreamType.UNKNOWN;
        new HashMap<>();
        new ArrayList<>();
    }
}
