/*
 * Dagger factory for LinkMicReporter that combines constructor injection with field injection.
 * Each get pulls one value from each of six providers and builds the reporter through newInstance.
 * It then uses BaseInjector to fill the room listener and stage invite listener fields that
 * BaseStageComponent declares. The constructor and create share one argument order, which differs
 * from the field declaration order and must be matched at call sites.
 */
package app.classroom;

import app.rtc.oner.PlayerControl;
import app.rtc.oner.RefreshListener;
import app.rtc.oner.StageInviteListener;
import app.rtc.oner.StageStreamProvider;
import app.rtc.oner.StreamModeListener;
import app.classroom.fsm.field.FsmSubscriber;
import app.listener.RoomListener;
import app.rtc.engine.RtcController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComponentFactory implements Factory<LinkMicReporter> {
    public final Provider<FsmSubscriber> fsmManagerProvider;
    public final Provider<StageInviteListener> stageInviteListenerProvider;
    public final Provider<RefreshListener> refreshListener;
    public final Provider<RtcController> rtcController;
    public final Provider<StageStreamProvider> stageStreamProvider;
    public final Provider<StreamModeListener> streamModeListener;
    public final Provider<RoomListener> roomListenerProvider;
    public final Provider<PlayerControl> playerControlProvider;

    /**
     * Arguments are stored by name, not by position. Callers must pass them in this parameter
     * order, where the room listener and invite listener providers come last.
     */
    public ComponentFactory(Provider<FsmSubscriber> fsmManagerProvider, Provider<StageStreamProvider> stageStreamProvider, Provider<StreamModeListener> streamModeListener, Provider<RefreshListener> refreshListener, Provider<RtcController> rtcController, Provider<PlayerControl> playerControlProvider, Provider<RoomListener> roomListenerProvider, Provider<StageInviteListener> stageInviteListenerProvider) {
        this.fsmManagerProvider = fsmManagerProvider;
        this.stageStreamProvider = stageStreamProvider;
        this.streamModeListener = streamModeListener;
        this.refreshListener = refreshListener;
        this.rtcController = rtcController;
        this.playerControlProvider = playerControlProvider;
        this.roomListenerProvider = roomListenerProvider;
        this.stageInviteListenerProvider = stageInviteListenerProvider;
    }

    public static ComponentFactory create(Provider<FsmSubscriber> fsmManagerProvider, Provider<StageStreamProvider> stageStreamProvider, Provider<StreamModeListener> streamModeListener, Provider<RefreshListener> refreshListener, Provider<RtcController> rtcController, Provider<PlayerControl> playerControlProvider, Provider<RoomListener> roomListenerProvider, Provider<StageInviteListener> stageInviteListenerProvider) {
        return new ComponentFactory(fsmManagerProvider, stageStreamProvider, streamModeListener, refreshListener, rtcController, playerControlProvider, roomListenerProvider, stageInviteListenerProvider);
    }

    /**
     * Takes only the six constructor dependencies. A caller using it directly must set the two
     * injected fields afterwards, as get does.
     */
    public static LinkMicReporter newInstance(FsmSubscriber fsmSubscriber, StageStreamProvider stageStreamProvider, StreamModeListener streamModeListener, RefreshListener refreshListener, RtcController rtcController, PlayerControl playerControl) {
        return new LinkMicReporter(fsmSubscriber, stageStreamProvider, streamModeListener, refreshListener, rtcController, playerControl);
    }

    @Override
    public LinkMicReporter get() {
        // Each provider's get is called once per reporter, in the constructor's argument order.
        LinkMicReporter newInstance = newInstance(this.fsmManagerProvider.get(), this.stageStreamProvider.get(), this.streamModeListener.get(), this.refreshListener.get(), this.rtcController.get(), this.playerControlProvider.get());
        // Field injection happens only after construction, so the LinkMicReporter constructor
        // cannot read these two fields.
        BaseInjector.setStore(newInstance, this.roomListenerProvider.get());
        BaseInjector.setHelper(newInstance, this.stageInviteListenerProvider.get());
        return newInstance;
    }
}
