package app.webview.cache;

import app.plugin.i_2;
import webx.container.factory.e;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class WebXBackupConfig extends i_2.e {
    @Override
    public void a(@NotNull i_2.a builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        // Only the e container type gets the two builder entries; every other type gets none.
        if (Intrinsics.areEqual(e.class, this.a())) {

            builder.a(k.i.k1.r.b.b.b.class);
            builder.a(k.i.k1.r.b.a.b.class);

        }

    }
}
