/*
 * Kotlin Function0 used as the factory for ImageLoader's lazy singleton. invoke builds the loader
 * through its marker constructor, which just delegates to the no-argument constructor that starts
 * the worker thread.
 */
package app.image.cache;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class InstanceInitializer extends Lambda<ImageLoader> implements Function0<ImageLoader> {
    public static final InstanceInitializer INSTANCE = new InstanceInitializer();

    @Override
    @NotNull
    public final ImageLoader invoke() {
        return new ImageLoader((DefaultConstructorMarker)null);
    }

    public InstanceInitializer() {
        super(0);
    }
}
