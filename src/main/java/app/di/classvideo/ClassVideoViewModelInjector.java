/*
 * Static setters that fill ClassVideoViewModel's injected fields for ClassVideoViewModelFactory;
 * the interface method injectMembers cannot be used.
 */
package app.di.classvideo;

import classvideo.media.event.MediaEventCallback;
import app.classroom.fsm.ChatBus;
import app.classroom.fsm.field.FsmSubscriber;

import dagger.MembersInjector;

public final class ClassVideoViewModelInjector implements MembersInjector<ClassVideoViewModel> {
    public static void injectRoomRepository(ClassVideoViewModel instance,
                                            ChatBus roomRepository) {
        instance.roomRepository = roomRepository;
    }

    /**
     * The handler argument is stored as classStateSource.
     */
    public static void injectHandler(ClassVideoViewModel instance,
                                     FsmSubscriber handler) {
        instance.classStateSource = handler;
    }

    /**
     * The api argument is stored as mediaEventCallback.
     */
    public static void injectApi(ClassVideoViewModel instance, MediaEventCallback api) {
        instance.mediaEventCallback = api;
    }

    @Override
    public void injectMembers(ClassVideoViewModel instance) {
        // Fields are only set through the static setters.
        throw new UnsupportedOperationException();
    }
}
