/*
 * Persists one long value, the time of the last classmate invite toast, in the preference store
 * named "studyroom" through a SharedPrefDelegate. The static block builds the Kotlin property
 * metadata, then the singleton, then the delegate, and the getter and setter forward to that
 * delegate with the same metadata entry.
 */
package k.c0.a.s.studyroom;

import app.storage2.HSharedPreferences;
import app.storage2.SharedPrefDelegate;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public final class ClassmateInviteToastStore extends HSharedPreferences {
    public static final KProperty[] delegatedProperties;
    @NotNull
    public static final ClassmateInviteToastStore INSTANCE;
    @NotNull
    public static final SharedPrefDelegate lastClassmateInviteToastTimeDelegate;

    static {
        // Property metadata handed to the delegate on every read and write
        KProperty[] properties = new KProperty[1];
        // The signature string names a getter that returns a JVM long, matching
        // getLastClassmateInviteToastTime.
        MutablePropertyReference1Impl property = new MutablePropertyReference1Impl(ClassmateInviteToastStore.class,
                "lastClassmateInviteToastTime", "getLastClassmateInviteToastTime()J", 0);
        Reflection.mutableProperty1(property);
        properties[0] = property;
        delegatedProperties = properties;
        // INSTANCE must exist before the delegate below, because the delegate is bound to it.
        INSTANCE = new ClassmateInviteToastStore();
        Long defaultValue = -1L;
        lastClassmateInviteToastTimeDelegate = new SharedPrefDelegate<>(INSTANCE,
                "tuition_last_classmate_invite_toast_time", defaultValue);
    }

    public ClassmateInviteToastStore() {
        super("studyroom");
    }

    public final void setLastClassmateInviteToastTime(long time) {
        lastClassmateInviteToastTimeDelegate.setValue(this, delegatedProperties[0], Long.valueOf(time));
    }

    public final long getLastClassmateInviteToastTime() {
        // The delegate hands back an Object, so it is read as a Number before unboxing to long.
        return ((Number) lastClassmateInviteToastTimeDelegate.getValue(this, delegatedProperties[0])).longValue();
    }
}
