/*
 * Shows a notification whose title puts the configured extra-time minutes between two fixed pieces
 * of text. OnlineClassTimerHelper exposes this singleton as plusTimeTask, and the setting is read
 * when the task runs, not when it is built.
 */
package app.onlineclass;

import app.lifecycle.core.settings.SettingsAccessor;
import app.onlineclass.studyroom.OnlineClassUtil;

public final class PlusCourseTimeTask implements Runnable {
    public static final PlusCourseTimeTask instance = new PlusCourseTimeTask();

    @Override // java.lang.Runnable
    public final void run() {
        SettingsAccessor instance = SettingsAccessor.instance;
        StringBuilder sb = new StringBuilder();
        sb.append("加时");
        sb.append(instance.getOnlineClassSettings().onlineClassPlusCourseTime);
        sb.append("分钟");
        OnlineClassUtil.INSTANCE.showNotification(sb.toString(), "要努力提高学习效率哦");
    }
}
