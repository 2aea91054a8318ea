/*
 * Dagger factory that builds an ApertureManager from an RtcController and a UserListRepository. It
 * reads both providers on every get and creates a new manager each time.
 */
package app.classroom;

import app.classroom.equipment.UserListRepository;
import app.rtc.engine.RtcController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompositeServiceFactory implements Factory<ApertureManager> {
    public final Provider<UserListRepository> userListRepositoryProvider;
    /**
     * Supplies the RtcController, which is the first ApertureManager constructor argument.
     */
    public final Provider<RtcController> fsmProvider;

    /**
     * Takes the RtcController provider first and the repository provider second, the reverse of
     * the field declaration order.
     */
    public CompositeServiceFactory(Provider<RtcController> fsmProvider, Provider<UserListRepository> userListRepositoryProvider) {
        this.fsmProvider = fsmProvider;
        this.userListRepositoryProvider = userListRepositoryProvider;
    }

    public static CompositeServiceFactory create(Provider<RtcController> fsmProvider, Provider<UserListRepository> userListRepositoryProvider) {
        return new CompositeServiceFactory(fsmProvider, userListRepositoryProvider);
    }

    public static ApertureManager newInstance(RtcController rtcController, UserListRepository userListRepository) {
        return new ApertureManager(rtcController, userListRepository);
    }

    @Override
    public ApertureManager get() {
        return newInstance(this.fsmProvider.get(), this.userListRepositoryProvider.get());
    }
}
