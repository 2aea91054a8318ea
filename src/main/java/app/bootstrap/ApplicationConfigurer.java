/*
 * Builds a ClassroomConfig for the given Application by letting the caller's block fill in a fresh
 * builder, then passes the result to ClassroomInit.Companion.init.
 */
package app.bootstrap;

import android.app.Application;

import classroom.config.ClassroomConfig;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ApplicationConfigurer {
    public static final void configure(@NotNull Application application, @NotNull Function1<? super ClassroomConfig.Builder, Unit> block) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        Intrinsics.checkParameterIsNotNull(block, "block");
        ClassroomInit.Companion companion = ClassroomInit.Companion;
        ClassroomConfig.Builder builder = new ClassroomConfig.Builder(application);
        // The block changes the builder in place and its Unit result is ignored; build() runs only
        // after it returns, so every setting made in the block reaches init.
        block.invoke(builder);
        companion.init(builder.build());
    }
}
