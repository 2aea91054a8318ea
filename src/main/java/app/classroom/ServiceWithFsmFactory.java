/*
 * Dagger factory for OffStageController that builds it from three constructor dependencies and
 * then sets its RtcController field through FieldInjector. Each get reads all four providers once
 * and returns a new controller, so the controller's constructor runs before stageRequestHelper is
 * set.
 */
package app.classroom;

import app.rtc.oner.StageInviteListener;
import app.classroom.equipment.UserListRepository;
import app.classroom.fsm.field.FsmSubscriber;
import app.rtc.engine.RtcController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceWithFsmFactory implements Factory<OffStageController> {
    public final Provider<UserListRepository> userListRepositoryProvider;
    public final Provider<FsmSubscriber> fsmManagerProvider;
    public final Provider<StageInviteListener> stageInviteListenerProvider;
    public final Provider<RtcController> rtcControllerProvider;

    /**
     * Argument order is subscriber, repository, invite listener, then the RtcController, which is
     * set as a field rather than passed to the constructor.
     */
    public ServiceWithFsmFactory(Provider<FsmSubscriber> fsmManagerProvider, Provider<UserListRepository> userListRepositoryProvider, Provider<StageInviteListener> stageInviteListenerProvider, Provider<RtcController> rtcControllerProvider) {
        this.fsmManagerProvider = fsmManagerProvider;
        this.userListRepositoryProvider = userListRepositoryProvider;
        this.stageInviteListenerProvider = stageInviteListenerProvider;
        this.rtcControllerProvider = rtcControllerProvider;
    }

    public static ServiceWithFsmFactory create(Provider<FsmSubscriber> fsmManagerProvider, Provider<UserListRepository> userListRepositoryProvider, Provider<StageInviteListener> stageInviteListenerProvider, Provider<RtcController> rtcControllerProvider) {
        return new ServiceWithFsmFactory(fsmManagerProvider, userListRepositoryProvider, stageInviteListenerProvider, rtcControllerProvider);
    }

    /**
     * Leaves stageRequestHelper unset. A caller using this directly must call
     * FieldInjector.setStageRequestHelper, as get does.
     */
    public static OffStageController newInstance(FsmSubscriber fsmSubscriber, UserListRepository userListRepository, StageInviteListener stageInviteListener) {
        return new OffStageController(fsmSubscriber, userListRepository, stageInviteListener);
    }

    @Override
    public OffStageController get() {
        OffStageController newInstance = newInstance(this.fsmManagerProvider.get(), this.userListRepositoryProvider.get(), this.stageInviteListenerProvider.get());
        // Done after construction because OffStageController receives the RtcController as a
        // field, not as a constructor argument.
        FieldInjector.setStageRequestHelper(newInstance, this.rtcControllerProvider.get());
        return newInstance;
    }
}
