/*
 * One static helper that writes a VideoLifecycle into the videoManager field of a
 * LegoVideoViewModel; a null instance throws NullPointerException.
 */
package app.tuition.binding;

import classvideo.media.VideoLifecycle;
import com.bytedance.eh.lib.tuition.widget.LegoVideoViewModel;

public final class LegoVideoViewModelInjector implements l.b<LegoVideoViewModel> {
    public static void injectVideoLifecycle(LegoVideoViewModel instance, VideoLifecycle value) {
        instance.videoManager = value;
    }
}
