/*
 * Supplies a new, empty Path on every invoke; RoundedDrawable passes the shared INSTANCE to lazy,
 * so its path is made on first use.
 */
package app.ui.shape2;

import android.graphics.Path;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PathSupplier extends Lambda<Path> implements Function0<Path> {
    public static final PathSupplier INSTANCE = new PathSupplier();

    public PathSupplier() {
        super(0);
    }

    @Override
    @NotNull
    public final Path invoke() {
        return new Path();
    }
}
