package app.classroom.core.courseware;

import app.auth.state.GroupAuthProvider;
import app.classroom.courseware.CoursewareService;
import app.classroom.equipment.UserListRepository;
import app.classroom.fsm.ChatBus;
import app.classroom.fsm.field.FsmSubscriber;
import app.page.data.PageDataSource;

import courseware.manager.CoursewareManagerImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides the room's courseware manager (CoursewareManagerImpl over BaseCoursewareManager), as the
 * classroom component wires it: made for the room id, then given its injected members (the
 * courseware repository, the page manager, the room state store, the message dispatcher, the user
 * info manager and the group auth manager). Every get() builds a new manager; the component keeps
 * one per room.
 */
public final class StudentStoreFactory implements Factory<CoursewareManagerImpl> {
    private final Provider<String> roomIdProvider;
    private final Provider<? extends CoursewareService> repoProvider;
    private final Provider<? extends PageDataSource> pageManagerProvider;
    private final Provider<? extends FsmSubscriber> fsmManagerProvider;
    private final Provider<? extends ChatBus> messageDispatcherProvider;
    private final Provider<? extends UserListRepository> userManagerProvider;
    private final Provider<? extends GroupAuthProvider> authorizeManagerProvider;

    public StudentStoreFactory(Provider<String> roomIdProvider, Provider<? extends CoursewareService> repoProvider,
            Provider<? extends PageDataSource> pageManagerProvider, Provider<? extends FsmSubscriber> fsmManagerProvider,
            Provider<? extends ChatBus> messageDispatcherProvider, Provider<? extends UserListRepository> userManagerProvider,
            Provider<? extends GroupAuthProvider> authorizeManagerProvider) {
        this.roomIdProvider = roomIdProvider;
        this.repoProvider = repoProvider;
        this.pageManagerProvider = pageManagerProvider;
        this.fsmManagerProvider = fsmManagerProvider;
        this.messageDispatcherProvider = messageDispatcherProvider;
        this.userManagerProvider = userManagerProvider;
        this.authorizeManagerProvider = authorizeManagerProvider;
    }

    @Override
    public CoursewareManagerImpl get() {
        CoursewareManagerImpl manager = newInstance(roomIdProvider.get());
        manager.repo = repoProvider.get();
        manager.pageManager = pageManagerProvider.get();
        manager.fsmManager = fsmManagerProvider.get();
        manager.messageDispatcher = messageDispatcherProvider.get();
        manager.userManager = userManagerProvider.get();
        manager.authorizeManager = authorizeManagerProvider.get();
        return manager;
    }

    public static StudentStoreFactory create(Provider<String> roomIdProvider, Provider<? extends CoursewareService> repoProvider,
            Provider<? extends PageDataSource> pageManagerProvider, Provider<? extends FsmSubscriber> fsmManagerProvider,
            Provider<? extends ChatBus> messageDispatcherProvider, Provider<? extends UserListRepository> userManagerProvider,
            Provider<? extends GroupAuthProvider> authorizeManagerProvider) {
        return new StudentStoreFactory(roomIdProvider, repoProvider, pageManagerProvider, fsmManagerProvider,
                messageDispatcherProvider, userManagerProvider, authorizeManagerProvider);
    }

    public static CoursewareManagerImpl newInstance(String roomId) {
        return new CoursewareManagerImpl(roomId);
    }
}
