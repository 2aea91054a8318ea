/*
 * Dagger factory that builds an AudioFollowController in two steps: constructor injection from
 * four providers, then field injection of the RoomListener. Each get call reads all five providers
 * again. create only stores them, and newInstance covers just the constructor step, so a
 * controller made through newInstance alone has a null audioRecorder.
 */
package audio.follow;

import k.p.c.follow.base.FollowFieldMarker;
import app.classroom.fsm.field.FsmSubscriber;
import app.listener.RoomListener;
import app.room.manager.RoomRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioFollowControllerFactory implements Factory<AudioFollowController> {
    public final Provider<FsmSubscriber> fsmManagerProvider;
    /**
     * This provider supplies the audioRecorder field, not a constructor argument, which is why
     * newInstance does not take it.
     */
    public final Provider<RoomListener> recorderProvider;
    public final Provider<RoomRepository> roomManagerProvider;
    public final Provider<String> roomIdProvider;
    public final Provider<FollowFieldMarker> settingProvider;

    public AudioFollowControllerFactory(Provider<String> roomIdProvider, Provider<FollowFieldMarker> settingProvider, Provider<FsmSubscriber> fsmManagerProvider, Provider<RoomRepository> roomManagerProvider, Provider<RoomListener> recorderProvider) {
        this.roomIdProvider = roomIdProvider;
        this.settingProvider = settingProvider;
        this.fsmManagerProvider = fsmManagerProvider;
        this.roomManagerProvider = roomManagerProvider;
        this.recorderProvider = recorderProvider;
    }

    @Override
    public AudioFollowController get() {
        AudioFollowController newInstance = newInstance(this.roomIdProvider.get(), this.settingProvider.get(), this.fsmManagerProvider.get(), this.roomManagerProvider.get());
        // Field injection has to follow construction; returning before this line would hand out a
        // controller whose audioRecorder is null.
        AudioFollowControllerInjector.injectAudioRecorder(newInstance, this.recorderProvider.get());
        return newInstance;
    }

    public static AudioFollowControllerFactory create(Provider<String> roomIdProvider, Provider<FollowFieldMarker> settingProvider, Provider<FsmSubscriber> fsmManagerProvider, Provider<RoomRepository> roomManagerProvider, Provider<RoomListener> recorderProvider) {
        return new AudioFollowControllerFactory(roomIdProvider, settingProvider, fsmManagerProvider, roomManagerProvider, recorderProvider);
    }

    public static AudioFollowController newInstance(String roomId, FollowFieldMarker setting, FsmSubscriber fsmManager, RoomRepository roomManager) {
        return new AudioFollowController(roomId, setting, fsmManager, roomManager);
    }
}
