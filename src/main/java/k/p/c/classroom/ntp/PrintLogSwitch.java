/*
 * Supplies the lazily evaluated log switch for ListenerBroadcaster: each invoke() on the shared
 * singleton reads getEnableAlog() from the classroom core RTC settings and returns it boxed.
 */
package k.p.c.classroom.ntp;

import app.classroom.settings.ClassroomSettingsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrintLogSwitch extends Lambda implements Function0 {
    public static final PrintLogSwitch INSTANCE = new PrintLogSwitch();

    @Override
    public Object invoke() {
        return isEnabled();
    }

    public final boolean isEnabled() {
        return ClassroomSettingsManager.instance.getClassroomCoreSettings().rtcSettings().getEnableAlog();
    }

    public PrintLogSwitch() {
        // Passing 0 to Lambda records an arity of zero, which matches Function0.
        super(0);
    }
}
