/*
 * Injectable player feature that takes an Android Context and records Kotlin property metadata for
 * a mutable int soundId property delegated through Delegates.notNull.
 */
package k.p.c.follow.sound;

import android.content.Context;

import video.player.api.PlayerFeature;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class SoundIdModule implements PlayerFeature {

    // Metadata of the delegated "soundId" property.
    static {
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl property = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(SoundIdModule.class), "soundId", "getSoundId()I");
        Reflection.mutableProperty1(property);
        properties[0] = property;
    }

    @Inject
    public SoundIdModule(@NotNull Context context) {
        // Rejects a null context; the context is not kept in any field.
        Intrinsics.checkParameterIsNotNull(context, "context");
        // A Delegates.notNull delegate throws if it is read before a value is set.
        kotlin.properties.Delegates.INSTANCE.notNull();
    }
}
