// Stand-in for the play options of the video player kit (app.video.player.core.options.PlayOptions), which no
// registry serves. The kit's play configs only take the default options here; they carry no settings.
package app.video.player.core.options;

public final class PlayOptions {
    private static final PlayOptions DEFAULT = new PlayOptions();

    private PlayOptions() {
    }

    public static PlayOptions getDefault() {
        return DEFAULT;
    }
}
