/*
 * Builds HandUpViewModel for the injector. It keeps one Provider for each of the five constructor
 * dependencies and asks each Provider for a value only when get is called, so every view model
 * receives whatever those providers hand out at that moment. The static create and newInstance
 * methods let generated wiring either build the factory or skip it and construct the view model
 * directly.
 */
package handup.manager;

import app.classroom.fsm.ChatBus;
import app.classroom.fsm.field.FieldObservable;
import app.classroom.fsm.field.FsmSubscriber;
import k.p.c.b1.h.repository.HandUpRepository;
import app.classroom.equipment.UserListRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HandUpViewModelFactory implements Factory<HandUpViewModel> {

    /**
     * Stores the providers as given and resolves none of them, so building the factory does not
     * build any dependency.
     */
    public HandUpViewModelFactory(Provider<FsmSubscriber> fsmManagerProvider,
                                  Provider<FieldObservable> userStateManagerProvider,
                                  Provider<ChatBus> messageDispatcherProvider,
                                  Provider<UserListRepository> userManagerProvider,
                                  Provider<HandUpRepository> handUpRepositoryProvider) {
        fsmManager = fsmManagerProvider;
        userStateManager = userStateManagerProvider;
        messageDispatcher = messageDispatcherProvider;
        userManager = userManagerProvider;
        handUpRepository = handUpRepositoryProvider;
    }

    /**
     * Providers for the constructor arguments. They are kept in the same order that get passes
     * them to newInstance.
     */
    public final Provider<FsmSubscriber> fsmManager;
    public final Provider<FieldObservable> userStateManager;
    public final Provider<ChatBus> messageDispatcher;
    public final Provider<UserListRepository> userManager;
    public final Provider<HandUpRepository> handUpRepository;

    /**
     * Static counterpart of the constructor. It takes the same argument order.
     */
    public static HandUpViewModelFactory create(Provider<FsmSubscriber> fsmManagerProvider,
                                                Provider<FieldObservable> userStateManagerProvider,
                                                Provider<ChatBus> messageDispatcherProvider,
                                                Provider<UserListRepository> userManagerProvider,
                                                Provider<HandUpRepository> handUpRepositoryProvider) {
        return new HandUpViewModelFactory(fsmManagerProvider, userStateManagerProvider, messageDispatcherProvider,
                userManagerProvider, handUpRepositoryProvider);
    }

    /**
     * Builds a view model from already-resolved dependencies, passing them straight to the
     * HandUpViewModel constructor.
     */
    public static HandUpViewModel newInstance(FsmSubscriber fsmManager, FieldObservable userStateManager,
                                              ChatBus messageDispatcher, UserListRepository userManager,
                                              HandUpRepository handUpRepo) {
        return new HandUpViewModel(fsmManager, userStateManager, messageDispatcher, userManager, handUpRepo);
    }

    @Override
    public HandUpViewModel get() {
        // Resolves each provider once for this call, in constructor order, so two get calls can
        // yield different dependency instances.
        return newInstance(fsmManager.get(), userStateManager.get(), messageDispatcher.get(), userManager.get(),
                handUpRepository.get());
    }
}
