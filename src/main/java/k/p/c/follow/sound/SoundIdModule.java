package k.p.c.follow.sound;

import android.content.Context;

import video.player.api.PlayerFeature;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import p.h0.d.w_2;
import kotlin.reflect.KProperty;

public final class SoundIdModule implements PlayerFeature {

    // Metadata of the delegated "soundId" property.
    static {
        // Builds property metadata for soundId; the array is local and is not kept.
        KProperty[] properties = new KProperty[1];
        w_2 property = new w_2(Reflection.getOrCreateKotlinClass(SoundIdModule.class), "soundId", "getSoundId()I");
        Reflection.property1(property);
        properties[0] = property;
    }

    @Inject
    public SoundIdModule(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        p.j0.a.a.a();
    }
}
