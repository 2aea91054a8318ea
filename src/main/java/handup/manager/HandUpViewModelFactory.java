package handup.manager;

import app.classroom.fsm.ChatBus;
import app.classroom.fsm.field.FieldObservable;
import app.classroom.fsm.field.FsmSubscriber;
import k.p.c.b1.h.repository.HandUpRepository;
import app.classroom.equipment.UserListRepository;

import dagger.internal.Factory;

public final class HandUpViewModelFactory implements Factory<HandUpViewModel> {

    /**
     * Providers are stored, not resolved, so no dependency is fetched until get() is called. Their
     * order must match the HandUpViewModel constructor.
     */
    public HandUpViewModelFactory(o.b.a<FsmSubscriber> fsmManagerProvider,
                                  o.b.a<FieldObservable> userStateManagerProvider,
                                  o.b.a<ChatBus> messageDispatcherProvider,
                                  o.b.a<UserListRepository> userManagerProvider,
                                  o.b.a<HandUpRepository> handUpRepositoryProvider) {
        fsmManager = fsmManagerProvider;
        userStateManager = userStateManagerProvider;
        messageDispatcher = messageDispatcherProvider;
        userManager = userManagerProvider;
        handUpRepository = handUpRepositoryProvider;
    }

    public final o.b.a<FsmSubscriber> fsmManager;
    public final o.b.a<FieldObservable> userStateManager;
    public final o.b.a<ChatBus> messageDispatcher;
    public final o.b.a<UserListRepository> userManager;
    public final o.b.a<HandUpRepository> handUpRepository;

    public static HandUpViewModelFactory create(o.b.a<FsmSubscriber> fsmManagerProvider,
                                                o.b.a<FieldObservable> userStateManagerProvider,
                                                o.b.a<ChatBus> messageDispatcherProvider,
                                                o.b.a<UserListRepository> userManagerProvider,
                                                o.b.a<HandUpRepository> handUpRepositoryProvider) {
        return new HandUpViewModelFactory(fsmManagerProvider, userStateManagerProvider, messageDispatcherProvider,
                userManagerProvider, handUpRepositoryProvider);
    }

    /**
     * Builds from dependencies already in hand, bypassing the stored providers.
     */
    public static HandUpViewModel newInstance(FsmSubscriber fsmManager, FieldObservable userStateManager,
                                              ChatBus messageDispatcher, UserListRepository userManager,
                                              HandUpRepository handUpRepo) {
        return new HandUpViewModel(fsmManager, userStateManager, messageDispatcher, userManager, handUpRepo);
    }

    @Override
    public HandUpViewModel get() {
        // Each provider's get() is called again for every view model built, so nothing is cached
        // between calls.
        return newInstance(fsmManager.get(), userStateManager.get(), messageDispatcher.get(), userManager.get(),
                handUpRepository.get());
    }
}
