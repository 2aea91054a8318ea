/*
 * Kotlin zero-argument function that returns a fresh empty Path on each call; the single INSTANCE
 * serves as the initializer for a lazy Path.
 */
package app.ui.border;

import android.graphics.Path;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PathSupplier extends Lambda<Path> implements Function0<Path> {

    @Override
    @NotNull
    public final Path invoke() {
        return new Path();
    }

    public PathSupplier() {
        super(0);
    }

    static {
        PathSupplier supplier = new PathSupplier();
        INSTANCE = supplier;
    }

    public static final PathSupplier INSTANCE;
}
