/*
 * Injectable module whose constructor passes AudioFollowApiHolder to Kotlin's lazy, while a static
 * block records Kotlin property metadata for a delegated audioFollowApi property.
 */
package k.p.c.follow.audio;

import javax.inject.Inject;

import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class AudioFollowModule {

    // Metadata of the delegated "audioFollowApi" property.
    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AudioFollowModule.class), "audioFollowApi",
                "getAudioFollowApi()Lcom/edu/drariza/follow/repo/fetcher/AudioFollowApi;");
        Reflection.property1(property);
        properties[0] = property;
    }

    @Inject
    public AudioFollowModule() {
        // Kotlin's lazy defers AudioFollowApiHolder.invoke until the value is first read, so
        // constructing the module makes no network-client call.
        LazyKt.lazy(AudioFollowApiHolder.INSTANCE);
    }
}
