/*
 * Dagger factory that builds a new VideoHelperImpl around one VideoReporter taken from the
 * provider on each get() call.
 */
package app.di.classvideo;

import classroom.report.VideoReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaInfoFactory implements Factory<VideoHelperImpl> {
    public final Provider<VideoReporter> mediaInfoProvider;


    public MediaInfoFactory(Provider<VideoReporter> mediaInfoProvider) {
        this.mediaInfoProvider = mediaInfoProvider;
    }

    @Override
    public VideoHelperImpl get() {
        return newInstance(mediaInfoProvider.get());
    }

    public static MediaInfoFactory create(Provider<VideoReporter> mediaInfoProvider) {
        return new MediaInfoFactory(mediaInfoProvider);
    }

    /**
     * Builds the helper from a reporter passed directly, bypassing the provider.
     */
    public static VideoHelperImpl newInstance(VideoReporter mediaInfo) {
        return new VideoHelperImpl(mediaInfo);
    }
}
