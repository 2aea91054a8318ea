/*
 * Dagger factory for ClassVideoViewModel. get() constructs the view model from the room id, sets
 * roomRepository, classStateSource and mediaEventCallback through ClassVideoViewModelInjector, and
 * then calls init. Each call builds a new view model and asks every provider once.
 */
package app.di.classvideo;

import classvideo.media.event.MediaEventCallback;
import app.classroom.fsm.ChatBus;
import app.classroom.fsm.field.FsmSubscriber;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassVideoViewModelFactory implements Factory<ClassVideoViewModel> {
    public final Provider<String> roomIdProvider;
    public final Provider<ChatBus> roomRepositoryProvider;
    /**
     * Supplies the FsmSubscriber that becomes the view model's classStateSource.
     */
    public final Provider<FsmSubscriber> handlerProvider;
    /**
     * Supplies the MediaEventCallback stored as mediaEventCallback.
     */
    public final Provider<MediaEventCallback> apiProvider;

    public ClassVideoViewModelFactory(Provider<String> roomIdProvider,
                                      Provider<ChatBus> roomRepositoryProvider,
                                      Provider<FsmSubscriber> handlerProvider,
                                      Provider<MediaEventCallback> apiProvider) {
        this.roomIdProvider = roomIdProvider;
        this.roomRepositoryProvider = roomRepositoryProvider;
        this.handlerProvider = handlerProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public ClassVideoViewModel get() {
        ClassVideoViewModel instance = newInstance(roomIdProvider.get());
        ClassVideoViewModelInjector.injectRoomRepository(instance, roomRepositoryProvider.get());
        ClassVideoViewModelInjector.injectHandler(instance, handlerProvider.get());
        ClassVideoViewModelInjector.injectApi(instance, apiProvider.get());
        // Must follow the injections above, because init reads roomRepository and classStateSource
        // and would hit null fields otherwise.
        instance.init();
        return instance;
    }

    public static ClassVideoViewModelFactory create(Provider<String> roomIdProvider,
                                                    Provider<ChatBus> roomRepositoryProvider,
                                                    Provider<FsmSubscriber> handlerProvider,
                                                    Provider<MediaEventCallback> apiProvider) {
        return new ClassVideoViewModelFactory(
                roomIdProvider, roomRepositoryProvider, handlerProvider, apiProvider);
    }

    /**
     * Returns a view model with nothing injected and init not called.
     */
    public static ClassVideoViewModel newInstance(String roomId) {
        return new ClassVideoViewModel(roomId);
    }
}
