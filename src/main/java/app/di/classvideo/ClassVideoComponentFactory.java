/*
 * Builds VideoManagerImpl objects for dependency injection. get() makes a bare instance, hands it
 * a VideoStateProvider, a VideoPlayerController and a RoomListener through ClassVideoInjector's
 * static setters, and only then calls init. Each get() call builds a new manager and asks each
 * provider once.
 */
package app.di.classvideo;

import classvideo.media.VideoPlayerController;
import classvideo.media.VideoStateProvider;
import app.listener.RoomListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassVideoComponentFactory implements Factory<VideoManagerImpl> {
    /**
     * Supplies the VideoStateProvider that ClassVideoInjector stores as videoMessageHelper.
     */
    public final Provider<VideoStateProvider> mediaDataProvider;
    /**
     * Supplies the VideoPlayerController stored as videoHelper.
     */
    public final Provider<VideoPlayerController> subtitleProvider;
    /**
     * Supplies the RoomListener stored as playStatusHandler.
     */
    public final Provider<RoomListener> logProvider;


    public ClassVideoComponentFactory(Provider<VideoStateProvider> mediaDataProvider,
                                      Provider<VideoPlayerController> subtitleProvider,
                                      Provider<RoomListener> logProvider) {
        this.mediaDataProvider = mediaDataProvider;
        this.subtitleProvider = subtitleProvider;
        this.logProvider = logProvider;
    }

    @Override
    public VideoManagerImpl get() {
        VideoManagerImpl instance = newComponent();
        ClassVideoInjector.injectMediaData(instance, mediaDataProvider.get());
        ClassVideoInjector.injectSubtitle(instance, subtitleProvider.get());
        ClassVideoInjector.injectLog(instance, logProvider.get());
        // init runs last so it sees all three injected fields; calling it earlier would find them
        // still null.
        instance.init();

        return instance;
    }

    public static ClassVideoComponentFactory create(Provider<VideoStateProvider> mediaDataProvider,
                                                    Provider<VideoPlayerController> subtitleProvider,
                                                    Provider<RoomListener> logProvider) {
        return new ClassVideoComponentFactory(
                mediaDataProvider, subtitleProvider, logProvider);
    }

    /**
     * Returns an instance with no fields injected and init not called; get() completes both steps.
     */
    public static VideoManagerImpl newComponent() {
        return new VideoManagerImpl();
    }
}
