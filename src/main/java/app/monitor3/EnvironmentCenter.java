/*
 * Owns one HeartbeatReporter per instance and forwards start and stop to it, so heartbeat
 * monitoring is driven through this class. Creating an EnvironmentCenter builds the reporter,
 * which loads the environment settings right away.
 */
package app.monitor3;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class EnvironmentCenter {

    /**
     * Built together with the center, so settings are read from ClassroomSettingsManager before
     * any start call.
     */
    public HeartbeatReporter reporter = new HeartbeatReporter();

    static {
        new CenterCompanion(null);
        LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, CenterFactory.INSTANCE);
    }

    public final void startReporting() {
        this.reporter.start();
    }

    public final void stopReporting() {
        this.reporter.stop();
    }

    public static final class CenterCompanion {

        static {
            PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CenterCompanion.class), "instance", "getInstance()Lcom/edu/drariza/base/environment/ClassroomEnvironmentCenter;");
            Reflection.property1(reference);
            KProperty[] properties = new KProperty[]{reference};
        }

        public CenterCompanion() {
        }

        /**
         * Takes an unused DefaultConstructorMarker and delegates to the no-argument constructor;
         * the static initializer calls it with null.
         */
        public CenterCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
