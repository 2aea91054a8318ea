/*
 * Runnable that queues the new-user guide videos for preloading in the video engine, reading their
 * URLs from the new-user settings each time it runs.
 */
package guide.preload;

import app.lifecycle.core.settings.SettingsAccessor;
import app.lifecycle.core.settings.model.TapVideoSettings;

import com.ss.ttvideoengine.PreloaderURLItem;
import com.ss.ttvideoengine.TTVideoEngine;

public final class PreloadTask implements Runnable {
    public static final PreloadTask instance = new PreloadTask();

    public PreloadTask() {
    }

    @Override
    public final void run() {
        TapVideoSettings guideVideoSetting = SettingsAccessor.instance.getNewUserSettings();
        // A single item keyed "PreloadGuideVideoTask", the same tag PreloadItemCallback logs
        // under, carries four URLs: tap-word horizontal, tap-word vertical, BralaRix horizontal,
        // BralaRix vertical.
        PreloaderURLItem item = new PreloaderURLItem("PreloadGuideVideoTask", null, 512000, new String[]{guideVideoSetting.getTapWordHorizontalUrl(), guideVideoSetting.getTapWordVerticalUrl(), guideVideoSetting.getBralaRixHorizontalUrl(), guideVideoSetting.getBralaRixVerticalUrl()});
        item.setPriorityLevel(0);
        // Results for this item are reported to the shared PreloadItemCallback.
        item.setCallBackListener(PreloadItemCallback.instance);
        TTVideoEngine.addTask(item);
    }
}
