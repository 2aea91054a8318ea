// Stand-in for the video SDK's play monitor (app.sdk.video.VideoMonitorManager), which no registry serves.
// init keeps the application; there is no monitor server, so nothing is reported.
package app.sdk.video;

import android.content.Context;

public final class VideoMonitorManager {
    public static final VideoMonitorManager instance = new VideoMonitorManager();

    private Context context;

    public final void init(Context context) {
        this.context = context;
    }
}
