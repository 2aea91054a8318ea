/*
 * Exposes push-notification setup as a service implementation. Its one method passes an image
 * downloader into the shared notification manager's configuration.
 */
package com.bytedance.notification.supporter;

import com.bytedance.android.push.service.manager.annotation.ServiceProvider;
import com.bytedance.android.service.manager.push.notification.AsyncImageDownloader;
import com.bytedance.android.service.manager.push.notification.IPushNotificationService;

import app.shared.push.notification.PushNotificationManager;

/**
 * 功能：Push通知栏 Service。
 */
@ServiceProvider
public class PushNotificationService implements IPushNotificationService {
    @Override
    public void setAsyncImageDownloader(AsyncImageDownloader downloader) {
        // The downloader is stored on the singleton manager's configuration, so any later caller
        // of this method replaces it for all notifications.
        PushNotificationManager.getInstance().getConfiguration().setAsyncImageDownloader(downloader);
    }
}
