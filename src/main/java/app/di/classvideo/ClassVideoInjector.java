/*
 * Static setters that write the three collaborators straight into VideoManagerImpl fields, used by
 * ClassVideoComponentFactory before it calls init.
 */
package app.di.classvideo;

import classvideo.media.VideoPlayerController;
import classvideo.media.VideoStateProvider;
import app.listener.RoomListener;

import dagger.MembersInjector;

public final class ClassVideoInjector implements l.b<VideoManagerImpl> {

    public static void injectMediaData(VideoManagerImpl instance, VideoStateProvider mediaData) {
        // The mediaData argument lands in the field named videoMessageHelper.
        instance.videoMessageHelper = mediaData;
    }

    public static void injectSubtitle(VideoManagerImpl instance, VideoPlayerController subtitle) {
        // The subtitle argument is stored as videoHelper.
        instance.videoHelper = subtitle;
    }

    public static void injectLog(VideoManagerImpl instance, RoomListener log) {
        // The log argument is stored as playStatusHandler.
        instance.playStatusHandler = log;
    }

}
